/*
 * Presents a grid of tool tiles, each given a two-colour gradient and a click handler that starts
 * a matching activity. lazyLoad fetches a horoscope page from the URL stored under "horoscope" in
 * the "sp" preferences and cuts the image path, title, heading and description out of the HTML by
 * text markers. Tapping the horoscope tile shows a loading dialog, downloads a JSON list of
 * choices and lists them in a dialog. Picking one reloads the horoscope through the same method
 * and saves its URL, so later loads start from it. One tile is routed by the stored "user" flag to
 * either YellowActivity or VipActivity.
 */
package com.telritix.app.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.ChangeBounds;
import androidx.transition.TransitionManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.telritix.app.activity.AvatarActivity;
import com.telritix.app.activity.BrowserHideActivity;
import com.telritix.app.activity.GameSearchActivity;
import com.telritix.app.activity.IptvActivity;
import com.telritix.app.activity.MusicSearchActivity;
import com.telritix.app.activity.ShortVideoActivity;
import com.telritix.app.activity.ToolsActivity;
import com.telritix.app.activity.VideoWallpaperOneActivity;
import com.telritix.app.activity.VipActivity;
import com.telritix.app.activity.WallpaperOneActivity;
import com.telritix.app.activity.WebActivity;
import com.telritix.app.activity.YellowActivity;
import com.telritix.app.adapter.HoroscopeAdapter;
import com.telritix.app.base.BaseFragment;
import com.telritix.app.databinding.DialogHoroscopeSwitchBinding;
import com.telritix.app.databinding.FragmentHomeToolsBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.qqs888.xyz.R;

import java.util.ArrayList;
import java.util.HashMap;

import http.HttpRequest;
import json.AppListItemsType;
import toast.ToastUtils;
import util.FileSaver;
import util.HoroscopeSelector;

public class HomeToolsFragment extends BaseFragment<FragmentHomeToolsBinding> {


    @Override
    public void lazyLoad() {
        // The fixed address is used only while no horoscope has been picked and saved.
        horoscope(context.getSharedPreferences("sp", Context.MODE_PRIVATE).getString("horoscope", "https://m.xzw.com/fortune/capricorn/"));
    }

    /**
     * Shared by lazyLoad and the picker dialog, so one parsing path fills the card whichever way
     * the URL was chosen.
     */
    public final void horoscope(String url) {
        //加载星座
        HttpRequest xzHttp = new HttpRequest();
        xzHttp.url = url;
        xzHttp.build().enqueue(new HoroscopeSelector(1) {
            @Override
            public void onSuccess(Object o) {
                String s = (String) o;
                // Any exception in this block is swallowed and the card keeps its previous
                // content. For example, requireContext throws when the fragment is no longer
                // attached.
                try {
                    // Starts a ChangeBounds transition so that views resizing when their new text
                    // and image arrive move smoothly instead of jumping.
                    TransitionManager.beginDelayedTransition(binding.getRoot(), new ChangeBounds());
                    // The image path is cut from the first "<em><img src=\"" up to the next quote,
                    // then prefixed with the site host to form a full address.
                    Glide.with(requireContext())
                            .load("https://m.xzw.com" + FileSaver.cut(s, "<em><img src=\"", "\""))
                            .dontAnimate()
                            .centerCrop()
                            .priority(Priority.IMMEDIATE)
                            .into(binding.horoscopeImage);
                    binding.horoscopeTitle.setText(FileSaver.cut(s, "</em><h2>", "<i></i></h2>"));
                    binding.horoscopeText.setText(FileSaver.cut(s, "<h3><i></i>", "<i></i></h3>"));
                    // The summary text comes from the content attribute of the page's description
                    // meta tag.
                    binding.horoscopeContent.setText(FileSaver.cut(s, "<meta name=\"description\" content=\"", "\""));
                } catch (Exception ignored) {

                }
            }


            @Override
            public void onFailure(Exception e) {

            }
        });
    }


    private void onHoroscopeSwitcherClick(View view) {
        // The loading dialog stays up until a callback runs, and each callback dismisses it
        // through FileSaver.loadingDialog.
        FileSaver.showLoading(requireContext());
        HttpRequest xzHttp = new HttpRequest();
        xzHttp.url = "https://git.example/app/raw/master/xingzuo";
        xzHttp.build().enqueue(new HoroscopeSelector(1) {
            @Override
            public void onSuccess(Object o) {
                String s = (String) o;
                // The dialog is dismissed before parsing, so it goes away even when the JSON is
                // malformed.
                FileSaver.loadingDialog.dismiss();
                try {
                    // Each entry is a map, and its "a" value is the page URL loaded and saved when
                    // that entry is picked.
                    ArrayList<HashMap<String, Object>> listmap = new Gson().fromJson(s, new AppListItemsType().type);
                    // This local binding shadows the fragment's own field and belongs to the
                    // dialog layout only.
                    DialogHoroscopeSwitchBinding binding = DialogHoroscopeSwitchBinding.inflate(LayoutInflater.from(context));
                    Dialog dialog = new MaterialAlertDialogBuilder(context).setView(binding.getRoot()).create();
                    dialog.show();
                    WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                    // Width is nine tenths of the screen width, for example 1080 px gives 972 px.
                    params.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
                    dialog.getWindow().setAttributes(params);
                    dialog.getWindow().setWindowAnimations(R.style.MyDialogScale);
                    HoroscopeAdapter adapter = new HoroscopeAdapter(requireContext(), listmap);
                    adapter.setmOnItemClickListener((position, v) -> {
                        dialog.dismiss();
                        // The chosen page is shown at once, and the next line persists it so
                        // lazyLoad starts from it later.
                        horoscope(listmap.get(position).get("a").toString());
                        //保存到本地
                        context.getSharedPreferences("sp", Context.MODE_PRIVATE).edit().putString("horoscope", listmap.get(position).get("a").toString()).apply();
                    });
                    binding.recyclerView.setAdapter(adapter);
                } catch (JsonParseException e) {
                    // Only JSON parse failures are caught here, and in that case no picker dialog
                    // is shown.
                    e.printStackTrace();
                }

            }

            // On a network failure only the loading dialog is removed, with no message to the
            // user.
            @Override
            public void onFailure(Exception e) {
                //请求发生错误啦，直接移除加载框
                FileSaver.loadingDialog.dismiss();

            }
        });


    }


