/*
 * Robolectric test of the contacts page of the main screen at a fixed screen size, logged in
 * against the test server's contacts data set. It checks that only the doctor's own residents are
 * listed and that the crowd and disease filters narrow the list. It also checks that a
 * contact-change event clears the filter and that the team picker lists both teams.
 */
package com.misarix.healthdoctor_gs;

import android.content.Intent;
import android.widget.ListView;

import com.misarix.healthdoctor_gs.activity.MainActivity;
import com.misarix.healthdoctor_gs.constant.Constant;
import com.misarix.healthdoctor_gs.contact.ContactChange;

import org.greenrobot.eventbus.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class ContactsTest {

    @Before
    public void setUp() {
        TestApp.reset("contacts");
        TestApp.login("13800000001", "abc123");
    }

    @Test
    public void contactsListedFromServer() {
        // CURRENT_ITEM 1 opens the main screen on the contacts page; the wait on the resident
        // count means the server's list has been shown.
        MainActivity main = TestApp.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra(Constant.CURRENT_ITEM, 1));
        TestApp.waitFor(() -> TestApp.texts(main).contains("2位居民"));
        List<String> texts = TestApp.texts(main);
        assertTrue(texts.toString(), texts.contains("张桂兰") && texts.contains("老刘"));
        // A resident who belongs to someone else must never reach the list.
        assertFalse(texts.contains("别人的居民"));

        // 人群 filter 0-6岁 (Ab) leaves no one; a change of the contacts then shows all and drops it
        main.findViewById(R.id.ll_1).performClick();
        // The filter choices are read from the ListView inside the popup that the first tab
        // opened.
        ListView filter = TestApp.popup().getContentView().findViewById(R.id.lv);
        // A null view with position and id both 2 picks the third filter row, the same as a tap
        // would.
        filter.performItemClick(null, 2, 2);
        TestApp.waitFor(() -> !TestApp.texts(main).contains("2位居民"));
        // The contact-change event is posted on the default bus, and the count must climb back to
        // two.
        EventBus.getDefault().post(new ContactChange());
        TestApp.waitFor(() -> TestApp.texts(main).contains("2位居民"));

        // 疾病 filter: 糖尿病II型 (Bb2) leaves 老刘
        main.findViewById(R.id.ll_2).performClick();
        // The same ListView is clicked after the second tab opens, so both filters share that
        // popup list; position 5 is a disease row.
        filter.performItemClick(null, 5, 5);
        TestApp.waitFor(() -> TestApp.texts(main).contains("1位居民"));
        texts = TestApp.texts(main);
        assertTrue(texts.toString(), texts.contains("老刘") && !texts.contains("张桂兰"));

        // Tapping the group header loads the teams; the wait ends on one team name and the other
        // is then asserted.
        main.findViewById(R.id.tv_group).performClick();
        TestApp.waitFor(() -> TestApp.texts(main).contains("七里河家医团队"));
        assertTrue(TestApp.texts(main).contains("城关家医一队"));
    }
}
