package toast;

import android.content.Context;
import android.widget.Toast;

/** The app's toasts: plain ones, and ones that report a success or an error. */
public class ToastUtils {

    public static Toast makeText(Context context, CharSequence text) {
        // Short duration unless the caller picks another.
        return makeText(context, text, Toast.LENGTH_SHORT);
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }

    public static Toast success(Context context, CharSequence text) {
        // Success and error differ only by the leading mark; the caller must still call show().
        return makeText(context, "✓ " + text);
    }

    public static Toast error(Context context, CharSequence text) {
        return makeText(context, "✗ " + text);
    }
}
