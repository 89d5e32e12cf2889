/*
 * Runs a screen that opens a floating window across the top of the display. Its sliders resize,
 * round and space the card inside that window, and two image pickers fill the window's left and
 * right image views. Setup wires each control. Every slider handler and both image setters fetch
 * the live window through FloatWindow.getView() and do nothing while no window is showing, so the
 * window has to be opened with the second button first. The first button asks for the overlay
 * permission ahead of time. Opening the window also falls back to a permission fragment when that
 * permission is missing, and then registers a battery receiver.
 */
package com.telritix.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import battery.BatteryMonitor;
import com.telritix.app.base.BaseActivity;
import com.telritix.app.databinding.ActivityTestBinding;
import com.google.android.material.card.MaterialCardView;
import com.gyf.immersionbar.ImmersionBar;
import com.qqs888.xyz.R;
import floatpattern.ShowPattern;
import floatpattern.SidePattern;
import floatwindow.FloatCallbacks;
import floatwindow.FloatWindow;
import fragment.PermissionFragment;
import lifecycle.ActivityTracker;
import overlay.OverlayPermission;
import permission.PermissionCallback;
import permission.PermissionRequest;
import permission.PermissionUtils;
import app.listener.ClickDispatcher;
import app.listener.ClickRouter;
import helper.WallpaperStorage;
import kotlin.Pair;
import statusbar.BarHelper;
import toast.ToastUtils;
import util.FileSaver;

