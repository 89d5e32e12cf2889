/*
 * Fills a three-column grid from paged requests: lazyLoad asks for page 1, and each pull-up asks
 * for the page after the last one that loaded. A parsed page is appended to listmap, the list the
 * adapter was built on, and only then is page advanced. Taps go to ItemActionDispatcher with code
 * 0.
 */
package com.telritix.app.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.qqs888.xyz.R;
import com.telritix.app.adapter.ItemAdapter;
import com.telritix.app.base.BaseAdapter;
import com.telritix.app.base.BaseFragment;
import com.telritix.app.databinding.FragmentAppListBinding;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import app.listener.ItemActionDispatcher;
import http.HttpCall;
import http.HttpRequest;
import json.AppListItemsType;
import json.MapTypeToken;
import util.HoroscopeSelector;

/** The avatars of one category, a page at a time; tapping one saves it. */
public class AvatarFragament extends BaseFragment<FragmentAppListBinding> {
    private final String type;
    /**
     * Number of the last page that loaded and parsed; it starts at 1, the page lazyLoad requests.
     */
    private int page = 1;
    private final ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    public AvatarFragament(String type) {
        this.type = type;
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentAppListBinding binding, FragmentActivity activity) {
        binding.rv.setLayoutManager(new GridLayoutManager(activity, 3));
        BaseAdapter adapter = new ItemAdapter(listmap, R.layout.item_image, null, null, "thumb");
        adapter.setOnItemClickListener(new ItemActionDispatcher(this, 0));
        binding.rv.setAdapter(adapter);
        // Refresh is off and only load-more is active, so the list only grows.
        binding.srl.setEnableRefresh(false);
        binding.srl.setOnLoadMoreListener(refreshLayout -> loadPage(page + 1));
    }

    @Override
    public void lazyLoad() {
        loadPage(1);
    }

    private void loadPage(int number) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("kind", "avatar");
        params.put("type", type);
        params.put("page", String.valueOf(number));
        new HttpCall(new HttpRequest("http://tools.example/api/list.php", params, null, new ArrayList<>())).enqueue(new HoroscopeSelector(1) {
            @Override
            public void onSuccess(Object response) {
                // Load-more is marked successful as soon as a response arrives, even if parsing
                // below then fails.
                binding.srl.finishLoadMore(true);
                try {
                    HashMap<String, Object> map = new Gson().fromJson((String) response, new MapTypeToken().type);
                    ArrayList<HashMap<String, Object>> list = new Gson().fromJson(new Gson().toJson(map.get("list")), new AppListItemsType().type);
                    // Set only after both parses succeed. Example: with 30 items shown and 30 new
                    // ones, listmap grows to 60 and the insert starts at 60 - 30 = 30, covering 30
                    // rows.
                    page = number;
                    listmap.addAll(list);
                    binding.rv.getAdapter().notifyItemRangeInserted(listmap.size() - list.size(), list.size());
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception error) {
                // page stays the same, so the next pull-up asks for the same page number again.
                binding.srl.finishLoadMore(false);
            }
        });
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onHidden() {
    }
}
