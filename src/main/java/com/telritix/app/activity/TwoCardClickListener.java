/*
 * Forwards each tap on its view to SpecialActivity.onClearClick, passing the screen given at
 * construction and the tapped view.
 */
package com.telritix.app.activity;

import android.view.View;

/** The special text screen's clear button. */
public class TwoCardClickListener implements View.OnClickListener {
    public final SpecialActivity target;
    public final int kind;

    public TwoCardClickListener(SpecialActivity target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        SpecialActivity.onClearClick(target, view);
    }
}