    private void onToolsClick(View view) {
        startActivity(new Intent(context, ToolsActivity.class));

    }


    private void onBrowserHideClick(View view) {
        Intent intent = new Intent(view.getContext(), BrowserHideActivity.class);
        intent.putExtra("网址", "http://api.example/zyj/sc.php");
        startActivity(intent);
    }


    private void onVideoWallpaperClick(View view) {
        startActivity(new Intent(context, VideoWallpaperOneActivity.class));
    }


    private void onMusicSearchClick(View view) {
        startActivity(new Intent(context, MusicSearchActivity.class));
    }


    private void onAvatarClick(View view) {
        startActivity(new Intent(context, AvatarActivity.class));
    }


    private void onGameSearchClick(View view) {
        startActivity(new Intent(context, GameSearchActivity.class));
    }


    private void onWallpaperClick(View view) {
        startActivity(new Intent(context, WallpaperOneActivity.class));
    }

    private void onShortVideoClick(View view) {
        startActivity(new Intent(context, ShortVideoActivity.class));

    }

    private void onIptvClick(View view) {
        startActivity(new Intent(context, IptvActivity.class));

    }

    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();


    private void onWebClick(View view) {
        startActivity(new Intent(context, WebActivity.class));
    }

    private void onYellowOrVipClick(View view) {
        // Only the exact string "true" counts as a member. A missing key yields "", which leads to
        // VipActivity with a toast.
        if (context.getSharedPreferences("sp", Context.MODE_PRIVATE).getString("user", "").equals("true")) {
            startActivity(new Intent(context, YellowActivity.class));
        } else {
            startActivity(new Intent(context, VipActivity.class));
            ToastUtils.makeText(context, "请开通会员后使用").show();
        }
    }

    @Override
    public void onHidden() {

    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentHomeToolsBinding binding, FragmentActivity activity) {
        //配置渐变
        FileSaver.setGradientBackground(binding.toolsBack, "#94716B", "#B79891");
        FileSaver.setGradientBackground(binding.musicBack, "#FF6E66", "#FFAD85");
        FileSaver.setGradientBackground(binding.headBack, "#0072FF", "#00C6FF");
        FileSaver.setGradientBackground(binding.horoscopeBack, "#292E49", "#536976");
        FileSaver.setGradientBackground(binding.gameBack, "#4A43AA", "#7368B5");
        FileSaver.setGradientBackground(binding.wallBack, "#76B852", "#8DC26F");
        FileSaver.setGradientBackground(binding.videoBack, "#D38312", "#A83297");
        FileSaver.setGradientBackground(binding.wykjBack, "#00467F", "#1488CC");
        FileSaver.setGradientBackground(binding.wyypBack, "#2193B0", "#6DD5ED");
        FileSaver.setGradientBackground(binding.zyjBack, "#02AAB0", "#00CDAC");
        FileSaver.setGradientBackground(binding.mnxzBack, "#61045F", "#AA076B");
        FileSaver.setGradientBackground(binding.ysdqBack, "#136A8A", "#267871");


        // Tile ids do not match their targets by name: wykj opens IptvActivity, wyyp
        // ShortVideoActivity, ysdq WebActivity, zyj the membership check, and mnxz
        // BrowserHideActivity.
        binding.horoscope.setOnClickListener(this::onHoroscopeSwitcherClick);
        binding.tools.setOnClickListener(this::onToolsClick);
        binding.music.setOnClickListener(this::onMusicSearchClick);
        binding.head.setOnClickListener(this::onAvatarClick);
        binding.game.setOnClickListener(this::onGameSearchClick);
        binding.wall.setOnClickListener(this::onWallpaperClick);
        binding.video.setOnClickListener(this::onVideoWallpaperClick);
        binding.wykj.setOnClickListener(this::onIptvClick);
        binding.wyyp.setOnClickListener(this::onShortVideoClick);
        binding.ysdq.setOnClickListener(this::onWebClick);
        binding.zyj.setOnClickListener(this::onYellowOrVipClick);
        binding.mnxz.setOnClickListener(this::onBrowserHideClick);

    }

    /**
     * Nothing is refreshed on show. The horoscope is fetched only in lazyLoad and after a pick.
     */
    @Override
    public void onShow() {

    }
}
