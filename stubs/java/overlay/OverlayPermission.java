package overlay;

import android.content.Context;
import android.provider.Settings;

/** Stand-in for the floating-window library (not served): whether overlays may be drawn. */
public class OverlayPermission {
    public static boolean checkPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }
}
