/*
 * Tests the tool list screen: chip launches, card collapsing stored in preferences, tool search,
 * and the root tools. The root tools are checked by reading the commands found in target/su.log.
 * Creating target/su.deny simulates a device without root, and both files are removed before each
 * test. Fragments are hosted in a plain FragmentActivity through host(). next() reduces the next
 * started intent to a short class name.
 */
package com.telritix.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.qqs888.xyz.R;
import com.telritix.app.AppTest;
import com.telritix.app.application.Application;
import com.telritix.app.fragment.HomeThreeFragment;
import com.telritix.app.fragment.HomeTwoFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ToolListTest extends AppTest {
    /**
     * These paths are relative to the working directory the tests run in.
     */
    static final File SU_LOG = new File("target/su.log");
    static final File NO_ROOT = new File("target/su.deny");

    /**
     * Each test starts with no command log and no denial file, so root is available.
     */
    @Before
    public void rootedDevice() {
        SU_LOG.delete();
        NO_ROOT.delete();
    }

    static String su() throws Exception {
        // Returns "" when nothing was logged, which the no-root case compares against directly.
        return SU_LOG.exists() ? new String(Files.readAllBytes(SU_LOG.toPath()), "UTF-8") : "";
    }

    static String next(android.app.Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Returns null when nothing was started. Only classes in the activity package lose their
        // prefix.
        return intent == null ? null : intent.getComponent().getClassName().replace("com.telritix.app.activity.", "");
    }

    @Test
    public void toolListKeepsCardsAndOpensChipsAndSearch() {
        ToolsActivity tools = Robolectric.buildActivity(ToolsActivity.class).setup().get();
        // The first group holds 15 chips.
        assertEquals(15, tools.binding.oneGroup.getChildCount());
        tools.binding.one.performClick();
        assertEquals(View.GONE, tools.binding.oneCard.getVisibility());
        // Collapsing the first card stores false under the preference key "1", so a new screen
        // also opens with it hidden.
        assertFalse(prefs().getBoolean("1", true));
        ToolsActivity again = Robolectric.buildActivity(ToolsActivity.class).setup().get();
        assertEquals(View.GONE, again.binding.oneCard.getVisibility());
        assertEquals(90f, again.binding.twoGo.getRotation(), 0);
        again.binding.oneGroup.getChildAt(2).performClick();
        assertEquals("DecibelActivity", next(again));
        again.binding.threeGroup.getChildAt(1).performClick();
        assertEquals("PictureNineActivity", next(again));
        // The first chip starts no activity, so next() returns null.
        again.binding.oneGroup.getChildAt(0).performClick();
        assertNull(next(again));
        again.binding.toolbar.getMenu().performIdentifierAction(R.id.search, 0);
        assertEquals("SearchToolActivity", next(again));
    }

    @Test
    public void toolSearchOpensThroughTheLauncher() {
        SearchToolActivity search = Robolectric.buildActivity(SearchToolActivity.class).setup().get();
        search(search, "");
        assertEquals("输入不能为空", toast());
        search(search, "壁纸");
        // The query "壁纸" matches five tools, and the fourth (index 3) opens the wallpaper search.
        assertEquals(5, search.listmap.size());
        tap(search.binding.rv, 3);
        assertEquals("WallpaperSearchActivity", next(search));
    }

    /**
     * Opens a tool's choice dialog by title, idles so the dialog shows, and checks one item. The
     * caller presses the button that applies the choice.
     */
    private AlertDialog choose(ToolsActivity tools, String title, int item) {
        ChipSearchLauncher.open(tools, title);
        idle();
        AlertDialog dialog = dialog();
        dialog.getListView().setItemChecked(item, true);
        return dialog;
    }

    @Test
    public void rootToolsRunThroughSuOrShowTheNotice() throws Exception {
        ToolsActivity tools = Robolectric.buildActivity(ToolsActivity.class).setup().get();
        // With the custom DPI and battery steps below, these choices must leave the commands
        // listed in the loop.
        choose(tools, "高级重启", 1).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        choose(tools, "隐藏状态栏/导航栏", 3).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        choose(tools, "DPI修改", 2).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The neutral button leads to the custom DPI dialog that dialog() returns next.
        android.widget.Button neutral = choose(tools, "DPI修改", 0).getButton(DialogInterface.BUTTON_NEUTRAL);
        neutral.performClick();
        neutral.performClick();
        idle();
        AlertDialog custom = dialog();
        // With the field empty, confirming shows the error on the input layout instead of running
        // a command.
        custom.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("请输入DPI值", String.valueOf(((com.google.android.material.textfield.TextInputLayout) custom.findViewById(R.id.textInputLayout)).getError()));
        ((TextView) custom.findViewById(R.id.textInputEditText)).setText("420");
        // The entered value 420 must appear as "wm density 420".
        custom.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ChipSearchLauncher.open(tools, "电量伪装");
        idle();
        AlertDialog battery = dialog();
        ((TextView) battery.findViewById(R.id.textInputEditText)).setText("50");
        // Setting 50 and then pressing the negative button of the same dialog is expected to log
        // "dumpsys battery set level 50" and then "dumpsys battery reset".
        battery.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ChipSearchLauncher.open(tools, "电量伪装");
        idle();
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        String commands = su();
        for (String command : new String[]{"setprop ctl.restart zygote", "settings put global policy_control null", "wm density 400", "wm density 420", "dumpsys battery set level 50", "dumpsys battery reset"}) {
            // Matching each command with its newline makes a longer command fail the check, for
            // example "wm density 4000" would not pass for "wm density 400".
            assertTrue(command, commands.contains(command + "\n"));
        }
        // The restart option chosen above must not issue a plain reboot.
        assertFalse(commands.contains("reboot"));

        // The denial file makes root unavailable, and clearing the log lets the empty check below
        // prove that nothing ran.
        NO_ROOT.createNewFile();
        SU_LOG.delete();
        choose(tools, "高级重启", 0).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("无Root权限", ((TextView) dialog().findViewById(R.id.title)).getText().toString());
        // button2 of the no-root notice closes the dialog.
        dialog().findViewById(R.id.button2).performClick();
        assertFalse(dialog().isShowing());
        assertEquals("", su());
        NO_ROOT.delete();
    }

    /**
     * commitNow attaches the fragment synchronously, so its binding is ready when this returns.
     */
    private <T extends Fragment> T host(T fragment) {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment;
    }

    @Test
    public void toolsPageAndSettingsPage() {
        loadConfig();
        HomeTwoFragment page = host(new HomeTwoFragment());
        page.binding.six.performClick();
        assertEquals(View.GONE, page.binding.sixCard.getVisibility());
        page.binding.toolbar.getMenu().performIdentifierAction(R.id.search, 0);
        assertEquals("SearchToolActivity", next(page.requireActivity()));

        HomeThreeFragment settings = host(new HomeThreeFragment());
        settings.binding.group.performClick();
        // The group link ends with the configured group key.
        assertTrue(shadowOf(settings.requireActivity()).getNextStartedActivity().getDataString().endsWith("stubgroupkey"));
        settings.binding.donate.performClick();
        idle();
        // Declining the donation dialog shows the share message, and a second visit with the
        // positive button opens the donation page.
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals("将软件分享给亲朋好友使用也是对作者的支持喔！", toast());
        settings.binding.donate.performClick();
        idle();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("http://tools.example/donate.html", shadowOf(settings.requireActivity()).getNextStartedActivity().getDataString());
        // Turning the theme switch off finishes the activity. Running the application's onCreate
        // again reads the saved mode back as MODE_NIGHT_NO.
        settings.binding.theme.setChecked(false);
        assertTrue(settings.requireActivity().isFinishing());
        ((Application) RuntimeEnvironment.getApplication()).onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, Application.mode);
    }
}
