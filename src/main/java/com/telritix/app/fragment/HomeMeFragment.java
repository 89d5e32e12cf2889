/*
 * Builds the profile screen from the account and membership values saved in the "sp" shared
 * preferences, which fill the avatar, name and member labels. Each menu entry is wired to a
 * listener class that calls back into the static entry points at the end. Those entry points reach
 * private actions that log out, open other screens or addresses taken from FirstActivity.config,
 * join a group, or show the activation dialog. That dialog posts the entered card code together
 * with the saved email and token, then reports the server's message in a toast.
 */
package com.telritix.app.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.telritix.app.activity.BrowserActivity;
import com.telritix.app.activity.DownloadActivity;
import com.telritix.app.activity.FirstActivity;
import com.telritix.app.activity.LoginActivity;
import com.telritix.app.activity.VipActivity;
import com.telritix.app.base.BaseFragment;
import com.telritix.app.databinding.FragmentHomeMeBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.qqs888.xyz.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import dialogs.BuyCardClickListener;

import http.HttpCall;
import http.HttpRequest;

import json.MapTypeToken;

import menu.DownloadClickListener;
import menu.KamiClickListener;
import menu.LiuyanClickListener;
import menu.MemberButtonClickListener;
import menu.QunliaoClickListener;
import menu.XiazaiClickListener;

import toast.ToastUtils;

import util.FileSaver;
import util.HoroscopeSelector;

public class HomeMeFragment extends BaseFragment<FragmentHomeMeBinding> {

    private HashMap<String, Object> map = new HashMap<>();
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    @Override
    public void onShow() {

    }

    @Override
    public void onHidden() {

    }

    @Override
    public void lazyLoad() {

    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onInitView(Bundle savedInstanceState, FragmentHomeMeBinding binding, FragmentActivity activity) {
        // The avatar URL is built from the value stored under 账号, falling back to "12345678" when
        // none is saved. circleCrop() crops the image to a circle, and DiskCacheStrategy.ALL lets
        // Glide cache both the source and the cropped result. The request passes through
        // TransitionHelper.crossFade before being loaded into the icon view.
        com.telritix.app.util.TransitionHelper.crossFade(300, true, com.bumptech.glide.Glide.with(context).load("https://q1.qlogo.cn/g?b=qq&nk=" + context.getSharedPreferences("sp", Context.MODE_PRIVATE).getString("账号", "12345678") + "&s=640").circleCrop().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)).into(binding.icon);
        binding.name.setText(context.getSharedPreferences("sp", Context.MODE_PRIVATE).getString("账号", "12345678"));
        // Membership is decided by exact string comparison: only the stored value "true" under
        // "user" counts, and a missing key reads as empty and falls to the ordinary-user branch.
        if (context.getSharedPreferences("sp", Context.MODE_PRIVATE).getString("user", "").equals("true")) {
            binding.size.setText("超级会员");
            binding.materialbutton1.setText("续费会员");
            binding.vipTitle.setText("续费会员");
            // The expiry text is whatever string is saved under "time", followed by the 到期 suffix;
            // an absent value leaves only the suffix.
            binding.vipDate.setText(context.getSharedPreferences("sp", Context.MODE_PRIVATE).getString("time", "") + " 到期");
            binding.vipImg.setVisibility(View.VISIBLE);
            com.bumptech.glide.Glide.with(context).load(R.drawable.ic_vip).into(binding.vipImg);
        } else {
            binding.size.setText("普通用户");
            // In this branch vipImg keeps the visibility it has in the layout; only its image is
            // replaced.
            com.bumptech.glide.Glide.with(context).load(R.drawable.ic_wkt).into(binding.vipImg);
        }
        // Each listener receives this fragment and a number that it uses itself; the click
        // handling lives in those listener classes.
        binding.download.setOnClickListener(new DownloadClickListener(this, 12));
        binding.xiazai.setOnClickListener(new XiazaiClickListener(this, 11));
        binding.liuyan.setOnClickListener(new LiuyanClickListener(this, 11));
        binding.kami.setOnClickListener(new KamiClickListener(this, 12));
        binding.qunliao.setOnClickListener(new QunliaoClickListener(this, 10));
        binding.materialbutton1.setOnClickListener(new MemberButtonClickListener(this, 10));
    }

    private void logout(View view) {
        // The account and password values are overwritten with empty strings, not removed, so
        // later reads such as the name lookup in onInitView get "" instead of the "12345678"
        // default.
        context.getSharedPreferences("sp", Context.MODE_PRIVATE).edit().putString("账号", "").apply();
        context.getSharedPreferences("sp", Context.MODE_PRIVATE).edit().putString("密码", "").apply();
        // context is used as an Activity here: finishAffinity() finishes it and the activities
        // below it in the task that share its affinity, and then the login screen is started.
        context.finishAffinity();
        startActivity(new Intent(context, LoginActivity.class));
    }

    private void openDownload(View view) {
        startActivity(new Intent(context, DownloadActivity.class));
    }

    private void openFeedback(View view) {
        Intent i = new Intent(context, BrowserActivity.class);
        // String.valueOf turns a missing 意见反馈 config entry into the text "null", which is then
        // passed under the 网址 extra.
        i.putExtra("网址", String.valueOf(FirstActivity.config.get("意见反馈")));
        startActivity(i);
    }

    private void openBuyCard(View view) {
        // The same conversion applies here: a missing 卡密购买地址 entry becomes the URI "null", and the
        // ACTION_VIEW intent is left to the system to resolve.
        Uri uri = Uri.parse(String.valueOf(FirstActivity.config.get("卡密购买地址")));
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(uri);
        context.startActivity(intent);
    }

