/*
 * Robolectric tests of the splash screen. On a first start it shows a licence popup that can open
 * the service agreement and, once accepted, leads to login. With a stored login it goes straight
 * to the main screen.
 */
package com.misarix.healthdoctor_gs;

import android.view.View;
import android.widget.PopupWindow;

import com.misarix.healthdoctor_gs.activity.LoginActivity;
import com.misarix.healthdoctor_gs.activity.MainActivity;
import com.misarix.healthdoctor_gs.activity.RegisterProtocolActivity;
import com.misarix.healthdoctor_gs.activity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Before
    public void setUp() {
        // No login here; the licence test relies on that, and the stored-login test logs in
        // itself.
        TestApp.reset("splash");
    }

    @Test
    public void licencePopupLeadsToLogin() {
        SplashActivity splash = TestApp.start(SplashActivity.class);
        // The popup shows after the splash screen starts, so it is polled for.
        TestApp.waitFor(() -> TestApp.popup() != null && TestApp.popup().isShowing());
        PopupWindow popup = TestApp.popup();
        View licence = popup.getContentView();
        licence.findViewById(R.id.tv_licence).performClick();
        RegisterProtocolActivity protocol = TestApp.next(splash);
        assertTrue(String.join("", TestApp.texts(protocol)).contains("用户服务协议"));

        // Accepting dismisses the popup, and the splash screen's confirm button then opens the
        // login screen.
        licence.findViewById(R.id.tv_commit).performClick();
        assertFalse(popup.isShowing());
        splash.findViewById(R.id.tv_sure).performClick();
        assertTrue(TestApp.next(splash) instanceof LoginActivity);
    }

    @Test
    public void storedLoginOpensMain() {
        TestApp.login("13800000001", "abc123");
        SplashActivity splash = TestApp.start(SplashActivity.class);
        // A stored login, which also marks the guide and licence as done, makes the splash finish
        // and start MainActivity.
        TestApp.waitFor(splash::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
