package floatpattern;

/** Stand-in for the floating-window library (not served): when a floating window shows. */
public enum ShowPattern {
    CURRENT_ACTIVITY, ALL_TIME
}
