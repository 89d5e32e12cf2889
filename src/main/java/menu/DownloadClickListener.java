/*
 * Routes a tap on the "me" tab's log-out row to the static HomeMeFragment.logout, passing the
 * stored fragment and the tapped view.
 */
package menu;

import android.view.View;

import com.telritix.app.fragment.HomeMeFragment;

/** The "me" tab's log-out row. */
public class DownloadClickListener implements View.OnClickListener {
    public final HomeMeFragment target;
    public final int kind;

    public DownloadClickListener(HomeMeFragment target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        HomeMeFragment.logout(target, view);
    }
}
