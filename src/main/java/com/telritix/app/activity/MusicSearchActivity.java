/*
 * Searches for music on the shared list screen. onSearch sends the typed keyword, with kind
 * "music", to the search endpoint. onList then shows every row of listmap with its name, singer
 * and image.
 */
package com.telritix.app.activity;

import android.os.Bundle;

import com.qqs888.xyz.R;
import com.telritix.app.adapter.ItemAdapter;
import com.telritix.app.base.ListActivity;

import java.util.ArrayList;
import java.util.HashMap;

/** Searches music: each found song with its singer. */
public class MusicSearchActivity extends ListActivity {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setUp("音乐搜索器", "全网音乐搜索", true);
    }

    @Override
    protected void onSearch() {
        // A null from query() sends no request at all.
        String keyword = query();
        if (keyword != null) {
            // The final false is the flag the paging screens pass for a first page; they pass true
            // for a further page.
            request("http://tools.example/api/search.php", params("kind", "music", "keyword", keyword), false);
        }
    }

    @Override
    protected void onList(ArrayList<HashMap<String, Object>> page, boolean appended) {
        // The adapter is built on listmap, the base's whole list, not on the page argument.
        show(new ItemAdapter(listmap, R.layout.item_app, "name", "singer", "img"));
    }
}
