/*
 * Routes callbacks from adapters, activity-result launchers, a toolbar and a refresh layout to
 * static handlers on the activity held in target. Where two activities share an interface, kind
 * decides the cast: for results, 2 means PictureCompressActivity and any other value
 * PictureNineActivity; for item clicks, 1 means AtlasDouyinActivity and any other value
 * VideoWallpaperTwoActivity. Menu clicks and load-more ignore kind and always cast target to one
 * fixed type, so a target of another type throws ClassCastException.
 */
package app.listener;

import android.net.Uri;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;

import com.telritix.app.activity.AtlasDouyinActivity;
import com.telritix.app.activity.PictureCompressActivity;
import com.telritix.app.activity.PictureNineActivity;
import com.telritix.app.activity.ToolsActivity;
import com.telritix.app.activity.VideoWallpaperTwoActivity;
import com.telritix.app.activity.WallpaperTwoActivity;
import com.telritix.app.base.BaseAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import util.FileSaver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

// One object serving several callbacks; kind picks the branch where callbacks are shared.
public final class ActionRouter implements
        BaseAdapter.OnItemClickListener,
        ActivityResultCallback,
        Toolbar.OnMenuItemClickListener,
        BaseAdapter.OnItemActionListener,
        OnLoadMoreListener {

    /**
     * Fixed at construction and read only by onActivityResult and onItemClick, where unmatched
     * values fall to the default branch.
     */
    public final int kind;
    public final Object target;

    public ActionRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(Object result) {
        switch (kind) {
            case 2: {
                PictureCompressActivity activity = (PictureCompressActivity) target;
                // The picked result is cast straight to Uri; a null result passes the cast
                // unchanged to the handler.
                PictureCompressActivity.onImagePicked(activity, (Uri) result);
                break;
            }
            default: {
                PictureNineActivity activity = (PictureNineActivity) target;
                PictureNineActivity.onImagePicked(activity, (Uri) result);
                break;
            }
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return ToolsActivity.handleMenuItem((ToolsActivity) target, item);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        WallpaperTwoActivity.onLoadMore((WallpaperTwoActivity) target, refreshLayout);
    }

    @Override
    public void onItemClick(View view, Object item, int position) {
        switch (kind) {
            case 1: {
                AtlasDouyinActivity holder = (AtlasDouyinActivity) target;
                HashMap hashMap = (HashMap) item;
                // The file name comes from the wall-clock time, so a save at 14:05:09 writes
                // "Image-14-05-09.png" and two saves in the same second share a name.
                // String.valueOf turns a missing "img" key into the text "null".
                FileSaver.save(holder.context, "保存图片", "图片保存路径：手机储存/示例工坊/图片/", String.valueOf(hashMap.get("img")), "/示例工坊/图片/", "Image-" + new SimpleDateFormat("HH-mm-ss").format(new Date()) + ".png");
                break;
            }
            default: {
                VideoWallpaperTwoActivity holder = (VideoWallpaperTwoActivity) target;
                HashMap hashMap = (HashMap) item;
                // Same scheme as the image branch, but reads the "video" key and uses the ".mp4"
                // extension.
                FileSaver.save(holder.context, "保存视频", "视频保存路径：手机储存/示例工坊/视频/", String.valueOf(hashMap.get("video")), "/示例工坊/视频/", "Video-" + new SimpleDateFormat("HH-mm-ss").format(new Date()) + ".mp4");
                break;
            }
        }
    }
}
