/*
 * Routes callbacks from lists, activity results, toolbar menus and tab layouts to the screen
 * objects that own them, so one class can stand in for many listeners. Each instance pairs an
 * untyped receiver with a type code. onItemClick and onActivityResult switch on that code and cast
 * the receiver to the screen it selects, while onMenuItemClick and onConfigureTab ignore the code.
 * If the receiver and code do not match, the error is a ClassCastException at the first callback,
 * not at construction.
 */
package app.listener;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;

import com.telritix.app.activity.AbbreviationActivity;
import com.telritix.app.activity.AppDetailsActivity;
import com.telritix.app.activity.AtlasKuaishouActivity;
import com.telritix.app.activity.HistoryActivity;
import com.telritix.app.activity.IconSearchActivity;
import com.telritix.app.activity.PictureBlurActivity;
import com.telritix.app.activity.SearchToolActivity;
import com.telritix.app.activity.TestActivity;
import com.telritix.app.activity.WebActivity;
import com.telritix.app.base.BaseAdapter;
import com.telritix.app.fragment.AppListFragment;
import com.telritix.app.fragment.HomeOneFragment;
import com.telritix.app.fragment.HomeTwoFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import util.FileSaver;

public final class ClickDispatcher implements
        BaseAdapter.OnItemClickListener,
        ActivityResultCallback,
        TabLayoutMediator.TabConfigurationStrategy,
        Toolbar.OnMenuItemClickListener {
    /**
     * Held as Object and cast in each callback, so its runtime class must match what the type code
     * selects; for example, type 7 needs a SearchToolActivity.
     */
    public final Object receiver;
    /**
     * Read only by the two switching methods: codes 2, 3, 4, 5, 7 and 9 pick item handlers, and 6
     * picks an activity-result handler.
     */
    public final int type;

    public ClickDispatcher(Object receiver, int type) {
        this.type = type;
        this.receiver = receiver;
    }
    /**
     * Any type not listed goes to the default case, which treats receiver as AppListFragment and
     * item as a string map.
     */
    @Override
    public final void onItemClick(View v, Object item, int position) {
        switch (type) {
            case 2:
                AbbreviationActivity abbreviationCallback = (AbbreviationActivity) receiver;
                HashMap<String,Object> entry = (HashMap<String, Object>) item;
                // The name is copied as plain text, and a missing name key becomes the text "null"
                // through String.valueOf; a confirmation toast follows.
                ClipboardManager cm = (ClipboardManager)abbreviationCallback.context.getSystemService("clipboard");
                ClipData data = ClipData.newPlainText("clipboard", String.valueOf(entry.get("name")));
                cm.setPrimaryClip(data);
                toast.ToastUtils.makeText(abbreviationCallback,"复制成功").show();
                return;
            case 3:
                AtlasKuaishouActivity atlasCallback = (AtlasKuaishouActivity) receiver;
                HashMap<String,Object> image = (HashMap<String, Object>) item;
                // The file name carries only the clock time, so a save at 14:05:09 is named
                // Image-14-05-09.png, with no date part.
                FileSaver.save(atlasCallback.context,"保存图片", "图片保存路径：手机储存/示例工坊/图片/",String.valueOf(image.get("img")),"/示例工坊/图片/",new StringBuilder("Image-")
                        .append(new SimpleDateFormat("HH-mm-ss").format(new Date())).append(".png").toString());

                return;
            case 4:
                HistoryActivity historyCallback = (HistoryActivity) receiver;
                // Reads the row from the activity's own listmap by position rather than from item,
                // so that list must follow the adapter's order; the gk text is trimmed before it
                // is shown.
                FileSaver.showMessage(historyCallback,"事件概况",String.valueOf(historyCallback.listmap.get(position).get("gk")).trim());
                return;
            case 5:
                IconSearchActivity iconCallback = (IconSearchActivity) receiver;
                HashMap<String,Object> icon = (HashMap<String, Object>) item;
                iconCallback.exportImage(icon);
                return;
            case 7:
                // Search and web rows go to static handlers on the screen class, which get the
                // view, the row map and its position.
                SearchToolActivity.onListItemClick((SearchToolActivity) receiver, v, (HashMap<String, Object>) item, position);
                return;
            case 9:
                WebActivity.onListItemClick((WebActivity) receiver, v, (HashMap<String, Object>) item, position);
                return;
            default:
                AppListFragment appListCallback = (AppListFragment) receiver;
                HashMap<String,String> app = (HashMap<String,String>) item;
                // A null receiver fails here with a NullPointerException before any intent is
                // built.
                Objects.requireNonNull(appListCallback);
                Intent intent = new Intent(appListCallback.context, AppDetailsActivity.class);
                // The id is passed as text, so an absent appid reaches the details screen as
                // "null".
                intent.putExtra("appid",String.valueOf(app.get("appid")));
                appListCallback.startActivity(intent);
        }

    }

    @Override
    public final void onActivityResult(Object uri) {
        // The callback is raw, so the result arrives as Object and is cast to the picked Uri; code
        // 6 goes to the blur screen and every other code to the test screen.
        switch (type) {
            case 6:
                PictureBlurActivity.onImagePicked((PictureBlurActivity) receiver, (Uri) uri);
                return;
            default:
                TestActivity.setRightImage((TestActivity) receiver, (Uri) uri);
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Ignores the type code: the receiver must be the second home fragment, whose static
        // handler decides whether the click is consumed.
        return HomeTwoFragment.onToolbarMenuItemClicked((HomeTwoFragment) receiver, menuItem);
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // Here the receiver is a List, which is passed with the tab and its position to the first
        // home fragment's static tab setup.
        HomeOneFragment.configureTab((List) receiver, tab, position);
    }

}
