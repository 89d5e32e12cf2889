package com.telritix.app.activity;

import android.view.View;

/** The special text screen's back arrow (kind 8) and the short video field's search icon (kind 7). */
public class BackNavListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public BackNavListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Only kind 7 searches. Any other kind, not just 8, goes back, and target must then be a
        // SpecialActivity or the cast throws.
        if (kind == 7) {
            ShortVideoActivity.onSearchClick((ShortVideoActivity) target, view);
        } else {
            SpecialActivity.onBackClick((SpecialActivity) target, view);
        }
    }
}
