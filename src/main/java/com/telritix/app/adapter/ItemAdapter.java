package com.telritix.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qqs888.xyz.R;
import com.telritix.app.base.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Rows whose layout holds any of the views name, content and img: each shows the row's value
 * under the key given for it (no key, nothing shown).
 */
public class ItemAdapter extends BaseAdapter {
    private final String nameKey;
    private final String contentKey;
    private final String imageKey;

    /**
     * A key may be non-null only when the layout holds the matching view; otherwise findViewById
     * returns null and bind throws.
     */
    public ItemAdapter(ArrayList<HashMap<String, Object>> data, int layoutId, String nameKey, String contentKey, String imageKey) {
        super(data, layoutId);
        this.nameKey = nameKey;
        this.contentKey = contentKey;
        this.imageKey = imageKey;
    }

    @Override
    protected void bind(View itemView, HashMap<String, Object> item, int position) {
        // A null key skips the view entirely, so it is never looked up.
        if (nameKey != null) {
            ((TextView) itemView.findViewById(R.id.name)).setText(String.valueOf(item.get(nameKey)));
        }
        if (contentKey != null) {
            ((TextView) itemView.findViewById(R.id.content)).setText(String.valueOf(item.get(contentKey)));
        }
        if (imageKey != null) {
            // A missing value becomes the address "null", because String.valueOf never yields
            // null.
            Glide.with(itemView).load(String.valueOf(item.get(imageKey))).centerCrop().into((ImageView) itemView.findViewById(R.id.img));
        }
    }
}
