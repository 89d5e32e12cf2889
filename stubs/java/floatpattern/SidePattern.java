package floatpattern;

/** Stand-in for the floating-window library (not served): which edge a dragged window snaps to. */
public enum SidePattern {
    DEFAULT, RESULT_HORIZONTAL
}
