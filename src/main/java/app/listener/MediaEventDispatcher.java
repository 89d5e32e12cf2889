package app.listener;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultCallback;

import com.telritix.app.activity.GameSearchActivity;
import com.telritix.app.activity.PictureClarityActivity;
import com.telritix.app.activity.PictureHideActivity;
import com.telritix.app.activity.PictureNineActivity$1;
import com.telritix.app.activity.ShortVideoWebActivity;
import com.telritix.app.activity.VideoWallpaperTwoActivity;
import com.telritix.app.activity.WallpaperSearchActivity$2;
import com.telritix.app.base.BaseAdapter;
import com.telritix.app.widget.KWebView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import tools.FileSaver;

/**
 * This class uses the same pairing of receiver and type as ClickDispatcher. A mismatch throws
 * ClassCastException.
 */
public final class MediaEventDispatcher implements events.ListenerList.Event,
        media.MediaCallbacks.Callback,
        BaseAdapter.OnItemClickListener,
        ActivityResultCallback,
        KWebView.UrlInterceptor,
        listener.RefreshCallback,
        functions.ResultCallback {
    public final Object receiver;
    public final int type;

    public MediaEventDispatcher(Object receiver, int type) {
        this.type = type;
        this.receiver = receiver;
    }

    @Override
    public final void accept(Object bitmaps) {
        // receiver must be the slicer. A null list means slicing failed, and the callback's
        // failure handler runs.
        tools.BitmapSlicer bitmapSlicer = (tools.BitmapSlicer) receiver;
        List<Bitmap> desBitmaps = (List<Bitmap>) bitmaps;
        if (bitmapSlicer.callback != null) {
            if (desBitmaps != null) {
                PictureNineActivity$1 nineCallback = (PictureNineActivity$1) bitmapSlicer.callback;
                Bitmap bitmap = bitmapSlicer.sourceBitmap;
                // The source bitmap and the previous results are recycled before the new ones are
                // shown. The new list is kept so the next result can recycle it.
                bitmap.recycle();
                nineCallback.outer.bitmapSlicer.sourceBitmap = null;

                for (ImageView iv : nineCallback.outer.ninePicImageViews) {
                    iv.setImageBitmap(null);
                    iv.setVisibility(View.GONE);
                }

                if (nineCallback.outer.lastDesBitmaps != null) {
                    for (Bitmap lastDesBitmap : nineCallback.outer.lastDesBitmaps) {
                        lastDesBitmap.recycle();
                    }
                }

                nineCallback.outer.lastDesBitmaps = null;

                // desBitmaps needs at least as many entries as currentImageViewList has views, or
                // get(i) throws.
                for (int i = 0; i < nineCallback.outer.currentImageViewList.size(); ++i) {
                    nineCallback.outer.currentImageViewList.get(i).setImageBitmap(desBitmaps.get(i));
                    nineCallback.outer.currentImageViewList.get(i).setVisibility(View.VISIBLE);
                }

                nineCallback.outer.lastDesBitmaps = desBitmaps;
                nineCallback.outer.binding.layoutProgress.setVisibility(View.GONE);
                nineCallback.outer.binding.layoutResult.setVisibility(View.GONE);
            } else {
                PictureNineActivity$1 failedCallback = (PictureNineActivity$1) bitmapSlicer.callback;
                failedCallback.onSliceFailed();
            }
        }
    }

    @Override
    public final void invoke(Object eventListener) {
        // Types 0 and 1 read fields from receiver. Every other type calls onSeekProcessed and
        // ignores receiver.
        switch (type) {
            case 0:
                PlaybackSnapshot snapshot = (PlaybackSnapshot) receiver;
                ((PlayerInterface.Listener) eventListener).onPlaybackStateChanged(snapshot.playbackState);
                return;
            case 1:
                video.VideoSizeInfo reusableSurface = (video.VideoSizeInfo) receiver;
                ((PlayerInterface.Listener) eventListener)
                        .onVideoSizeChanged(reusableSurface);
                return;
            default:
                ((playback.PlaybackEventListener) eventListener).onSeekProcessed();
        }
    }

    @Override
    public final void onItemClick(View v, Object item, int position) {
        switch (type) {
            case 4:
                GameSearchActivity.onListItemClick((GameSearchActivity) receiver, v, (HashMap<String, Object>) item, position);
                return;
            default:
                WallpaperSearchActivity$2 wallpaperCallback = (WallpaperSearchActivity$2) receiver;
                HashMap<String, String> hash2 = (HashMap<String, String>) item;
                // The file name contains the current time as HH-mm-ss, followed by ".png".
                FileSaver.downloadImage(wallpaperCallback.outer.context, "保存图片", "图片保存路径：手机储存/示例工坊/图片/", String.valueOf(hash2.get("img")), "/示例工坊/图片/", android.support.v4.media.u628ufe99u630u646_2.ﺯﺵتﻝ("Image-").append(new SimpleDateFormat("HH-mm-ss").format(new Date())).append(".png").toString());
        }
    }

    @Override
    public final void onActivityResult(Object uri) {
        // Type 5 opens the clarity screen. Every other type goes to the hide screen.
        switch (type) {
            case 5:
                PictureClarityActivity.onImagePicked((PictureClarityActivity) receiver, (Uri) uri);
                return;
            default:
                PictureHideActivity.onImagePicked((PictureHideActivity) receiver, (Uri) uri);
        }
    }

    @Override
    public final void onVideoSelected(api.RefreshLayout item) {
        // This ignores type, and receiver must be a VideoWallpaperTwoActivity.
        VideoWallpaperTwoActivity.onVideoSelected((VideoWallpaperTwoActivity) receiver, item);
    }

    @Override
    public final boolean shouldOverrideUrl(String url) {
        return ShortVideoWebActivity.shouldOverrideUrl((ShortVideoWebActivity) receiver, url);
    }
}
