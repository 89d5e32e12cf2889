/*
 * Searches the tool titles held in ToolsActivity locally, with no network request. onSearch
 * rebuilds listmap from every title that contains the keyword and calls onList itself, which shows
 * the names. onListItemClick opens the tapped title through ChipSearchLauncher.
 */
package com.telritix.app.activity;

import android.os.Bundle;
import android.view.View;

import com.qqs888.xyz.R;
import com.telritix.app.adapter.ItemAdapter;
import com.telritix.app.base.BaseAdapter;
import com.telritix.app.base.ListActivity;

import java.util.ArrayList;
import java.util.HashMap;

import app.listener.ClickDispatcher;

/** Finds the tools whose titles contain the typed text; a found one opens through the launcher. */
public class SearchToolActivity extends ListActivity {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setUp("搜索工具", "输入工具名称", true);
    }

    @Override
    protected void onSearch() {
        String keyword = query();
        if (keyword == null) {
            return;
        }
        // A fresh list is made for each search, so earlier matches never carry over; matches keep
        // the order of the seven arrays.
        listmap = new ArrayList<>();
        for (String[] titles : new String[][]{ToolsActivity.title1, ToolsActivity.title2, ToolsActivity.title3, ToolsActivity.title4, ToolsActivity.title5, ToolsActivity.title6, ToolsActivity.title7}) {
            for (String title : titles) {
                // This is a case-sensitive substring test. An empty keyword would match every
                // title, and a title present in two arrays is listed twice.
                if (title.contains(keyword)) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("name", title);
                    listmap.add(map);
                }
            }
        }
        // onList reads listmap directly; the arguments only fill its signature.
        onList(listmap, false);
    }

    @Override
    protected void onList(ArrayList<HashMap<String, Object>> page, boolean appended) {
        BaseAdapter adapter = new ItemAdapter(listmap, R.layout.item_text, "name", null, null);
        adapter.setOnItemClickListener(new ClickDispatcher(this, 7));
        show(adapter);
    }

    public static void onListItemClick(SearchToolActivity activity, View view, HashMap<String, Object> item, int position) {
        // String.valueOf turns a missing name into the text null rather than throwing.
        ChipSearchLauncher.open(activity, String.valueOf(item.get("name")));
    }
}
