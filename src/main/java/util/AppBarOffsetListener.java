package util;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.listener.CoordinatorLayoutListener;

/** Tells the refresh content whether its app bar is fully expanded and whether fully collapsed. */
public class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    private final CoordinatorLayoutListener listener;

    public AppBarOffsetListener(CoordinatorLayoutListener listener) {
        this.listener = listener;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 when fully expanded and minus the scroll range when collapsed; e.g.
        // range 300 and offset -300 reports collapsed.
        listener.onCoordinatorUpdate(verticalOffset >= 0, appBarLayout.getTotalScrollRange() + verticalOffset <= 0);
    }
}
