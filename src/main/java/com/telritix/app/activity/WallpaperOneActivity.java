/*
 * Lists wallpaper categories. initActivity requests the category list with kind wallpaper, and
 * onList shows each row's title. A tap starts WallpaperTwoActivity with that row's type and title
 * as extras, which that screen uses for its requests and its heading.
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

/** The categories of the 壁纸大全; one opens its grid. */
public class WallpaperOneActivity extends ListActivity {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setUp("壁纸大全", "高清手机壁纸", false);
        request("http://tools.example/api/category.php", params("kind", "wallpaper"), false);
    }

    @Override
    protected void onList(ArrayList<HashMap<String, Object>> page, boolean appended) {
        BaseAdapter adapter = new ItemAdapter(listmap, R.layout.item_text, "title", null, null);
        adapter.setOnItemClickListener((view, item, position) -> {
            Intent intent = new Intent(context, WallpaperTwoActivity.class);
            // String.valueOf means a row without a type sends the text null instead of a null
            // extra.
            intent.putExtra("type", String.valueOf(item.get("type")));
            intent.putExtra("title", String.valueOf(item.get("title")));
            startActivity(intent);
        });
        show(adapter);
    }
}
