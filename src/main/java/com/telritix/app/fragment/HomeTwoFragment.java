/*
 * Builds a tools home screen of seven collapsible cards, each holding a group of chips labelled
 * from the matching title array. At setup each card's expanded state is restored from the "sp"
 * preferences under keys "1" to "7". Tapping a card header flips that state through showhide,
 * which animates the change and writes it back. Tapping a chip hands its label to
 * ChipSearchLauncher, and the toolbar's search item opens SearchToolActivity. Both lazyLoad and
 * onShow fade the root in and reapply the status and navigation bar styling.
 */
package com.telritix.app.fragment;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.ChangeBounds;
import androidx.transition.TransitionManager;

import app.dialogs.BatteryOrFragmentClickListener;
import app.listener.ClickDispatcher;
import com.telritix.app.activity.SearchToolActivity;
import com.telritix.app.application.Application;
import com.telritix.app.base.BaseFragment;
import com.telritix.app.databinding.FragmentHomeTwoBinding;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.gyf.immersionbar.ImmersionBar;
import com.qqs888.xyz.R;

import statusbar.BarHelper;
import com.telritix.app.activity.ChipSearchLauncher;

public class HomeTwoFragment extends BaseFragment<FragmentHomeTwoBinding> {

    /**
     * Chip labels for the first card. title1 through title7 map in order to oneGroup through
     * sevenGroup. They are read only when onInitView builds the chips, so a later change shows
     * only after the view is rebuilt.
     */
    public static String[] title1 = new String[]{"刻度尺", "指南针",
            "分贝仪", "水平仪", "历史上的今天", "每日早报", "Google翻译", "LED滚动字幕",
            "IPTV电视直播", "时间屏幕", "壁纸大全", "头像大全", "视频壁纸大全", "热搜榜单", "影视搜索"};
    public static String[] title2 = new String[]{"电量伪装", "高级重启",
            "隐藏状态栏/导航栏", "DPI修改", "系统界面调节", "桌面视频壁纸", "屏幕坏点检测",
            "查看设备信息", "系统字体大小调节"};
    public static String[] title3 = new String[]{"图片取色", "九宫格切图",
            "隐藏图制作", "图片转链接", "图片压缩", "图片文字化", "图片转素描图", "图片黑白化",
            "毛玻璃图片生成", "纯色图制作", "图片加水印", "图片清晰度提升"};
    public static String[] title4 = new String[]{"QQ业务查询", "图标库搜索",
            "壁纸搜索", "音乐搜索器", "小霸王游戏", "字典查询", "拼音缩写查询", "垃圾分类查询"};
    public static String[] title5 = new String[]{"提取手机壁纸", "视频提取音频", "快手去水印",
            "短视频去水印", "抖音图集提取", "快手图集提取"};
    public static String[] title6 = new String[]{"网页获源", "RC4加解密",
            "Base64加解密", "摩斯电码", "舔狗日记", "随机笑话", "特殊文本生成", "随机一文"};
    public static String[] title7 = new String[]{"QQ临时会话", "QQ单项好友管理",
            "金属探测器", "电子琴", "日期计算器"};

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentHomeTwoBinding binding, FragmentActivity activity) {

        binding.ctl.setTitle("工具集");
        binding.ctl.setSubtitle("超多实用好玩的小工具");

        context.getSharedPreferences("visibilty", Context.MODE_PRIVATE);
        int mode = Application.mode;

        // Each array fills its group once per view setup. An empty array adds no chips and leaves
        // that card body empty.
        initChipGroup(binding.oneGroup, title1);
        initChipGroup(binding.twoGroup, title2);
        initChipGroup(binding.threeGroup, title3);
        initChipGroup(binding.fourGroup, title4);
        initChipGroup(binding.fiveGroup, title5);
        initChipGroup(binding.sixGroup, title6);
        initChipGroup(binding.sevenGroup, title7);

        // 初始化展开卡片的可见性
        visibilty(binding.oneCard, binding.oneGo, "1");
        visibilty(binding.twoCard, binding.twoGo, "2");
        visibilty(binding.threeCard, binding.threeGo, "3");
        visibilty(binding.fourCard, binding.fourGo, "4");
        visibilty(binding.fiveCard, binding.fiveGo, "5");
        visibilty(binding.sixCard, binding.sixGo, "6");
        visibilty(binding.sevenCard, binding.sevenGo, "7");

        // Each header tap toggles the matching card. The lambda passes the binding so showhide
        // acts on that card's body and arrow views.
        binding.one.setOnClickListener(v -> toggleCardOne(binding, v));
        binding.two.setOnClickListener(v -> toggleCardTwo(binding, v));
        binding.three.setOnClickListener(v -> toggleCardThree(binding, v));
        binding.four.setOnClickListener(v -> toggleCardFour(binding, v));
        binding.five.setOnClickListener(v -> toggleCardFive(binding, v));
        // Card six is wired through a listener object instead of a lambda. onCardSixClicked is the
        // public route from outside the class to its private toggle.
        binding.six.setOnClickListener(new BatteryOrFragmentClickListener(this, binding, 1));
        binding.seven.setOnClickListener(v -> toggleCardSeven(binding, v));

        // Menu clicks go through a dispatcher object. onToolbarMenuItemClicked exposes the private
        // onMenuItemSelected to code outside the class.
        binding.toolbar.setOnMenuItemClickListener(new ClickDispatcher(this, 0));
    }

    @Override
    public void lazyLoad() {
        // Fades the whole root from alpha 0 to 1 over 1000 ms.
        ObjectAnimator g = ObjectAnimator.ofFloat(binding.getRoot(),
                "alpha", 0, 1);
        g.setDuration(1000);
        g.start();

        ImmersionBar immersionBar = BarHelper
                .apply(ImmersionBar.with(HomeTwoFragment.this), binding.toolbar, android.R.color.transparent);
        // A uiMode of exactly 33 gets light bar icons. Any other value, including other bit
        // combinations, gets dark icons.
        if (getResources().getConfiguration().uiMode == 33) {
            immersionBar.statusBarDarkFont(false);
            immersionBar.navigationBarDarkIcon(false);
        } else {
            immersionBar.statusBarDarkFont(true);
            immersionBar.navigationBarDarkIcon(true);
        }
        // The font and icon settings above take effect only when init is called.
        immersionBar.init();
    }

    @Override
    public void onHidden() {

    }

    @Override
    public void onShow() {
        // Repeats the lazyLoad fade and bar styling each time the fragment is shown again.
        ObjectAnimator g = ObjectAnimator.ofFloat(binding.getRoot(),
                "alpha", 0, 1);
        g.setDuration(1000);
        g.start();

        ImmersionBar immersionBar = BarHelper
                .apply(ImmersionBar.with(HomeTwoFragment.this), binding.toolbar, android.R.color.transparent);
        if (getResources().getConfiguration().uiMode == 33) {
            immersionBar.statusBarDarkFont(false);
            immersionBar.navigationBarDarkIcon(false);
        } else {
            immersionBar.statusBarDarkFont(true);
            immersionBar.navigationBarDarkIcon(true);
        }
        immersionBar.init();
    }

    private void initChipGroup(ChipGroup chipGroup, String[] chippp) {
        for (String title : chippp) {
            // Inflated with attachToRoot false so the chip gets the group's layout params without
            // being attached yet; addView below attaches it exactly once.
            Chip chip = (Chip) getLayoutInflater().inflate(R.layout.item_chip, chipGroup, false);
            // The text is read from the chip at tap time, so setting it after the listener still
            // passes the right label.
            chip.setOnClickListener(v -> onChipPressed(chip, v));
            chip.setText(title);
            chipGroup.addView(chip);
        }
    }

    private void onChipPressed(Chip v, View x) {
        // getText gives a CharSequence, and String.valueOf turns it into the plain string passed
        // to the launcher.
        ChipSearchLauncher.open(context, String.valueOf(v.getText()));
    }

    private void toggleCardOne(FragmentHomeTwoBinding binding, View v) {
        showhide(binding.oneCard, binding.oneGo, "1");
    }

    private void toggleCardTwo(FragmentHomeTwoBinding binding, View v) {
        showhide(binding.twoCard, binding.twoGo, "2");
    }

    private void toggleCardThree(FragmentHomeTwoBinding binding, View v) {
        showhide(binding.threeCard, binding.threeGo, "3");
    }

    private void toggleCardFour(FragmentHomeTwoBinding binding, View v) {
        showhide(binding.fourCard, binding.fourGo, "4");
    }

    private void toggleCardFive(FragmentHomeTwoBinding binding, View v) {
        showhide(binding.fiveCard, binding.fiveGo, "5");
    }

    private void toggleCardSix(FragmentHomeTwoBinding binding, View v) {
        showhide(binding.sixCard, binding.sixGo, "6");
    }

    private void toggleCardSeven(FragmentHomeTwoBinding binding, View v) {
        showhide(binding.sevenCard, binding.sevenGo, "7");
    }

    public static boolean onToolbarMenuItemClicked(HomeTwoFragment fragment, MenuItem item) {
        return fragment.onMenuItemSelected(item);
    }

    public static void onCardSixClicked(HomeTwoFragment fragment, FragmentHomeTwoBinding binding, View view) {
        fragment.toggleCardSix(binding, view);
    }

    private boolean onMenuItemSelected(MenuItem item) {
        // Returns false in every case, including after launching the search screen, so the click
        // is reported as unhandled.
        if (((String) item.getTitle()).equals("搜索工具")) {
            Intent intent = new Intent(context, SearchToolActivity.class);
            startActivity(intent);
        }
        return false;
    }

    /**
     * Flips one card. cttt is the card body, d its arrow, and listenKey the preference key.
     * Example: a visible card goes GONE, its arrow turns from 90 to 0 degrees over 400 ms, and
     * false is stored under the key. A hidden card does the reverse.
     */
    private void showhide(View cttt, View d, String listenKey) {
        SharedPreferences.Editor put;
        if (cttt.getVisibility() == View.VISIBLE) {
            // beginDelayedTransition must run before setVisibility, so ChangeBounds can capture
            // the old layout and animate the surrounding views into their new places.
            TransitionManager.beginDelayedTransition(binding.getRoot(), new ChangeBounds());
            ObjectAnimator g3 = ObjectAnimator.ofFloat(d, "rotation", 90, 0);
            g3.setDuration(400);
            g3.start();
            cttt.setVisibility(View.GONE);
            put = context.getSharedPreferences("sp", Context.MODE_PRIVATE).edit().putBoolean(listenKey, false);
        } else {
            TransitionManager.beginDelayedTransition(binding.getRoot(), new ChangeBounds());
            ObjectAnimator g3 = ObjectAnimator.ofFloat(d, "rotation", 0, 90);
            g3.setDuration(400);
            g3.start();
            cttt.setVisibility(View.VISIBLE);
            put = context.getSharedPreferences("sp", Context.MODE_PRIVATE).edit().putBoolean(listenKey, true);
        }
        // apply writes in the background, so the state outlives the process without blocking the
        // tap.
        put.apply();
    }

    /**
     * Restores a card's state at setup without animation. A key never written reads as true, so on
     * first launch every card starts expanded. The 0 ms animators snap the arrow straight to 90 or
     * 0 degrees. The value read is written back, which stores true for keys that were missing.
     */
    private void visibilty(View cttt, View d, String listenKey) {
        SharedPreferences.Editor put;
        SharedPreferences sp = context.getSharedPreferences("sp", Context.MODE_PRIVATE);

        if (sp.getBoolean(listenKey, true)) {
            cttt.setVisibility(View.VISIBLE);
            ObjectAnimator g3 = ObjectAnimator.ofFloat(d, "rotation", 0, 90);
            g3.setDuration(0);
            g3.start();
            put = context.getSharedPreferences("sp", Context.MODE_PRIVATE).edit().putBoolean(listenKey, true);
        } else {
            cttt.setVisibility(View.GONE);
            ObjectAnimator g3 = ObjectAnimator.ofFloat(d, "rotation", 90, 0);
            g3.setDuration(0);
            g3.start();
            put = context.getSharedPreferences("sp", Context.MODE_PRIVATE).edit().putBoolean(listenKey, false);
        }
        put.apply();
    }

}
