/*
 * Sends the text typed in the input field as a "text" parameter of an HTTP request and lists each
 * string of the reply's "trans" array in a two-column grid. The static onBackClick and
 * onSearchClick forward to the private handlers so that outside listener objects can reach them. A
 * search first rejects empty input and rapid repeat clicks, then shows the shared loading dialog,
 * which a success or a failure closes again.
 */
package com.telritix.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import actions.RootActionClickListener;

import app.listener.ClickDispatcher;

import statusbar.BarHelper;

import com.telritix.app.adapter.AbbreviationAdapter;
import com.telritix.app.base.BaseActivity;
import com.telritix.app.base.BaseAdapter;
import com.telritix.app.databinding.ActivityAbbreviationBinding;
import com.gyf.immersionbar.ImmersionBar;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import http.HttpCall;
import http.HttpRequest;

import json.ListTypeToken;
import json.MapTypeToken;

import textfield.EndIconClickListener;

import toast.ToastUtils;

import util.FileSaver;
import util.HoroscopeSelector;

public class AbbreviationActivity extends BaseActivity<ActivityAbbreviationBinding> {
    /**
     * Holds the last row built and is reassigned for every row, so each list entry is its own map.
     */
    private HashMap<String, Object> map = new HashMap();
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList();

    private void handleBack(View view) {
        onBackPressed();
    }

    private void handleSearch(View view) {
        if (TextUtils.isEmpty(((ActivityAbbreviationBinding) this.binding).textInputEditText.getText())) {
            ToastUtils.makeText(this.context, "输入不能为空").show();
        } else if (!FileSaver.isFastClick()) {
            FileSaver.showLoading(this.context);
            ArrayList arrayList = new ArrayList();
            String valueOf = String.valueOf(((ActivityAbbreviationBinding) this.binding).textInputEditText.getText());
            Map linkedHashMap = new LinkedHashMap();
            linkedHashMap.put("text", valueOf);
            String str = "";
            // The reply arrives in onSuccess or onFailure, and both close the
            // FileSaver.loadingDialog that showLoading opened above.
            new HttpCall(new HttpRequest(str, linkedHashMap, null, arrayList)).enqueue(new HoroscopeSelector(1) {
                @Override
                public final void onFailure(Exception exception) {
                    FileSaver.loadingDialog.dismiss();
                }

                @Override
                public final void onSuccess(Object obj) {
                    String str = (String) obj;
                    FileSaver.loadingDialog.dismiss();
                    AbbreviationActivity.this.map.clear();
                    AbbreviationActivity.this.listmap.clear();
                    try {
                        // Drops the first and last characters of the body before parsing, so a
                        // reply of [{"trans":["a","b"]}] becomes the object {"trans":["a","b"]}.
                        HashMap hashMap = (HashMap) new Gson().fromJson(str.substring(1, str.length() - 1), new MapTypeToken().type);
                        // The "trans" value is turned back into JSON and parsed again as a list,
                        // and each string becomes one row map under "name", so two strings give
                        // two rows.
                        for (String name : (String[]) ((ArrayList) new Gson().fromJson(new Gson().toJson(hashMap.get("trans")), new ListTypeToken().type)).toArray(new String[0])) {
                            // A fresh map per row is needed, because reusing one map would make
                            // every row show the last name.
                            AbbreviationActivity.this.map = new HashMap();
                            AbbreviationActivity.this.map.put("name", name);
                            AbbreviationActivity.this.listmap.add(AbbreviationActivity.this.map);
                        }
                        // This starts before the layout manager and adapter change, so the list
                        // update is animated.
                        TransitionManager.beginDelayedTransition(((ActivityAbbreviationBinding) AbbreviationActivity.this.binding).rv, new AutoTransition());
                        ((ActivityAbbreviationBinding) AbbreviationActivity.this.binding).rv.setLayoutManager(new StaggeredGridLayoutManager(2, 1));
                        BaseAdapter abbreviationAdapter = new AbbreviationAdapter(AbbreviationActivity.this.listmap);
                        // A new adapter is built for every reply, so the click listener is
                        // attached again each time.
                        abbreviationAdapter.setOnItemClickListener(new ClickDispatcher(AbbreviationActivity.this, 2));
                        ((ActivityAbbreviationBinding) AbbreviationActivity.this.binding).rv.setAdapter(abbreviationAdapter);
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    public static void onBackClick(AbbreviationActivity abbreviationActivity, View view) {
        abbreviationActivity.handleBack(view);
    }

    public static void onSearchClick(AbbreviationActivity abbreviationActivity, View view) {
        abbreviationActivity.handleSearch(view);
    }

    @Override
    public void initActivity(Bundle bundle) {
        ImmersionBar barBuilder = BarHelper.apply(ImmersionBar.with(this), ((ActivityAbbreviationBinding) this.binding).toolbar, android.R.color.transparent);
        // uiMode 33 is UI_MODE_TYPE_NORMAL (1) plus UI_MODE_NIGHT_YES (32), and only that exact
        // value turns off dark status-bar text and dark navigation icons.
        barBuilder.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        barBuilder.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        barBuilder.init();
        setSupportActionBar(((ActivityAbbreviationBinding) this.binding).toolbar);
        ((ActivityAbbreviationBinding) this.binding).ctl.setTitle("拼音缩写查询");
        ((ActivityAbbreviationBinding) this.binding).ctl.setSubtitle("网络热词拼音缩写查询");
        ((ActivityAbbreviationBinding) this.binding).toolbar.setNavigationOnClickListener(new RootActionClickListener(this, 0));
        ((ActivityAbbreviationBinding) this.binding).rv.setItemViewCacheSize(9999);
        ((ActivityAbbreviationBinding) this.binding).textInputLayout.setEndIconOnClickListener(new EndIconClickListener(this, 1));
    }
}
