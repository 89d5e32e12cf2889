/*
 * Lets the user pick a video, preview it in a player with standard controls, and install it as the
 * app's live wallpaper. The path field links the picker result to the apply button, and applying
 * stays blocked with a toast until a video has been picked. The sound toggle sends a "music"
 * broadcast and creates or deletes an "unmute" file in WallpaperStorage's directory. Opening the
 * screen always starts in the sound-on state. Player playback follows the activity's pause, resume
 * and destroy callbacks.
 */
package com.telritix.app.activity;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.telritix.app.base.BaseActivity;
import com.telritix.app.databinding.ActivityVideoWallpaperBinding;
import com.telritix.app.videowallpaper.VideoLiveWallpaper;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.gyf.immersionbar.ImmersionBar;
import com.qqs888.xyz.R;

import java.io.IOException;

import helper.WallpaperStorage;
import statusbar.BarHelper;
import toast.ToastUtils;
import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;

public class VideoWallpaperActivity extends BaseActivity<ActivityVideoWallpaperBinding> {

    /**
     * Local file path of the picked video, resolved by WallpaperStorage.getPath; it is null until
     * a pick succeeds and is the source that applyLiveWallpaper copies.
     */
    private String path;
    private StandardVideoController controller;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = BarHelper.apply(ImmersionBar.with(this), binding.toolbar, android.R.color.transparent);
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.fitsSystemWindows(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("桌面视频壁纸");
        binding.ctl.setSubtitle("给您的手机设置视频壁纸");
        binding.toolbar.setNavigationOnClickListener(v -> onBackClick(this, v));
        // Playback goes through the ExoPlayer-based player factory.
        binding.videoview.setPlayerFactory(ExoMediaPlayerFactory.create());
        controller = new StandardVideoController(this);
        controller.addControlComponent(new TitleView(this));
        controller.addControlComponent(new CompleteView(this));
        controller.addControlComponent(new ErrorView(this));
        controller.addControlComponent(new PrepareView(this));
        controller.addControlComponent(new GestureView(this));
        controller.addControlComponent(new VodControlView(this));
        binding.videoview.setVideoController(controller);
        // 使用ActivityResult API选择视频
        ActivityResultLauncher<String> pickVideoLauncher = registerForActivityResult(
            new ActivityResultContracts.GetContent(),
            uri -> onVideoPicked(this, uri)
        );

        // 如果希望音乐有声音,创建此文件 如果要关闭请删除此文件既可
        Intent go2 = new Intent("com.example.livewallpaper");
        // Each time the screen opens, it sends the same sound-on broadcast and creates the same
        // marker file as the b1 branch of onToggleChecked.
        go2.putExtra("music", true);
        sendBroadcast(go2);
        WallpaperStorage.createFile(WallpaperStorage.getDir() + "/" + "unmute");
        
        // Only checked events act; the unchecked event for the other button and any id besides b1
        // and b2 do nothing.
        MaterialButtonToggleGroup.OnButtonCheckedListener toggleListener = (group, checkedId, isChecked) -> {
            onToggleChecked(group, checkedId, isChecked);
        };
        binding.toggle.addOnButtonCheckedListener(toggleListener);
        
        binding.button1.setOnClickListener(v -> launchVideoPicker(pickVideoLauncher, v));
        binding.button2.setOnClickListener(v -> applyWallpaper(this, v));
    }

    private static void launchPicker(ActivityResultLauncher<String> pickVideoLauncher, View v) {
        // The picker is limited to video MIME types; the view argument is unused.
        pickVideoLauncher.launch("video/*");
    }

    /**
     * 静态方法：启动视频选择器
     * @param pickVideoLauncher 视频选择器启动器
     * @param view 触发点击视图
     */
    public static void launchVideoPicker(ActivityResultLauncher<String> pickVideoLauncher, View view) {
        launchPicker(pickVideoLauncher, view);
    }
    
    /**
     * 静态方法：处理视频选择结果
     * @param activity 视频壁纸Activity实例
     * @param uri 视频URI
     */
    public static void onVideoPicked(VideoWallpaperActivity activity, Uri uri) {
        activity.onVideoPickedInternal(uri);
    }
    
