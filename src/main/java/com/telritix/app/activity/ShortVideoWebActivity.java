package com.telritix.app.activity;

import android.os.Bundle;

import com.telritix.app.base.BaseActivity;
import com.telritix.app.databinding.ActivityBrowserBinding;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.listener.ClickRouter;
import app.listener.MediaEventDispatcher;
import util.FileSaver;

/**
 * The web variant of the short video tool: loads the parsing page named by the "网址" extra, keeps
 * app links (non-web schemes) from leaving it, and when a page has loaded, asks it for the address
 * of its video, which can then be saved.
 */
public class ShortVideoWebActivity extends BaseActivity<ActivityBrowserBinding> {
    /**
     * Returns the first video element's current source, falling back to src, or an empty string
     * when the page has no video element.
     */
    static final String VIDEO_SCRIPT = "(function(){var v=document.querySelector('video');return v?(v.currentSrc||v.src):'';})()";

    @Override
    public void initActivity(Bundle savedInstanceState) {
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        binding.toolbar.setTitle("快手去水印");
        binding.webview.setUrlInterceptor(new MediaEventDispatcher(this, 0));
        ClickRouter valueCallback = new ClickRouter(this, 0);
        // Runs the script each time the page listener fires; the JSON-encoded result goes to
        // valueCallback.
        binding.webview.setPageListener(() -> binding.webview.evaluateJavascript(VIDEO_SCRIPT, valueCallback::accept));
        binding.webview.loadUrl(getIntent().getStringExtra("网址"));
    }

    /** Web pages load in the view; any other scheme (an app's link) is held back. */
    public static boolean shouldOverrideUrl(ShortVideoWebActivity activity, String url) {
        return !(url.startsWith("http://") || url.startsWith("https://"));
    }

    /** The page's video address, as the script returned it (a JSON string); offers to save it. */
    public static void onValueReceived(ShortVideoWebActivity activity, String value) {
        // Removes the JSON quotes around the address. A null value or the empty-string result
        // fails the http test, so nothing is saved.
        String url = value == null ? "" : value.replace("\"", "").trim();
        if (url.startsWith("http")) {
            // The name carries only the time of day, for example Video-14-05-09.mp4.
            FileSaver.save(activity, "保存视频", "视频保存路径：手机储存/示例工坊/视频/", url, "/示例工坊/视频/", "Video-" + new SimpleDateFormat("HH-mm-ss").format(new Date()) + ".mp4");
        }
    }
}
