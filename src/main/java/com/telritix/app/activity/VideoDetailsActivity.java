/*
 * Shows one video's detail page and plays a chosen episode. The header takes its title from the
 * "name" extra and a blurred image from the "img" extra. The page at the "url" extra is fetched
 * and cut into one tab per title block. The first tab's episode list is loaded through setListmap.
 * Clicking an episode drives the shared VideoSniffer singleton to load that episode's page and
 * hand back a playable address, which opens LivePlayActivity. onDestroy tears the singleton down
 * so the next screen starts fresh.
 */
package com.telritix.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.bumptech.glide.Glide;
import com.telritix.app.adapter.VideoDetailsAdapter;
import com.telritix.app.base.BaseActivity;
import com.telritix.app.base.BaseAdapter;
import com.telritix.app.databinding.ActivityVideoDetailsBinding;
import com.telritix.app.util.TransitionHelper;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonParseException;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.qqs888.xyz.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import com.bumptech.glide.request.RequestOptions;
import http.HttpRequest;
import sniffer.SnifferChromeClient;
import sniffer.VideoSniffer;
import jp.wasabeef.glide.transformations.BlurTransformation;
import toast.ToastUtils;
import util.FileSaver;
import util.HoroscopeSelector;

public class VideoDetailsActivity extends BaseActivity<ActivityVideoDetailsBinding> {

    /**
     * Episode rows shared with VideoDetailsAdapter, each holding a "name" and an absolute "url";
     * setListmap clears and refills it in place.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    /**
     * Only the "url" entry of the clicked row is used; the view and position are ignored.
     */
    private void openVideo(View _view, HashMap _data, int _position) {
        FileSaver.showLoading(context);
        ToastUtils.makeText(context, "正在解析视频播放地址", Toast.LENGTH_SHORT).show();

        // 使用视频嗅探器按需加载播放地址
        Activity activity = (Activity) context;
        // The sniffer is created lazily and kept in a static field, so every click reuses one
        // instance until onDestroy nulls it.
        if (VideoSniffer.instance == null) {
            VideoSniffer.instance = new VideoSniffer(activity);
        }
        VideoSniffer sniffer = VideoSniffer.instance;
        // Timings are in milliseconds: 50000 gives a 50 s wait before onTimeout, and 15000 is a 15
        // s interval; the sniffer reads both values.
        sniffer.timeout = 50000L;
        sniffer.interval = 15000L;
        VideoSniffer.userAgent = WebSettings.getDefaultUserAgent(context);
        // A fresh listener per click replaces the previous one, so only the latest click can open
        // the player or report failure.
        sniffer.listener = new VideoSniffer.SnifferListener() {
            @Override
            public void onSniffed(String videoUrl) {
                // Both outcomes close the loading dialog opened at the start of openVideo.
                FileSaver.loadingDialog.dismiss();
                Intent intent = new Intent(context, LivePlayActivity.class);
                intent.putExtra("url", videoUrl);
                // The player title is the show name from this screen's intent, not the episode
                // name.
                intent.putExtra("title", getIntent().getStringExtra("name"));
                intent.putExtra("islive", false);
                startActivity(intent);
            }

            @Override
            public void onTimeout() {
                FileSaver.loadingDialog.dismiss();
                ToastUtils.error(context, "视频播放地址解析失败").show();
            }
        };
        sniffer.chromeClient = new SnifferChromeClient();
        sniffer.url = String.valueOf(_data.get("url"));
        // Pending timeout and retry callbacks from an earlier click are removed first, so an old
        // timer cannot end this request.
        sniffer.hostView.removeCallbacks(sniffer.timeoutRunnable);
        sniffer.hostView.removeCallbacks(sniffer.retryRunnable);
        // A load still running from an earlier click is stopped before the new one starts.
        if (!sniffer.finished) {
            sniffer.stopLoading();
        }
        // The timeout is posted before the load begins and finished is reset to false, so this
        // request counts as unfinished until the sniffer reports.
        sniffer.hostView.postDelayed(sniffer.timeoutRunnable, sniffer.timeout);
        sniffer.finished = false;
        AgentWeb web = sniffer.agentWeb;
        // With no AgentWeb, nothing is loaded, and only the posted timeout ends the wait.
        if (web != null) {
            web.getUrlLoader().loadUrl(sniffer.url);
        }
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this).titleBar(binding.toolbar);
        immersionBar.statusBarColor(android.R.color.transparent);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(false);
        immersionBar.fitsSystemWindows(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(getIntent().getStringExtra("name"));
        binding.ctl.setCollapsedTitleTextColor(ContextCompat.getColor(context, R.color.white));
        binding.ctl.setExpandedTitleColor(ContextCompat.getColor(context, R.color.white));
        binding.toolbar.setNavigationOnClickListener(v -> onNavigationClick(this, v));
        BlurTransformation blur = new BlurTransformation(25,25);
        // The header image gets a 25/25 blur and is shown with a 300 ms cross-fade.
        TransitionHelper.crossFade(300, true, Glide.with(context)
                .load(getIntent().getStringExtra("img"))
                        .apply(new RequestOptions()
                                .transform(blur))).into(binding.image);

        // The page is requested only when FileSaver.isFastClick() returns false; otherwise the
        // screen keeps just its header.
        if(!FileSaver.isFastClick()) {
            HttpRequest req = HttpRequest.create(context);
            req.url = getIntent().getStringExtra("url");
            req.build().enqueue(new HoroscopeSelector(1) {
                @Override
                public void onSuccess(Object body) {
                    // The request reports its body as a String, and the cast relies on that.
                    String _response = (String) body;
                    FileSaver.loadingDialog.dismiss();
                    try {
                        // The part of the page FileSaver.cut takes between the first title heading
                        // and the panel box is split on the title heading, giving one entry per
                        // tab.
                        List<String> _listtablist = new ArrayList<String>(Arrays.asList(FileSaver.cut(_response, "<h3 class=\"title\">", "<div class=\"stui-pannel-box\">").split("<h3 class=\"title\">")));
                        for(int _repeat35 = 0; _repeat35 < (int)(_listtablist.size()); _repeat35++) {
                            TabLayout.Tab tabLayout = binding.tabs.newTab();
                            tabLayout.setText(FileSaver.cut(_listtablist.get((int)_repeat35), "/>", "<").trim());
                            // Only the first tab is added selected, because the tab count is zero
                            // only for it.
                            binding.tabs.addTab(tabLayout, binding.tabs.getTabCount() == 0);
                        }
                        // The first tab's label is the anchor for the initial episode list, so the
                        // list matches the selected tab.
                        setListmap(_response, FileSaver.cut(_listtablist.get((int)0), "/>", "<").trim());
                        // The listener is added after the tabs, so building them does not trigger
                        // a reload; it gets the whole page to rebuild lists on later selections.
                        binding.tabs.addOnTabSelectedListener(new VideoTabListener(VideoDetailsActivity.this, _response));
                    } catch(JsonParseException _e) {
                        _e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    FileSaver.loadingDialog.dismiss();
                }
            });
        }
    }

    /**
     * Takes the response from the tab label up to the next closing list tag, splits it on
     * list-item tags, and turns each piece into a row. For example, a piece containing an href of
     * /p/1.html and link text " EP1 " yields name "EP1" and url set to the fixed site prefix
     * followed by /p/1.html.
     */
    final void setListmap(String _response, String _x) {
        listmap.clear();
        String _item = FileSaver.cut(_response, _x, "</ul>");
        List<String> _list = new ArrayList<String>(Arrays.asList(FileSaver.cut(_item, "<li>", "").split("<li>")));
        for (int _repeat16 = 0; _repeat16 < (int)(_list.size()); _repeat16++) {
            HashMap<String, Object> _map = new HashMap<>();
            _map.put("name", FileSaver.cut(_list.get((int)_repeat16), "\">", "</a>").trim());
            _map.put("url", "https://www.chok8.com" + FileSaver.cut(_list.get((int)_repeat16), "<a href=\"", "\"").trim());
            listmap.add(_map);
        }
        // The delayed transition is started before the adapter is swapped, so the list change is
        // animated.
        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());

        // A new adapter is built on every call, replacing the one from the previous tab.
        BaseAdapter adapter = new VideoDetailsAdapter(listmap);
        adapter.setOnItemClickListener((view, map, position) -> handleItemClick(this, view, map, position));
        // The view cache is sized to the row count, so every row's view can stay cached.
        binding.rv.setItemViewCacheSize(listmap.size());
        binding.rv.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        binding.rv.setAdapter(adapter);
    }

