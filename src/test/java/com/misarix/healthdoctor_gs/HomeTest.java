/*
 * Checks that the main screen fills from the "home" fixture, then binds a phone number through the
 * popup shown while the logged-in doctor has none. The SMS code is read back from
 * TestApp.server.codes, so the test types whatever code the server issued. Success is checked on
 * the stored doctor record, not on the screen.
 */
package com.misarix.healthdoctor_gs;

import android.widget.EditText;

import com.misarix.healthdoctor_gs.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class HomeTest {

    @Before
    public void setUp() {
        TestApp.reset("home");
        TestApp.login("13800000001", "abc123");
    }

    @Test
    public void homeFilledFromServer() {
        MainActivity main = TestApp.start(MainActivity.class);
        TestApp.waitFor(() -> TestApp.texts(main).containsAll(java.util.Arrays.asList("高血压患者的日常饮食", "家庭医生签约服务通知")));
        List<String> texts = TestApp.texts(main);
        // Passing the text list as the message prints every visible text if the assertion fails.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("家庭医生签约服务通知", "阅读量 128")));

        // The doctor has no phone yet: the bind-phone popup binds one with an SMS code.
        android.view.View popup = TestApp.popup().getContentView();
        ((EditText) popup.findViewById(R.id.et_phone)).setText("13900000001");
        popup.findViewById(R.id.tv_get_code).performClick();
        TestApp.waitFor(() -> TestApp.server.codes.containsKey("13900000001"));
        ((EditText) popup.findViewById(R.id.et_code)).setText(TestApp.server.codes.get("13900000001"));
        popup.findViewById(R.id.btn_verify).performClick();
        // The popup closes once the code is accepted, and only after that is the stored phone
        // checked.
        TestApp.waitFor(() -> !TestApp.popup().isShowing());
        assertEquals("13900000001", TestApp.server.find("doctors", "id", 1).get("phoneNumber").getAsString());
    }
}
