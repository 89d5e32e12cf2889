/*
 * Gives list screens a shared flow. setUp reads binding, so it belongs in initActivity or later. A
 * search takes query(), builds a map with params() and calls request, which posts under a loading
 * dialog, stores the reply's rows in listmap and calls onList; the subclass can then attach an
 * adapter with show.
 */
package com.telritix.app.base;

import android.text.TextUtils;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.telritix.app.databinding.ActivityListBinding;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import http.HttpCall;
import http.HttpRequest;
import json.AppListItemsType;
import json.MapTypeToken;
import statusbar.BarHelper;
import toast.ToastUtils;
import util.FileSaver;
import util.HoroscopeSelector;

/**
 * A screen listing rows fetched from the backend ("list" of the reply), optionally searched with
 * the text field and paged with the pull-up of the list.
 */
public abstract class ListActivity extends BaseActivity<ActivityListBinding> {
    public ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    protected void setUp(String title, String subtitle, boolean search) {
        BarHelper.apply(ImmersionBar.with(this), binding.toolbar, android.R.color.transparent)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(title);
        binding.ctl.setSubtitle(subtitle);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.textInputLayout.setVisibility(search ? View.VISIBLE : View.GONE);
        binding.textInputLayout.setEndIconOnClickListener(v -> onSearch());
        // Both pull gestures start off. A screen that pages must enable load-more itself, and
        // every request result ends that load.
        binding.srl.setEnableRefresh(false);
        binding.srl.setEnableLoadMore(false);
    }

    protected static Map<String, String> params(String... keysAndValues) {
        Map<String, String> params = new LinkedHashMap<>();
        // Pairs the arguments in order into an insertion-ordered map. A trailing odd argument is
        // dropped and a repeated key keeps its last value, e.g. ("q","a","p","2","x") gives {q=a,
        // p=2}.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            params.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return params;
    }

    /** The search icon was tapped. */
    protected void onSearch() {
    }

    /** The typed text; null, after the toast 输入不能为空, when nothing is typed. */
    protected String query() {
        // isEmpty covers both null and zero length; text made only of spaces still passes.
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            ToastUtils.makeText(context, "输入不能为空").show();
            return null;
        }
        return String.valueOf(binding.textInputEditText.getText());
    }

    /** Posts params to url while the loading dialog shows, then hands the reply's rows to onList. */
    protected void request(String url, Map<String, String> params, boolean append) {
        // Each callback dismisses the dialog first, so it closes on success and failure alike.
        FileSaver.showLoading(context);
        new HttpCall(new HttpRequest(url, params, null, new ArrayList<>())).enqueue(new HoroscopeSelector(1) {
            @Override
            public void onSuccess(Object response) {
                FileSaver.loadingDialog.dismiss();
                binding.srl.finishLoadMore(true);
                try {
                    // The reply must be a JSON object string parsed as a map. "list" is serialised
                    // back to JSON and parsed with AppListItemsType's type to get rows of the
                    // declared map shape.
                    HashMap<String, Object> map = new Gson().fromJson((String) response, new MapTypeToken().type);
                    ArrayList<HashMap<String, Object>> list = new Gson().fromJson(new Gson().toJson(map.get("list")), new AppListItemsType().type);
                    // A missing or null "list" becomes an empty page, so onList still runs.
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    // Without append, listmap becomes the new list object, so an adapter still
                    // holding the old listmap no longer reflects it.
                    if (append) {
                        listmap.addAll(list);
                    } else {
                        listmap = list;
                    }
                    onList(list, append);
                } catch (JsonParseException e) {
                    // A malformed reply is only logged: neither onList nor a toast follows.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception error) {
                FileSaver.loadingDialog.dismiss();
                // Marks the pull-up load as failed; listmap is left as it was.
                binding.srl.finishLoadMore(false);
                ToastUtils.error(context, "加载失败").show();
            }
        });
    }

    /** The rows of a reply arrived: shows listmap, or the page appended to it. */
    protected abstract void onList(ArrayList<HashMap<String, Object>> page, boolean appended);

    protected void show(BaseAdapter adapter) {
        binding.rv.setAdapter(adapter);
    }
}
