/*
 * Routes a tap on the "me" tab's feedback row to the static HomeMeFragment.openFeedback, passing
 * the stored fragment and the tapped view.
 */
package menu;

import android.view.View;

import com.telritix.app.fragment.HomeMeFragment;

/** The "me" tab's feedback row. */
public class LiuyanClickListener implements View.OnClickListener {
    public final HomeMeFragment target;
    public final int kind;

    public LiuyanClickListener(HomeMeFragment target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        HomeMeFragment.openFeedback(target, view);
    }
}
