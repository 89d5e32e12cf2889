/*
 * Forwards the app list's pull-down refresh event to the static AppListFragment.refresh. It passes
 * the stored fragment, its view binding and the RefreshLayout that fired, so the reload happens in
 * the fragment.
 */
package refresh;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.telritix.app.databinding.FragmentAppListBinding;
import com.telritix.app.fragment.AppListFragment;

/** The app list's pull-down: reloads its first page. */
public class RefreshListener implements OnRefreshListener {
    public final AppListFragment fragment;
    public final FragmentAppListBinding binding;

    public RefreshListener(AppListFragment fragment, FragmentAppListBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        AppListFragment.refresh(fragment, binding, refreshLayout);
    }
}
