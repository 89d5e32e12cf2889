/*
 * Makes a pencil sketch. handleResult decodes the picked image and shows what sketch returns.
 * sketch turns the image gray, blurs the inverted gray, then colour-dodges each gray value by that
 * blurred negative. Flat areas therefore go white and edges stay dark.
 */
package com.telritix.app.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.telritix.app.base.PictureActivity;

import app.listener.ItemActionDispatcher;

/** Turns the picked image into a pencil sketch: its gray, dodged by its blurred negative. */
public class PictureSketchActivity extends PictureActivity {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setUp("图片转素描图", "把照片变成素描", new ItemActionDispatcher(this, 0));
    }

    public static void handleResult(PictureSketchActivity activity, Uri uri) {
        Bitmap source = activity.decode(uri);
        if (source != null) {
            activity.showResult(sketch(source), null, "素描图已生成");
        }
    }

    static Bitmap sketch(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = pixels(source);
        int[] gray = new int[pixels.length];
        int[] negative = new int[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            gray[i] = gray(pixels[i]);
            int inverted = 255 - gray[i];
            negative[i] = 0xff000000 | inverted << 16 | inverted << 8 | inverted;
        }
        // The blur radius is one sixtieth of the shorter side, but at least 2; a 1200×900 image
        // gets 15.
        int[] blurred = boxBlur(negative, width, height, Math.max(2, Math.min(width, height) / 60));
        int[] out = new int[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int b = blurred[i] & 0xff;
            // This computes gray*255/(255−b), capped at 255. A b of 255 maps straight to 255, so
            // the divisor is never 0. Gray 100 with b 155 gives 255; with b 55 it gives
            // 100*255/200 = 127.
            int v = b >= 255 ? 255 : Math.min(255, gray[i] * 255 / (255 - b));
            out[i] = 0xff000000 | v << 16 | v << 8 | v;
        }
        return bitmap(out, width, height);
    }
}
