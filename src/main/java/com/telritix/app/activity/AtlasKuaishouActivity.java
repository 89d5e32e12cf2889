/*
 * Sends a pasted share link to the same atlas endpoint as the other extraction screen and shows
 * the returned pictures two to a row. Taps go to a ClickDispatcher with kind 3 instead of an
 * ActionRouter.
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

import app.listener.ClickDispatcher;

/** The pictures of a pasted share link's photo set; tapping one saves it. */
public class AtlasKuaishouActivity extends ListActivity {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setUp("快手图集提取", "粘贴分享链接提取图集", true);
        binding.textInputLayout.setHint("粘贴分享链接");
        binding.rv.setLayoutManager(new GridLayoutManager(this, 2));
    }

    @Override
    protected void onSearch() {
        String link = query();
        // No request is made when query() yields null.
        if (link != null) {
            request("http://tools.example/api/atlas.php", params("url", link), false);
        }
    }

    @Override
    protected void onList(ArrayList<HashMap<String, Object>> page, boolean appended) {
        // A fresh adapter is created on every list update, always over the inherited listmap, with
        // pictures read from each row's img field.
        BaseAdapter adapter = new ItemAdapter(listmap, R.layout.item_image, null, null, "img");
        adapter.setOnItemClickListener(new ClickDispatcher(this, 3));
        show(adapter);
    }
}
