/*
 * Sniffs a video address from a page. A 1×1 web view attached to the activity's content intercepts
 * every request, and the first address ending in .m3u8 or .mp4 stops loading and goes to
 * listener.onSniffed. The fields are shared state: finished gates results and retries, hostView
 * runs the timeout and retry timers, and stopLoading cancels both. The static instance lets
 * SnifferChromeClient cancel the retry once a page completes.
 */
package sniffer;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.just.agentweb.AgentWeb;

/**
 * Loads a page in a hidden web view and watches the addresses it requests for a video stream
 * (.m3u8 or .mp4); the first one found ends the sniffing and goes to the listener. The sniffing
 * also ends when the timeout passes.
 */
public class VideoSniffer {
    public static VideoSniffer instance;
    public static String userAgent;

    public Activity activity;
    public long timeout;
    public long interval;
    public SnifferListener listener;
    public WebChromeClient chromeClient;
    public String url;
    /**
     * Starts true, so found and RetryRunnable do nothing until it is set to false; stopLoading
     * sets it back to true.
     */
    public boolean finished = true;
    public AgentWeb agentWeb;
    public ViewGroup container;
    public View hostView;
    public TimeoutRunnable timeoutRunnable = new TimeoutRunnable();
    public RetryRunnable retryRunnable = new RetryRunnable();

    public interface SnifferListener {
        default void onSniffed(String videoUrl) {
        }

        default void onTimeout() {
        }
    }

    public class TimeoutRunnable implements Runnable {
        @Override
        public void run() {
            // Stopping first sets finished, so a stream intercepted after the timeout is not
            // reported.
            stopLoading();
            if (listener != null) {
                listener.onTimeout();
            }
        }
    }

    public class RetryRunnable implements Runnable {
        @Override
        public void run() {
            if (!finished && agentWeb != null) {
                agentWeb.getUrlLoader().loadUrl(url);
            }
        }
    }

    public VideoSniffer(Activity activity) {
        this.activity = activity;
        WebView webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                String requested = request.getUrl().toString();
                if (isVideo(requested)) {
                    view.post(() -> found(requested));
                }
                return null;
            }

            @Override
            public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
                if (userAgent != null) {
                    view.getSettings().setUserAgentString(userAgent);
                }
                if (chromeClient != null) {
                    view.setWebChromeClient(chromeClient);
                }
                // Each page start schedules a reload after interval ms; a zero or negative
                // interval disables retries.
                if (hostView != null && interval > 0) {
                    hostView.postDelayed(retryRunnable, interval);
                }
            }
        });
        // The 1×1 container attaches the web view to the window so it loads while staying
        // practically invisible; it also serves as hostView for the timers.
        container = new FrameLayout(activity);
        container.addView(webView, new FrameLayout.LayoutParams(1, 1));
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(container, new ViewGroup.LayoutParams(1, 1));
        hostView = container;
        agentWeb = new AgentWeb(webView);
    }

    static boolean isVideo(String url) {
        // The query is dropped and case is ignored: "a.MP4?t=1" becomes "a.mp4" and matches.
        String path = url.split("\\?")[0].toLowerCase();
        return path.endsWith(".m3u8") || path.endsWith(".mp4");
    }

    void found(String videoUrl) {
        // Ensures only the first stream is reported, since stopLoading sets finished.
        if (finished) {
            return;
        }
        stopLoading();
        if (listener != null) {
            listener.onSniffed(videoUrl);
        }
    }

    public void stopLoading() {
        finished = true;
        if (hostView != null) {
            hostView.removeCallbacks(timeoutRunnable);
            hostView.removeCallbacks(retryRunnable);
        }
        if (agentWeb != null) {
            agentWeb.getWebView().stopLoading();
        }
    }
}
