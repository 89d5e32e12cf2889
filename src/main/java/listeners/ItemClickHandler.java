/*
 * Opens a news item's link in BrowserActivity when its item map holds a non-empty "url"; an item
 * without one ignores the click.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.telritix.app.activity.BrowserActivity;
import com.telritix.app.base.BaseAdapter;
import com.telritix.app.fragment.InformListFragment;

import java.util.HashMap;

/** A news item: opens its link in the browser screen; an item without one does nothing. */
public class ItemClickHandler implements BaseAdapter.OnItemClickListener<HashMap> {
    public final InformListFragment fragment;
    public final int kind;

    public ItemClickHandler(InformListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onItemClick(View view, HashMap item, int position) {
        // The value may be of any type, so String.valueOf turns it into text; a null value skips
        // the launch.
        Object url = item.get("url");
        if (url != null && !String.valueOf(url).isEmpty()) {
            Intent intent = new Intent(fragment.context, BrowserActivity.class);
            intent.putExtra("网址", String.valueOf(url));
            fragment.startActivity(intent);
        }
    }
}
