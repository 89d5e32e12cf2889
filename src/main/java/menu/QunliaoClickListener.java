/*
 * Routes a tap on the "me" tab's join-group row to the static HomeMeFragment.joinGroup, passing
 * the stored fragment and the tapped view.
 */
package menu;

import android.view.View;

import com.telritix.app.fragment.HomeMeFragment;

/** The "me" tab's join-group row. */
public class QunliaoClickListener implements View.OnClickListener {
    public final HomeMeFragment target;
    public final int kind;

    public QunliaoClickListener(HomeMeFragment target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        HomeMeFragment.joinGroup(target, view);
    }
}
