/*
 * Posts the keyword to the search endpoint with kind icon and shows the results as a three-column
 * image grid, with clicks going to a ClickDispatcher with kind 5. exportImage hands an item's img
 * url to FileSaver, which saves it under the workshop picture folder.
 */
package com.telritix.app.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.qqs888.xyz.R;
import com.telritix.app.adapter.ItemAdapter;
import com.telritix.app.base.BaseAdapter;
import com.telritix.app.base.ListActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import app.listener.ClickDispatcher;
import util.FileSaver;

/** Searches the icon library; tapping an icon exports it to the picture folder. */
public class IconSearchActivity extends ListActivity {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setUp("图标库搜索", "搜索并导出图标", true);
        binding.rv.setLayoutManager(new GridLayoutManager(this, 3));
    }

    @Override
    protected void onSearch() {
        String keyword = query();
        // A null keyword from query() sends no request.
        if (keyword != null) {
            request("http://tools.example/api/search.php", params("kind", "icon", "keyword", keyword), false);
        }
    }

    @Override
    protected void onList(ArrayList<HashMap<String, Object>> page, boolean appended) {
        BaseAdapter adapter = new ItemAdapter(listmap, R.layout.item_image, null, null, "img");
        adapter.setOnItemClickListener(new ClickDispatcher(this, 5));
        show(adapter);
    }

    public void exportImage(HashMap<String, Object> item) {
        // The file name comes from the current time, so an export at 14:05:09 is named
        // Icon-14-05-09.png; two exports in the same second get the same name.
        FileSaver.save(context, "导出图标", "图片保存路径：手机储存/示例工坊/图片/", String.valueOf(item.get("img")), "/示例工坊/图片/", "Icon-" + new SimpleDateFormat("HH-mm-ss").format(new Date()) + ".png");
    }
}
