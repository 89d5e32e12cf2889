package floatwindow;

import android.content.Context;

/** Stand-in for the floating-window library (not served): the display height, from the metrics. */
public final class DefaultDisplayHeight implements FloatWindow.OnDisplayHeight {
    @Override
    public int getDisplayRealHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
