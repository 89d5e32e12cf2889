/*
 * Sharpens a picked image by unsharp masking. onImagePicked decodes it and, if that succeeds,
 * shows what sharpen returns. sharpen blurs with a radius-1 box and pushes each colour channel
 * away from its blurred value, leaving alpha alone.
 */
package com.telritix.app.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.telritix.app.base.PictureActivity;

import app.listener.MediaEventDispatcher;

/** Sharpens the picked image: each pixel pushed away from the average of its neighbours. */
public class PictureClarityActivity extends PictureActivity {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setUp("图片清晰度提升", "让图片更清晰", new MediaEventDispatcher(this, 5));
    }

    public static void onImagePicked(PictureClarityActivity activity, Uri uri) {
        Bitmap source = activity.decode(uri);
        if (source != null) {
            activity.showResult(sharpen(source), null, "清晰度已提升");
        }
    }

    static Bitmap sharpen(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = pixels(source);
        int[] blurred = boxBlur(pixels, width, height, 1);
        int[] out = new int[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            // Alpha is copied unchanged; only the colour channels at shifts 0, 8 and 16 are
            // sharpened.
            int color = pixels[i] & 0xff000000;
            for (int shift = 0; shift <= 16; shift += 8) {
                int v = (pixels[i] >> shift) & 0xff;
                // This is 2v minus the blurred value, then clamped to 0..255. v=200 with a blur of
                // 180 gives 220; v=20 with a blur of 60 gives −20, which becomes 0.
                int sharp = v + (v - ((blurred[i] >> shift) & 0xff));
                color |= Math.max(0, Math.min(255, sharp)) << shift;
            }
            out[i] = color;
        }
        return bitmap(out, width, height);
    }
}
