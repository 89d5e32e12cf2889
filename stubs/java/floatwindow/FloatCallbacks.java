package floatwindow;

import android.view.View;

/** Stand-in for the floating-window library (not served): what a floating window reports. */
public interface FloatCallbacks {
    default void createdResult(boolean created, String message, View view) {
    }
}
