/*
 * Exercises the app-store screens against the test backend. The backend is stopped and restarted
 * between loads so failed refreshes and page loads can be told apart from successful ones. find()
 * walks the fragment tree, including child managers, because the list fragments sit inside pager
 * pages. row() reads fields straight from the adapter's data maps. The tests cover the home tab
 * with paging and app details, app search, and the news tab.
 */
package com.telritix.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.qqs888.xyz.R;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.telritix.app.AppTest;
import com.telritix.app.base.BaseAdapter;
import com.telritix.app.fragment.AppListFragment;
import com.telritix.app.fragment.HomeOneFragment;
import com.telritix.app.fragment.InformListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import util.FileSaver;

import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StoreTest extends AppTest {

    /**
     * Depth-first search that returns the first fragment of the type. It only descends into added
     * fragments, because getChildFragmentManager throws for a fragment that is not attached.
     */
    static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /**
     * Requires the adapter to be a BaseAdapter. Each row is a map, and key selects a field such as
     * "name".
     */
    static Object row(RecyclerView rv, int position, String key) {
        return ((BaseAdapter) rv.getAdapter()).data.get(position).get(key);
    }

    @Test
    public void homeTabBannerListsPagingAndDetails() throws Exception {
        loadConfig();
        // Recreating the activity means the fragments are looked up again, so the checks run on
        // the restored instances.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        HomeOneFragment home = find(main.getSupportFragmentManager().getFragments(), HomeOneFragment.class);
        assertEquals(3, home.binding.tabs.getTabCount());
        assertEquals("实用工具", home.binding.tabs.getTabAt(1).getText().toString());
        // Pager pages are created after setup, so the list fragment is awaited before it is used.
        waitFor(() -> find(main.getSupportFragmentManager().getFragments(), AppListFragment.class) != null);
        AppListFragment list = find(main.getSupportFragmentManager().getFragments(), AppListFragment.class);
        waitFor(() -> list.binding.rv.getAdapter() != null && list.binding.rv.getAdapter().getItemCount() == 2);
        assertEquals("示例音乐", row(list.binding.rv, 0, "name"));
        assertEquals("示例浏览器", row(list.binding.rv, 1, "name"));
        // A one-element array lets the anonymous observer increase a count that the test reads
        // later.
        int[] inserted = {0};
        list.binding.rv.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserted[0] += count;
            }
        });
        // With the backend down, the load-more must end back in the None state and keep the same
        // two rows.
        stopBackend();
        settle(1000);
        list.binding.srl.autoLoadMore();
        waitFor(() -> list.binding.srl.getState() == RefreshState.None);
        assertEquals(2, list.binding.rv.getAdapter().getItemCount());
        startBackend();
        settle(1000);
        list.binding.srl.autoLoadMore();
        // After the restart, one more row arrives. An inserted count of exactly 1 shows that the
        // page was appended and not reloaded as a whole list.
        waitFor(() -> list.binding.rv.getAdapter().getItemCount() == 3 && list.binding.srl.getState() == RefreshState.None);
        assertEquals(1, inserted[0]);
        settle(1000);
        FileSaver.isFastClick();
        // SmartRefreshLayout's autoRefresh with no delay, a 100 ms animation, a drag rate of 1 and
        // animationOnly false, so a real refresh runs.
        list.binding.srl.autoRefresh(0, 100, 1f, false);
        settle(2000);
        assertEquals(RefreshState.None, list.binding.srl.getState());
        stopBackend();
        // The refresh runs with the backend down. The load-more after the restart still leaves
        // three rows, so the failed refresh kept the rows in place.
        list.binding.srl.autoRefresh();
        waitFor(() -> list.binding.srl.getState() == RefreshState.None);
        startBackend();
        settle(1000);
        list.binding.srl.autoLoadMore();
        waitFor(() -> list.binding.srl.getState() == RefreshState.None);
        assertEquals(3, list.binding.rv.getAdapter().getItemCount());

        // Scrolling to the top and settling makes sure a view holder exists at position 0 before
        // it is clicked.
        list.binding.rv.scrollToPosition(0);
        settle(100);
        list.binding.rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals("102", details.getStringExtra("appid"));
        // Builds the details screen from the intent the row started, so it receives the same appid
        // extra.
        AppDetailsActivity screen = Robolectric.buildActivity(AppDetailsActivity.class, details).setup().get();
        waitFor(() -> "示例音乐".equals(String.valueOf(screen.binding.ctl.getTitle())));
        assertEquals("海量曲库，随心畅听。", screen.binding.text.getText().toString());

        home.binding.viewpager.setCurrentItem(2, false);
        // FragmentStateAdapter tags each page "f" plus its item id, so "f2" is the third page just
        // selected.
        AppListFragment games = (AppListFragment) main.getSupportFragmentManager().findFragmentByTag("f2");
        waitFor(() -> games.binding.rv.getAdapter() != null);
        // The third tab's list loads but stays empty.
        assertEquals(0, games.binding.rv.getAdapter().getItemCount());
        home.binding.iconCard.performClick();
        assertTrue(shadowOf(main).getNextStartedActivity().getComponent().getClassName().endsWith("SearchActivity"));
    }

    @Test
    public void appSearch() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // The end icon of the input layout acts as the search button, and an empty field triggers
        // the "input cannot be empty" toast.
        search.binding.textInputLayout.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        assertEquals("输入不能为空", toast());
        search.binding.textInputEditText.setText("计算");
        search.binding.textInputLayout.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        waitFor(() -> search.listmap.size() == 1 && search.binding.rv.findViewHolderForAdapterPosition(0) != null);
        search.binding.rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The only match for the query carries appid 201.
        assertEquals("201", shadowOf(search).getNextStartedActivity().getStringExtra("appid"));
    }

    @Test
    public void newsTabListsAndOpensLinks() throws Exception {
        loadConfig();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The backend is stopped only after setup has settled, so the first news load fails while
        // the rest of the home screen has already loaded.
        settle(2000);
        stopBackend();
        main.binding.bubbleTabBar.getChildAt(1).performClick();
        waitFor(() -> find(main.getSupportFragmentManager().getFragments(), InformListFragment.class) != null);
        InformListFragment news = find(main.getSupportFragmentManager().getFragments(), InformListFragment.class);
        // Waits for the failed first load to finish before the backend comes back.
        waitFor(() -> news.binding.srl.getState() == RefreshState.None);
        startBackend();
        settle(1000);
        news.binding.srl.autoLoadMore();
        waitFor(() -> news.binding.rv.getAdapter() != null && news.binding.srl.getState() == RefreshState.None);
        // A load-more after the failed first load fills the list starting from the third sample
        // item.
        assertEquals("示例新闻三", row(news.binding.rv, 0, "title"));
        settle(1000);
        // The refresh replaces the list with the first page of two items, led by the second sample
        // item.
        news.binding.srl.autoRefresh();
        waitFor(() -> news.binding.rv.getAdapter().getItemCount() == 2 && news.binding.rv.findViewHolderForAdapterPosition(0) != null);
        assertEquals("示例新闻二", row(news.binding.rv, 0, "title"));
        news.binding.rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent browser = shadowOf(main).getNextStartedActivity();
        // The news link is passed under the extra key "网址", not as the intent's data.
        assertEquals("http://tools.example/news/2.html", browser.getStringExtra("网址"));
        stopBackend();
        settle(1000);
        // A failed load-more followed by a successful one must end with exactly three rows, so the
        // failure added nothing.
        news.binding.srl.autoLoadMore();
        waitFor(() -> news.binding.srl.getState() == RefreshState.None);
        startBackend();
        settle(1000);
        news.binding.srl.autoLoadMore();
        waitFor(() -> news.binding.rv.getAdapter().getItemCount() == 3 && news.binding.srl.getState() == RefreshState.None);
    }
}
