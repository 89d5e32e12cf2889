/*
 * Hosts the four-tab home screen. On start it styles the bars and swaps a slower scroller into the
 * pager by reflection. It then binds the fragments to the bubble tab bar and may open up to three
 * dialogs in this order: storage permission, version update and the daily notice. The update
 * dialog takes its version, text, URL and force flag from FirstActivity.config. The notice dialog
 * reads the "notice" value that LoginActivity stored in the "sp" preferences, and the day it was
 * last shown is kept under "dialog". Back must be pressed twice within two seconds to exit.
 */
package com.telritix.app.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.telritix.app.adapter.PagerAdapter;
import com.telritix.app.base.BaseActivity;
import com.telritix.app.databinding.ActivityMainBinding;
import com.telritix.app.databinding.DialogPermissionBinding;
import com.telritix.app.util.DialogUtils;
import com.telritix.app.fragment.HomeMeFragment;
import com.telritix.app.fragment.HomeOneFragment;
import com.telritix.app.fragment.HomeToolsFragment;
import com.telritix.app.fragment.HomeXianbaoFragment;
import com.telritix.app.widget.NoScrollViewPager;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.qqs888.xyz.R;

import permission.PermissionCallback;
import permission.PermissionRequest;
import scroll.FixedSpeedScroller;
import toast.ToastUtils;
import util.FileSaver;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MainActivity extends BaseActivity<ActivityMainBinding> {

    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always falls outside the 2000 ms window.
     */
    private long firstTime = 0;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.reset();
        immersionBar.statusBarColor(R.color.md_theme_background);
        immersionBar.transparentStatusBar();
        // 33 即 UI_MODE_NIGHT_YES | UI_MODE_TYPE_NORMAL（夜间模式）
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        FixedSpeedScroller scroller = new FixedSpeedScroller(context);
        // The pager's own mScroller is replaced with this one, so tab switches that setCurrentItem
        // animates use this duration value.
        scroller.duration = 1000;
        NoScrollViewPager viewpager = binding.viewpager;
        // 通过反射替换 ViewPager 的 mScroller
        try {
            Field declaredField = ViewPager.class.getDeclaredField("mScroller");
            declaredField.setAccessible(true);
            declaredField.set(viewpager, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The order of the list sets the page indexes 0 to 3 that switchTab jumps to, so
        // reordering it changes which tab shows which page.
        ArrayList<Fragment> arrayList = new ArrayList<>();
        arrayList.add(new HomeOneFragment());
        arrayList.add(new HomeXianbaoFragment());
        arrayList.add(new HomeToolsFragment());
        arrayList.add(new HomeMeFragment());
        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager(), arrayList);
        // The limit equals the page count, so all four fragments stay alive and are not rebuilt
        // when tabs change.
        binding.viewpager.setOffscreenPageLimit(arrayList.size());
        binding.viewpager.setAdapter(adapter);
        binding.bubbleTabBar.addBubbleListener(this::switchTab);
        FileSaver.setupNavigation(context, binding.navigation, ContextCompat.getColor(context, R.color.md_theme_background), 16);
        // The permission dialog appears only while MANAGE_EXTERNAL_STORAGE is not granted, so it
        // can return on every start until the permission is granted.
        if (!PermissionRequest.isGranted(this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            getPermission();
        }

        // Any difference between the two strings triggers the dialog, not only a newer number. A
        // null version name becomes "null" in the comparison and always differs, unless the config
        // holds that exact text.
        if (!String.valueOf(FirstActivity.config.get("最新版本")).equals(getVersionName(context))) {
            AlertDialog customDialog = new MaterialAlertDialogBuilder(context)
            .setPositiveButton("更新", null)
            .setNegativeButton("取消", null)
            .create();
            // When "强制更新" is "开启", back and outside taps cannot close the dialog.
            // dismissIfOptional applies the same rule to the cancel button, so a forced update can
            // never be dismissed.
            customDialog.setCancelable(!String.valueOf(FirstActivity.config.get("强制更新")).equals("开启")) ;  //点击物理返回键，弹窗就会隐藏
            customDialog.setTitle(String.valueOf(FirstActivity.config.get("更新标题")));
            customDialog.setMessage(String.valueOf(FirstActivity.config.get("更新内容")));
            customDialog.setOnShowListener(dialog -> {
                Button positive = customDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                Button negative = customDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                // The update button opens the URL but leaves the dialog open.
                positive.setOnClickListener(this::openUrl);
                negative.setOnClickListener(v -> dismissIfOptional(customDialog, v));
            });
            customDialog.show();
            WindowManager.LayoutParams attributes = customDialog.getWindow().getAttributes(); // 对话框默认的布局参数
            attributes.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9; // 宽度
            DialogUtils.applyStyle(customDialog, attributes, R.style.MyDialogScale);
        }
        // Only the day of the year is compared. If the notice was last shown on day 45 and the app
        // is next opened on day 45 of the following year, no notice appears.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (today != getSharedPreferences("sp", Context.MODE_PRIVATE).getInt("dialog", 0)) {
            String notice = getSharedPreferences("sp", Context.MODE_PRIVATE).getString("notice", "");
            // The day is stored before the notice is checked, so a day with an empty notice is
            // still marked as handled.
            getSharedPreferences("sp", Context.MODE_PRIVATE).edit().putInt("dialog", today).apply();
            if (!notice.equals("")) {
        AlertDialog customDialog = new MaterialAlertDialogBuilder(context)
        .setPositiveButton("知道了", null)
        .setNegativeButton("加入官方群", null)
        .create();
        // The notice cannot be cancelled by back; the user has to pick one of its two buttons, and
        // both of them dismiss it.
        customDialog.setCancelable(false);
        customDialog.setTitle("每日公告");
        customDialog.setMessage(getSharedPreferences("sp", Context.MODE_PRIVATE).getString("notice", ""));
        customDialog.setOnShowListener(dialog -> {
            Button positive = customDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            Button negative = customDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            positive.setOnClickListener(v -> closeDialog(customDialog, v));
            negative.setOnClickListener(v -> joinGroupChat(customDialog, v));
        });
        customDialog.show();
        WindowManager.LayoutParams attributes = customDialog.getWindow().getAttributes(); // 对话框默认的布局参数
        attributes.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9; // 宽度
        DialogUtils.applyStyle(customDialog, attributes, R.style.MyDialogScale);
            }
        }
    }

    /**
     * 版本名称
     */
    private String getVersionName(Context context) {
        // Stays null when the package lookup fails, and the caller then compares against that
        // null.
        String versionName = null;
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    private void getPermission() {
        DialogPermissionBinding bindView = DialogPermissionBinding.inflate(LayoutInflater.from(context));

        AlertDialog customDialog = new MaterialAlertDialogBuilder(context)
        .setView(bindView.getRoot())
        .create();
        customDialog.show();

        WindowManager.LayoutParams attributes = customDialog.getWindow().getAttributes(); // 对话框默认的布局参数
        // This dialog is narrower than the others: 8/10 of the screen width, with the same
        // division-first rounding.
        attributes.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 8; // 宽度
        DialogUtils.applyStyle(customDialog, attributes, R.style.MyDialogScale);


        // "file.json" is loaded as the dialog's animation asset.
        bindView.lottie.setAnimation("file.json");
        bindView.title.setText("储存权限");
        bindView.subTitle.setText("软件需要申请 \"手机储存\" 权限后，才能够正常使用，此权限用于保存文件与文件操作等");
        bindView.button1.setText("取消");
        bindView.button2.setText("授权");
        bindView.button1.setOnClickListener(v -> dismissPermission(customDialog, v));
        bindView.button2.setOnClickListener(v -> grantStoragePermission(customDialog, v));
    }

    private static void dismissPermission(AlertDialog customDialog, View v) {
        customDialog.dismiss();
    }

    private void grantStoragePermission(AlertDialog customDialog, View v) {
        PermissionRequest permissionRequest = new PermissionRequest(this);
        permissionRequest.permission("android.permission.MANAGE_EXTERNAL_STORAGE");
        // On success the dialog closes only when every requested permission is granted. A partial
        // grant leaves it open and shows no toast.
        permissionRequest.request(new PermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean allGranted) {
                if (allGranted) {
                    customDialog.dismiss();
                    ToastUtils.success(context, "获取权限成功").show();
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                // After a permanent denial the app settings open instead of showing a toast, and
                // the dialog stays open behind them.
                if (doNotAskAgain) {
                    PermissionRequest.openSettings(MainActivity.this, permissions);
                } else {
                    ToastUtils.error(context, "获取权限失败").show();
                }
            }
        });
    }

    /**
     * Maps the bubble menu ids to pager indexes: home 0, tools 1, find 2 and about 3, matching the
     * order of the fragment list. Any other id is ignored.
     */
    private void switchTab(int id) {
        if (id == R.id.home) {
            binding.viewpager.setCurrentItem(0);
        } else if (id == R.id.tools) {
            binding.viewpager.setCurrentItem(1);
        } else if (id == R.id.find) {
            binding.viewpager.setCurrentItem(2);
        } else if (id == R.id.about) {
            binding.viewpager.setCurrentItem(3);
        }
    }

    private void openUrl(View v) {
        try {
            // Any failure, such as no app being able to open the address, is only logged, and the
            // dialog stays up.
            Uri uri = Uri.parse(String.valueOf(FirstActivity.config.get("更新地址")));
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(uri);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void dismissIfOptional(AlertDialog customDialog, View v) {
        if (!String.valueOf(FirstActivity.config.get("强制更新")).equals("开启")) {
            customDialog.dismiss();
        }
    }

    private static void closeDialog(AlertDialog customDialog, View v) {
        customDialog.dismiss();
    }

    private void joinGroupChat(AlertDialog customDialog, View v) {
        customDialog.dismiss();
        // The dialog closes first, then the group join uses the "群KEY" value from config.
        FileSaver.joinGroup(context, String.valueOf(FirstActivity.config.get("群KEY")));
    }

    @Override
    public void onBackPressed() {
        long secondTime = System.currentTimeMillis();
        // If the first press comes at 10000 ms, it shows the toast and stores 10000. A press at
        // 11500 gives a gap of 1500, which is within 2000, so it exits. A press at 12500 would
        // instead show the toast again and restart the window.
        if (secondTime - firstTime > 2000) {
            ToastUtils.makeText(context, "再按一次返回键退出应用", Toast.LENGTH_SHORT).show();
            firstTime = secondTime;
        } else {
            finishAffinity();
        }
    }
}
