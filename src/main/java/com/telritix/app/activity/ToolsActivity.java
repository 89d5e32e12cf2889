/*
 * Builds a tools screen of seven collapsible sections, each a card holding a chip group filled
 * with one chip per label from the matching static title array. Tapping a chip hands its text to
 * ChipSearchLauncher. Tapping a section header calls showhide, which animates the card open or
 * closed, rotates its arrow, and stores the expanded flag in the "sp" preferences under keys "1"
 * to "7". On start, visibilty reads those same keys back so each section reopens as the user left
 * it. The toolbar gets immersion-bar styling, and its menu clicks are routed through an
 * ActionRouter.
 */
package com.telritix.app.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.transition.ChangeBounds;
import androidx.transition.TransitionManager;

import com.telritix.app.application.Application;
import com.telritix.app.base.BaseActivity;
import com.telritix.app.databinding.ActivityToolsBinding;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.gyf.immersionbar.ImmersionBar;
import com.qqs888.xyz.R;

import app.listener.ActionRouter;
import statusbar.BarHelper;
import com.telritix.app.activity.ChipSearchLauncher;

public class ToolsActivity extends BaseActivity<ActivityToolsBinding> {

    /**
     * Chip labels for the first section, shown in array order; each label is passed unchanged to
     * ChipSearchLauncher when tapped, so editing a label changes what gets launched.
     */
    public static String[] title1 = {
            "刻度尺",
            "指南针",
            "分贝仪",
            "水平仪",
            "历史上的今天",
            "每日早报",
            "Google翻译",
            "LED滚动字幕",
            "IPTV电视直播",
            "时间屏幕",
            "壁纸大全",
            "头像大全",
            "视频壁纸大全",
            "热搜榜单",
            "影视搜索",
    };

    public static String[] title2 = {
            "电量伪装",
            "高级重启",
            "隐藏状态栏/导航栏",
            "DPI修改",
            "系统界面调节",
            "桌面视频壁纸",
            "屏幕坏点检测",
            "查看设备信息",
            "系统字体大小调节",
            "模拟刘海屏",
    };

    public static String[] title3 = {
            "图片取色",
            "九宫格切图",
            "隐藏图制作",
            "图片转链接",
            "图片压缩",
            "图片文字化",
            "图片转素描图",
            "图片黑白化",
            "毛玻璃图片生成",
            "纯色图制作",
            "图片加水印",
            "图片清晰度提升",
    };
    public static String[] title4 = {
            "QQ业务查询",
            "图标库搜索",
            "壁纸搜索",
            "音乐搜索器",
            "小霸王游戏",
            "字典查询",
            "拼音缩写查询",
            "垃圾分类查询",
    };
    public static String[] title5 = {
            "提取手机壁纸",
            "视频提取音频",
            "快手去水印",
            "短视频去水印",
            "抖音图集提取",
            "快手图集提取",
    };
    public static String[] title6 = {
            "网页获源",
            "RC4加解密",
            "Base64加解密",
            "摩斯电码",
            "舔狗日记",
            "随机笑话",
            "特殊文本生成",
            "随机一文",
    };
    public static String[] title7 = {
            "QQ临时会话",
            "QQ单项好友管理",
            "金属探测器",
            "电子琴",
            "日期计算器",
    };

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // The status-bar and navigation-bar settings below only apply once init() runs, so they
        // must stay between this call and init().
        ImmersionBar immersionBar = BarHelper.apply(ImmersionBar.with(this),
                binding.toolbar, android.R.color.transparent);
        // uiMode is compared as a whole: night mode with normal UI type
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode
                != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        // Uses the same test as the status bar, so both bars switch icon darkness together: dark
        // icons in every case except an exact night-plus-normal uiMode value.
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode
                != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        immersionBar.init();

        binding.ctl.setTitle("全部工具");
        binding.ctl.setSubtitle("汇聚超多实用工具");

        binding.toolbar.setNavigationOnClickListener(this::navigateBack);

        context.getSharedPreferences("visibilty", Context.MODE_PRIVATE);
        int i = Application.mode;

        // Each group is filled from its own array; swapping two arguments here moves the labels to
        // a different card without any error.
        initChipGroup(binding.oneGroup, title1);
        initChipGroup(binding.twoGroup, title2);
        initChipGroup(binding.threeGroup, title3);
        initChipGroup(binding.fourGroup, title4);
        initChipGroup(binding.fiveGroup, title5);
        initChipGroup(binding.sixGroup, title6);
        initChipGroup(binding.sevenGroup, title7);


        // Restores saved expanded state; the key strings here must match those passed to showhide
        // in the toggle methods, or a section's state would not survive a restart.
        visibilty(binding.oneCard, binding.oneGo, "1");
        visibilty(binding.twoCard, binding.twoGo, "2");
        visibilty(binding.threeCard, binding.threeGo, "3");
        visibilty(binding.fourCard, binding.fourGo, "4");
        visibilty(binding.fiveCard, binding.fiveGo, "5");
        visibilty(binding.sixCard, binding.sixGo, "6");
        visibilty(binding.sevenCard, binding.sevenGo, "7");

