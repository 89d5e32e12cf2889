package com.telritix.app.util;

import android.app.Dialog;
import android.view.WindowManager;

public class DialogUtils {
    /** Sets the dialog window's attributes and its enter and exit animation. */
    public static void applyStyle(Dialog dialog, WindowManager.LayoutParams params, int animationStyle) {
        // params replace the window's current attributes; animationStyle is a style resource for
        // window animations.
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setWindowAnimations(animationStyle);
    }
}
