/*
 * Lists the videos held in FirstActivity.video, with no request. initActivity points listmap at
 * that list and calls onList itself. A tap opens VideoDetailsActivity with the row's url, name and
 * img as extras.
 */
package com.telritix.app.activity;

import android.content.Intent;
import android.os.Bundle;

import com.qqs888.xyz.R;
import com.telritix.app.adapter.ItemAdapter;
import com.telritix.app.base.BaseAdapter;
import com.telritix.app.base.ListActivity;

import java.util.ArrayList;
import java.util.HashMap;

/** The config's member videos; one opens its details. */
public class YellowActivity extends ListActivity {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setUp("福利视频", "会员专享", false);
        // listmap now refers to the same list object, not a copy, so a change made through either
        // is seen by both.
        listmap = FirstActivity.video;
        onList(listmap, false);
    }

    @Override
    protected void onList(ArrayList<HashMap<String, Object>> page, boolean appended) {
        BaseAdapter adapter = new ItemAdapter(listmap, R.layout.item_app, "name", null, "img");
        adapter.setOnItemClickListener((view, item, position) -> {
            Intent intent = new Intent(context, VideoDetailsActivity.class);
            // String.valueOf means any missing key is sent as the text null.
            intent.putExtra("url", String.valueOf(item.get("url")));
            intent.putExtra("name", String.valueOf(item.get("name")));
            intent.putExtra("img", String.valueOf(item.get("img")));
            startActivity(intent);
        });
        show(adapter);
    }
}
