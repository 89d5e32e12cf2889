/*
 * Relists episodes for the chosen source tab. On selection it passes the stored response and the
 * tab's trimmed text to VideoDetailsActivity.setListmap; the unselect and reselect callbacks do
 * nothing.
 */
package com.telritix.app.activity;

import com.google.android.material.tabs.TabLayout;

/** Switching the source tab lists that source's episodes. */
public class VideoTabListener implements TabLayout.OnTabSelectedListener {
    public final VideoDetailsActivity activity;
    public final String response;

    public VideoTabListener(VideoDetailsActivity activity, String response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.setListmap(response, String.valueOf(tab.getText()).trim());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
