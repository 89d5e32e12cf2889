/*
 * Measures ambient noise. In onResume, if both the microphone and storage permissions are held, it
 * recreates a temp file, starts AudioRecorder writing to it, and begins a main-thread Handler
 * loop. Every 100 ms the loop reads the recorder's peak amplitude, converts it to decibels,
 * smooths it against PointerState.lastDecibel and moves the gauge pointer. Without the permissions
 * it shows a dialog whose confirm button requests them and whose cancel button closes the screen.
 * onPause and onDestroy cancel the loop, stop the recorder and delete the file. mHandler and
 * mRecorder are only created in initData, which initActivity calls.
 */
package com.telritix.app.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import audio.AudioPaths;
import audio.AudioRecorder;
import com.telritix.app.base.BaseActivity;
import com.telritix.app.databinding.ActivityDecibelBinding;
import com.telritix.app.util.DialogUtils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.qqs888.xyz.R;
import permission.PermissionRequest;
import permission.PermissionUtils;
import pointer.PointerState;
import statusbar.BarHelper;
import toast.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DecibelActivity extends BaseActivity<ActivityDecibelBinding> {
    /**
     * One message code both schedules each tick and cancels pending ones, so
     * removeMessages(msgWhat) stops the whole loop.
     */
    private static final int msgWhat = 0x1001;
    /**
     * Delay in milliseconds between amplitude samples.
     */
    private static final int refreshTime = 100;
    private Handler mHandler;
    private AudioRecorder mRecorder;
    private float volume = 10000;

    private void getPermission() {

        // The buttons get null listeners here. Their real click handlers are set once the dialog
        // is shown, and they dismiss the dialog themselves.
        AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                .setPositiveButton("授权", null)
                .setNegativeButton("取消", null)
                .create();
        dialog.setTitle("录音权限");
        dialog.setMessage("尊敬的用户，该功能需要申请“录音权限”后才能够正常使用，该权限仅用于录音获取分贝值");
        // getButton only returns the buttons after the dialog is shown, so the handlers are
        // attached in this listener.
        dialog.setOnShowListener(di -> {
            Button positiveBtn = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            Button negativeBtn = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            positiveBtn.setOnClickListener(v -> grantPermissions(dialog, v));
            negativeBtn.setOnClickListener(v -> {dialog.dismiss();finish();});
        });
        dialog.show();

        // 设置宽度
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Divides before multiplying, so the remainder is dropped: 1085 px gives 108 * 9 = 972 px.
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
        DialogUtils.applyStyle(dialog, layoutParams, R.style.MyDialogScale);

    }

    /**
     * The result callback only shows a toast. Recording starts from onResume, which checks the
     * permissions again.
     */
    private void grantPermissions(AlertDialog dialog, View v) {
        dialog.dismiss();
        PermissionRequest request = new PermissionRequest(context);
        request.permission(android.Manifest.permission.RECORD_AUDIO);
        request.permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        request.request((permissions, granted) -> showPermissionResult(permissions, granted));
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        BarHelper.apply(ImmersionBar.with(this),
                        binding.toolbar,
                        android.R.color.transparent)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();

        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("分贝仪");
        binding.ctl.setSubtitle("测量当前环境噪音分贝值");
        binding.toolbar.setNavigationOnClickListener(v -> onNavigateBack(v));

        // initView resets the gauge to 0, and initData then creates the recorder and the handler.
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        mHandler.removeMessages(msgWhat);
        mRecorder.stop();
        if(mRecorder.outputFile != null) {
            mRecorder.outputFile.delete();
            mRecorder.outputFile = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(checkPermission()) {
            // The same path is used on every resume. Deleting and recreating it gives the recorder
            // an empty file. A failure in createNewFile is only logged, and recording is still
            // attempted.
            File f = new File(AudioPaths.DIR + "temp.amr");
            if(f.exists()) {
                f.delete();
            }
            try {
                f.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            startRecord(f);
        } else {
            getPermission();
        }
    }

    /**
     * The output file must be set before start(). If start() returns false or throws, only a toast
     * appears and no tick loop begins.
     */
    public void startRecord(File outputFile) {

        try {
            mRecorder.outputFile = outputFile;
            boolean b = mRecorder.start();
            if(b) {
                startListenAudio();
            } else {
                ToastUtils.error(context, "启动录音失败").show();
            }
        } catch (Exception e) {
            ToastUtils.error(context, "录音机已被占用或录音权限被禁止").show();
            e.printStackTrace();
        }
    }

    private boolean checkPermission() {
        List<String> mPermissions = new ArrayList<>();
        mPermissions.add(Manifest.permission.RECORD_AUDIO);
        mPermissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        return PermissionUtils.hasPermissions(this, mPermissions);
    }

    private void showPermissionResult(List<String> permissions, boolean granted) {
        if(granted) {
            ToastUtils.success(context, "授权成功").show();
        } else {
            ToastUtils.error(context, "授权失败").show();
        }
    }

    private void onNavigateBack(View v) {
        onBackPressed();
    }

    private static void emptyAction() {}

    /**
     * 开始检测分贝
     */
    private void startListenAudio() {
        // Schedules the first tick. Each tick then posts the next one itself.
        mHandler.sendEmptyMessageDelayed(msgWhat, refreshTime);
    }

    /**
     * 初始化录音机和刷新Handler
     */
    public void initData() {
        mRecorder = new AudioRecorder();
        mHandler = new Handler(getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // If a tick is already queued, this one does nothing, so calling startListenAudio
                // again never runs two loops at once.
                if (hasMessages(msgWhat)) {
                    return;
                }

                MediaRecorder recorder = mRecorder.recorder;
                float amplitude;
                if (recorder != null) {
                    try {
                        // getMaxAmplitude returns the peak since the previous call, so each sample
                        // covers about one refresh period.
                        amplitude = recorder.getMaxAmplitude();
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                        amplitude = 0;
                    }
                } else {
                    // With no recorder, a fixed amplitude of 5 is used, which gives about 14 dB.
                    amplitude = 5;
                }
                DecibelActivity.this.volume = amplitude;
                // Rejects 0, which has no logarithm, as well as out-of-range readings. The pointer
                // then stays put, but the loop continues.
                if(DecibelActivity.this.volume>0 && DecibelActivity.this.volume<1000000) {
                    // For example, an amplitude of 1000 gives 20 * 3 = 60 dB.
                    float db = 20 * (float) Math.log10(DecibelActivity.this.volume);
                    float lastDb = PointerState.lastDecibel;
                    // 每次至少移动0.5的差值，再按0.2平滑
                    float diff;
                    // The step is at least 0.5 in the direction of change and is then scaled by
                    // 0.2. From 40 to 60 the pointer moves to 44, and from 40 to 40.2 it moves to
                    // 40.1. An equal reading takes the else branch and moves down by 0.1.
                    if (db>lastDb) {
                        diff = db - lastDb > 0.5f ? db - lastDb : 0.5f;
                    } else {
                        diff = db - lastDb < -0.5f ? db - lastDb : -0.5f;
                    }
                    db = lastDb + diff*0.2f;
                    // The value is static, so smoothing carries over between pauses and between
                    // instances of this screen.
                    PointerState.lastDecibel = db;
                    // The cast to int truncates, so 44.9 shows as 44.
                    binding.compassServant.setPointerDecibel((int) db);
                }
                mHandler.sendEmptyMessageDelayed(msgWhat, refreshTime);
            }
        };
    }

    /**
     * 初始化控件
     */
    public void initView() {
        binding.compassServant.setServantListener(DecibelActivity::emptyAction);
        binding.compassServant.setPointerDecibel(0);
    }

    @Override
    public void onPause() {
        //暂停录音
        super.onPause();
        // onResume restarts recording into a fresh file, so nothing from the paused session is
        // kept.
        mHandler.removeMessages(msgWhat);
        mRecorder.stop();
        if(mRecorder.outputFile != null) {
            mRecorder.outputFile.delete();
            mRecorder.outputFile = null;
        }
    }
}
