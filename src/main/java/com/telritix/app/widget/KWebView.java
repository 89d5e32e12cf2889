package com.telritix.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A web view with JavaScript on: page loads pass through the interceptor first, and the page
 * listener runs when a page has finished loading.
 */
public class KWebView extends WebView {
    private UrlInterceptor interceptor;
    private Runnable pageListener;

    public interface UrlInterceptor {
        /** True when the URL is handled and the web view should not load it. */
        boolean shouldOverrideUrl(String url);
    }

    public KWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false lets the web view load the URL itself; with no interceptor set,
                // every navigation loads in place.
                return interceptor != null && interceptor.shouldOverrideUrl(request.getUrl().toString());
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The listener is read each time a page finishes, so one set after construction
                // still takes effect.
                if (pageListener != null) {
                    pageListener.run();
                }
            }
        });
    }

    /**
     * Replaces any earlier interceptor; null lets every URL load.
     */
    public void setUrlInterceptor(UrlInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    public void setPageListener(Runnable pageListener) {
        this.pageListener = pageListener;
    }
}
