/*
 * Routes a click on the activation dialog's buy button to the static HomeMeFragment.openBuyCard,
 * passing the stored fragment and the clicked view.
 */
package dialogs;

import android.view.View;

import com.telritix.app.fragment.HomeMeFragment;

/** The activation dialog's buy-a-key button. */
public class BuyCardClickListener implements View.OnClickListener {
    public final HomeMeFragment target;
    public final int kind;

    public BuyCardClickListener(HomeMeFragment target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        HomeMeFragment.openBuyCard(target, view);
    }
}
