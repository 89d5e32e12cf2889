package com.telritix.app.adapter;

import com.qqs888.xyz.R;

import java.util.ArrayList;
import java.util.HashMap;

/** One news item a row: its title and time. */
public class InformListAdapter extends ItemAdapter {
    public InformListAdapter(ArrayList<HashMap<String, Object>> data) {
        // Shares the app row layout: title as name, time as content, and no picture.
        super(data, R.layout.item_app, "title", "time", null);
    }
}