    /**
     * 实例方法：处理视频选择结果
     * @param uri 视频URI
     */
    private void onVideoPickedInternal(Uri uri) {
        // GetContent hands back null when the picker is cancelled: the earlier pick stays.
        if (uri == null) {
            return;
        }
        // path is stored before playback, so a later apply copies this file even if the preview
        // fails.
        path = WallpaperStorage.getPath(context, uri);
        // The previous source is released before the new URL is set, so only the picked video
        // plays.
        binding.videoview.release();
        binding.videoview.setUrl("file://"+WallpaperStorage.getPath(context, uri));
        binding.videoview.start();
    }
    
    /**
     * 实例方法：处理切换按钮状态变化
     * @param group 按钮分组
     * @param checkedId 选中按钮ID
     * @param isChecked 是否选中
     */
    private void onToggleChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        if(checkedId == R.id.b1 && isChecked) {
            Intent go2 = new Intent("com.example.livewallpaper");
            go2.putExtra("music", true);
            sendBroadcast(go2);
            WallpaperStorage.createFile(WallpaperStorage.getDir()+"/"+"unmute");
        }
        if(checkedId == R.id.b2 && isChecked) {
            Intent go2 = new Intent("com.example.livewallpaper");
            go2.putExtra("music", false);
            sendBroadcast(go2);
            WallpaperStorage.deleteFile(WallpaperStorage.getDir()+"/"+"unmute");
        }
    }

    /**
     * 静态方法：处理返回按钮点击
     * @param activity 视频壁纸Activity实例
     * @param view 点击的视图
     */
    public static void onBackClick(VideoWallpaperActivity activity, View view) {
        activity.goBack(view);
    }
    
    /**
     * 实例方法：处理返回按钮点击
     * @param view 点击的视图
     */
    private void goBack(View view) {
        onBackPressed();
    }
    
    /**
     * 静态方法：应用动态壁纸设置
     * @param activity 视频壁纸Activity实例
     * @param view 点击的视图
     */
    public static void applyWallpaper(VideoWallpaperActivity activity, View view) {
        activity.applyLiveWallpaper(view);
    }

    /**
     * 实例方法：应用动态壁纸设置
     * @param view 点击的视图
     */
    private void applyLiveWallpaper(View view) {
        if (path!=null) {
            try {
                // The picked video is copied under the fixed name file.mp4 in WallpaperStorage's
                // directory before the chooser opens.
                WallpaperStorage.copyFile(path, WallpaperStorage.getDir() + "/" + "file.mp4");
                // This system action opens the live wallpaper preview for the component named in
                // the extra, here VideoLiveWallpaper.
                Intent go1 = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                go1.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                        new ComponentName(this, VideoLiveWallpaper.class));
                startActivity(go1);
                try {
                    // When this live wallpaper is the current one, it is cleared right after the
                    // chooser is launched, so that setting it again plays the new video. Any
                    // other wallpaper stays until the user confirms. A failure here is only logged.
                    WallpaperInfo current = WallpaperManager.getInstance(this).getWallpaperInfo();
                    if (current != null && current.getServiceName().equals(VideoLiveWallpaper.class.getName())) {
                        WallpaperManager.getInstance(this).clear();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }catch(Exception e) {
                e.printStackTrace();
            }
        }else {
            ToastUtils.makeText(this, "请先选择视频").show();
        }
    }

    @Override
    public void onBackPressed() {
        // While the player is fullscreen, back leaves fullscreen, so the activity does not finish
        // from fullscreen.
        if (!binding.videoview.isFullScreen()) {
            finish();
        } else {
            // Leaving fullscreen keeps playback and the activity running.
            binding.videoview.stopFullScreen();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released when the screen is destroyed, so it holds no media resources
        // afterwards.
        binding.videoview.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback pauses whenever the screen leaves the foreground.
        binding.videoview.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback resumes when the screen returns to the foreground.
        binding.videoview.resume();
    }
}
