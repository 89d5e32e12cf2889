/*
 * Cuts a picked image into nine pieces with BitmapSlicer and saves them. initActivity styles the
 * bars, fills ninePicImageViews with the nine image views in order, and wires the pick and save
 * buttons. onImagePicked decodes the file, shows the progress layout and starts slicing, while
 * onSliceFailed hides the progress and reports failure. saveAll writes whatever lastDesBitmaps
 * holds, so that list must already be filled.
 */
package com.telritix.app.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.gyf.immersionbar.ImmersionBar;
import com.telritix.app.base.BaseActivity;
import com.telritix.app.databinding.ActivityPictureNineBinding;

import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import app.dialogs.ImageSaveTask;
import app.listener.ActionRouter;
import helper.WallpaperStorage;
import statusbar.BarHelper;
import toast.ToastUtils;
import tools.BitmapSlicer;
import util.FileSaver;

/** Cuts the picked picture into a nine-square grid and saves the nine pieces. */
public class PictureNineActivity extends BaseActivity<ActivityPictureNineBinding> {
    /**
     * Held in a field so the slicer made for the latest pick stays reachable after onImagePicked
     * returns.
     */
    public BitmapSlicer bitmapSlicer;
    /**
     * The nine image views, in order from image1 to image9.
     */
    public List<ImageView> ninePicImageViews;
    /**
     * Starts as the very same list object as ninePicImageViews.
     */
    public List<ImageView> currentImageViewList;
    /**
     * Null until the pieces are set; saveAll refuses to save while it is null.
     */
    public List<Bitmap> lastDesBitmaps;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // Dark status and navigation icons are used unless uiMode is exactly 33.
        BarHelper.apply(ImmersionBar.with(this), binding.toolbar, android.R.color.transparent)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("九宫格切图");
        binding.ctl.setSubtitle("把图片切成九张");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        ninePicImageViews = Arrays.asList(binding.image1, binding.image2, binding.image3, binding.image4, binding.image5, binding.image6, binding.image7, binding.image8, binding.image9);
        currentImageViewList = ninePicImageViews;
        // The picker asks for any image type through the GetContent contract, and its result goes
        // to an ActionRouter for this screen.
        ActivityResultLauncher<String> picker = registerForActivityResult(new ActivityResultContracts.GetContent(), new ActionRouter(this, 0));
        binding.button1.setOnClickListener(v -> picker.launch("image/*"));
        binding.button2.setOnClickListener(v -> saveAll());
    }

    public static void onImagePicked(PictureNineActivity activity, Uri uri) {
        // A null Uri, as from a cancelled pick, or a path that cannot be resolved or decoded,
        // returns with nothing changed.
        String path = uri == null ? null : WallpaperStorage.getPath(activity, uri);
        Bitmap source = path == null ? null : android.graphics.BitmapFactory.decodeFile(path);
        if (source == null) {
            return;
        }
        // The progress layout is shown before slicing starts; onSliceFailed hides it again.
        activity.binding.layoutProgress.setVisibility(View.VISIBLE);
        activity.bitmapSlicer = new BitmapSlicer(activity, source);
        activity.bitmapSlicer.slice();
    }

    public void onSliceFailed() {
        binding.layoutProgress.setVisibility(View.GONE);
        ToastUtils.error(context, "切图失败").show();
    }

    /** Saves the pieces one second apart, since a saved file is named by the second. */
    private void saveAll() {
        if (lastDesBitmaps == null) {
            ToastUtils.makeText(context, "请先选择图片").show();
            return;
        }
        // Each piece is posted on the main looper with a delay of its index in seconds, so nine
        // pieces run from 0 s to 8 s.
        Handler handler = new Handler(Looper.getMainLooper());
        for (int i = 0; i < lastDesBitmaps.size(); i++) {
            Bitmap piece = lastDesBitmaps.get(i);
            handler.postDelayed(() -> {
                // The stream opens the path FileSaver.getSaveDir gives, and try-with-resources
                // closes it even when compress fails.
                try (FileOutputStream out = new FileOutputStream(FileSaver.getSaveDir(context))) {
                    piece.compress(Bitmap.CompressFormat.PNG, 100, out);
                } catch (java.io.IOException e) {
                    ToastUtils.error(context, "保存失败").show();
                    return;
                }
                // Only once the piece is written does the loading indicator show and an
                // ImageSaveTask start on a new thread.
                FileSaver.showLoading(context);
                new Thread(new ImageSaveTask(context, 0)).start();
            }, i * 1000L);
        }
    }
}
