/*
 * Loads the url given in the 网址 extra into the web view and keeps the toolbar title in step with
 * the page through its page listener. The toolbar arrow finishes the screen at once, while system
 * back first steps back through the page history.
 */
package com.telritix.app.activity;

import android.os.Bundle;

import com.telritix.app.base.BaseActivity;
import com.telritix.app.databinding.ActivityBrowserBinding;

/** Shows the page named by the "网址" extra; back goes back in the page's history first. */
public class BrowserActivity extends BaseActivity<ActivityBrowserBinding> {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        binding.webview.setPageListener(() -> binding.toolbar.setTitle(binding.webview.getTitle()));
        binding.webview.loadUrl(getIntent().getStringExtra("网址"));
    }

    @Override
    public void onBackPressed() {
        if (binding.webview.canGoBack()) {
            binding.webview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed along with the screen, before the activity's own teardown.
        binding.webview.destroy();
        super.onDestroy();
    }
}
