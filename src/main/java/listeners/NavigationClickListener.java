/*
 * Routes a tap on the short video screen's back arrow to the static ShortVideoActivity.onBackClick
 * with the stored activity and the tapped view.
 */
package listeners;

import android.view.View;

import com.telritix.app.activity.ShortVideoActivity;

/** The short video screen's back arrow. */
public class NavigationClickListener implements View.OnClickListener {
    public final ShortVideoActivity target;
    public final int kind;

    public NavigationClickListener(ShortVideoActivity target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ShortVideoActivity.onBackClick(target, view);
    }
}
