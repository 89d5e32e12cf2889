/*
 * Compresses a picked image. onImagePicked decodes it, re-encodes it as JPEG at QUALITY, and shows
 * the decoded JPEG with its bytes. The message compares the source file's size with the new size.
 */
package com.telritix.app.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import com.telritix.app.base.PictureActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;

import app.listener.ActionRouter;
import helper.WallpaperStorage;

/** Re-encodes the picked image as a JPEG of lower quality, showing the sizes before and after. */
public class PictureCompressActivity extends PictureActivity {
    static final int QUALITY = 50;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setUp("图片压缩", "减小图片体积", new ActionRouter(this, 2));
    }

    public static void onImagePicked(PictureCompressActivity activity, Uri uri) {
        Bitmap source = activity.decode(uri);
        if (source == null) {
            return;
        }
        // The before size is the length in bytes of the file at the resolved path; File.length
        // gives 0 when no file exists there.
        long before = new File(WallpaperStorage.getPath(activity, uri)).length();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        source.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        byte[] bytes = out.toByteArray();
        // Sizes are shown in whole KB by integer division. 1,500,000 bytes shows as 1464 KB, and
        // anything under 1024 bytes shows as 0 KB.
        activity.showResult(BitmapFactory.decodeByteArray(bytes, 0, bytes.length), bytes,
                "压缩前：" + before / 1024 + " KB\n压缩后：" + bytes.length / 1024 + " KB");
    }
}
