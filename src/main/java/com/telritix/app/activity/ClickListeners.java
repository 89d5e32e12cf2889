/*
 * Holds a nested click listener for the splash screen: it starts LoginActivity and then finishes
 * the splash activity, so going back from login does not return to the splash screen.
 */
package com.telritix.app.activity;

import android.content.Intent;
import android.view.View;

public class ClickListeners {

    /** The splash screen's skip button: on to the login screen. */
    public static class RootActionClickListener implements View.OnClickListener {
        public final FirstActivity activity;
        public final int kind;

        public RootActionClickListener(FirstActivity activity, int kind) {
            this.activity = activity;
            this.kind = kind;
        }

        @Override
        public void onClick(View view) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            activity.finish();
        }
    }
}
