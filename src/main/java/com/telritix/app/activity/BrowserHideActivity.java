package com.telritix.app.activity;

import android.os.Bundle;
import android.view.View;

/** The browser screen without its bar: the page fills the screen. */
public class BrowserHideActivity extends BrowserActivity {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        super.initActivity(savedInstanceState);
        // The bar is hidden after the parent's setup, so its listeners stay set but cannot be
        // reached.
        binding.toolbar.setVisibility(View.GONE);
    }
}
