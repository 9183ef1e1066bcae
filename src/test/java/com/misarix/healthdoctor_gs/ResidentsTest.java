/*
 * Robolectric tests of the residents a doctor looks after: the detail screen reached from the
 * contacts tab and the screens it opens, searching by name, and accepting a sign-up application.
 * Before each test the server is reset to the "residents" data set and doctor 13800000001 logs in.
 * contacts walks from the splash screen to the main screen's contacts tab. row finds a list row by
 * its text, and names reads the app's contact list.
 */
package com.misarix.healthdoctor_gs;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.misarix.healthdoctor_gs.activity.NewContactListActivity2;
import com.misarix.healthdoctor_gs.activity.SplashActivity;
import com.misarix.healthdoctor_gs.contact.ContactData;
import com.misarix.healthdoctor_gs.contact.ContactManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 8: residents' detail hub, search, sign-up applications, the record menu and profile. */
@RunWith(RobolectricTestRunner.class)
public class ResidentsTest {

    @Before
    public void setUp() {
        TestApp.reset("residents");
        TestApp.login("13800000001", "123456");
    }

    @Test
    public void residentDetailFromContactsOpensRecordsAndProfile() {
        // The detail screen loads its data after opening, so the phone line is awaited before the
        // other texts are checked.
        Activity main = contacts();
        row(main.findViewById(R.id.lv), "张桂兰").performClick();
        Activity detail = TestApp.next(main);
        TestApp.waitFor(() -> TestApp.texts(detail).contains("电话：13900000101"));
        assertTrue(TestApp.texts(detail).containsAll(java.util.Arrays.asList("张桂兰", "Aa", "女  68岁")));

        // Each button's intent is read without starting it; chat, follow-up, prescription and help
        // all carry ids of resident 101, and prescription also carries team id 3.
        Intent chat = open(detail, R.id.tv_chat);
        assertEquals("com.misarix.healthdoctor_gs.activity.ChatActivity", chat.getComponent().getClassName());
        assertEquals("user101", chat.getStringExtra("ID"));
        assertEquals(1, chat.getIntExtra("chatType", 0));
        assertEquals(101, open(detail, R.id.tv_suifang).getIntExtra("ACCOUNT_ID", 0));
        Intent prescription = open(detail, R.id.tv_prescription);
        assertEquals("101", prescription.getStringExtra("ID"));
        assertEquals("3", prescription.getStringExtra("TEAM_ID"));
        assertEquals("101", open(detail, R.id.tv_help).getStringExtra("ID"));

        // The record menu names the resident; its first entry opens the profile, whose history
        // line is awaited before the ID number is checked.
        detail.findViewById(R.id.tv_record).performClick();
        Activity record = TestApp.next(detail);
        assertTrue(TestApp.texts(record).contains("张桂兰健康档案"));
        record.findViewById(R.id.ll_1).performClick();
        Activity profile = TestApp.next(record);
        TestApp.waitFor(() -> TestApp.texts(profile).contains("既往病史：高血压、糖尿病"));
        assertTrue(TestApp.texts(profile).contains("身份证号：620102195604120028"));
    }

    @Test
    public void searchFindsByNameAndEmptyKeyFindsNothing() {
        Activity main = contacts();
        main.findViewById(R.id.rl_search).performClick();
        Activity search = TestApp.next(main);
        // Searching with an empty key lists nothing and shows the not-found text.
        search.findViewById(R.id.tv_search).performClick();
        assertTrue(TestApp.texts(search).contains("未找到相关居民"));

        ((EditText) search.findViewById(R.id.et_search)).setText("老");
        search.findViewById(R.id.tv_search).performClick();
        assertNull(row(search.findViewById(R.id.lv), "张桂兰"));
        row(search.findViewById(R.id.lv), "老刘").performClick();
        assertEquals(102L, shadowOf(search).getNextStartedActivity().getLongExtra("ID", 0));
    }

    @Test
    public void acceptedApplicantIsListed() {
        Activity list = TestApp.start(NewContactListActivity2.class);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // The list loads one application; the looper is run once more so the row is laid out
        // before its view holder is asked for.
        TestApp.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        TestApp.idle();
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity apply = TestApp.next(list);
        TestApp.waitFor(() -> TestApp.texts(apply).contains("电话：13900000201"));
        apply.findViewById(R.id.tv_agree).performClick();
        TestApp.waitFor(apply::isFinishing);
        // Agreeing sets doctorId 1 on the server's resident record for account 201, and that
        // resident then appears in the app's contact list.
        assertEquals(1, TestApp.server.filter("residents", "accountId", 201).get(0).getAsJsonObject().get("doctorId").getAsInt());
        TestApp.waitFor(() -> names().contains("陈志强"));
    }

    /** The app from its start, on the contacts tab, once the residents are listed. */
    private static Activity contacts() {
        Activity splash = TestApp.start(SplashActivity.class);
        // The splash screen opens the main screen only after its own work, so its started intent
        // is awaited before TestApp.next takes it.
        TestApp.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Activity main = TestApp.next(splash);
        main.findViewById(R.id.tv_contact).performClick();
        // The contacts tab counts as loaded once the row for 老刘 is found.
        TestApp.waitFor(() -> row(main.findViewById(R.id.lv), "老刘") != null);
        return main;
    }

    private static Intent open(Activity from, int id) {
        from.findViewById(id).performClick();
        // getNextStartedActivity takes the intent off the queue, so each open call reads the
        // screen started by its own click.
        return shadowOf(from).getNextStartedActivity();
    }

    /** The list row that shows the text, or null. */
    private static View row(ListView lv, String text) {
        // Each row is built fresh by the adapter with no view to reuse, so the returned view is
        // not the one shown in the list.
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            View view = lv.getAdapter().getView(i, null, lv);
            if (TestApp.texts(view).contains(text)) {
                return view;
            }
        }
        return null;
    }

    /**
     * Names are copied from ContactManager's user list in its order.
     */
    private static java.util.List<String> names() {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (ContactData data : ContactManager.getInstance().getUserList()) {
            names.add(data.getName());
        }
        return names;
    }
}
