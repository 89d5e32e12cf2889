/*
 * Forwards each click to AbbreviationActivity.onBackClick, passing the activity given at
 * construction and the view that was clicked.
 */
package actions;

import android.view.View;

import com.telritix.app.activity.AbbreviationActivity;

/** The lookup screen's back arrow. */
public class RootActionClickListener implements View.OnClickListener {
    public final AbbreviationActivity target;
    public final int kind;

    public RootActionClickListener(AbbreviationActivity target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        AbbreviationActivity.onBackClick(target, view);
    }
}
