/*
 * Fetches a remote JSON config when the splash screen opens and stores it in static fields that
 * other screens can read. On success it keeps the whole map plus five lists parsed from its
 * sections. It then shows the configured splash image and starts a once-a-second countdown on the
 * skip button. The countdown runs on a background Timer, updates the button on the UI thread, and
 * taps the button itself when it reaches zero. onDestroy cancels the timer.
 */
package com.telritix.app.activity;

import android.os.Bundle;

import com.telritix.app.base.BaseActivity;
import com.telritix.app.databinding.ActivityFirstBinding;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class FirstActivity extends BaseActivity<ActivityFirstBinding> {

    /**
     * Static, so these survive the activity and are replaced wholesale by each successful load;
     * before any load they hold empty collections.
     */
    public static HashMap<String, Object> config = new HashMap<>();
    /**
     * Each list is built by turning one config entry back into JSON and parsing it as a list of
     * maps; with Gson, a missing key serializes to "null" and parses back to a null list.
     */
    public static ArrayList<HashMap<String, Object>> video = new ArrayList<>();
    public static ArrayList<HashMap<String, Object>> web = new ArrayList<>();
    public static ArrayList<HashMap<String, Object>> gong = new ArrayList<>();
    public static ArrayList<HashMap<String, Object>> app = new ArrayList<>();
    public static ArrayList<HashMap<String, Object>> shortvideo_api = new ArrayList<>();

    /**
     * Seconds left on the countdown; the default 5 is overwritten by the config value before the
     * timer is scheduled.
     */
    public int duration = 5;
    public Timer timer = new Timer();
    private TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            // TimerTask runs on the Timer's own thread, so the view updates are posted to the UI
            // thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    duration--;
                    // Example: starting from 5, the first tick shows "跳过 4" and the fifth tick
                    // brings duration to 0, which triggers the click below.
                    binding.materialbutton1.setText("跳过" + " " + String.valueOf(duration));
                    if (duration < 1){
                        // performClick runs whatever listener the skip button currently has,
                        // exactly as a user tap would.
                        binding.materialbutton1.performClick();
                        timer.cancel();
                    }
                }
            });

        }
    };

    @Override
    public void initActivity(Bundle savedInstanceState) {
        com.gyf.immersionbar.ImmersionBar immersionBar = com.gyf.immersionbar.ImmersionBar.with(this);
        MaterialButton materialbutton1 = binding.materialbutton1;
        // Attach the skip button to the immersion bar
        immersionBar.titleBarMarginTop(materialbutton1);
        // The status and navigation bars are made transparent.
        immersionBar.statusBarColor(android.R.color.transparent);
        immersionBar.transparentStatusBar();
        immersionBar.transparentNavigationBar();
        immersionBar.init();
        http.HttpRequest request = new http.HttpRequest();
        request.url = "https://config-host.example/wendang/wd1.json";
        // On failure there is no splash image and no countdown: an error toast is shown and the
        // skip button goes on to the login screen.
        request.build().enqueue(new util.HoroscopeSelector(1) {
            @Override
            public void onFailure(java.lang.Exception e) {
                toast.ToastUtils.error(context, "加载失败").show();
                binding.materialbutton1.setOnClickListener(new ClickListeners.RootActionClickListener(FirstActivity.this, 3));
            }

            @Override
            public void onSuccess(java.lang.Object result) {
                try {
                    // The whole body is parsed as a string-keyed map first, because every other
                    // field below is derived from it.
                    config = new com.google.gson.Gson().fromJson((String) result, new json.MapTypeToken().type);
                    video = new com.google.gson.Gson().fromJson(new com.google.gson.Gson().toJson(config.get("福利视频")), new json.AppListItemsType().type);
                    web = new com.google.gson.Gson().fromJson(new com.google.gson.Gson().toJson(config.get("网站合集")), new json.AppListItemsType().type);
                    app = new com.google.gson.Gson().fromJson(new com.google.gson.Gson().toJson(config.get("软件分类")), new json.AppListItemsType().type);
                    gong = new com.google.gson.Gson().fromJson(new com.google.gson.Gson().toJson(config.get("通知分类")), new json.AppListItemsType().type);
                    shortvideo_api = new com.google.gson.Gson().fromJson(new com.google.gson.Gson().toJson(config.get("短视频解析接口")), new json.AppListItemsType().type);

                    // Loads the URL stored under 启动图, center-cropped at immediate priority;
                    // String.valueOf turns a missing key into the text "null".
                    com.telritix.app.util.TransitionHelper.crossFade(300, true, com.bumptech.glide.Glide.with(context).load(String.valueOf(config.get("启动图"))).centerCrop().priority(com.bumptech.glide.Priority.IMMEDIATE)).into(binding.image);
                    binding.image.setOnClickListener(new SplashListeners.ImageClickListener(FirstActivity.this, 2));
                    // A non-integer value throws NumberFormatException, which the
                    // JsonParseException catch below does not handle.
                    duration = Integer.parseInt(String.valueOf(config.get("启动页秒数")));
                    // The first tick comes one second after scheduling, then one follows every
                    // second.
                    timer.schedule(timerTask, 1000, 1000);
                    // Setting the listener after scheduling still works, since no tick can fire
                    // within the first second.
                    binding.materialbutton1.setOnClickListener(new ClickListeners.RootActionClickListener(FirstActivity.this, 3));
                } catch (com.google.gson.JsonParseException e) {
                    e.printStackTrace();
                    onFailure(e);
                }
            }});
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops ticks that would otherwise keep changing and clicking the button after the screen
        // is gone.
        timer.cancel();
    }
}
