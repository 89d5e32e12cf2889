/*
 * Loads the live TV categories when the screen starts and lists their titles. Tapping a category
 * starts LiveListActivity with that category's type and title as extras, which that screen uses to
 * request and title its channel list.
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

/** The live TV categories; one opens its channel list. */
public class IptvActivity extends ListActivity {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setUp("电视直播", "IPTV电视直播", false);
        request("http://tools.example/api/category.php", params("kind", "live"), false);
    }

    @Override
    protected void onList(ArrayList<HashMap<String, Object>> page, boolean appended) {
        BaseAdapter adapter = new ItemAdapter(listmap, R.layout.item_text, "title", null, null);
        // String.valueOf turns a missing field into the text "null", which is then sent as the
        // type or shown as the title.
        adapter.setOnItemClickListener((view, item, position) -> {
            Intent intent = new Intent(context, LiveListActivity.class);
            intent.putExtra("type", String.valueOf(item.get("type")));
            intent.putExtra("title", String.valueOf(item.get("title")));
            startActivity(intent);
        });
        show(adapter);
    }
}
