/*
 * Reads the type and title extras set by the category screen, titles itself with the title, and
 * requests page 1 of the channels of that type. Rows show each channel's title, and clicks go to a
 * ClickRouter with kind 3.
 */
package com.telritix.app.activity;

import android.os.Bundle;

import com.qqs888.xyz.R;
import com.telritix.app.adapter.ItemAdapter;
import com.telritix.app.base.BaseAdapter;
import com.telritix.app.base.ListActivity;

import java.util.ArrayList;
import java.util.HashMap;

import app.listener.ClickRouter;

/** The channels of one live TV category; one opens the player. */
public class LiveListActivity extends ListActivity {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setUp(getIntent().getStringExtra("title"), "选择频道", false);
        // The type extra is forwarded unchanged as a request parameter alongside the fixed kind
        // and page values.
        request("http://tools.example/api/list.php", params("kind", "live", "type", getIntent().getStringExtra("type"), "page", "1"), false);
    }

    @Override
    protected void onList(ArrayList<HashMap<String, Object>> page, boolean appended) {
        BaseAdapter adapter = new ItemAdapter(listmap, R.layout.item_text, "title", null, null);
        adapter.setOnItemClickListener(new ClickRouter(this, 3));
        show(adapter);
    }
}
