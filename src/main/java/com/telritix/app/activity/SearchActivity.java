/*
 * Searches the app list. onSearch sends the keyword from query() to the app server's search
 * endpoint. onList shows all of listmap in an AppListAdapter whose taps go to a ClickRouter for
 * this screen.
 */
package com.telritix.app.activity;

import android.os.Bundle;

import com.telritix.app.adapter.AppListAdapter;
import com.telritix.app.base.BaseAdapter;
import com.telritix.app.base.ListActivity;

import java.util.ArrayList;
import java.util.HashMap;

import app.listener.ClickRouter;

/** Searches the app store; a found app opens its details. */
public class SearchActivity extends ListActivity {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setUp("搜索软件", "搜索软件库中的应用", true);
    }

    @Override
    protected void onSearch() {
        String keyword = query();
        // No request is sent while query() returns null.
        if (keyword != null) {
            request("http://appserver.example/api/search.php", params("keyword", keyword), false);
        }
    }

    @Override
    protected void onList(ArrayList<HashMap<String, Object>> page, boolean appended) {
        BaseAdapter adapter = new AppListAdapter(listmap);
        adapter.setOnItemClickListener(new ClickRouter(this, 4));
        show(adapter);
    }
}
