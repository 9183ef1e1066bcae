/*
 * Covers registration followed by login, a refused wrong password, and where passwords travel in
 * requests. The first two tests drive LoginActivity and RegisterActivity through typed fields and
 * server-issued SMS codes. The third builds OkHttp requests through HttpHelper without sending
 * them and inspects only their URLs. setUp resets without logging in, so AccountManager reports a
 * login only after a test's own login succeeds.
 */
package com.misarix.healthdoctor_gs;

import android.widget.CheckBox;
import android.widget.EditText;

import com.misarix.healthdoctor_gs.activity.LoginActivity;
import com.misarix.healthdoctor_gs.activity.MainActivity;
import com.misarix.healthdoctor_gs.activity.RegisterActivity;
import com.misarix.healthdoctor_gs.bean.NLoginRequest;
import com.misarix.healthdoctor_gs.bean.RegisterRequest;
import com.misarix.healthdoctor_gs.http.HttpHelper;
import com.misarix.healthdoctor_gs.manager.AccountManager;

import okhttp3.Request;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        TestApp.reset("login");
    }

    /**
     * Sets the text directly instead of typing keys, and is used for every field in both screens.
     */
    static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void registerThenLogIn() {
        LoginActivity login = TestApp.start(LoginActivity.class);
        login.findViewById(R.id.tv_register).performClick();
        RegisterActivity register = TestApp.next(login);
        type(register, R.id.et_phone, "13900000009");
        register.findViewById(R.id.tv_send).performClick();
        // The code is taken from the server's issued codes instead of being known in advance.
        TestApp.waitFor(() -> TestApp.server.codes.containsKey("13900000009"));
        type(register, R.id.et_code, TestApp.server.codes.get("13900000009"));
        type(register, R.id.et_password, "pass1234");
        type(register, R.id.et_password_confirm, "pass1234");
        ((CheckBox) register.findViewById(R.id.cb)).setChecked(true);
        register.findViewById(R.id.btn_finish).performClick();
        TestApp.waitFor(register::isFinishing);
        // TestApp.result hands the finished register screen's result to login, and login then
        // fills its phone field with the new number.
        TestApp.result(register, login);
        assertEquals("13900000009", ((EditText) login.findViewById(R.id.et_phone)).getText().toString());

        type(login, R.id.et_password, "pass1234");
        login.findViewById(R.id.btn_login).performClick();
        TestApp.waitFor(login::isFinishing);
        // A successful login finishes the login screen, starts MainActivity, and leaves the new
        // phone number on the account singleton.
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("13900000009", AccountManager.getInstance().getAccount().getPhoneNumber());
    }

    @Test
    public void wrongPasswordRefused() {
        LoginActivity login = TestApp.start(LoginActivity.class);
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_password, "wrong99");
        login.findViewById(R.id.btn_login).performClick();
        TestApp.waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal no activity has been started and the account singleton stays logged
        // out.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(AccountManager.getInstance().isLogin());
    }

    /** Login, register and password reset send the password in the body, not in the URL. */
    @Test
    public void passwordsStayOutOfTheUrl() {
        NLoginRequest login = new NLoginRequest();
        login.setLoginName("13800000001");
        login.setPwd("abc123");
        RegisterRequest register = new RegisterRequest();
        register.setLoginName("13800000001");
        register.setLoginPwd("abc123");
        HttpHelper http = HttpHelper.getInstance();
        // Each request is built only to read its URL; the password must not appear in the URL of
        // any of the three.
        for (Request request : new Request[]{http.nlogin(login).request(), http.register(register).request(),
                http.changePassword("13800000001", "1234", "abc123").request()}) {
            assertFalse(request.url().toString(), request.url().toString().contains("abc123"));
        }
    }
}
