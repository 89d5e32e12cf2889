/*
 * Requests the trending list when the screen opens, with no search field, and shows each entry's
 * title as plain text. Item clicks are handed to an ItemActionDispatcher with kind 6.
 */
package com.telritix.app.activity;

import android.os.Bundle;

import com.qqs888.xyz.R;
import com.telritix.app.adapter.ItemAdapter;
import com.telritix.app.base.BaseAdapter;
import com.telritix.app.base.ListActivity;

import java.util.ArrayList;
import java.util.HashMap;

import app.listener.ItemActionDispatcher;

/** The trending searches; tapping one opens its link. */
public class HotSearchActivity extends ListActivity {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setUp("热搜榜单", "实时热门搜索", false);
        request("http://tools.example/api/hot.php", params(), false);
    }

    @Override
    protected void onList(ArrayList<HashMap<String, Object>> page, boolean appended) {
        // Only the title field of each row is displayed.
        BaseAdapter adapter = new ItemAdapter(listmap, R.layout.item_text, "title", null, null);
        adapter.setOnItemClickListener(new ItemActionDispatcher(this, 6));
        show(adapter);
    }
}
