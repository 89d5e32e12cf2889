/*
 * Requests the avatar category list. It builds one AvatarFragament per category from that
 * category's type and collects the category titles in the same order. The fragments become
 * ViewPager pages through LanzouPagerAdapter. A TabLayoutMediator then links the tabs to the
 * pager, with a ClickDispatcher built from the titles as its tab configuration strategy. A failed
 * request or an unparsable reply leaves the pager without pages.
 */
package com.telritix.app.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telritix.app.adapter.LanzouPagerAdapter;
import com.telritix.app.base.BaseActivity;
import com.telritix.app.databinding.FragmentHomeXianbaoBinding;
import com.telritix.app.fragment.AvatarFragament;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import app.listener.ClickDispatcher;
import http.HttpCall;
import http.HttpRequest;
import json.AppListItemsType;
import json.MapTypeToken;
import util.HoroscopeSelector;

/** The avatar categories as tabs, each a grid of avatars. */
public class AvatarActivity extends BaseActivity<FragmentHomeXianbaoBinding> {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("kind", "avatar");
        new HttpCall(new HttpRequest("http://tools.example/api/category.php", params, null, new ArrayList<>())).enqueue(new HoroscopeSelector(1) {
            @Override
            public void onSuccess(Object response) {
                try {
                    HashMap<String, Object> map = new Gson().fromJson((String) response, new MapTypeToken().type);
                    // The list field is turned back into JSON and parsed again, so Gson yields a
                    // typed list of maps rather than its generic structures.
                    ArrayList<HashMap<String, Object>> categories = new Gson().fromJson(new Gson().toJson(map.get("list")), new AppListItemsType().type);
                    // Pages and titles are added in one loop, so the title at index i belongs to
                    // the page at index i.
                    ArrayList<Fragment> pages = new ArrayList<>();
                    ArrayList<String> titles = new ArrayList<>();
                    for (HashMap<String, Object> category : categories) {
                        pages.add(new AvatarFragament(String.valueOf(category.get("type"))));
                        titles.add(String.valueOf(category.get("title")));
                    }
                    // AvatarActivity.this is needed because this inside the anonymous callback
                    // refers to the callback.
                    binding.viewpager.setAdapter(new LanzouPagerAdapter(AvatarActivity.this, pages));
                    new TabLayoutMediator(binding.tabs, binding.viewpager, new ClickDispatcher(titles, 11)).attach();
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
            }

            // A failure is ignored, so no tabs appear and no message is shown.
            @Override
            public void onFailure(Exception error) {
            }
        });
    }
}
