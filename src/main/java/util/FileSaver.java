/*
 * Collects static UI and storage helpers. A single loading dialog lives in a static field:
 * showLoading replaces it and download dismisses it when done. Saving copies a local file or
 * streams an HTTP body to a path under external storage; download does this on a worker thread and
 * reports back on the main thread with a toast.
 */
package util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import http.HttpCall;
import http.HttpRequest;
import toast.ToastUtils;

/**
 * The app's small helpers: the request guard, the loading dialog, text cutting, the group link,
 * backgrounds, and saving pictures and videos under external storage.
 */
public class FileSaver {
    /**
     * Only the latest dialog created by showLoading is referenced; an earlier one still showing is
     * no longer reachable here.
     */
    public static AlertDialog loadingDialog;
    private static long lastRequest;

    /** True when the last request was made less than half a second ago: the new one is skipped. */
    public static boolean isFastClick() {
        long now = SystemClock.uptimeMillis();
        // Zero means no request yet. A skipped call keeps the old time: calls at 1000, 1300 and
        // 1600 ms give false, true, false.
        if (lastRequest != 0 && now - lastRequest < 500) {
            return true;
        }
        lastRequest = now;
        return false;
    }

    public static void showLoading(Context context) {
        CircularProgressIndicator indicator = new CircularProgressIndicator(context);
        indicator.setIndeterminate(true);
        int padding = dpToPx(context, 24);
        indicator.setPadding(padding, padding, padding, padding);
        // setCancelable(false) keeps back presses from closing it, so code must dismiss
        // loadingDialog.
        loadingDialog = new MaterialAlertDialogBuilder(context).setView(indicator).setCancelable(false).create();
        loadingDialog.show();
    }

    /** The text between the first start marker and the next end marker; an empty end runs to the end. */
    public static String cut(String text, String start, String end) {
        // E.g. "a[b]c" with "[" and "]" gives "b"; no start marker gives "", and no end marker
        // after it gives everything after the start.
        int from = text.indexOf(start);
        if (from < 0) {
            return "";
        }
        from += start.length();
        // The end marker is searched for only after the start marker, so an earlier occurrence is
        // ignored.
        int to = end.isEmpty() ? text.length() : text.indexOf(end, from);
        return to < 0 ? text.substring(from) : text.substring(from, to);
    }

    /** Replaces the first occurrence of target. */
    public static String replace(String text, String target, String replacement) {
        int at = text.indexOf(target);
        // E.g. "a-b-c", "-", "+" gives "a+b-c"; text without target is returned as is.
        return at < 0 ? text : text.substring(0, at) + replacement + text.substring(at + target.length());
    }

    public static void joinGroup(Context context, String key) {
        // The key is appended as is to the already-encoded link; the intent opens whichever app
        // handles that scheme.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + key));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.error(context, "未安装手机QQ或当前版本不支持").show();
        }
    }

    public static int dpToPx(Context context, float dp) {
        // The int cast truncates: 24 dp at density 1.5 is 36 px, and 0.9 px becomes 0.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static void setGradientBackground(View view, String startColor, String endColor) {
        // parseColor takes strings like "#RRGGBB" and throws IllegalArgumentException on anything
        // it cannot parse.
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{Color.parseColor(startColor), Color.parseColor(endColor)});
        view.setBackground(drawable);
    }

    public static void setupNavigation(Context context, View view, int color, int radiusDp) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(dpToPx(context, radiusDp));
        view.setBackground(drawable);
    }

    public static void showMessage(Context context, String title, String message) {
        new MaterialAlertDialogBuilder(context).setTitle(title).setMessage(message).setPositiveButton("确定", null).show();
    }

    /** Where a picture tool leaves the picture that ImageSaveTask saves. */
    public static String getSaveDir(Context context) {
        // Returns a file path, save.png in the app cache, rather than a folder.
        return new File(context.getCacheDir(), "save.png").getPath();
    }

    /** Copies the file at source to folder/fileName under external storage; the new path, or null. */
    public static String saveFile(String source, String folder, String fileName) throws java.io.IOException {
        File from = new File(source);
        // A missing source returns null instead of throwing; copy errors still throw IOException.
        if (!from.exists()) {
            return null;
        }
        // folder is appended to the storage path as text, so it should begin with a separator,
        // e.g. "/Pics".
        File to = new File(Environment.getExternalStorageDirectory() + folder, fileName);
        to.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            copy(in, out);
        }
        return to.getPath();
    }

    static void copy(InputStream in, OutputStream out) throws java.io.IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
    }

    /**
     * Asks with title and message, then downloads url to folder/fileName under external storage,
     * tells the media scanner and toasts the result.
     */
    public static void save(Context context, String title, String message, String url, String folder, String fileName) {
        // Nothing is downloaded unless the positive button is pressed; cancel just closes the
        // dialog.
        new MaterialAlertDialogBuilder(context).setTitle(title).setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("保存", (dialog, which) -> download(context, url, folder, fileName))
                .show();
    }

    private static void download(Context context, String url, String folder, String fileName) {
        showLoading(context);
        Handler main = new Handler(Looper.getMainLooper());
        // The network and file work runs off the main thread, since HttpCall.open blocks.
        new Thread(() -> {
            File to = new File(Environment.getExternalStorageDirectory() + folder, fileName);
            boolean saved;
            try (InputStream in = HttpCall.open(new HttpRequest(url, null, null, null))) {
                to.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(to)) {
                    copy(in, out);
                }
                saved = true;
            } catch (Exception e) {
                saved = false;
            }
            boolean done = saved;
            main.post(() -> {
                // Dismisses the dialog currently held in loadingDialog, which is the one shown
                // above unless another showLoading ran meanwhile.
                loadingDialog.dismiss();
                if (done) {
                    // Scanning makes the new file visible to gallery and media apps.
                    MediaScannerConnection.scanFile(context, new String[]{to.getPath()}, null, null);
                    ToastUtils.success(context, "保存成功").show();
                } else {
                    ToastUtils.error(context, "保存失败").show();
                }
            });
        }).start();
    }
}
