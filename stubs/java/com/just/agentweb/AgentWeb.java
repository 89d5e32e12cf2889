package com.just.agentweb;

import android.webkit.WebView;

/** Stand-in for the AgentWeb library (not served by the registry): a web view with a URL loader. */
public class AgentWeb {
    private final WebView webView;

    public interface UrlLoader {
        void loadUrl(String url);
    }

    public AgentWeb(WebView webView) {
        this.webView = webView;
    }

    public WebView getWebView() {
        return webView;
    }

    public UrlLoader getUrlLoader() {
        return webView::loadUrl;
    }

    public void destroy() {
        webView.stopLoading();
        webView.destroy();
    }
}
