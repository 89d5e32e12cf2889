/*
 * Builds one BroadcastReceiver that turns battery-change broadcasts into a level percentage and
 * power connect or disconnect broadcasts into a boolean, then hands each to the current listener.
 * The constructor only builds the receiver, so it hears nothing until it is registered for these
 * actions. Broadcasts that arrive while no listener is set are dropped.
 */
package battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

/** Hands the battery broadcasts to its listener: the level on each change, and plug changes. */
public class BatteryMonitor {
    public final Context context;
    public Listener listener;
    public BroadcastReceiver receiver;

    /**
     * Both callbacks have empty defaults, so a listener overrides only the event it needs.
     */
    public interface Listener {
        default void onLevelChanged(int percent) {
        }

        default void onPowerChanged(boolean connected) {
        }
    }

    public BatteryMonitor(Context context) {
        this.context = context;
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (listener == null) {
                    return;
                }
                // String.valueOf turns a null action into the text "null", so the equals checks
                // below never throw.
                String action = String.valueOf(intent.getAction());
                if (action.equals(Intent.ACTION_BATTERY_CHANGED)) {
                    int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
                    // The level is scaled to a percent with integer division: level 45 at scale 50
                    // gives 4500 / 50 = 90. Math.max keeps a zero scale from dividing by zero, and
                    // a missing level counts as 0.
                    listener.onLevelChanged(intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / Math.max(scale, 1));
                } else if (action.equals(Intent.ACTION_POWER_CONNECTED) || action.equals(Intent.ACTION_POWER_DISCONNECTED)) {
                    listener.onPowerChanged(action.equals(Intent.ACTION_POWER_CONNECTED));
                }
            }
        };
    }
}
