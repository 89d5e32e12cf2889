package statusbar;

import android.view.View;

import com.gyf.immersionbar.ImmersionBar;

/** Lays the bar out under the status bar and colours the status bar. */
public class BarHelper {
    /**
     * Returns the same builder so the caller can chain further settings and apply them.
     */
    public static ImmersionBar apply(ImmersionBar immersionBar, View toolbar, int statusBarColor) {
        return immersionBar.titleBar(toolbar).statusBarColor(statusBarColor);
    }
}
