package pointer;

/** Where the sound meter's pointer stood last, in decibels. */
public class PointerState {
    /**
     * Static, so the value lasts across screens for as long as the process runs.
     */
    public static float lastDecibel;
}
