/*
 * Routes a tap on the "me" tab's activation row to the static HomeMeFragment.showActivationDialog,
 * passing the stored fragment and the tapped view.
 */
package menu;

import android.view.View;

import com.telritix.app.fragment.HomeMeFragment;

/** The "me" tab's activation row. */
public class KamiClickListener implements View.OnClickListener {
    public final HomeMeFragment target;
    public final int kind;

    public KamiClickListener(HomeMeFragment target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        HomeMeFragment.showActivationDialog(target, view);
    }
}