    private void goBack(View view) {
        onBackPressed();
    }

    /**
     * Static bridge used by the adapter's click lambda to reach the private openVideo.
     */
    public static void handleItemClick(VideoDetailsActivity activity, View view, HashMap map, int position) {
        activity.openVideo(view, map, position);
    }
    /**
     * Static bridge used by the toolbar's navigation lambda to reach goBack.
     */
    public static void onNavigationClick(VideoDetailsActivity activity, View view) {
        activity.goBack(view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases everything the singleton holds, so it keeps no reference to this activity once
        // it is gone.
        VideoSniffer sniffer = VideoSniffer.instance;
        if (sniffer != null) {
            sniffer.agentWeb.destroy();
            sniffer.agentWeb = null;
            sniffer.listener = null;
            sniffer.activity = null;
            sniffer.url = null;
            // Callbacks are removed while hostView is still set; hostView is nulled only further
            // down.
            VideoSniffer.TimeoutRunnable timeoutRunnable = sniffer.timeoutRunnable;
            if (timeoutRunnable != null) {
                View view = sniffer.hostView;
                if (view != null) {
                    view.removeCallbacks(timeoutRunnable);
                }
            }
            VideoSniffer.RetryRunnable retryRunnable = sniffer.retryRunnable;
            if (retryRunnable != null) {
                View view = sniffer.hostView;
                if (view != null) {
                    view.removeCallbacks(retryRunnable);
                }
            }
            sniffer.timeoutRunnable = null;
            sniffer.retryRunnable = null;
            sniffer.hostView = null;
            sniffer.container = null;
            sniffer.chromeClient = null;
            // Clearing the static field makes the next openVideo build a new sniffer bound to the
            // new activity.
            VideoSniffer.instance = null;
        }
    }
}
