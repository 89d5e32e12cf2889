/*
 * Runs a short-video search screen. The user types a keyword, which is URL-encoded and appended to
 * the selected API prefix, and the HTTP response is split on links, with each piece handed to a
 * UrlRunnable on its own thread. The prefix starts as the first entry of
 * FirstActivity.shortvideo_api and can be switched through a single-choice dialog opened from the
 * toolbar menu. A VideoView with an Exo-backed player and a StandardVideoController is set up once
 * in initActivity, then paused, resumed and released along with the activity lifecycle.
 */
package com.telritix.app.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.telritix.app.base.BaseActivity;
import com.telritix.app.databinding.ActivityShortVideoBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.qqs888.xyz.R;

import helpers.UrlEncoder;
import keyboard.KeyboardUtils;
import com.telritix.app.activity.BackNavListener;
import listeners.NavigationClickListener;
import http.HttpRequest;
import statusbar.BarHelper;
import tasks.UrlRunnable;
import toast.ToastUtils;
import util.FileSaver;
import util.HoroscopeSelector;

import java.util.ArrayList;
import java.util.HashMap;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import xyz.doikki.videoplayer.util.PlayerUtils;

public class ShortVideoActivity extends BaseActivity<ActivityShortVideoBinding> {

  /**
   * Current API prefix that search keywords are appended to; set in initActivity and replaced when
   * a choice is confirmed in the menu dialog.
   */
  private String api;
  private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
  private StandardVideoController controller;
  /**
   * Index into FirstActivity.shortvideo_api of the selected prefix, kept in step with api so the
   * dialog reopens with the current choice checked.
   */
  private int position = 0;

