/*
 * Every wait goes through run, which advances the main looper 50 ms and sleeps 20 ms per step
 * until its condition holds or 1000 steps pass, with no failure on running out of steps. next
 * waits one second, takes the intent the previous screen started and builds that activity from it.
 * screenshot draws the decor view and numbers the files in shot order.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.telritix.app.activity.FirstActivity;
import com.telritix.app.activity.LoginActivity;
import com.telritix.app.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.telritix.app.AppTest;

/**
 * The app's start in its host (stubs/): Robolectric runs the launcher activity with the stand-in
 * backend up, lets the splash count down, signs in on the login screen and shows each tab of the
 * main screen, printing the screen it is on and saving a screenshot of each under target/screens.
 * Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    private int shots;

    @Test
    public void start() throws Exception {
        AppTest.startBackend();
        Activity splash = Robolectric.buildActivity(FirstActivity.class).setup().get();
        run(() -> !FirstActivity.config.isEmpty());
        run(() -> ((FirstActivity) splash).duration < 3);
        screenshot(splash, "splash");
        run(splash::isFinishing);
        LoginActivity login = (LoginActivity) next(splash);
        screenshot(login, "login");
        dismissDialog();
        login.binding.textInputEditText.setText("10001");
        login.binding.textInputEditText1.setText("start");
        login.binding.button.performClick();
        run(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = (MainActivity) next(login);
        dismissDialog();
        String[] tabs = {"home", "news", "tools", "me"};
        for (int page = 0; page < tabs.length; page++) {
            main.binding.bubbleTabBar.getChildAt(page).performClick();
            long end = android.os.SystemClock.uptimeMillis() + 2500;
            run(() -> android.os.SystemClock.uptimeMillis() > end);
            screenshot(main, "main-" + tabs[page]);
        }
    }

    private Activity next(Activity from) {
        long shown = android.os.SystemClock.uptimeMillis() + 1000;
        run(() -> android.os.SystemClock.uptimeMillis() > shown);
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> screen;
        try {
            screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        run(() -> true);
        return activity;
    }

    private static void dismissDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("dialog closed: " + dialog.getClass().getSimpleName());
                dialog.dismiss();
            }
        }
        run(() -> true);
    }

    private void screenshot(Activity activity, String name) throws Exception {
        run(() -> true);
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens", String.format("%02d-%s.png", ++shots, name));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + activity.getClass().getSimpleName() + " (" + name + ") -> " + file);
    }

    /** Lets the main looper run, its clock following real time, until the condition holds. */
    private static void run(BooleanSupplier condition) {
        int steps = 0;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        } while (!condition.getAsBoolean() && ++steps < 1000);
    }
}
