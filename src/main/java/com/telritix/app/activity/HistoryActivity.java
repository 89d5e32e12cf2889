/*
 * Requests today's events from the history endpoint as soon as the screen starts, with no search
 * field, and lists each event's title field. Item clicks go to a ClickDispatcher with kind 4.
 */
package com.telritix.app.activity;

import android.os.Bundle;

import com.qqs888.xyz.R;
import com.telritix.app.adapter.ItemAdapter;
import com.telritix.app.base.BaseAdapter;
import com.telritix.app.base.ListActivity;

import java.util.ArrayList;
import java.util.HashMap;

import app.listener.ClickDispatcher;

/** What happened on today's date in history; tapping an event shows its summary. */
public class HistoryActivity extends ListActivity {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setUp("历史上的今天", "今天发生过的大事", false);
        request("http://tools.example/api/history.php", params(), false);
    }

    @Override
    protected void onList(ArrayList<HashMap<String, Object>> page, boolean appended) {
        // A new adapter is built over the inherited listmap on each list update.
        BaseAdapter adapter = new ItemAdapter(listmap, R.layout.item_text, "title", null, null);
        adapter.setOnItemClickListener(new ClickDispatcher(this, 4));
        show(adapter);
    }
}
