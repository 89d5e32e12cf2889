/*
 * Runs the sign-in screen, where one submit signs in or registers. On start it styles the bars and
 * toolbar, fills both fields from the "sp" preferences and shows a tip dialog whose text comes
 * from FirstActivity.config. doLogin checks the fields and posts them to the login endpoint. The
 * reply is parsed as a JSON map, and on success the typed values and several reply fields are
 * written back to "sp" before MainActivity opens. MainActivity later reads the stored "notice"
 * value.
 */
package com.telritix.app.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.telritix.app.base.BaseActivity;
import com.telritix.app.databinding.ActivityLoginBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.gyf.immersionbar.ImmersionBar;
import com.qqs888.xyz.R;

import com.telritix.app.util.DialogUtils;
import http.HttpCall;
import http.HttpRequest;
import json.MapTypeToken;
import statusbar.BarHelper;
import toast.ToastUtils;
import util.FileSaver;
import util.HoroscopeSelector;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // ImmersionBar is set up in steps; init() at the end applies every option set before it,
        // so any new bar option must go above that call.
        ImmersionBar immersionBar = BarHelper.apply(ImmersionBar.with(this), binding.toolBar, android.R.color.transparent);
        // 33 即 UI_MODE_NIGHT_YES | UI_MODE_TYPE_NORMAL（夜间模式）
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.keyboardEnable(true, 32);
        immersionBar.init();

        binding.toolBar.setTitle("注册与登录");
        binding.toolBar.setSubtitle("没有账号将自动为你注册");
        setSupportActionBar(binding.toolBar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolBar.setNavigationOnClickListener(v -> finish());
        Glide.with(context).load(R.drawable.ic_login_image).into(binding.image);
        binding.button.setOnClickListener(this::doLogin);
        // These keys are written only after a successful login in onSuccess, so on a first run
        // both fields start with the empty-string default.
        binding.textInputEditText.setText(getSharedPreferences("sp", Context.MODE_PRIVATE).getString("账号", ""));
        binding.textInputEditText1.setText(getSharedPreferences("sp", Context.MODE_PRIVATE).getString("密码", ""));

        // The tip dialog appears on every start of this screen. String.valueOf turns a missing
        // config entry into the text "null" rather than failing.
        AlertDialog tishDialog = new MaterialAlertDialogBuilder(context)
        .setPositiveButton("确定", null)
        .setNegativeButton("取消", null)
        .create();
        tishDialog.setTitle("温馨提示");
        tishDialog.setMessage(String.valueOf(FirstActivity.config.get("登录提示")));
        // getButton returns the buttons only once the dialog is showing, so the listeners are
        // attached here. Both listeners replace the default click handling, and each one simply
        // dismisses the dialog.
        tishDialog.setOnShowListener(dialog -> {
            Button itemViewBy = tishDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            Button itemViewBy1 = tishDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            itemViewBy.setOnClickListener(v -> dismissAlert(tishDialog, v));
            itemViewBy1.setOnClickListener(v -> dismissDialog(tishDialog, v));
        });
        tishDialog.show();
        // The window attributes are read after show() because the window is set up by then.
        // Integer division runs first, so a 1085 px wide screen gives 1085/10 = 108, then 108*9 =
        // 972 px.
        WindowManager.LayoutParams attributes = tishDialog.getWindow().getAttributes();
        attributes.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
        DialogUtils.applyStyle(tishDialog, attributes, R.style.MyDialogScale);
    }

    private static void dismissAlert(AlertDialog tishDialog, View v) {
        tishDialog.dismiss();
    }

    private static void dismissDialog(AlertDialog customDialog, View v) {
        customDialog.dismiss();
    }

    private void doLogin(View v) {
        // Both the account and the password must be non-empty; otherwise only an error toast is
        // shown and nothing is sent.
        if (TextUtils.isEmpty(binding.textInputEditText.getText()) || TextUtils.isEmpty(binding.textInputEditText1.getText())) {
            ToastUtils.error(this, "参数不完整").show();
        } else if (!FileSaver.isFastClick()) {
            List<File> fileList = new ArrayList<>();
            // The server receives the typed account with a fixed mail suffix appended, not the raw
            // account text.
            String email = binding.textInputEditText.getText() + "@qq.com";
            // LinkedHashMap keeps the fields in insertion order, so "email" is sent before "code".
            // The password travels under the "code" key.
            Map<String, String> postData = new LinkedHashMap<>();
            postData.put("email", email);
            postData.put("code", String.valueOf(binding.textInputEditText1.getText()));
            HttpRequest request = new HttpRequest("https://api-host.example/api/login.php", postData, null, fileList);
            new HttpCall(request)
            .enqueue(new HoroscopeSelector(1) {
                @Override
                public void onSuccess(Object o) {
                    // The callback delivers the response body as an Object, and this cast treats
                    // it as the raw JSON text.
                    String string = (String) o;
                    try {
                        HashMap<String, Object> json = new Gson().fromJson(string, new MapTypeToken().type);
                        // Success depends only on whether the "msg" value contains the text "成功".
                        // If "msg" is missing it becomes "null" and counts as a failure.
                        if (String.valueOf(json.get("msg")).contains("成功")) {
                            // Each value uses its own editor and apply(). Reply fields that are
                            // absent are stored as the text "null", because String.valueOf is
                            // applied to a null map entry.
                            getSharedPreferences("sp", Context.MODE_PRIVATE).edit().putString("账号", String.valueOf(binding.textInputEditText.getText())).apply();
                            getSharedPreferences("sp", Context.MODE_PRIVATE).edit().putString("密码", String.valueOf(binding.textInputEditText1.getText())).apply();
                            getSharedPreferences("sp", Context.MODE_PRIVATE).edit().putString("email", String.valueOf(json.get("email"))).apply();
                            getSharedPreferences("sp", Context.MODE_PRIVATE).edit().putString("token", String.valueOf(json.get("token"))).apply();
                            getSharedPreferences("sp", Context.MODE_PRIVATE).edit().putString("notice", String.valueOf(json.get("notice"))).apply();
                            getSharedPreferences("sp", Context.MODE_PRIVATE).edit().putString("user", String.valueOf(json.get("user"))).apply();
                            getSharedPreferences("sp", Context.MODE_PRIVATE).edit().putString("time", String.valueOf(json.get("time"))).apply();
                            ToastUtils.success(LoginActivity.this, "登录成功").show();
                            // MainActivity is started without finishing this screen. Leaving
                            // MainActivity by back calls finishAffinity, which closes this screen
                            // as well.
                            startActivity(new Intent(LoginActivity.this, MainActivity.class));
                        } else {
                            ToastUtils.error(LoginActivity.this, "登录失败").show();
                        }
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                        // Malformed JSON produces the same "登录失败" toast as a rejected login, so
                        // the user cannot tell the two apart.
                        ToastUtils.error(LoginActivity.this, "登录失败").show();
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    // A transport failure produces the same toast as a rejected login.
                    ToastUtils.error(LoginActivity.this, "登录失败").show();
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes every activity in this task instead of returning to the previous screen.
        finishAffinity();
    }
}