        binding.one.setOnClickListener(this::toggleOneCard);
        binding.two.setOnClickListener(this::toggleTwoCard);
        binding.three.setOnClickListener(this::toggleThreeCard);
        binding.four.setOnClickListener(this::toggleFourCard);
        binding.five.setOnClickListener(this::toggleFiveCard);
        binding.six.setOnClickListener(this::toggleSixCard);
        binding.seven.setOnClickListener(this::toggleSevenCard);
        // Menu item clicks go through ActionRouter, created with this activity and the code 0.
        binding.toolbar.setOnMenuItemClickListener(new ActionRouter(this, 0));

    }

    /**
     * The chip is inflated with the group as parent so it gets the right layout params, but not
     * attached, then added explicitly; each lambda captures its own chip.
     */
    private void initChipGroup(ChipGroup chipGroup, String[] titleArray) {
        for (String title : titleArray) {
            Chip chip = (Chip) getLayoutInflater().inflate(R.layout.item_chip, chipGroup, false);
            chip.setText(title);
            chip.setOnClickListener(v -> onChipClick(chip, v));
            chipGroup.addView(chip);
        }
    }

    private void navigateBack(View view) {
        onBackPressed();
    }

    private void toggleOneCard(View v) {
        showhide(binding.oneCard, binding.oneGo, "1");
    }

    private void toggleTwoCard(View v) {
        showhide(binding.twoCard, binding.twoGo, "2");
    }

    private void toggleThreeCard(View v) {
        showhide(binding.threeCard, binding.threeGo, "3");
    }

    private void toggleFourCard(View v) {
        showhide(binding.fourCard, binding.fourGo, "4");
    }

    private void toggleFiveCard(View v) {
        showhide(binding.fiveCard, binding.fiveGo, "5");
    }

    private void toggleSixCard(View v) {
        showhide(binding.sixCard, binding.sixGo, "6");
    }

    private void toggleSevenCard(View v) {
        showhide(binding.sevenCard, binding.sevenGo, "7");
    }

    /**
     * Opens SearchToolActivity only when the item title matches "搜索工具"; returns false in every
     * case, so the click is reported as not consumed.
     */
    private boolean handleMenuItem(MenuItem item) {
        if (((String) item.getTitle()).equals("搜索工具")) {
            startActivity(new Intent(context, SearchToolActivity.class));
        }
        return false;
    }

    /**
     * Static entry point that forwards to the private handler, letting code outside this class
     * route a menu item for a given activity.
     */
    public static boolean handleMenuItem(ToolsActivity activity, MenuItem item) {
        return activity.handleMenuItem(item);
    }

    private void onChipClick(Chip chip, View v) {
        ChipSearchLauncher.open(context, String.valueOf(chip.getText()));
    }


    /**
     * Toggles a section: a visible card collapses (arrow 90° to 0°, GONE, saves false), any other
     * state expands (0° to 90°, VISIBLE, saves true), each over 400 ms.
     */
    private void showhide(View card, View arrow, String type) {
        if (card.getVisibility() == View.VISIBLE) {
            // Must run before the visibility change so ChangeBounds records the old layout and
            // animates the root to the new one; called afterwards, the card would jump.
            TransitionManager.beginDelayedTransition(binding.getRoot(), new ChangeBounds());
            ObjectAnimator animator = ObjectAnimator.ofFloat(arrow, "rotation", 90f, 0f);
            animator.setDuration(400);
            animator.start();
            card.setVisibility(View.GONE);
            getSharedPreferences("sp", MODE_PRIVATE).edit().putBoolean(type, false).apply();

        } else {
            TransitionManager.beginDelayedTransition(binding.getRoot(), new ChangeBounds());
            ObjectAnimator animator = ObjectAnimator.ofFloat(arrow, "rotation", 0f, 90f);
            animator.setDuration(400);
            animator.start();
            card.setVisibility(View.VISIBLE);
            getSharedPreferences("sp", MODE_PRIVATE).edit().putBoolean(type, true).apply();

        }

    }

    private void visibilty(View card, View arrow, String type) {
        // The default of true means a key never written shows expanded, so on first launch all
        // seven sections are open with arrows at 90°.
        if (getSharedPreferences("sp", MODE_PRIVATE).getBoolean(type, true)) {
            card.setVisibility(View.VISIBLE);
            ObjectAnimator animator = ObjectAnimator.ofFloat(arrow, "rotation", 0f, 90f);
            // A zero duration snaps the arrow straight to its end angle, so the restored state
            // shows without a visible rotation.
            animator.setDuration(0);
            animator.start();
            // Writes back the value just read, so after the first run the key exists with an
            // explicit value.
            getSharedPreferences("sp", MODE_PRIVATE).edit().putBoolean(type, true).apply();

        } else {
            card.setVisibility(View.GONE);
            ObjectAnimator animator = ObjectAnimator.ofFloat(arrow, "rotation", 90f, 0f);
            animator.setDuration(0);
            animator.start();
            getSharedPreferences("sp", MODE_PRIVATE).edit().putBoolean(type, false).apply();
        }

    }


}
