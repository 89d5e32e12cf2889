/*
 * Searches wallpapers into a two-column grid. onSearch sends the keyword, with kind wallpaper, to
 * the search endpoint when query() gives one. onList shows listmap as images whose taps go to a
 * MediaEventDispatcher.
 */
package com.telritix.app.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.qqs888.xyz.R;
import com.telritix.app.adapter.ItemAdapter;
import com.telritix.app.base.BaseAdapter;
import com.telritix.app.base.ListActivity;

import java.util.ArrayList;
import java.util.HashMap;

import app.listener.MediaEventDispatcher;

/** Searches wallpapers; tapping one saves it. */
public class WallpaperSearchActivity extends ListActivity {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setUp("壁纸搜索", "搜索高清壁纸", true);
        // The grid layout is set once here; each onList only replaces the adapter.
        binding.rv.setLayoutManager(new GridLayoutManager(this, 2));
    }

    @Override
    protected void onSearch() {
        String keyword = query();
        if (keyword != null) {
            request("http://tools.example/api/search.php", params("kind", "wallpaper", "keyword", keyword), false);
        }
    }

    @Override
    protected void onList(ArrayList<HashMap<String, Object>> page, boolean appended) {
        // Only the image key is bound; no title or subtitle is shown.
        BaseAdapter adapter = new ItemAdapter(listmap, R.layout.item_image, null, null, "img");
        adapter.setOnItemClickListener(new MediaEventDispatcher(this, 0));
        show(adapter);
    }
}
