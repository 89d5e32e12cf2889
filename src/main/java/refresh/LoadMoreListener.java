/*
 * Forwards the app list's pull-up load-more event to the static AppListFragment.loadMore. It
 * passes the stored fragment, its view binding and the RefreshLayout that fired, so the work
 * happens in the fragment.
 */
package refresh;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.telritix.app.databinding.FragmentAppListBinding;
import com.telritix.app.fragment.AppListFragment;

/** The app list's pull-up: loads its next page. */
public class LoadMoreListener implements OnLoadMoreListener {
    public final AppListFragment fragment;
    public final FragmentAppListBinding binding;
    public final int kind;

    public LoadMoreListener(AppListFragment fragment, FragmentAppListBinding binding, int kind) {
        this.fragment = fragment;
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        AppListFragment.loadMore(fragment, binding, refreshLayout);
    }
}
