/*
 * Routes media callbacks to the screens that own them: list clicks, picked images, load-more
 * requests, web URL checks and finished bitmap slicing. Each instance keeps an untyped receiver
 * and a type code. Only onItemClick and onActivityResult read the code; the other methods cast the
 * receiver to one fixed class. When slicing finishes, accept replaces the nine-grid screen's shown
 * tiles with the new set and recycles the set that screen held before.
 */
package app.listener;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultCallback;

import com.telritix.app.activity.GameSearchActivity;
import com.telritix.app.activity.PictureClarityActivity;
import com.telritix.app.activity.PictureHideActivity;
import com.telritix.app.activity.PictureNineActivity;
import com.telritix.app.activity.ShortVideoWebActivity;
import com.telritix.app.activity.VideoWallpaperTwoActivity;
import com.telritix.app.activity.WallpaperSearchActivity;
import com.telritix.app.base.BaseAdapter;
import com.telritix.app.widget.KWebView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import callback.ResultCallback;
import util.FileSaver;

public final class MediaEventDispatcher implements
        BaseAdapter.OnItemClickListener,
        ActivityResultCallback,
        KWebView.UrlInterceptor,
        OnLoadMoreListener,
        ResultCallback {
    /**
     * Its class depends on the callback in use: accept needs a BitmapSlicer whose callback is a
     * PictureNineActivity, and each other single-target method needs its own screen.
     */
    public final Object receiver;
    /**
     * Code 4 selects the game list and code 5 the clarity picker; any other code falls to the
     * wallpaper and hide-picture handlers.
     */
    public final int type;

    public MediaEventDispatcher(Object receiver, int type) {
        this.type = type;
        this.receiver = receiver;
    }

    @Override
    public final void accept(Object bitmaps) {
        tools.BitmapSlicer bitmapSlicer = (tools.BitmapSlicer) receiver;
        List<Bitmap> desBitmaps = (List<Bitmap>) bitmaps;
        // Without a callback the result is ignored.
        if (bitmapSlicer.callback != null) {
            // A null list means slicing failed. Otherwise the slicer's source bitmap is recycled,
            // so it must still be set when this runs.
            if (desBitmaps != null) {
                PictureNineActivity nineCallback = (PictureNineActivity) bitmapSlicer.callback;
                Bitmap bitmap = bitmapSlicer.sourceBitmap;
                bitmap.recycle();
                nineCallback.bitmapSlicer.sourceBitmap = null;

                // Views are emptied before the old tiles are recycled, so no view is left drawing
                // a recycled bitmap.
                for (ImageView iv : nineCallback.ninePicImageViews) {
                    iv.setImageBitmap(null);
                    iv.setVisibility(View.GONE);
                }

                if (nineCallback.lastDesBitmaps != null) {
                    for (Bitmap lastDesBitmap : nineCallback.lastDesBitmaps) {
                        lastDesBitmap.recycle();
                    }
                }

                nineCallback.lastDesBitmaps = null;

                // Fills the current views by index, so the new list needs at least as many bitmaps
                // as there are views; with nine views and four bitmaps, the fifth get throws.
                for (int i = 0; i < nineCallback.currentImageViewList.size(); ++i) {
                    nineCallback.currentImageViewList.get(i).setImageBitmap(desBitmaps.get(i));
                    nineCallback.currentImageViewList.get(i).setVisibility(View.VISIBLE);
                }

                // Kept so that the next result can recycle these tiles.
                nineCallback.lastDesBitmaps = desBitmaps;
                nineCallback.binding.layoutProgress.setVisibility(View.GONE);
                nineCallback.binding.layoutResult.setVisibility(View.GONE);
            } else {
                PictureNineActivity failedCallback = (PictureNineActivity) bitmapSlicer.callback;
                failedCallback.onSliceFailed();
            }
        }
    }

    @Override
    public final void onItemClick(View v, Object item, int position) {
        switch (type) {
            case 4:
                // Game rows go to the activity's static handler along with the view, the row and
                // its position.
                GameSearchActivity.onListItemClick((GameSearchActivity) receiver, v, (HashMap<String, Object>) item, position);
                return;
            default:
                WallpaperSearchActivity wallpaperCallback = (WallpaperSearchActivity) receiver;
                HashMap<String, String> wallpaper = (HashMap<String, String>) item;
                // The name uses the clock time only, for example Image-09-30-00.png.
                FileSaver.save(wallpaperCallback.context, "保存图片", "图片保存路径：手机储存/示例工坊/图片/", String.valueOf(wallpaper.get("img")), "/示例工坊/图片/", new StringBuilder("Image-").append(new SimpleDateFormat("HH-mm-ss").format(new Date())).append(".png").toString());
        }
    }

    @Override
    public final void onActivityResult(Object uri) {
        switch (type) {
            case 5:
                PictureClarityActivity.onImagePicked((PictureClarityActivity) receiver, (Uri) uri);
                return;
            default:
                PictureHideActivity.onImagePicked((PictureHideActivity) receiver, (Uri) uri);
        }
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        // Forwards to the video wallpaper screen whatever the type code.
        VideoWallpaperTwoActivity.onLoadMore((VideoWallpaperTwoActivity) receiver, refreshLayout);
    }

    @Override
    public final boolean shouldOverrideUrl(String url) {
        // The short-video screen decides whether it takes over the URL, and its answer goes back
        // to the web view unchanged.
        return ShortVideoWebActivity.shouldOverrideUrl((ShortVideoWebActivity) receiver, url);
    }
}
