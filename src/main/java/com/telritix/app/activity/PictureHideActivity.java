package com.telritix.app.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.telritix.app.base.PictureActivity;

import app.listener.MediaEventDispatcher;

/**
 * Makes a hidden picture: white pixels whose opacity is the picked image's brightness, so that it
 * vanishes on a white background and shows on a dark one.
 */
public class PictureHideActivity extends PictureActivity {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setUp("隐藏图制作", "白底隐藏、黑底显示", new MediaEventDispatcher(this, 0));
    }

    public static void onImagePicked(PictureHideActivity activity, Uri uri) {
        Bitmap source = activity.decode(uri);
        if (source != null) {
            activity.showResult(hide(source), null, "隐藏图已生成：在白色背景中不可见，在黑色背景中显示");
        }
    }

    static Bitmap hide(Bitmap source) {
        int[] pixels = pixels(source);
        for (int i = 0; i < pixels.length; i++) {
            // Brightness becomes the alpha of a white pixel. Gray 0 gives a fully transparent
            // pixel, gray 200 gives 0xC8FFFFFF, and gray 255 gives opaque white. gray() has to
            // stay within 0..255 for the shift to fit the alpha byte.
            pixels[i] = gray(pixels[i]) << 24 | 0xffffff;
        }
        return bitmap(pixels, source.getWidth(), source.getHeight());
    }
}
