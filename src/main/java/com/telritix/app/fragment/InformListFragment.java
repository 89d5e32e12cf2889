package com.telritix.app.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.telritix.app.adapter.InformListAdapter;
import com.telritix.app.base.BaseFragment;
import com.telritix.app.databinding.FragmentInformListBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import util.FileSaver;
import util.HoroscopeSelector;

import http.HttpCall;
import http.HttpRequest;

import json.AppListItemsType;
import json.MapTypeToken;

import listeners.ItemClickHandler;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Paged list for one type. page holds the last page loaded, as a decimal string.
 */
public class InformListFragment extends BaseFragment<FragmentInformListBinding> {
    private String page = "1";
    private String type;
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    /**
     * Fragments need a no-argument constructor to be recreated by the system; the type is kept in
     * the arguments, which survive that.
     */
    public InformListFragment() {
    }

    public InformListFragment(String r) {
        type = r;
        Bundle arguments = new Bundle();
        arguments.putString("type", r);
        setArguments(arguments);
    }

    @Override
    public void lazyLoad() {
        // Starting a refresh triggers refreshList through the listener set in onInitView.
        binding.srl.autoRefresh();
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentInformListBinding binding, FragmentActivity activity) {
        type = requireArguments().getString("type");
        /*下拉刷新*/
        binding.srl.setOnRefreshListener(refreshLayout -> refreshList(binding, refreshLayout));
        /*上拉加载数据*/
        binding.srl.setOnLoadMoreListener(refreshLayout -> loadNextPage(binding, refreshLayout));
    }

    private void refreshList(FragmentInformListBinding rbinding, RefreshLayout refreshLayout) {
        // While FileSaver reports busy, nothing is sent and the refresh indicator is finished as
        // failed.
        if (!FileSaver.isFastClick()) {
            ArrayList<String> emptyList = new ArrayList<>();
            Map<String, String> params = new LinkedHashMap<>();
            params.put("type", type);
            params.put("page", "1");
            HttpRequest request3_wareHousing = new HttpRequest("http://tools.example/api/wrie.php", params,
                    null, emptyList);
            new HttpCall(request3_wareHousing).enqueue(new HoroscopeSelector(1) {
                @Override
                public void onSuccess(Object object) {
                    String result = (String) object;
                    rbinding.srl.finishRefresh(true);
                    // page resets to "1" once the first page is back, so a later load-more asks
                    // for page 2.
                    page = "1";
                    try {
                        // The response is expected to be a JSON object whose "list" field is
                        // converted again into a list of maps. A missing "list" gives an empty list.
                        HashMap<String, Object> stringObjectHashMap = new Gson().fromJson(result, new MapTypeToken().type);
                        listmap = new Gson().fromJson(new Gson().toJson(stringObjectHashMap.get("list")), new AppListItemsType().type);
                        if (listmap == null) listmap = new ArrayList<>();
                        // Items are reversed only on refresh. Later pages are appended in server
                        // order.
                        Collections.reverse(listmap);
                        TransitionManager.beginDelayedTransition(rbinding.getRoot(), new AutoTransition());
                        InformListAdapter adapter = new InformListAdapter(listmap);
                        // A new adapter is created on each refresh, which discards all earlier
                        // pages.
                        adapter.setOnItemClickListener(new ItemClickHandler(InformListFragment.this, 5));
                        rbinding.rv.setAdapter(adapter);
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    rbinding.srl.finishRefresh(false);
                }
            });
        } else {
            rbinding.srl.finishRefresh(false);
        }
    }

    private void loadNextPage(FragmentInformListBinding lbinding, RefreshLayout refreshLayout) {
        if (!FileSaver.isFastClick()) {
            // page is advanced before the request and rolled back on failure, so a failed page is
            // asked for again on the next pull.
            page = String.valueOf(Integer.parseInt(page) + 1);
            ArrayList<String> emptyList = new ArrayList<>();
            Map<String, String> params = new LinkedHashMap<>();
            params.put("type", type);
            params.put("page", page);
            HttpRequest request3_wareHousing = new HttpRequest("http://tools.example/api/wrie.php", params,
                    null, emptyList);
            new HttpCall(request3_wareHousing).enqueue(new HoroscopeSelector(1) {
                @Override
                public void onSuccess(Object object) {
                    String result = (String) object;
                    lbinding.srl.finishLoadMore(true);
                    try {
                        HashMap<String, Object> stringObjectHashMap = new Gson().fromJson(result, new MapTypeToken().type);
                        ArrayList<HashMap<String, Object>> arrayList = new Gson().fromJson(new Gson().toJson(stringObjectHashMap.get("list")), new AppListItemsType().type);
                        if (arrayList != null) {
                            listmap.addAll(arrayList);
                            TransitionManager.beginDelayedTransition(lbinding.getRoot(), new AutoTransition());
                            // The range starts at the old size. With 20 items plus 10 new ones,
                            // that gives start 20 and count 10. Without an adapter yet (the first
                            // refresh failed), one is set on the list.
                            if (lbinding.rv.getAdapter() == null) {
                                InformListAdapter adapter = new InformListAdapter(listmap);
                                adapter.setOnItemClickListener(new ItemClickHandler(InformListFragment.this, 5));
                                lbinding.rv.setAdapter(adapter);
                            } else {
                                Objects.requireNonNull(lbinding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - arrayList.size(), arrayList.size());
                            }
                        }
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    lbinding.srl.finishLoadMore(false);
                    page = String.valueOf(Integer.parseInt(page) - 1);
                }
            });
        } else {
            lbinding.srl.finishLoadMore(false);
        }
    }
}
