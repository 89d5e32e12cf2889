/*
 * Lists the websites held in FirstActivity.web, with no request. initActivity points listmap at
 * that list and calls onList itself. A tap opens BrowserActivity with the row's url as the 网址
 * extra.
 */
package com.telritix.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.qqs888.xyz.R;
import com.telritix.app.adapter.ItemAdapter;
import com.telritix.app.base.BaseAdapter;
import com.telritix.app.base.ListActivity;

import java.util.ArrayList;
import java.util.HashMap;

import app.listener.ClickDispatcher;

/** The config's collection of websites; one opens in the browser screen. */
public class WebActivity extends ListActivity {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setUp("网站合集", "收录实用网站", false);
        // listmap now refers to the same list object, not a copy, so a change made through either
        // is seen by both.
        listmap = FirstActivity.web;
        onList(listmap, false);
    }

    @Override
    protected void onList(ArrayList<HashMap<String, Object>> page, boolean appended) {
        BaseAdapter adapter = new ItemAdapter(listmap, R.layout.item_text, "name", null, null);
        adapter.setOnItemClickListener(new ClickDispatcher(this, 9));
        show(adapter);
    }

    public static void onListItemClick(WebActivity activity, View view, HashMap<String, Object> item, int position) {
        Intent intent = new Intent(activity, BrowserActivity.class);
        // A row without url sends the text null.
        intent.putExtra("网址", String.valueOf(item.get("url")));
        activity.startActivity(intent);
    }
}
