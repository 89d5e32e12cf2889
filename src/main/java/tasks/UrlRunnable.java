/*
 * Resolves one address from the parsing reply and plays it. Off the main thread it follows
 * redirects to the final address. Then, on the UI thread, it hides the keyboard, shows the player
 * area and restarts the player with that address.
 */
package tasks;

import android.view.View;

import com.telritix.app.activity.ShortVideoActivity;

import java.net.HttpURLConnection;
import java.net.URL;

import keyboard.KeyboardUtils;

/**
 * Resolves one address of the parsing reply (given without its leading "http") through its
 * redirects, and plays where it ends in the short video screen's player.
 */
public class UrlRunnable implements Runnable {
    public final ShortVideoActivity activity;
    public final String line;
    public final int kind;

    public UrlRunnable(ShortVideoActivity activity, String line, int kind) {
        this.activity = activity;
        this.line = line;
        this.kind = kind;
    }

    @Override
    public void run() {
        String url = ("http" + line).trim();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setInstanceFollowRedirects(true);
            // getResponseCode forces the request, after which getURL holds the address reached
            // through redirects; on any error the unresolved address is played instead.
            connection.getResponseCode();
            url = connection.getURL().toString();
            connection.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String resolved = url;
        activity.runOnUiThread(() -> {
            KeyboardUtils.hideKeyboard(activity.binding.getRoot());
            activity.binding.linear.setVisibility(View.VISIBLE);
            activity.binding.videoview.release();
            activity.binding.videoview.setUrl(resolved);
            activity.binding.videoview.start();
        });
    }
}
