package sniffer;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** Follows the sniffing page's loading: when it is complete, a retry is no longer due. */
public class SnifferChromeClient extends WebChromeClient {
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        VideoSniffer sniffer = VideoSniffer.instance;
        // Only a full load cancels the pending retry; the null checks cover a sniffer not yet
        // created.
        if (newProgress == 100 && sniffer != null && sniffer.hostView != null) {
            sniffer.hostView.removeCallbacks(sniffer.retryRunnable);
        }
    }
}
