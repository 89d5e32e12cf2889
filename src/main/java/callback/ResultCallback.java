package callback;

/** Takes the value a piece of work hands back. */
public interface ResultCallback {
    /**
     * Each caller decides the value's type, and implementations cast it.
     */
    void accept(Object value);
}
