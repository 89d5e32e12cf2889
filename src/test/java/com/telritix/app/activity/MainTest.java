/*
 * Tests the main screen for a signed-in user. It covers the notice and storage dialogs on opening,
 * tab switching and double-back exit, a forced-update dialog, each control on the profile tab, and
 * the browser, member and download screens. Before each test, the config is loaded, the account,
 * notice text and non-member flag are stored, and all-files access is refused so the storage
 * prompt appears.
 */
package com.telritix.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.provider.Settings;
import android.widget.TextView;

import com.telritix.app.AppTest;
import com.telritix.app.fragment.HomeMeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainTest extends AppTest {
    /**
     * The screen under test, which started() reads from.
     */
    MainActivity main;

    @Before
    public void signedIn() {
        loadConfig();
        prefs().edit().putString("账号", "30001").putString("notice", "今日公告").putString("user", "false").apply();
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(android.app.AppOpsManager.class)).setMode("android:manage_external_storage",
                android.os.Process.myUid(), app.getPackageName(), android.app.AppOpsManager.MODE_ERRORED);
    }

    /**
     * Describes the next started intent by its short class name, or by action and data when it has
     * no component, so one string check covers both kinds.
     */
    private String started() {
        Intent intent = shadowOf(main).getNextStartedActivity();
        return intent.getComponent() != null ? intent.getComponent().getShortClassName() : intent.getAction() + " " + intent.getData();
    }

    @Test
    public void tabsDialogsAndBack() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The startup dialogs are posted, so the looper is idled before reading them.
        idle();
        assertEquals("今日公告", message());
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming closes the notice. The storage dialog, which was shown first, then sends the
        // user to the all-files-access settings and waits for a result.
        assertFalse(dialog().isShowing());
        android.app.Dialog permission = ShadowDialog.getShownDialogs().get(0);
        assertEquals("储存权限", ((TextView) permission.findViewById(com.qqs888.xyz.R.id.title)).getText().toString());
        permission.findViewById(com.qqs888.xyz.R.id.button2).performClick();
        // Allows 200 ms of app time for the settings request to start after the tap.
        settle(200);
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(main).getNextStartedActivityForResult().intent.getAction());
        // Tab bar children map to pager pages by index: child 3 shows page 3 and child 1 shows
        // page 1.
        main.binding.bubbleTabBar.getChildAt(3).performClick();
        assertEquals(3, main.binding.viewpager.getCurrentItem());
        main.binding.bubbleTabBar.getChildAt(1).performClick();
        assertEquals(1, main.binding.viewpager.getCurrentItem());
        // The first back press only shows a warning toast; a second press finishes the screen.
        main.onBackPressed();
        assertEquals("再按一次返回键退出应用", toast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
        // A new main screen asks for storage again because access is still refused.
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        assertEquals("储存权限", ((TextView) ShadowDialog.getLatestDialog().findViewById(com.qqs888.xyz.R.id.title)).getText().toString());
    }

    @Test
    public void forcedUpdateCannotBeDismissed() {
        // A newer configured version with forced update turned on adds an update dialog, the
        // second one shown. Its negative button leaves it open, and its positive button opens the
        // download URL.
        FirstActivity.config.put("最新版本", "2.0");
        FirstActivity.config.put("强制更新", "开启");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        androidx.appcompat.app.AlertDialog update = (androidx.appcompat.app.AlertDialog) ShadowDialog.getShownDialogs().get(1);
        update.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(update.isShowing());
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("android.intent.action.VIEW http://tools.example/download/app.apk", started());
    }

    @Test
    public void meTabOpensWhatItsControlsName() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Page 3 holds the profile fragment, which is looked up among the attached fragments after
        // 300 ms of app time.
        main.binding.bubbleTabBar.getChildAt(3).performClick();
        settle(300);
        HomeMeFragment me = null;
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeMeFragment) me = (HomeMeFragment) f;
        }
        // The stored account and the non-member flag appear as the name and the plain-user label.
        assertEquals("30001", me.binding.name.getText().toString());
        assertEquals("普通用户", me.binding.size.getText().toString());
        me.binding.xiazai.performClick();
        assertEquals(".DownloadActivity", started().replace("com.telritix.app.activity", ""));
        me.binding.liuyan.performClick();
        Intent feedback = shadowOf(main).getNextStartedActivity();
        assertEquals("http://tools.example/feedback.html", feedback.getStringExtra("网址"));
        me.binding.materialbutton1.performClick();
        assertTrue(started().endsWith("VipActivity"));
        me.binding.qunliao.performClick();
        // The group button's intent must contain the group key supplied by the backend config.
        assertTrue(started().contains("stubgroupkey"));

        me.binding.kami.performClick();
        idle();
        androidx.appcompat.app.AlertDialog activation = dialog();
        // Confirming with an empty field puts an error on the input and keeps the dialog open. A
        // key the backend rejects produces the invalid-key toast, and the negative button opens
        // the purchase page.
        activation.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        com.google.android.material.textfield.TextInputLayout field = activation.findViewById(com.qqs888.xyz.R.id.textInputLayout);
        assertEquals("请输入卡密", String.valueOf(field.getError()));
        ((TextView) activation.findViewById(com.qqs888.xyz.R.id.textInputEditText)).setText("KEY-123");
        activation.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> toast().equals("✗ 卡密无效或已被使用"));
        activation.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals("android.intent.action.VIEW http://tools.example/buy.html", started());

        // The control bound as download logs out: it clears the stored account, finishes the main
        // screen and starts login.
        me.binding.download.performClick();
        assertEquals("", prefs().getString("账号", "x"));
        assertTrue(main.isFinishing());
        assertTrue(started().endsWith("LoginActivity"));
    }

    @Test
    public void browserVipAndDownloadScreens() throws Exception {
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, new Intent().putExtra("网址", "http://tools.example/a.html")).setup().get();
        assertEquals("http://tools.example/a.html", shadowOf(browser.binding.webview).getLastLoadedUrl());
        // The hiding browser variant hides its toolbar.
        BrowserHideActivity hidden = Robolectric.buildActivity(BrowserHideActivity.class, new Intent().putExtra("网址", "http://api.example/zyj/sc.php")).setup().get();
        assertEquals(android.view.View.GONE, hidden.binding.toolbar.getVisibility());
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        assertEquals("普通用户", vip.binding.ctl.getSubtitle().toString());
        vip.binding.button1.performClick();
        assertEquals("http://tools.example/buy.html", shadowOf(vip).getNextStartedActivity().getDataString());
        // A file created in the image folder beforehand must appear as the first row of the
        // download list.
        File saved = new File(Environment.getExternalStorageDirectory(), "示例工坊/图片/Image-1.png");
        saved.getParentFile().mkdirs();
        saved.createNewFile();
        DownloadActivity downloads = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        assertEquals("Image-1.png", downloads.listmap.get(0).get("name"));
    }
}