import java.lang.ref.Reference;
import java.util.List;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class TestActivity extends BaseActivity<ActivityTestBinding> {

    /**
     * The overlay permission is the only entry, and it is handed to PermissionRequest when the
     * first button is pressed.
     */
    private String[] permissions = new String[]{"android.permission.SYSTEM_ALERT_WINDOW"};

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = BarHelper.apply(ImmersionBar.with(this), binding.toolbar, android.R.color.transparent);
        // Dark bar icons unless the night-mode UI is active
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("模拟刘海屏");
        binding.ctl.setSubtitle("假装是个刘海屏");

        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // The first button only asks for the overlay permission, while the second builds and shows
        // the floating window.
        binding.button1.setOnClickListener(this::onPermissionClick);
        binding.button2.setOnClickListener(this::showFloatWindow);

        // Card width
        binding.seekbar1.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                // The window view is null until the window has been created, so moving the slider
                // before then changes nothing.
                View rootView = FloatWindow.getView();
                if (rootView != null) {
                    // Starting a delayed transition before the params change makes the card
                    // animate to its new size instead of jumping.
                    TransitionManager.beginDelayedTransition((ViewGroup) rootView, new AutoTransition());
                    // The cast requires the card's parent in the window layout to be a
                    // LinearLayoutCompat, or it throws ClassCastException.
                    LinearLayoutCompat.LayoutParams params = (LinearLayoutCompat.LayoutParams) rootView.findViewById(R.id.cardview).getLayoutParams();
                    // The slider value is used as a width in dp and turned into pixels before it
                    // goes into the layout params.
                    params.width = FileSaver.dpToPx(context, seekBar.getProgress());
                    rootView.findViewById(R.id.cardview).setLayoutParams(params);
                }
            }


            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }


            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

            }
        });


        // Card height and corner radius
        binding.seekbar2.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                View rootView = FloatWindow.getView();
                if (rootView != null) {
                    TransitionManager.beginDelayedTransition((ViewGroup) rootView, new AutoTransition());
                    LinearLayoutCompat.LayoutParams params = (LinearLayoutCompat.LayoutParams) rootView.findViewById(R.id.cardview).getLayoutParams();
                    // The slider value becomes the card's height in dp, the same way the first
                    // slider sets its width.
                    params.height = FileSaver.dpToPx(context, seekBar.getProgress());
                    rootView.findViewById(R.id.cardview).setLayoutParams(params);
                    MaterialCardView child = rootView.findViewById(R.id.cardview);
                    // All four corners get the same size, which is derived from half of the
                    // converted slider value, so the card's rounding grows with its height.
                    child.setShapeAppearanceModel(child.getShapeAppearanceModel().toBuilder().setTopLeftCornerSize(FileSaver.dpToPx(context, FileSaver.dpToPx(context, seekBar.getProgress()) / 2)).setTopRightCornerSize(FileSaver.dpToPx(context, FileSaver.dpToPx(context, seekBar.getProgress()) / 2)).setBottomRightCornerSize(FileSaver.dpToPx(context, FileSaver.dpToPx(context, seekBar.getProgress()) / 2)).setBottomLeftCornerSize(FileSaver.dpToPx(context, FileSaver.dpToPx(context, seekBar.getProgress()) / 2)).build());
                }
            }


            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }


            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

            }
        });

        // Card margins
        binding.seekbar3.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                View rootView = FloatWindow.getView();
                if (rootView != null) {
                    TransitionManager.beginDelayedTransition((ViewGroup) rootView, new AutoTransition());
                    LinearLayoutCompat.LayoutParams params = (LinearLayoutCompat.LayoutParams) rootView.findViewById(R.id.cardview).getLayoutParams();
                    // One slider value sets all four margins, so a progress of 8 puts the same 8
                    // dp gap on every side of the card.
                    params.setMargins(FileSaver.dpToPx(context, seekBar.getProgress()), FileSaver.dpToPx(context, seekBar.getProgress()), FileSaver.dpToPx(context, seekBar.getProgress()), FileSaver.dpToPx(context, seekBar.getProgress()));
                    rootView.findViewById(R.id.cardview).setLayoutParams(params);
                }
            }


            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }


            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

            }
        });

        // AndroidX needs result launchers to be registered before the activity is started, so they
        // are built during setup rather than inside the click listeners.
        ActivityResultLauncher<String> pickLeftLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), new ClickRouter(this, 0));
        binding.left.setOnClickListener(v -> pickLeftLauncher.launch("image/*"));

        ActivityResultLauncher<String> pickRightLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), new ClickDispatcher(this, 0));
        binding.right.setOnClickListener(v -> pickRightLauncher.launch("image/*"));
    }

    /**
     * This is the window's view-setup callback, so the layout is shown as it is inflated, with no
     * extra setup when the window is created.
     */
    private static void doNothing(View v) {
    }

    /**
     * The picked Uri is mapped to a file path and decoded. BitmapFactory returns null for a file
     * it cannot decode, and in that case the image view is left unchanged.
     */
    private void setLeftImage(Uri uri) {
        if (uri != null) {
            View rootView = FloatWindow.getView();
            if (rootView != null) {
                Bitmap decoded = BitmapFactory.decodeFile(WallpaperStorage.getPath(context, uri));
                if (decoded != null) {
                    // The decoded bitmap is copied into a mutable ARGB_8888 bitmap before it is
                    // shown in the window.
                    Bitmap bitmap = decoded.copy(Bitmap.Config.ARGB_8888, true);
                    AppCompatImageView imageView = rootView.findViewById(R.id.default_left);
                    imageView.setImageBitmap(bitmap);
                }
            }
        }
    }

    private void setRightImage(Uri uri) {
        if (uri != null) {
            View rootView = FloatWindow.getView();
            if (rootView != null) {
                Bitmap decoded = BitmapFactory.decodeFile(WallpaperStorage.getPath(context, uri));
                if (decoded != null) {
                    Bitmap bitmap = decoded.copy(Bitmap.Config.ARGB_8888, true);
                    AppCompatImageView imageView = rootView.findViewById(R.id.default_right);
                    imageView.setImageBitmap(bitmap);
                }
            }
        }
    }

    /**
     * These static overloads let code outside the class reach the private setters by passing the
     * activity in.
     */
    public static void setLeftImage(TestActivity activity, Uri uri) {
        activity.setLeftImage(uri);
    }

    public static void setRightImage(TestActivity activity, Uri uri) {
        activity.setRightImage(uri);
    }

    private void onPermissionClick(View v) {
        PermissionRequest permissionRequest = new PermissionRequest(this);
        permissionRequest.permission(permissions);
        permissionRequest.request(new PermissionCallback() {
            @Override
            public void onGranted(List<String> granted, boolean gotAllPermissions) {
                // A toast appears only when every requested permission was granted, and a partial
                // grant shows nothing.
                if (gotAllPermissions) {
                    ToastUtils.makeText(TestActivity.this, "获取权限成功").show();
                }
            }


            @Override
            public void onDenied(List<String> denied, boolean deniedForever) {
                // Only a permanent denial sends the user to the settings screen, and an ordinary
                // denial is ignored.
                if (deniedForever) {
                    Context context = TestActivity.this.context;
                    Activity activity = PermissionUtils.getActivity(context);
                    if (activity != null) {
                        PermissionRequest.openSettings(activity, denied);
                    } else {
                        Intent intent = PermissionUtils.getSettingsIntent(context, denied);
                        // Starting an activity from a context that is not an Activity requires
                        // FLAG_ACTIVITY_NEW_TASK.
                        if (!(context instanceof Activity)) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivity(intent);
                    }

                }

            }
        });
    }

    private void showFloatWindow(View v) {
        Context context = this.context;
        FloatWindow.Builder floatBuilder;
        // The builder needs an Activity if it is to launch the permission fragment later, so a
        // non-activity context is swapped for the tracked top activity when one is still alive.
        if (context instanceof Activity) {
            floatBuilder = new FloatWindow.Builder(context);
        } else {
            // Prefer the activity currently on top
            Reference reference = ActivityTracker.topActivityRef;
            Activity activity = reference == null ? null : (Activity) reference.get();
            floatBuilder = new FloatWindow.Builder(activity != null ? activity : context);
        }
        floatBuilder.config.setLayoutId(R.layout.window_test);
        // The window is pinned to the top centre at full width and cannot be dragged, and its tag
        // is "test".
        floatBuilder.config.setInvokeView(TestActivity::doNothing);
        floatBuilder.config.setImmersionStatusBar(true);
        // Because the show pattern is ALL_TIME and not CURRENT_ACTIVITY, whether the window can be
        // created directly depends only on the overlay-permission check below.
        floatBuilder.config.setShowPattern(ShowPattern.ALL_TIME);
        floatBuilder.config.setSidePattern(SidePattern.RESULT_HORIZONTAL);
        floatBuilder.config.setFloatTag("test");
        floatBuilder.config.setDragEnable(false);
        floatBuilder.config.setHasEditText(false);
        floatBuilder.config.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        floatBuilder.config.setOffsetPair(new Pair<>(0, 0));
        floatBuilder.config.setWidthMatch(true);
        floatBuilder.config.setHeightMatch(false);
        floatBuilder.config.setFloatAnimator(null);
        floatBuilder.config.setDisplayHeight(new floatwindow.DefaultDisplayHeight());
        floatBuilder.config.setCallbacks(new FloatCallbacks() {
        });

        // Show the window directly, or ask for the overlay permission first
        if (floatBuilder.config.getLayoutId() == null && floatBuilder.config.getLayoutView() == null) {
            // A layout id is set just above, so this failure branch is reached only if the config
            // ends up with neither a layout id nor a layout view.
            floatBuilder.callbackCreateFailed("No layout exception. You need to set up the layout file.");
        } else if (floatBuilder.config.getShowPattern() == ShowPattern.CURRENT_ACTIVITY
                || OverlayPermission.checkPermission(floatBuilder.context)) {
            floatBuilder.createFloat();
        } else {
            Context builderContext = floatBuilder.context;
            if (builderContext instanceof Activity) {
                Activity activity = (Activity) builderContext;
                // The builder is stored in a static field so the permission fragment can hand the
                // permission result back to it and finish or fail creating the window.
                PermissionFragment.permissionResultCallback = floatBuilder;
                // The fragment is committed with commitAllowingStateLoss so the commit does not
                // throw if the activity state has already been saved.
                activity.getFragmentManager().beginTransaction()
                        .add(new PermissionFragment(), activity.getLocalClassName())
                        .commitAllowingStateLoss();
            } else {
                // Without an Activity there is no place to host the permission fragment, so
                // creation is reported as failed.
                floatBuilder.callbackCreateFailed("Context exception. Request Permission need to pass in a activity context.");
            }
        }

        // The battery monitor is created each time the window button is pressed, and its listener
        // leaves every callback at its default.
        BatteryMonitor batteryReceiver = new BatteryMonitor(context);
        batteryReceiver.listener = new BatteryMonitor.Listener() {
        };
        // The receiver is registered only when the monitor provides one, and the filter covers
        // battery level, low, okay and charger plug and unplug broadcasts.
        if (batteryReceiver.receiver != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.intent.action.BATTERY_CHANGED");
            filter.addAction("android.intent.action.BATTERY_LOW");
            filter.addAction("android.intent.action.BATTERY_OKAY");
            filter.addAction("android.intent.action.ACTION_POWER_CONNECTED");
            filter.addAction("android.intent.action.ACTION_POWER_DISCONNECTED");
            batteryReceiver.context.registerReceiver(batteryReceiver.receiver, filter);
        }
    }

}
