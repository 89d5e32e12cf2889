/*
 * Drives the login screen against the backend process that AppTest starts. One test logs in with a
 * new account, checks the notice dialog, the success toast and the stored preferences, then
 * retries that account with another password and expects failure. The other test leaves the
 * password empty and checks that nothing is sent and no screen follows.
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

import com.telritix.app.AppTest;
import com.telritix.app.fragment.HomeMeFragment;
import com.qqs888.xyz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTest {

    /**
     * Builds a fresh login screen, fills in account and password, and taps the button. It returns
     * the screen so callers can watch what it toasts or starts next.
     */
    private LoginActivity login(String account, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.textInputEditText.setText(account);
        login.binding.textInputEditText1.setText(password);
        login.binding.button.performClick();
        return login;
    }

    @Test
    public void loginRegistersThenNeedsTheSameCode() {
        loadConfig();
        LoginActivity login = login("20001", "pw");
        assertEquals("首次登录将自动注册账号，请牢记密码。", message());
        // The next screen starts only after the server answers, so the test polls instead of
        // checking at once.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals("✓ 登录成功", toast());
        assertEquals("20001@qq.com", prefs().getString("email", ""));
        assertEquals("pw", prefs().getString("密码", ""));
        // A newly registered account is not a member, so the stored user flag is the string false.
        assertEquals("false", prefs().getString("user", ""));
        follow(login, MainActivity.class);

        // Clears the request guard again, the same way AppTest does before each test, so the
        // second login in this test starts from the same cleared state as the first.
        resetRequestGuardNow();
        LoginActivity again = login("20001", "other");
        waitFor(() -> toast().equals("✗ 登录失败"));
        assertNull(shadowOf(again).getNextStartedActivity());
        // After a failed login the account field keeps its text.
        assertEquals("20001", again.binding.textInputEditText.getText().toString());
    }

    @Test
    public void emptyFieldSendsNothing() {
        LoginActivity login = login("20002", "");
        assertEquals("✗ 参数不完整", toast());
        // Lets half a second of app time pass, to show that no screen is started later either.
        settle(500);
        assertNull(shadowOf(login).getNextStartedActivity());
        login.onBackPressed();
        assertTrue(login.isFinishing());
    }

    /**
     * Wraps the inherited reset's checked exception so it can be called inside a test body.
     */
    private void resetRequestGuardNow() {
        try {
            resetRequestGuard();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
