/*
 * Routes a tap on the home tab's search card to the static HomeOneFragment.openSearch, passing the
 * stored fragment and the tapped view.
 */
package search;

import android.view.View;

import com.telritix.app.fragment.HomeOneFragment;

/** The home tab's search card. */
public class SearchCardClickListener implements View.OnClickListener {
    public final HomeOneFragment target;
    public final int kind;

    public SearchCardClickListener(HomeOneFragment target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        HomeOneFragment.openSearch(target, view);
    }
}
