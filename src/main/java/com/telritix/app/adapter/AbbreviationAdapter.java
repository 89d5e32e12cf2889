/*
 * An ItemAdapter fixed to the plain text row layout that binds only each row's name value.
 */
package com.telritix.app.adapter;

import com.qqs888.xyz.R;

import java.util.ArrayList;
import java.util.HashMap;

/** One abbreviation's meaning a row. */
public class AbbreviationAdapter extends ItemAdapter {
    public AbbreviationAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data, R.layout.item_text, "name", null, null);
    }
}