  /**
   * Back leaves the screen only when the player is not fullscreen; in fullscreen it returns to
   * portrait and exits fullscreen instead, without finishing.
   */
  @SuppressLint(value = "SourceLockedOrientationActivity")
  @Override
  public void onBackPressed() {
    if (!binding.videoview.isFullScreen()) {
      finish();
    } else {
      // The hosting activity is looked up from context so its orientation can be locked back to
      // portrait before the view leaves fullscreen.
      Activity activity = PlayerUtils.scanForActivity(context);
      if (activity != null && binding.videoview.isFullScreen()) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        binding.videoview.stopFullScreen();
      }
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    switch (id) {
      // Id 0 is the only item added in onCreateOptionsMenu, so this case is its handler.
      case 0:
        {
          // One label per shortvideo_api entry, in the same order, so a checked row index maps
          // straight back to the entry at that index.
          String[] api = new String[FirstActivity.shortvideo_api.size()];
          for (int i = 0; i < FirstActivity.shortvideo_api.size(); i++) {
            api[i] = String.valueOf(FirstActivity.shortvideo_api.get(i).get(""));
          }
          final AlertDialog ad =
              new MaterialAlertDialogBuilder(context)
                  .setPositiveButton(
                      "",
                      (p1, p2) -> {
                        int location =
                            ((AlertDialog) p1).getListView().getCheckedItemPosition();
                        // getCheckedItemPosition gives -1 when no row is checked, so api and
                        // position stay unchanged in that case.
                        if (location != -1) {
                          this.api =
                              String.valueOf(
                                  FirstActivity.shortvideo_api.get(location).get(""));
                          ShortVideoActivity.this.position = location;
                          ToastUtils.makeText(context, "", Toast.LENGTH_LONG).show();
                        }
                      })
                  .setNegativeButton("", null)
                  .setSingleChoiceItems(api, position, null)
                  .create();
          ad.setTitle("");
          ad.show();
          // Division runs before multiplication on ints, so a 1085 px wide screen gives 1085 / 10
          // = 108, then 108 * 9 = 972 px rather than 976.
          int width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
          WindowManager.LayoutParams p = ad.getWindow().getAttributes();
          p.width = width;
          com.telritix.app.util.DialogUtils.applyStyle(ad, p, R.style.MyDialogScale);
        }
        break;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // 2 is MenuItem.SHOW_AS_ACTION_ALWAYS, so the list icon stays on the toolbar instead of the
    // overflow menu.
    menu.add(0, 0, 0, "").setIcon(R.drawable.ic_twotone_format_list_numbered_24).setShowAsAction(2);
    return super.onCreateOptionsMenu(menu);
  }

  /**
   * Runs only when FileSaver.isFastClick returns false; otherwise the call does nothing. The
   * current video is released before each request is sent.
   */
  private void getVideoUrl(String Api, String key) {
    if (!FileSaver.isFastClick()) {
      binding.videoview.release();
      HttpRequest request = HttpRequest.create(context);
      // The keyword is encoded and appended directly after the prefix, with no separator added.
      request.url =
          new StringBuilder(Api)
              .append(UrlEncoder.encode(key))
              .toString();
      request.build().enqueue(
          new HoroscopeSelector(1) {

            @Override
            @SuppressLint("SimpleDateFormat")
            public final void onSuccess(Object o) {
              // The response is cast to String; a non-String response throws here and is handled
              // by the catch block below.
              String _res = (String) o;
              // The loading dialog is a shared static in FileSaver and is dismissed on both
              // success and failure.
              FileSaver.loadingDialog.dismiss();
              try {
                if (_res.contains("http")) {
                  Context context = ShortVideoActivity.this.context;
                  // Each piece left after splitting on "http" starts its own thread with mode 2,
                  // so several pieces mean several threads running at once.
                  for (String line : FileSaver.replace(_res, "http", "").split("http")) {
                    new Thread(new UrlRunnable(ShortVideoActivity.this, line, 2)).start();
                  }
                } else {
                  // A response with no "http" in it hides the result area with an animated
                  // transition and shows a toast.
                  TransitionManager.beginDelayedTransition(
                      binding.getRoot(), new AutoTransition());
                  binding.linear.setVisibility(View.INVISIBLE);
                  ToastUtils.makeText(context, "").show();
                }
              } catch (Exception e) {
                e.printStackTrace();
                KeyboardUtils.hideKeyboard(binding.getRoot());
                binding.linear.setVisibility(View.INVISIBLE);
                ToastUtils.makeText(context, "").show();
              }
            }

            @Override
            public final void onFailure(Exception e) {
              FileSaver.loadingDialog.dismiss();
            }
          });
    }
  }

  @Override
  public void initActivity(Bundle savedInstanceState) {
    ImmersionBar immBar =
        BarHelper.apply(ImmersionBar.with(this), binding.toolbar, android.R.color.transparent);
    // 33 is UI_MODE_NIGHT_YES combined with UI_MODE_TYPE_NORMAL
    immBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
    immBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
    immBar.init();
    setSupportActionBar(binding.toolbar);
    binding.ctl.setTitle("");
    binding.ctl.setSubtitle("");
    binding.toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 8));
    // The player factory and controller must be attached before anything is played in the view.
    binding.videoview.setPlayerFactory(ExoMediaPlayerFactory.create());
    controller = new StandardVideoController(this);
    controller.addControlComponent(new TitleView(this));
    controller.addControlComponent(new CompleteView(this));
    controller.addControlComponent(new ErrorView(this));
    controller.addControlComponent(new PrepareView(this));
    controller.addControlComponent(new GestureView(this));
    controller.addControlComponent(new VodControlView(this));
    binding.videoview.setVideoController(controller);
    // Requires shortvideo_api to be non-empty, since get(0) throws otherwise; this choice matches
    // the initial position of 0.
    api = String.valueOf(FirstActivity.shortvideo_api.get(0).get(""));
    binding.textInputLayout.setEndIconOnClickListener(new BackNavListener(this, 7));
  }

  /**
   * Static entry point that forwards to the private searchVideo on the given activity.
   */
  public static void onSearchClick(ShortVideoActivity _context, View _view) {
    _context.searchVideo(_view);
  }

  @Override
  public void onPause() {
    super.onPause();
    // Playback follows the activity: paused here, resumed in onResume and released in onDestroy.
    binding.videoview.pause();
  }

  @Override
  public void onResume() {
    super.onResume();
    binding.videoview.resume();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    binding.videoview.release();
  }

  /**
   * Static entry point that forwards to the private goBack, which follows the same
   * fullscreen-aware back handling.
   */
  public static void onBackClick(ShortVideoActivity _context, View _view) {
    _context.goBack(_view);
  }

  private void goBack(View view) {
    onBackPressed();
  }

  private void searchVideo(View view) {
    // TextUtils.isEmpty is true for null or zero-length text, so a keyword of only spaces is still
    // sent.
    if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
      ToastUtils.makeText(context, "输入不能为空").show();
    } else {
      getVideoUrl(api, String.valueOf(binding.textInputEditText.getText()));
    }
  }
}
