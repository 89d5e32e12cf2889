/*
 * Checks the splash screen in two cases. With the backend up, it fills the static app and gong
 * lists, counts down three seconds and opens login by itself. With the backend stopped, it shows a
 * load-failure toast and waits until skip is tapped.
 */
package com.telritix.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.telritix.app.AppTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest extends AppTest {

    @Test
    public void splashLoadsConfigAndCountsDownToLogin() {
        // The lists are static and outlive earlier tests, so they are emptied first; otherwise the
        // size check would not show that this load filled them.
        FirstActivity.app.clear();
        FirstActivity splash = Robolectric.buildActivity(FirstActivity.class).setup().get();
        waitFor(() -> FirstActivity.app.size() == 3);
        assertEquals("热门软件", FirstActivity.app.get(0).get("标题"));
        assertEquals(3, FirstActivity.gong.size());
        assertEquals(3, splash.duration);
        waitFor(splash::isFinishing);
        // The countdown label reaches zero before the splash finishes.
        assertEquals("跳过 0", splash.binding.materialbutton1.getText().toString());
        follow(splash, LoginActivity.class);
    }

    @Test
    public void splashStaysWithoutBackend() throws Exception {
        // The finally block restarts the backend so later tests still find it running.
        stopBackend();
        try {
            FirstActivity splash = Robolectric.buildActivity(FirstActivity.class).setup().get();
            settle(2500);
            assertFalse(splash.isFinishing());
            assertEquals("跳过", splash.binding.materialbutton1.getText().toString());
            assertNull(shadowOf(splash).getNextStartedActivity());
            assertEquals("✗ 加载失败", toast());
            splash.binding.materialbutton1.performClick();
            follow(splash, LoginActivity.class);
        } finally {
            startBackend();
        }
    }
}
