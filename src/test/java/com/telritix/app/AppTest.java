package com.telritix.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stub.StubServer;
import util.FileSaver;

/** What the app's tests share: the stand-in backend, and waiting while the app works. */
public abstract class AppTest {

    /**
     * Shared by every test class in this JVM. startBackend reuses it while it is alive.
     */
    private static Process backend;

    /** Runs the stand-in backend in its own JVM, outside the Android sandbox. */
    public static void startBackend() throws Exception {
        if (backend != null && backend.isAlive()) {
            return;
        }
        // Uses this JVM's java and classpath so the stub runs the same classes. stderr is merged
        // so one reader drains both.
        backend = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Djava.awt.headless=true",
                "-cp", System.getProperty("java.class.path"), StubServer.class.getName()).redirectErrorStream(true).start();
        // Kills the backend if the test JVM exits without stopBackend.
        Runtime.getRuntime().addShutdownHook(new Thread(backend::destroy));
        java.io.BufferedReader out = new java.io.BufferedReader(new java.io.InputStreamReader(backend.getInputStream()));
        // Blocks until the stub prints its "stub server" line, echoing earlier output. If the
        // stream ends first, it returns anyway.
        for (String line; (line = out.readLine()) != null && !line.startsWith("stub server"); ) {
            System.out.println(line);
        }
    }

    public static void stopBackend() throws Exception {
        // Requires startBackend to have run, otherwise backend is null.
        backend.destroy();
        backend.waitFor();
    }

    @Before
    public void resetRequestGuard() throws Exception {
        startBackend();
        // Zeroes FileSaver's private static lastRequest so each test starts with the guard
        // cleared.
        java.lang.reflect.Field last = FileSaver.class.getDeclaredField("lastRequest");
        last.setAccessible(true);
        last.setLong(null, 0);
    }

    /** Lets the main looper run, its clock following real time, until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        // Fails after 750 steps. Each step advances the looper 50 ms and sleeps 20 ms, so the
        // limit is about 37.5 s of app clock or at least 15 s of wall time.
        for (int step = 0; !condition.getAsBoolean(); step++) {
            assertTrue("timed out", step < 750);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app run for the given time of its clock. */
    public static void settle(long millis) {
        // Measured on the looper's clock, which waitFor moves 50 ms a step, so 500 ms takes about
        // 10 steps.
        long end = android.os.SystemClock.uptimeMillis() + millis;
        waitFor(() -> android.os.SystemClock.uptimeMillis() >= end);
    }

    /** Runs the splash until the config has arrived, as the app's start does. */
    public static void loadConfig() {
        com.telritix.app.activity.FirstActivity.config.clear();
        Robolectric.buildActivity(com.telritix.app.activity.FirstActivity.class).setup();
        waitFor(() -> !com.telritix.app.activity.FirstActivity.config.isEmpty());
    }

    /** Types the text into a list screen's field and taps its search icon. */
    public static void search(com.telritix.app.base.ListActivity screen, String text) {
        screen.binding.textInputEditText.setText(text);
        screen.binding.textInputLayout.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
    }

    /** Taps the row at the position once the list shows it. */
    public static void tap(androidx.recyclerview.widget.RecyclerView list, int position) {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Confirms the save dialog and waits for the saved file. */
    public static java.io.File saved(String path) {
        dialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> toast().startsWith("✓ 保存成功"));
        return new java.io.File(android.os.Environment.getExternalStorageDirectory(), path);
    }

    public static String toast() {
        // With no toast yet this returns "null" instead of null, so startsWith and equals in
        // callers never throw.
        return String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    public static androidx.appcompat.app.AlertDialog dialog() {
        return (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    public static String message() {
        return String.valueOf(((android.widget.TextView) dialog().findViewById(android.R.id.message)).getText());
    }

    public static android.content.SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE. The name "sp" must match the file the app writes.
        return org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("sp", 0);
    }

    /** Starts the activity the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        // Compares exact class names, so a subclass of expected fails.
        assertTrue("started " + intent.getComponent(), intent.getComponent().getClassName().equals(expected.getName()));
        // Builds with the started intent so the activity sees its extras.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }
}
