package util;

/** What a request reports back on the main thread: the response body, or the failure. */
public abstract class HoroscopeSelector {
    /**
     * Fixed at construction and public, so a handler can tell its requests apart.
     */
    public final int kind;

    public HoroscopeSelector(int kind) {
        this.kind = kind;
    }

    public abstract void onSuccess(Object response);

    public abstract void onFailure(Exception error);
}
