/*
 * Binds each row's "name" value into the text row layout. No content or image key is given.
 */
package com.telritix.app.adapter;

import com.qqs888.xyz.R;

import java.util.ArrayList;
import java.util.HashMap;

/** One episode a row, by name. */
public class VideoDetailsAdapter extends ItemAdapter {
    public VideoDetailsAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data, R.layout.item_text, "name", null, null);
    }
}
