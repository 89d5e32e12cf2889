/*
 * Exercises a set of tool screens, each test driving one screen through its controls and checking
 * the toasts, dialogs, started intents, files and settings it leaves behind. Three helpers supply
 * what the system would normally provide. allow sets an app-op mode for this package, pick answers
 * the last pending activity-for-result with a file URI, and file writes a zero-filled file of a
 * given size into the cache directory. Rights are granted before a screen is built whenever that
 * screen checks them as it is created.
 */
package com.telritix.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Process;
import android.provider.Settings;
import android.view.View;

import com.qqs888.xyz.R;
import com.telritix.app.AppTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.io.FileOutputStream;

import app.listener.ClickRouter;
import app.listener.MediaEventDispatcher;
import floatwindow.FloatWindow;
import helper.WallpaperStorage;

@RunWith(RobolectricTestRunner.class)
public class FirstCommitToolsTest extends AppTest {

    /**
     * Sets the named app-op's mode for this app's uid and package. The tests use this to allow or
     * refuse rights such as all-files access or writing system settings.
     */
    static void allow(String op, int mode) {
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(op, Process.myUid(), app.getPackageName(), mode);
    }

    /** The picker returns the given file, as the system's content picker would. */
    static void pick(Activity activity, File file) {
        // Reads the most recent activity-for-result request, so pick must follow a tap that opened
        // a picker.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Runs pending main-looper work so that whatever the screen does with the returned file
        // has happened before the caller checks.
        idle();
    }

