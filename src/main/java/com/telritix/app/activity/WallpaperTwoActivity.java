/*
 * Pages through one category's wallpapers in a two-column grid. initActivity requests page 1 for
 * the type extra, and each load-more raises page and requests the next page with the append flag
 * set. onList builds the image adapter on the first response; for appended pages it only tells the
 * existing adapter about the new rows.
 */
package com.telritix.app.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.qqs888.xyz.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.telritix.app.adapter.ItemAdapter;
import com.telritix.app.base.BaseAdapter;
import com.telritix.app.base.ListActivity;

import java.util.ArrayList;
import java.util.HashMap;

import app.listener.ActionRouter;
import app.listener.ClickRouter;

/** The wallpapers of one category, a page at a time; tapping one saves it. */
public class WallpaperTwoActivity extends ListActivity {
    /**
     * The number of the last page requested. It rises before each further request is sent,
     * whatever that request's outcome.
     */
    private int page = 1;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setUp(getIntent().getStringExtra("title"), "点击保存壁纸", false);
        binding.rv.setLayoutManager(new GridLayoutManager(this, 2));
        binding.srl.setEnableLoadMore(true);
        binding.srl.setOnLoadMoreListener(new ActionRouter(this, 0));
        request("http://tools.example/api/list.php", params("kind", "wallpaper", "type", getIntent().getStringExtra("type"), "page", "1"), false);
    }

    public static void onLoadMore(WallpaperTwoActivity activity, RefreshLayout refreshLayout) {
        activity.page++;
        activity.request("http://tools.example/api/list.php", params("kind", "wallpaper", "type", activity.getIntent().getStringExtra("type"), "page", String.valueOf(activity.page)), true);
    }

    @Override
    protected void onList(ArrayList<HashMap<String, Object>> page, boolean appended) {
        if (appended) {
            // The new rows are the last page.size() rows of listmap. With 60 rows after a page of
            // 20 arrives, rows 40 to 59 are announced.
            binding.rv.getAdapter().notifyItemRangeInserted(listmap.size() - page.size(), page.size());
            return;
        }
        BaseAdapter adapter = new ItemAdapter(listmap, R.layout.item_image, null, null, "img");
        adapter.setOnItemClickListener(new ClickRouter(this, 0));
        show(adapter);
    }
}
