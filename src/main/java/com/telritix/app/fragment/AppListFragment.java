/*
 * Shows one category's app list in a pull-to-refresh RecyclerView with paging. Refresh and
 * load-more gestures reach refreshData and loadMoreData through the listener classes registered in
 * onInitView. Each of those posts the category and a page number to the same endpoint, parses the
 * "list" array from the JSON reply, and then either replaces the adapter or appends to it. Both
 * paths share the page field and listmap: refresh resets page to "1" and replaces listmap, while
 * load-more advances page and appends to listmap.
 */
package com.telritix.app.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.telritix.app.adapter.AppListAdapter;
import com.telritix.app.base.BaseAdapter;
import com.telritix.app.base.BaseFragment;
import com.telritix.app.databinding.FragmentAppListBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import http.HttpCall;
import http.HttpRequest;

import json.AppListItemsType;
import json.MapTypeToken;

import refresh.LoadMoreListener;
import refresh.RefreshListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import util.FileSaver;
import util.HoroscopeSelector;

import app.listener.ClickDispatcher;

public class AppListFragment extends BaseFragment<FragmentAppListBinding> {

    /**
     * Set by the one-argument constructor and read back from the arguments bundle in onInitView,
     * so a fragment rebuilt through the empty constructor still gets its category.
     */
    private String category;
    /**
     * The last page loaded, kept as a string because it goes straight into the request map;
     * load-more parses it, bumps it and stores it back.
     */
    private String page = "1";
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    private void refreshData(FragmentAppListBinding binding, RefreshLayout refreshLayout) {
        // When FileSaver.isFastClick() reports true, the refresh indicator is closed as failed and
        // no request is sent, so the layout does not stay in its refreshing state.
        if (FileSaver.isFastClick()) {
            binding.srl.finishRefresh(false);
            return;
        }
        ArrayList exceptions = new ArrayList<>();
        Map request = new LinkedHashMap<>();
        request.put("type", category);
        // The request always asks for page 1, but the page field is only set back to "1" once a
        // reply arrives, so a failed refresh leaves the current paging position alone.
        request.put("page", "1");

        HttpRequest httpManagers = new HttpRequest("http://appserver.example/api/app.php", request, null, exceptions);
        new HttpCall(httpManagers).enqueue(new HoroscopeSelector(1) {
            @Override
            public final void onSuccess(Object response) {
                String json = (String) response;
                // The indicator is closed as successful before parsing, so a reply that fails to
                // parse still ends the refresh and leaves the old list on screen.
                binding.srl.finishRefresh(true);
                page = "1";
                try {
                    HashMap<String, Object> map = new Gson().fromJson(json, new MapTypeToken().type);
                    // The first parse yields "list" as generic objects, so it is serialized again
                    // and reparsed with AppListItemsType to get a list of maps.
                    listmap = new Gson().fromJson(new Gson().toJson(map.get("list")), new AppListItemsType().type);
                    // A reply without "list" would leave null here; an empty list keeps later
                    // appends from load-more working.
                    if (listmap == null) listmap = new ArrayList<>();
                    // Only the refreshed first page is reversed; pages appended by loadMoreData
                    // keep the order the server sends.
                    Collections.reverse(listmap);
                    TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                    // A new adapter is built on every refresh instead of notifying the old one,
                    // since listmap now refers to a different list object.
                    BaseAdapter adapter = new AppListAdapter(listmap);
                    adapter.setOnItemClickListener(new ClickDispatcher(AppListFragment.this, 10));
                    binding.rv.setAdapter(adapter);
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public final void onFailure(Exception error) {
                binding.srl.finishRefresh(false);
            }
        });
    }

    private void loadMoreData(FragmentAppListBinding binding, RefreshLayout refreshLayout) {
        if (FileSaver.isFastClick()) {
            binding.srl.finishLoadMore(false);
            return;
        }
        // The page is advanced before the request, e.g. "2" becomes "3" and page 3 is requested;
        // onFailure undoes this step.
        page = String.valueOf(Integer.parseInt(page) + 1);
        ArrayList exceptions = new ArrayList<>();
        Map request = new LinkedHashMap<>();
        request.put("type", category);
        request.put("page", page);

        HttpRequest httpManagers = new HttpRequest("http://appserver.example/api/app.php", request, null, exceptions);
        new HttpCall(httpManagers).enqueue(new HoroscopeSelector(1) {
            @Override
            public final void onSuccess(Object response) {
                String json = (String) response;
                binding.srl.finishLoadMore(true);
                try {
                    HashMap<String, Object> map = new Gson().fromJson(json, new MapTypeToken().type);
                    ArrayList<HashMap<String, Object>> list = new Gson().fromJson(new Gson().toJson(map.get("list")), new AppListItemsType().type);
                    // An absent or null "list" adds nothing and sends no notification.
                    if (list != null) {
                        listmap.addAll(list);
                        TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                        // No adapter exists yet if load-more succeeds before any refresh has, so
                        // one is created over listmap here.
                        if (binding.rv.getAdapter() == null) {
                            BaseAdapter adapter = new AppListAdapter(listmap);
                            adapter.setOnItemClickListener(new ClickDispatcher(AppListFragment.this, 10));
                            binding.rv.setAdapter(adapter);
                        } else {
                            // The inserted range starts at the old size: with 20 items loaded and
                            // 10 new ones, listmap holds 30 and items 20 through 29 are announced.
                            // This matches what is shown only while the current adapter was built
                            // from this same listmap.
                            Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - list.size(), list.size());
                        }
                    }
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public final void onFailure(Exception error) {
                binding.srl.finishLoadMore(false);
                // Rolls back the increment so the next load-more asks for the same page again,
                // e.g. "3" returns to "2".
                page = String.valueOf(Integer.parseInt(page) - 1);
            }
        });
    }

    public AppListFragment() {
    }

    /**
     * Also stores the category in the arguments bundle, which survives recreation where this field
     * does not.
     */
    public AppListFragment(String category) {
        this.category = category;
        Bundle arguments = new Bundle();
        arguments.putString("category", category);
        setArguments(arguments);
    }

    @Override
    public void lazyLoad() {
        // Starts the refresh layout's refresh, which reaches refreshData through the
        // RefreshListener set in onInitView.
        binding.srl.autoRefresh();
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentAppListBinding binding, FragmentActivity activity) {
        // requireArguments() throws if the fragment was created without arguments, so this needs
        // the one-argument constructor or arguments set by the caller.
        category = requireArguments().getString("category");
        binding.srl.setOnRefreshListener(new RefreshListener(this, binding));
        binding.srl.setOnLoadMoreListener(new LoadMoreListener(this, binding, 3));
    }

    // Entry points used by the refresh and load-more listener classes.
    public static void refresh(AppListFragment fragment, FragmentAppListBinding binding, RefreshLayout refreshLayout) {
        fragment.refreshData(binding, refreshLayout);
    }
    public static void loadMore(AppListFragment fragment, FragmentAppListBinding binding, RefreshLayout refreshLayout) {
        fragment.loadMoreData(binding, refreshLayout);
    }
}
