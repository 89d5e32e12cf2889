/*
 * Routes a tap on the lookup field's search icon to the static AbbreviationActivity.onSearchClick,
 * passing the stored activity and the tapped view.
 */
package textfield;

import android.view.View;

import com.telritix.app.activity.AbbreviationActivity;

/** The lookup field's search icon. */
public class EndIconClickListener implements View.OnClickListener {
    public final AbbreviationActivity target;
    public final int kind;

    public EndIconClickListener(AbbreviationActivity target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        AbbreviationActivity.onSearchClick(target, view);
    }
}
