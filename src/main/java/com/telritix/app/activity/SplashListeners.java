package com.telritix.app.activity;

import android.view.View;

public class SplashListeners {

    /** The splash image takes its taps, so that they do not reach the views below it. */
    public static class ImageClickListener implements View.OnClickListener {
        public final FirstActivity activity;
        public final int kind;

        public ImageClickListener(FirstActivity activity, int kind) {
            this.activity = activity;
            this.kind = kind;
        }

        /**
         * The tap is consumed and nothing happens; activity and kind are not read.
         */
        @Override
        public void onClick(View view) {
        }
    }
}
