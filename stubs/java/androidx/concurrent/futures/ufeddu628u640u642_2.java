package androidx.concurrent.futures;

import android.content.Context;

import floatwindow.FloatWindow;

/** Stand-in for the floating-window library (not served): the display height, from the metrics. */
public final class ufeddu628u640u642_2 implements FloatWindow.OnDisplayHeight {
    @Override
    public int getDisplayRealHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
