package com.telritix.app.adapter;

import com.qqs888.xyz.R;

import java.util.ArrayList;
import java.util.HashMap;

/** One app a row: its icon, name and description. */
public class AppListAdapter extends ItemAdapter {
    public AppListAdapter(ArrayList<HashMap<String, Object>> data) {
        // Name on top, info in the content view and icon loaded as the picture.
        super(data, R.layout.item_app, "name", "info", "icon");
    }
}