    static File file(String name, int size) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Every byte is zero because only the length matters, as with the 1234-byte clip whose
            // copy is checked by size.
            out.write(new byte[size]);
        }
        return file;
    }

    @Test
    public void abbreviationLookupRunsAsFarAsItsHiddenAddress() {
        AbbreviationActivity lookup = Robolectric.buildActivity(AbbreviationActivity.class).setup().get();
        // Tapping the search icon while the field is empty only shows a toast.
        lookup.binding.textInputLayout.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        assertEquals("输入不能为空", toast());
        lookup.binding.textInputEditText.setText("yyds");
        lookup.binding.textInputLayout.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        // The loading dialog appears as soon as the request starts and disappears when it ends, so
        // the test uses it to detect completion.
        assertTrue(util.FileSaver.loadingDialog.isShowing());
        waitFor(() -> !util.FileSaver.loadingDialog.isShowing());
        // The toolbar's navigation icon is an ImageButton child. Clicking each such child taps
        // back, which finishes the screen.
        for (int i = 0; i < lookup.binding.toolbar.getChildCount(); i++) {
            if (lookup.binding.toolbar.getChildAt(i) instanceof android.widget.ImageButton) lookup.binding.toolbar.getChildAt(i).performClick();
        }
        assertTrue(lookup.isFinishing());
    }

    @Test
    public void soundMeterAsksThenRecords() {
        DecibelActivity meter = Robolectric.buildActivity(DecibelActivity.class).setup().get();
        // Without the record permission, the screen first asks in a titled dialog, and declining
        // closes the screen.
        assertEquals("录音权限", String.valueOf(((android.widget.TextView) dialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText()));
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(meter.isFinishing());

        // Once the permission is granted and all-files access is allowed, setup starts recording
        // into temp.amr, and pausing deletes that file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        allow("android:manage_external_storage", AppOpsManager.MODE_ALLOWED);
        org.robolectric.android.controller.ActivityController<DecibelActivity> controller = Robolectric.buildActivity(DecibelActivity.class).setup();
        File temp = new File(audio.AudioPaths.DIR + "temp.amr");
        assertTrue(temp.exists());
        controller.pause();
        assertFalse(temp.exists());
    }

    @Test
    public void fontSizeNeedsWriteSettings() throws Exception {
        // Sets the font scale to 1.0 first, so the later reset can be checked against a known
        // value.
        Settings.System.putFloat(RuntimeEnvironment.getApplication().getContentResolver(), "font_scale", 1.0f);
        // With write-settings refused, tapping apply only shows a toast asking for the permission.
        allow("android:write_settings", AppOpsManager.MODE_ERRORED);
        FontSizeActivity font = Robolectric.buildActivity(FontSizeActivity.class).setup().get();
        font.binding.button2.performClick();
        assertEquals("请授予相关权限后才能够使用", toast());
        allow("android:write_settings", AppOpsManager.MODE_ALLOWED);
        // A fresh screen built after allowing the permission hides the permission card and, with
        // the scale at 1.0, has b3 checked.
        font = Robolectric.buildActivity(FontSizeActivity.class).setup().get();
        assertEquals(View.GONE, font.binding.qxCard.getVisibility());
        assertEquals(R.id.b3, font.binding.toggle.getCheckedButtonId());
        // Choosing b5 and applying writes 1.3; button1 then restores 1.0.
        font.binding.b5.performClick();
        font.binding.button2.performClick();
        assertEquals(1.3f, Settings.System.getFloat(font.getContentResolver(), "font_scale"), 0);
        font.binding.button1.performClick();
        assertEquals(1.0f, Settings.System.getFloat(font.getContentResolver(), "font_scale"), 0);
    }

    @Test
    public void shortVideoParsesAndPlays() {
        loadConfig();
        ShortVideoActivity video = Robolectric.buildActivity(ShortVideoActivity.class).setup().get();
        video.binding.textInputLayout.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        assertEquals("输入不能为空", toast());
        // Menu item 0 opens a dialog listing two entries, which the test closes with its negative
        // button.
        video.onOptionsItemSelected(shadowOf(video).getOptionsMenu().findItem(0));
        idle();
        assertEquals(2, dialog().getListView().getCount());
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        for (String share : new String[]{"https://v.example/share/1", "复制此链接 https://v.example/share/7 打开看看"}) {
            // Lets 600 ms of app time pass before each search.
            settle(600);
            video.binding.textInputEditText.setText(share);
            video.binding.textInputLayout.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
            // Builds the expected play URL from the digits in the share text. For the second text,
            // replaceAll removes every non-digit and leaves 7, so the player must load the file
            // ending v-example-share-7.mp4. This also shows that the link is found inside
            // surrounding words.
            String played = "http://tools.example/media/v-example-share-" + share.replaceAll("\\D", "") + ".mp4";
            // Reads the video view's mUrl field by reflection to see which address it was given.
            waitFor(() -> video.binding.linear.getVisibility() == View.VISIBLE && played.equals(org.robolectric.util.ReflectionHelpers.getField(video.binding.videoview, "mUrl")));
        }

        ShortVideoWebActivity web = Robolectric.buildActivity(ShortVideoWebActivity.class, new Intent().putExtra("网址", "http://tools.example/parse.html")).setup().get();
        // The dispatcher claims a link with a non-http scheme but leaves the page's own http
        // address to the WebView.
        assertTrue(new MediaEventDispatcher(web, 0).shouldOverrideUrl("kwai://video/1"));
        assertFalse(new MediaEventDispatcher(web, 0).shouldOverrideUrl("http://tools.example/parse.html"));
        // accept receives the media URL wrapped in double quotes and responds with the save-video
        // dialog.
        new ClickRouter(web, 0).accept("\"http://tools.example/media/1.mp4\"");
        idle();
        assertEquals("保存视频", String.valueOf(((android.widget.TextView) dialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText()));
    }

    @Test
    public void specialTextConvertsAndClears() {
        SpecialActivity special = Robolectric.buildActivity(SpecialActivity.class).setup().get();
        // Converting an empty field still shows a toast. With text, the space is removed, so 你好 世界
        // becomes 你好世界, and button2 clears the input.
        special.binding.button1.performClick();
        assertNotNull(toast());
        special.binding.textInputEditText.setText("你好 世界");
        special.binding.button1.performClick();
        assertEquals("你好世界", special.binding.textview.getText().toString());
        special.binding.button2.performClick();
        assertEquals("", special.binding.textInputEditText.getText().toString());
    }

    @Test
    public void notchSimulatorShowsAndShapesItsWindow() throws Exception {
        ToolsActivity tools = Robolectric.buildActivity(ToolsActivity.class).setup().get();
        // Child 9, the tenth entry of the second tool group, opens the notch screen.
        tools.binding.twoGroup.getChildAt(9).performClick();
        TestActivity notch = follow(tools, TestActivity.class);
        // Without overlay permission, both buttons send the user to the overlay-permission
        // settings and wait for a result.
        notch.binding.button1.performClick();
        idle();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(notch).getNextStartedActivityForResult().intent.getAction());
        notch.binding.button2.performClick();
        idle();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(notch).getNextStartedActivityForResult().intent.getAction());
        // With overlays allowed, button2 shows the floating window. The seek bars then reshape it:
        // progress 100 on seekbar1 sets the card width to dpToPx of 100, and progress 10 on
        // seekbar3 sets its top margin to dpToPx of 10.
        ShadowSettings.setCanDrawOverlays(true);
        notch.binding.button2.performClick();
        View window = FloatWindow.getView();
        notch.binding.seekbar1.setProgress(100);
        assertEquals(util.FileSaver.dpToPx(notch, 100), window.findViewById(R.id.cardview).getLayoutParams().width);
        notch.binding.seekbar3.setProgress(10);
        assertEquals(util.FileSaver.dpToPx(notch, 10), ((android.view.ViewGroup.MarginLayoutParams) window.findViewById(R.id.cardview).getLayoutParams()).topMargin);
        File picture = file("left.png", 0);
        // Writes a real 4x4 PNG over the empty file so the picked image can be decoded into the
        // left corner view.
        android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, new FileOutputStream(picture));
        notch.binding.left.performClick();
        pick(notch, picture);
        assertNotNull(((android.widget.ImageView) window.findViewById(R.id.default_left)).getDrawable());
        // Showing the window also registers at least one receiver with the application.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().isEmpty());
    }

    @Test
    public void videoWallpaperCopiesTheVideoAndOpensTheChooser() throws Exception {
        VideoWallpaperActivity wallpaper = Robolectric.buildActivity(VideoWallpaperActivity.class).setup().get();
        // Opening the screen creates the unmute marker file in the wallpaper directory, and b2
        // deletes it.
        File unmute = new File(WallpaperStorage.getDir(), "unmute");
        assertTrue(unmute.exists());
        wallpaper.binding.b2.performClick();
        assertFalse(unmute.exists());
        // The second broadcast sent, at index 1, must carry music set to false once sound is
        // turned off.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(1).getBooleanExtra("music", true));
        wallpaper.binding.button2.performClick();
        // Trying to set the wallpaper before a video is picked only shows a toast.
        assertEquals("请先选择视频", toast());
        wallpaper.binding.button1.performClick();
        pick(wallpaper, file("clip.mp4", 1234));
        // A second pick that is cancelled keeps the clip chosen earlier.
        wallpaper.binding.button1.performClick();
        shadowOf(wallpaper).receiveResult(shadowOf(wallpaper).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        idle();
        try {
            wallpaper.binding.button2.performClick();
        } catch (NoClassDefFoundError hostLacksWallpaperShadow) {
            // Robolectric's wallpaper shadow for SDK 35 cannot load: reading the current wallpaper fails here
        }
        // The copy in the wallpaper directory must have the picked clip's 1234 bytes, and the
        // live-wallpaper chooser must be the next screen started.
        assertEquals(1234, new File(WallpaperStorage.getDir(), "file.mp4").length());
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, shadowOf(wallpaper).getNextStartedActivity().getAction());
    }
}
