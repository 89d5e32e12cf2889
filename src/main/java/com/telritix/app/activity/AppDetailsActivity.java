/*
 * Shows one store app, named by the appid extra. A loading dialog stays up while the details
 * request runs. On success the JSON reply fills the collapsing toolbar's title and subtitle, the
 * body text and the icon, and the first button is wired to open the app's url. The second button
 * is hidden, and a failed request shows an error toast after the dialog closes.
 */
package com.telritix.app.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.telritix.app.base.BaseActivity;
import com.telritix.app.databinding.ActivityPictureBinding;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import http.HttpCall;
import http.HttpRequest;
import json.MapTypeToken;
import statusbar.BarHelper;
import toast.ToastUtils;
import util.FileSaver;
import util.HoroscopeSelector;

/** One app of the store, named by the "appid" extra: its icon, name, description and download. */
public class AppDetailsActivity extends BaseActivity<ActivityPictureBinding> {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // Dark status-bar font and dark navigation icons are used unless the configuration's
        // uiMode equals exactly 33.
        BarHelper.apply(ImmersionBar.with(this), binding.toolbar, android.R.color.transparent)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.button1.setText("下载");
        binding.button2.setVisibility(View.GONE);
        // LinkedHashMap sends the parameters in insertion order; the appid is null when the
        // launching intent has no such extra.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("appid", getIntent().getStringExtra("appid"));
        FileSaver.showLoading(context);
        new HttpCall(new HttpRequest("http://appserver.example/api/details.php", params, null, new ArrayList<>())).enqueue(new HoroscopeSelector(1) {
            @Override
            public void onSuccess(Object response) {
                // The dialog is dismissed before parsing, so it also closes when the reply is not
                // valid JSON.
                FileSaver.loadingDialog.dismiss();
                try {
                    // Fields missing from the reply come back as null, and String.valueOf then
                    // shows them as the text "null".
                    HashMap<String, Object> app = new Gson().fromJson((String) response, new MapTypeToken().type);
                    binding.ctl.setTitle(String.valueOf(app.get("name")));
                    binding.ctl.setSubtitle(String.valueOf(app.get("info")));
                    binding.text.setText(String.valueOf(app.get("content")));
                    Glide.with(context).load(String.valueOf(app.get("icon"))).into(binding.image);
                    // The url is read from the parsed map when the button is tapped. Until a reply
                    // has been parsed, the button has no click listener.
                    binding.button1.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.valueOf(app.get("url"))))));
                } catch (JsonParseException e) {
                    // A malformed reply leaves the screen unfilled and shows the user no message.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception error) {
                FileSaver.loadingDialog.dismiss();
                ToastUtils.error(context, "加载失败").show();
            }
        });
    }
}
