/*
 * Routes a tap on the "me" tab's download list row to the static HomeMeFragment.openDownload,
 * passing the stored fragment and the tapped view.
 */
package menu;

import android.view.View;

import com.telritix.app.fragment.HomeMeFragment;

/** The "me" tab's download list row. */
public class XiazaiClickListener implements View.OnClickListener {
    public final HomeMeFragment target;
    public final int kind;

    public XiazaiClickListener(HomeMeFragment target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        HomeMeFragment.openDownload(target, view);
    }
}
