/*
 * Builds the home screen: a search card, a banner filled from one server request, and a tab strip
 * over a ViewPager2 holding one AppListFragment per entry in FirstActivity.app. The banner request
 * runs from lazyLoad, while the pages and tabs are set up in onInitView. Tab titles are collected
 * in the same order as the pages, and configureTab picks a tab's title by its position.
 */
package com.telritix.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.telritix.app.activity.FirstActivity;
import com.telritix.app.activity.SearchActivity;
import com.telritix.app.adapter.BannerAdapter;
import com.telritix.app.adapter.LanzouPagerAdapter;
import com.telritix.app.base.BaseFragment;
import com.telritix.app.databinding.FragmentHomeOneBinding;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import banner.BannerItem;

import http.HttpCall;
import http.HttpRequest;

import json.AppListItemsType;
import json.MapTypeToken;

import search.SearchCardClickListener;

import util.FileSaver;
import util.HoroscopeSelector;

import app.listener.ClickDispatcher;

public class HomeOneFragment extends BaseFragment<FragmentHomeOneBinding> {
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    @Override
    public void onShow() {

    }

    @Override
    public void onHidden() {

    }

    @Override
    public void lazyLoad() {
        // A call flagged by FileSaver.isFastClick() is skipped outright, and the banner stays as
        // it was.
        if (FileSaver.isFastClick()) return;
        ArrayList exceptions = new ArrayList<>();

        HttpRequest httpManagers = new HttpRequest("http://appserver.example/api/frie.php", null, null, exceptions);
        new HttpCall(httpManagers).enqueue(new HoroscopeSelector(1) {
            @Override
            public final void onSuccess(Object response) {
                String json = (String) response;
                try {
                    HashMap<String, Object> map = new Gson().fromJson(json, new MapTypeToken().type);
                    listmap = new Gson().fromJson(new Gson().toJson(map.get("list")), new AppListItemsType().type);
                    ArrayList<BannerItem> data = new ArrayList<>();
                    // Each entry's icon, id and name pass through String.valueOf, so a missing
                    // field becomes the text "null" rather than null.
                    for (int i = 0; i < listmap.size(); i++) {
                        BannerItem bannerMo = new BannerItem();
                        bannerMo.icon = String.valueOf(listmap.get(i).get("icon"));
                        bannerMo.id = String.valueOf(listmap.get(i).get("id"));
                        bannerMo.name = String.valueOf(listmap.get(i).get("name"));
                        data.add(bannerMo);
                    }
                    // The banner is tied to this fragment's lifecycle through getLifecycle()
                    // before the items are handed over.
                    binding.banner.setAdapter(new BannerAdapter()).setLifecycleRegistry(getLifecycle()).create(data);
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
            }

            // Failures are ignored, and the banner is left unfilled.
            @Override
            public final void onFailure(Exception error) {

            }
        });
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentHomeOneBinding binding, FragmentActivity activity) {
        binding.iconCard.setOnClickListener(new SearchCardClickListener(this, 14));
        try {
            ArrayList<Fragment> list = new ArrayList<>();
            ArrayList<String> title = new ArrayList<>();
            // The limit equals the number of categories, so every page stays alive once created.
            // With an empty list the limit is 0, which ViewPager2 rejects with an
            // IllegalArgumentException; the catch below swallows it and no pages are set up.
            binding.viewpager.setOffscreenPageLimit(FirstActivity.app.size());
            for (int i = 0; i < FirstActivity.app.size(); i++) {
                // Each page is built through the one-argument constructor, so its category is kept
                // in that fragment's arguments.
                list.add(new AppListFragment(String.valueOf(FirstActivity.app.get(i).get("类别"))));
                title.add(String.valueOf(FirstActivity.app.get(i).get("标题")));
            }
            LanzouPagerAdapter adapter = new LanzouPagerAdapter(requireActivity(), list);
            binding.viewpager.setAdapter(adapter);
            // ClickDispatcher receives the title list and serves as the mediator's tab
            // configuration callback, so tab i gets title i, matching page i.
            new TabLayoutMediator(binding.tabs, binding.viewpager, new ClickDispatcher(title, 11)).attach();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void openSearch(View view) {
        startActivity(new Intent(context, SearchActivity.class));
    }

    // Sets up each tab from the collected titles.
    public static void configureTab(List title, TabLayout.Tab tab, int position) {
        // position indexes the title list built in onInitView, so it must stay below the number of
        // categories; each element is cast to CharSequence.
        tab.setText((CharSequence) title.get(position));
    }

    public static void openSearch(HomeOneFragment fragment, View view) {
        fragment.openSearch(view);
    }
}
