// The README's start: the backend stand-in and the app under Robolectric (the host), printing each screen.
package backend;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;

import com.misarix.healthdoctor_gs.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the backend stand-in with stubs/backend/sample.json (or -Dbackend.data=FILE), points the
 * app at it, launches the manifest's launcher activity and lets each screen that the app opens come
 * up in turn, printing its name and visible texts (and any popup it shows):
 *
 *   mvn -q clean test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 *
 * -Dstart.login=PHONE:PASSWORD first logs that doctor in through the server, as a stored login of
 * an earlier start would be, so the splash opens the main page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class StartApp {

    @Test
    public void start() {
        TestApp.load(System.getProperty("backend.data", "stubs/backend/sample.json"));
        System.out.println("backend stand-in on " + com.misarix.healthdoctor_gs.http.HttpHelper.baseApiUrl);
        String login = System.getProperty("start.login");
        if (login != null) {
            TestApp.login(login.substring(0, login.indexOf(':')), login.substring(login.indexOf(':') + 1));
        }
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = TestApp.start(intent);
        PopupWindow shown = null;
        for (int screens = 0; activity != null && screens < 10; screens++) {
            // Lets the screen's delayed work and network answers come in.
            Intent next = null;
            for (int i = 0; i < 40 && next == null; i++) {
                TestApp.idle();
                TestApp.sleep(50);
                next = shadowOf(activity).peekNextStartedActivity();
            }
            print(activity.getClass().getSimpleName(), TestApp.texts(activity));
            PopupWindow popup = TestApp.popup();
            if (popup != null && popup != shown && popup.isShowing()) {
                shown = popup;
                print("popup on " + activity.getClass().getSimpleName(), TestApp.texts(popup.getContentView()));
            }
            activity = next == null ? null : TestApp.next(activity);
        }
    }

    private static void print(String title, java.util.List<String> texts) {
        System.out.println("== " + title);
        for (String text : texts) {
            System.out.println("   " + text.replace('\n', ' '));
        }
    }
}
