package com.telritix.app.base;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.gyf.immersionbar.ImmersionBar;
import com.telritix.app.databinding.ActivityPictureBinding;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import app.dialogs.ImageSaveTask;
import helper.WallpaperStorage;
import statusbar.BarHelper;
import toast.ToastUtils;
import util.FileSaver;

/**
 * A picture tool: the first button picks an image and hands it to the tool's callback, the tool
 * shows its result, and the second button saves that result to the app's picture folder.
 */
public abstract class PictureActivity extends BaseActivity<ActivityPictureBinding> {
    public Bitmap result;
    /** The result as the tool encoded it; when null, the result is saved as PNG. */
    public byte[] encoded;

    protected void setUp(String title, String subtitle, ActivityResultCallback<Uri> onPicked) {
        BarHelper.apply(ImmersionBar.with(this), binding.toolbar, android.R.color.transparent)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(title);
        binding.ctl.setSubtitle(subtitle);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // Registration has to happen before the activity starts, so setUp belongs in initActivity.
        ActivityResultLauncher<String> picker = registerForActivityResult(new ActivityResultContracts.GetContent(), onPicked);
        binding.button1.setOnClickListener(v -> picker.launch("image/*"));
        binding.button2.setOnClickListener(v -> save(this));
    }

    /** The picked image, or null (with a toast) when none was picked or it cannot be read. */
    public Bitmap decode(Uri uri) {
        // uri is null when the picker is cancelled, which ends quietly without a toast.
        String path = uri == null ? null : WallpaperStorage.getPath(context, uri);
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        // A picked image that yields no path or no bitmap is the only case that toasts.
        if (uri != null && bitmap == null) {
            ToastUtils.error(context, "图片读取失败").show();
        }
        return bitmap;
    }

    public void showResult(Bitmap bitmap, byte[] encoded, String text) {
        this.result = bitmap;
        this.encoded = encoded;
        binding.image.setImageBitmap(bitmap);
        binding.text.setText(text);
    }

    /** Writes the result where ImageSaveTask takes it from, and saves it on a worker thread. */
    public static void save(PictureActivity activity) {
        // Nothing to save until a tool has shown a result.
        if (activity.result == null) {
            ToastUtils.makeText(activity, "请先选择图片").show();
            return;
        }
        // Written in full and closed before the worker starts, so the task finds a complete file.
        try (OutputStream out = new FileOutputStream(FileSaver.getSaveDir(activity))) {
            if (activity.encoded != null) {
                // Saved as-is, so encoded must hold the same picture as result.
                out.write(activity.encoded);
            } else {
                // PNG is lossless; the quality value 100 is ignored for it.
                activity.result.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (IOException e) {
            ToastUtils.error(activity, "保存失败").show();
            return;
        }
        // The loading dialog shows only once the file is written; a failed write never opens it.
        FileSaver.showLoading(activity);
        new Thread(new ImageSaveTask(activity, 0)).start();
    }

    /** The pixels of the bitmap, row by row. */
    protected static int[] pixels(Bitmap bitmap) {
        // width × height must fit an int: a 46341 × 46341 image overflows it.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // Stride equals width, so rows sit back to back with no gaps.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return pixels;
    }

    protected static Bitmap bitmap(int[] pixels, int width, int height) {
        // pixels must hold at least width × height entries, row by row.
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /** Each channel averaged over the square of the given radius around the pixel (edges clamped). */
    protected static int[] boxBlur(int[] pixels, int width, int height, int radius) {
        int[] horizontal = new int[pixels.length];
        int[] out = new int[pixels.length];
        // Rows first, then columns of the row averages: the separable form of the square. Radius 1
        // averages 3 × 3 away from the edges.
        blurPass(pixels, horizontal, width, height, radius, 1, width);
        blurPass(horizontal, out, height, width, radius, width, 1);
        return out;
    }

    /**
     * length counts pixels per line and lines counts lines; step moves along a line and lineStep
     * between lines, so rows use (1, width) and columns (width, 1).
     */
    private static void blurPass(int[] in, int[] out, int length, int lines, int radius, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is clamped and n counts only real pixels: at i = 0 with radius 2, k
                // runs 0 to 2 and n = 3. Radius 0 copies the input.
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int p = in[base + k * step];
                    // Unsigned shift keeps alpha 0 to 255; a signed shift would make opaque
                    // colours negative.
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                // Integer division truncates: averaging 0 and 255 gives 127.
                out[base + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }

    /** The luminance of a colour, 0 to 255. */
    protected static int gray(int color) {
        // Weights 299, 587 and 114 sum to 1000, so white gives 255 × 1000 / 1000 = 255. Alpha is
        // ignored, and the largest sum, 255000, fits easily.
        return (((color >> 16) & 0xff) * 299 + ((color >> 8) & 0xff) * 587 + (color & 0xff) * 114) / 1000;
    }
}
