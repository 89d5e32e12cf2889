/*
 * Frosts a picked image. onImagePicked decodes the image, box-blurs its pixels and hands the new
 * bitmap to showResult with no encoded bytes.
 */
package com.telritix.app.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.telritix.app.base.PictureActivity;

import app.listener.ClickDispatcher;

/** Frosts the picked image: a strong blur over its whole area. */
public class PictureBlurActivity extends PictureActivity {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setUp("毛玻璃图片生成", "生成毛玻璃效果图片", new ClickDispatcher(this, 6));
    }

    public static void onImagePicked(PictureBlurActivity activity, Uri uri) {
        Bitmap source = activity.decode(uri);
        if (source != null) {
            // The radius is one thirtieth of the shorter side, but at least 2. A 1200×900 image
            // gets 900/30 = 30; a 40×40 image gets 2.
            int radius = Math.max(2, Math.min(source.getWidth(), source.getHeight()) / 30);
            activity.showResult(bitmap(boxBlur(pixels(source), source.getWidth(), source.getHeight(), radius), source.getWidth(), source.getHeight()), null, "毛玻璃图片已生成");
        }
    }
}
