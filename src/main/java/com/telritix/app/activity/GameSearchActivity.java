/*
 * Sends the typed keyword to the search endpoint with kind game and lists the results with name,
 * info and image. Item clicks go to a MediaEventDispatcher with kind 4. onListItemClick opens
 * BrowserActivity on a game's url, and it is public and static so that code outside the class can
 * call it with the activity.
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

import app.listener.MediaEventDispatcher;

/** Searches the FC games; a found game opens in the browser screen to be played. */
public class GameSearchActivity extends ListActivity {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setUp("小霸王游戏", "在线畅玩经典游戏", true);
    }

    @Override
    protected void onSearch() {
        String keyword = query();
        // A null keyword from query() sends no request.
        if (keyword != null) {
            request("http://tools.example/api/search.php", params("kind", "game", "keyword", keyword), false);
        }
    }

    @Override
    protected void onList(ArrayList<HashMap<String, Object>> page, boolean appended) {
        BaseAdapter adapter = new ItemAdapter(listmap, R.layout.item_app, "name", "info", "img");
        adapter.setOnItemClickListener(new MediaEventDispatcher(this, 4));
        show(adapter);
    }

    public static void onListItemClick(GameSearchActivity activity, View view, HashMap<String, Object> item, int position) {
        Intent intent = new Intent(activity, BrowserActivity.class);
        // The url goes into the 网址 extra that BrowserActivity loads; a row without a url sends the
        // text "null".
        intent.putExtra("网址", String.valueOf(item.get("url")));
        activity.startActivity(intent);
    }
}