    private void showActivationDialog(View view) {
        // Both buttons get null listeners here and real ones in the OnShowListener. A click
        // listener set on a button fetched through getButton after showing does not dismiss the
        // dialog on its own, so an empty or rejected code keeps the dialog open.
        final androidx.appcompat.app.AlertDialog dialog = new MaterialAlertDialogBuilder(context).setPositiveButton("激活会员", null).setNegativeButton("购买卡密", null).create();
        dialog.setTitle("激活与续费");
        dialog.setMessage("请输入卡密来续费/激活软件的使用特权");
        View contentView = View.inflate(context, R.layout.dialog_edit, null);
        dialog.setView(contentView);
        final TextInputLayout in = contentView.findViewById(R.id.textInputLayout);
        final TextInputEditText ie = contentView.findViewById(R.id.textInputEditText);
        in.setHint("请输入卡密");
        // The same object as dialog, held under a second final name for use in the response
        // callback.
        final androidx.appcompat.app.AlertDialog alertDialog = dialog;
        ie.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The error is cleared as soon as the field holds text; emptying the field again
                // does not bring the error back until the next activation attempt.
                if (!TextUtils.isEmpty(s)) {
                    in.setError(null);
                    in.setErrorEnabled(false);
                }
            }
        });
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // The buttons exist only once the dialog is shown, which is why they are looked up
                // inside this listener.
                Button button1 = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                Button button2 = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                button1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (TextUtils.isEmpty(ie.getText())) {
                            in.setError("请输入卡密");
                            in.setErrorEnabled(true);
                        } else {
                            // After the empty check, a click that FileSaver.isFastClick() flags is
                            // dropped before the loading dialog opens, so no second request is
                            // sent.
                            if (FileSaver.isFastClick()) {
                                return;
                            }
                            FileSaver.showLoading(context);
                            ArrayList exceptions = new ArrayList<>();
                            // The request carries the saved email and token from preferences, each
                            // an empty string when missing, plus the entered text as gift.
                            String email = context.getSharedPreferences("sp", Context.MODE_PRIVATE).getString("email", "");
                            Map request = new LinkedHashMap<>();
                            request.put("email", email);
                            request.put("token", context.getSharedPreferences("sp", Context.MODE_PRIVATE).getString("token", ""));
                            request.put("gift", String.valueOf(ie.getText()));
                            HttpRequest httpManagers = new HttpRequest("http://appserver.example/api/gift.php", request, null, exceptions);
                            new HttpCall(httpManagers).enqueue(new HoroscopeSelector(1) {
                                @SuppressLint("SetTextI18n")
                                @Override
                                public final void onSuccess(Object response) {
                                    String json = (String) response;
                                    // The loading dialog opened before the request is closed
                                    // first, on success here and on failure below.
                                    FileSaver.loadingDialog.dismiss();
                                    try {
                                        HashMap<String, Object> map = new Gson().fromJson(json, new MapTypeToken().type);
                                        Toast toast;
                                        // A reply counts as successful when its msg contains 成功,
                                        // and only then is the activation dialog closed. Otherwise
                                        // msg itself is shown as an error and the dialog stays
                                        // open for another try; a reply without msg shows the text
                                        // "null".
                                        if (String.valueOf(map.get("msg")).contains("成功")) {
                                            alertDialog.dismiss();
                                            toast = ToastUtils.success(context, "激活成功，请重启软件");
                                        } else {
                                            toast = ToastUtils.error(context, String.valueOf(map.get("msg")));
                                        }

                                        toast.show();
                                    } catch (JsonParseException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public final void onFailure(Exception error) {
                                    FileSaver.loadingDialog.dismiss();
                                }
                            });
                        }
                    }
                });
                button2.setOnClickListener(new BuyCardClickListener(HomeMeFragment.this, 11));
            }
        });
        dialog.show();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // The width is set after show() to nine tenths of the screen, with the integer division
        // done first: 1080 pixels gives 1080 / 10 * 9 = 972, and 1085 also gives 972.
        layoutParams.width = (int) ((context.getResources().getDisplayMetrics().widthPixels) / 10 * 9);
        dialog.getWindow().setAttributes(layoutParams);
    }

    private void joinGroup(View view) {
        // The 群KEY config entry is handed to FileSaver.joinGroup as a string, so a missing entry
        // arrives as "null".
        FileSaver.joinGroup(context, String.valueOf(FirstActivity.config.get("群KEY")));
    }

    private void openVip(View view) {
        context.startActivity(new Intent(context, VipActivity.class));
    }

    // Entry points used by the click listener classes.
    public static void logout(HomeMeFragment fragment, View view) {
        fragment.logout(view);
    }
    public static void joinGroup(HomeMeFragment fragment, View view) {
        fragment.joinGroup(view);
    }

    public static void showActivationDialog(HomeMeFragment fragment, View view) {
        fragment.showActivationDialog(view);
    }

    public static void openFeedback(HomeMeFragment fragment, View view) {
        fragment.openFeedback(view);
    }

    public static void openBuyCard(HomeMeFragment fragment, View view) {
        fragment.openBuyCard(view);
    }

    public static void openVip(HomeMeFragment fragment, View view) {
        fragment.openVip(view);
    }

    public static void openDownload(HomeMeFragment fragment, View view) {
        fragment.openDownload(view);
    }
}
