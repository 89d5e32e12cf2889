/*
 * Builds a settings page: on init it titles the collapsing toolbar, binds a theme switch to the
 * boolean "theme" in the "sp" preferences, and wires two buttons to handlers that read links from
 * FirstActivity.config. One handler passes the group value to FileSaver.joinGroup. The other shows
 * a dialog whose confirm button opens the donation link in a viewer. Both lazyLoad and onShow fade
 * the root in over one second and make the status and navigation bars transparent over the
 * toolbar, with dark icons chosen from the current uiMode.
 */
package com.telritix.app.fragment;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.telritix.app.activity.FirstActivity;
import com.telritix.app.base.BaseFragment;
import com.telritix.app.databinding.FragmentHomeThreeBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.qqs888.xyz.R;

import statusbar.BarHelper;
import toast.ToastUtils;
import util.FileSaver;

public class HomeThreeFragment extends BaseFragment<FragmentHomeThreeBinding> {
    @Override
    public void lazyLoad() {
        ObjectAnimator.ofFloat(binding.getRoot(), "alpha", 0f, 1f).setDuration(1000).start();
        ImmersionBar with = ImmersionBar.with(this);
        ImmersionBar transparentBar = BarHelper.apply(with, binding.toolbar, android.R.color.transparent);
        // Dark font and icons are used for every uiMode value except the exact combination of
        // night-yes with normal type.
        transparentBar.statusBarDarkFont((getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL)));
        transparentBar.navigationBarDarkIcon((getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL)));
        // init() applies the bar settings built on the previous lines, so it must come last.
        transparentBar.init();
    }

    @Override
    public void onHidden() {

    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentHomeThreeBinding binding, FragmentActivity activity) {
        binding.ctl.setTitle("设置");
        binding.ctl.setSubtitle("软件的相关配置");

        binding.group.setOnClickListener(this::onOfficialGroupClick);

        //主题
        binding.theme.setChecked(context.getSharedPreferences("sp", Context.MODE_PRIVATE).getBoolean("theme", true));
        // The switch starts from the stored flag, which defaults to true when nothing has been
        // saved yet.
        binding.theme.setOnCheckedChangeListener((buttonView, isChecked) -> {
            context.getSharedPreferences("sp", Context.MODE_PRIVATE).edit().putBoolean("theme", isChecked).apply();
            // The value is written with apply() before finishAffinity closes this activity and
            // those below it in the task that share its affinity.
            context.finishAffinity();
        });

        binding.donate.setOnClickListener(this::onSupportClick);
    }


    private void onSupportClick(View view) {
        // Both buttons are created with null listeners, so a tap does not go through the builder's
        // default handling.
        AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                .setPositiveButton("捐赠", null)
                .setNegativeButton("取消", null)
                .create();
        dialog.setTitle("支持作者");
        dialog.setMessage("我是一个普普通通他的农村人，目前在工厂里上班身边还带着怀孕的女朋友，这个工具箱是由我业余时间开发的，靠这个工具箱也没有任何收益，如果你觉得这个工具箱对你有帮助，可以考虑捐赠支持一下作者，谢谢！");
        // Dialog buttons only exist once the dialog is shown, so their click handlers are attached
        // in the show listener, and each handler dismisses the dialog itself.
        dialog.setOnShowListener(dialogInterface -> {
            //获取按钮并重写点击事件
            Button buttonPositive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            Button buttonNegative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            buttonPositive.setOnClickListener(v -> {
                dialog.dismiss();
                // String.valueOf turns a missing config entry into the text "null" instead of
                // throwing, and that text is then parsed as the URI.
                Uri uri_donate = Uri.parse(String.valueOf(FirstActivity.config.get("捐赠链接")));
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(uri_donate);
                context.startActivity(intent);
            });
            buttonNegative.setOnClickListener(v -> {
                dialog.dismiss();
                ToastUtils.makeText(context, "将软件分享给亲朋好友使用也是对作者的支持喔！", Toast.LENGTH_LONG).show();
            });
        });
        dialog.show();
        // Window attributes are changed after show(). The width is nine tenths of the screen,
        // divided first, so 1080 px gives 108 * 9 = 972 px, and 1085 px also gives 972.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
        dialog.getWindow().setWindowAnimations(R.style.MyDialogScale);
        dialog.getWindow().setAttributes(params);
    }


    private void onOfficialGroupClick(View view) {
        // A missing config key reaches joinGroup as the string "null", through the same
        // String.valueOf conversion.
        FileSaver.joinGroup(context, String.valueOf(FirstActivity.config.get("官方交流群")));
    }


    @Override
    public void onShow() {
        // Repeats the lazyLoad steps so the fade and bar styling are applied again each time the
        // page becomes visible.
        ObjectAnimator.ofFloat(binding.getRoot(), "alpha", 0f, 1f).setDuration(1000).start();
        ImmersionBar with = ImmersionBar.with(this);
        ImmersionBar transparentBar = BarHelper.apply(with, binding.toolbar, android.R.color.transparent);
        transparentBar.statusBarDarkFont((getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL)));
        transparentBar.navigationBarDarkIcon((getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL)));
        transparentBar.init();
    }
}
