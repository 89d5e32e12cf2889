/*
 * Routes a tap on the "me" tab's membership button to the static HomeMeFragment.openVip, passing
 * the stored fragment and the tapped view.
 */
package menu;

import android.view.View;

import com.telritix.app.fragment.HomeMeFragment;

/** The "me" tab's membership button. */
public class MemberButtonClickListener implements View.OnClickListener {
    public final HomeMeFragment target;
    public final int kind;

    public MemberButtonClickListener(HomeMeFragment target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        HomeMeFragment.openVip(target, view);
    }
}
