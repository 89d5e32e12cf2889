/*
 * Shows the member screen from the sp preferences. When user is the text true, it shows the member
 * subtitle, the VIP image and the stored expiry time; otherwise it shows the ordinary-user text.
 * button1 opens the card key purchase address from FirstActivity.config in a viewer, and button2
 * is hidden.
 */
package com.telritix.app.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.qqs888.xyz.R;
import com.telritix.app.base.BaseActivity;
import com.telritix.app.databinding.ActivityPictureBinding;

import statusbar.BarHelper;

/**
 * The account's membership: a member sees the expiry; anyone can buy a card key, which is then
 * activated on the "me" tab.
 */
public class VipActivity extends BaseActivity<ActivityPictureBinding> {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // Dark status and navigation icons are used unless uiMode is exactly 33.
        BarHelper.apply(ImmersionBar.with(this), binding.toolbar, android.R.color.transparent)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.ctl.setTitle("会员中心");
        // Only the exact string true counts. A missing user value reads as empty and shows the
        // ordinary state.
        if (getSharedPreferences("sp", Context.MODE_PRIVATE).getString("user", "").equals("true")) {
            binding.ctl.setSubtitle("超级会员");
            binding.image.setImageResource(R.drawable.ic_vip);
            binding.text.setText(getSharedPreferences("sp", Context.MODE_PRIVATE).getString("time", "") + " 到期");
        } else {
            binding.ctl.setSubtitle("普通用户");
            binding.image.setImageResource(R.drawable.ic_wkt);
            binding.text.setText("开通会员后可使用全部功能。购买卡密后，在“我的 - 卡密激活”中激活。");
        }
        binding.button1.setText("购买卡密");
        // The address is read from the config map at tap time; a missing entry becomes the text
        // null.
        binding.button1.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.valueOf(FirstActivity.config.get("卡密购买地址"))))));
        binding.button2.setVisibility(View.GONE);
    }
}
