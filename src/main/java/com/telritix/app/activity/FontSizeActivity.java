/*
 * Lets the user choose one of five preset system-wide font scales and write it to the system
 * setting font_scale, which needs the WRITE_SETTINGS permission. On start it hides the permission
 * card if access is already granted and checks the button matching the current scale. Choosing a
 * button only stores the value in memory. The setting changes only when the apply or reset button
 * is pressed, and each of them checks the permission again before writing.
 */
package com.telritix.app.activity;

import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.telritix.app.base.BaseActivity;
import com.telritix.app.databinding.ActivityFontSizeBinding;
import com.qqs888.xyz.R;

import java.util.List;

public class FontSizeActivity extends BaseActivity<ActivityFontSizeBinding> {

    /**
     * A one-element array, so the toggle lambda can change it; it starts at 1.0, so applying
     * without a choice writes the default scale.
     */
    private Float[] fontScales = {1.f};

    /**
     * Asks for WRITE_SETTINGS through the permission helper; a full grant confirms with a snackbar
     * and hides the card.
     */
    private void requestPermission(View view) {
        permission.PermissionRequest request = new permission.PermissionRequest(this);
        request.permission("android.permission.WRITE_SETTINGS");
        request.request(new permission.PermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean allGranted) {
                if (allGranted) {
                    com.google.android.material.snackbar.Snackbar.make((View)binding.getRoot(), "授权成功", com.google.android.material.snackbar.Snackbar.LENGTH_SHORT).show();
                    binding.qxCard.setVisibility(View.GONE);
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean permanentlyDenied) {
                // A plain denial does nothing and leaves the card visible, so the user can tap it
                // again.
                if (permanentlyDenied) {
                    permission.PermissionRequest.openSettings(FontSizeActivity.this, permissions);
                }
            }
        });
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        boolean _darkMode = false;
        // uiMode 33: normal UI type with night mode on
        if (this.getResources().getConfiguration().uiMode == 33) {
            _darkMode = true;
        }
        else {
            _darkMode = false;
        }
        com.gyf.immersionbar.ImmersionBar immersionBar = statusbar.BarHelper.apply(com.gyf.immersionbar.ImmersionBar.with(this), binding.toolbar, android.R.color.transparent);
        // Dark bar fonts and icons are used only in light mode, keeping bar content readable
        // against the background.
        immersionBar.statusBarDarkFont(!_darkMode);
        immersionBar.navigationBarDarkIcon(!_darkMode);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("字体大小调节");
        binding.ctl.setSubtitle("调节手机全局字体大小");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // The permission card stays visible only while the permission is missing.
        if (permission.PermissionRequest.isGranted(FontSizeActivity.this, "android.permission.WRITE_SETTINGS")) {
            binding.qxCard.setVisibility(View.GONE);
        }
        try {
            // Exact float matches, so only the five presets check a button; a scale such as 1.1
            // leaves every button unchecked.
            if (Settings.System.getFloat(getContentResolver(),"font_scale") == 0.7f ) {
                binding.toggle.check((int)R.id.b1);
            }
            if (Settings.System.getFloat(getContentResolver(),"font_scale") == 0.85f ) {
                binding.toggle.check((int)R.id.b2);
            }
            if (Settings.System.getFloat(getContentResolver(),"font_scale") == 1.0f ) {
                binding.toggle.check((int)R.id.b3);
            }
            if (Settings.System.getFloat(getContentResolver(),"font_scale") == 1.15f ) {
                binding.toggle.check((int)R.id.b4);
            }
            if (Settings.System.getFloat(getContentResolver(),"font_scale") == 1.3f ) {
                binding.toggle.check((int)R.id.b5);
            }
        } catch (android.provider.Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        binding.qx.setOnClickListener(v -> requestPermission(v));
        // The listener fires on both check and uncheck; only checks change the value, so an
        // uncheck keeps the last pick.
        binding.toggle.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
            if (checkedId == R.id.b1 && isChecked) {
                fontScales[0] = 0.7f;
            }

            if (checkedId == R.id.b2 && isChecked) {
                fontScales[0] = 0.85f;
            }

            if (checkedId == R.id.b3 && isChecked) {
                fontScales[0] = 1.0f;
            }

            if (checkedId == R.id.b4 && isChecked) {
                fontScales[0] = 1.15f;
            }

            if (checkedId == R.id.b5 && isChecked) {
                fontScales[0] = 1.3f;
            }
        });
        // Reset always writes 1.0 whatever the toggle shows, and leaves fontScales unchanged.
        binding.button1.setOnClickListener(v -> {
            if (permission.PermissionRequest.isGranted(this, "android.permission.WRITE_SETTINGS")) {
                try {
                    Settings.System.putFloat(getContentResolver(), "font_scale", 1.0f);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                toast.ToastUtils.makeText(this, "请授予相关权限后才能够使用").show();
            }
        });
        binding.button2.setOnClickListener(v -> {
            if (permission.PermissionRequest.isGranted(this, "android.permission.WRITE_SETTINGS")) {
                try {
                    // Writes the last checked preset, or 1.0 if nothing has been chosen since the
                    // screen opened.
                    Settings.System.putFloat(getContentResolver(), "font_scale", fontScales[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                toast.ToastUtils.makeText(this, "请授予相关权限后才能够使用").show();
            }
        });
    }
}
