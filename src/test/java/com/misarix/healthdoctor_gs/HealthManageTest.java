/*
 * Exercises the doctor's health-management screens on the "healthmanage" fixture: programme lists
 * filtered by the "from_where" extra and a title popup, a programme's detail and opinion screen,
 * guidance writing and listing, and expert-help requests with paging. TestApp.server exposes the
 * stored JSON records through named lists and find lookups, so tests seed rows before a screen
 * starts and check stored state after a submit. Screens that return a result are chained by
 * capturing the started intent and handing the child's result code back to the parent.
 */
package com.misarix.healthdoctor_gs;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.JsonObject;
import com.misarix.healthdoctor_gs.activity.DemandHelpActivity;
import com.misarix.healthdoctor_gs.activity.HealthGuideActivity;
import com.misarix.healthdoctor_gs.activity.HealthGuideListActivity;
import com.misarix.healthdoctor_gs.activity.HealthManagementActivity;
import com.misarix.healthdoctor_gs.request.ExpertHelp;
import com.misarix.healthdoctor_gs.widget.CountEditView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 11: health programmes, the doctor's opinion, guidance and expert help. */
@RunWith(RobolectricTestRunner.class)
public class HealthManageTest {

    @Before
    public void setUp() {
        TestApp.reset("healthmanage");
        TestApp.login("13800000001", "123456");
    }

    @Test
    public void programmesFilteredAndOneOpened() {
        // With from_where "myPatient", the list shows two items and lacks one name.
        Activity list = TestApp.start(new Intent(RuntimeEnvironment.getApplication(), HealthManagementActivity.class)
                .putExtra("from_where", "myPatient"));
        RecyclerView rv = list.findViewById(R.id.recyc);
        TestApp.waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertTrue(TestApp.texts(list).containsAll(java.util.Arrays.asList("已解决", "新方案")));
        assertFalse(TestApp.texts(list).contains("李四"));

        // Tapping the title opens a popup whose tv_new item switches the list to new programmes:
        // still two items, now marked with a leading asterisk.
        list.findViewById(R.id.tv_title).performClick();
        TestApp.popup().getContentView().findViewById(R.id.tv_new).performClick();
        TestApp.waitFor(() -> TestApp.texts(list).contains("王五"));
        assertEquals(2, rv.getAdapter().getItemCount());
        assertTrue(TestApp.texts(list).contains("*新的方案"));

        Activity program = openFirst(list);
        TestApp.waitFor(() -> TestApp.texts(program).contains("1、低盐低脂饮食"));
        assertTrue(TestApp.texts(program).contains("血压偏高"));
    }

    @Test
    public void opinionResolvesReport() {
        // With from_where "newPlan", new programmes are listed directly, with no popup step.
        Activity list = TestApp.start(new Intent(RuntimeEnvironment.getApplication(), HealthManagementActivity.class)
                .putExtra("from_where", "newPlan"));
        Activity program = openFirst(list);
        program.findViewById(R.id.tv_right).performClick();
        Activity suggest = TestApp.next(program);
        // Opening the opinion screen sets report 501 to state 1; waiting for that first separates
        // the write made on opening from the one made on submit.
        TestApp.waitFor(() -> report(501).get("state").getAsInt() == 1);
        ((EditText) suggest.findViewById(R.id.et_opinion)).setText("减少盐摄入，两周后复查");
        suggest.findViewById(R.id.tv_right).performClick();
        TestApp.waitFor(suggest::isFinishing);
        // Submitting sets state 2 and stores the typed opinion text unchanged.
        assertEquals(2, report(501).get("state").getAsInt());
        assertEquals("减少盐摄入，两周后复查", report(501).get("opinion").getAsString());
    }

    @Test
    public void guidanceWrittenThenListed() {
        Activity list = TestApp.start(new Intent(RuntimeEnvironment.getApplication(), HealthGuideListActivity.class)
                .putExtra("data", "101"));
        TestApp.waitFor(() -> TestApp.texts(list).contains("症状描述：头晕"));
        list.findViewById(R.id.title_right_tv).performClick();
        // The started intent is peeked before next() consumes it, because Robolectric does not
        // pass results between activities by itself, and the list reload awaited below depends on
        // receiveResult.
        Intent sent = shadowOf(list).peekNextStartedActivityForResult().intent;
        Activity guide = TestApp.next(list);
        text(guide, R.id.et_symptom, "胸闷");
        text(guide, R.id.et_guide, "尽快心电图检查");
        guide.findViewById(R.id.title_right_tv).performClick();
        TestApp.waitFor(guide::isFinishing);
        shadowOf(list).receiveResult(sent, shadowOf(guide).getResultCode(), null);
        TestApp.waitFor(() -> TestApp.texts(list).contains("症状描述：胸闷"));
        assertTrue(TestApp.texts(list).contains("解决方案：尽快心电图检查"));
    }

    @Test
    public void guidanceWithoutSymptomRefused() {
        Activity guide = TestApp.start(new Intent(RuntimeEnvironment.getApplication(), HealthGuideActivity.class)
                .putExtra("data", 101L));
        text(guide, R.id.et_guide, "多喝水");
        guide.findViewById(R.id.title_right_tv).performClick();
        // With no symptom the toast asks for one, the screen stays open, and the stored
        // suggestions still number one.
        assertEquals("请输入症状描述", ShadowToast.getTextOfLatestToast());
        assertFalse(guide.isFinishing());
        assertEquals(1, TestApp.server.list("accountSuggests").size());
    }

    @Test
    public void expertHelpAskedThenListed() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DemandHelpActivity.class).putExtra("ID", "101");
        Activity help = TestApp.start(intent);
        TestApp.waitFor(() -> TestApp.texts(help).contains("暂无求助记录"));
        text(help, R.id.et_symptom, "血糖波动大，请内分泌专家会诊");
        help.findViewById(R.id.tv_confirm).performClick();
        TestApp.waitFor(help::isFinishing);

        // Starting the same intent again lists the request, so it must have been stored on the
        // server and not only shown on screen.
        Activity again = TestApp.start(intent);
        TestApp.waitFor(() -> TestApp.texts(again).contains("血糖波动大，请内分泌专家会诊"));
    }

    /** A type-3 programme shows the report page, whose back call closes the screen. */
    @Test
    public void reportPageClosesProgramme() {
        Activity list = TestApp.start(new Intent(RuntimeEnvironment.getApplication(), HealthManagementActivity.class)
                .putExtra("from_where", "newPlan"));
        RecyclerView rv = list.findViewById(R.id.recyc);
        TestApp.waitFor(() -> TestApp.texts(list).contains("王五"));
        // Position 1 is the type-3 programme that opens the report page.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity program = TestApp.next(list);
        BridgeWebView web = program.findViewById(R.id.wv);
        // The jumpToBack bridge handler is called directly with code "back", as the page would
        // call it; it must return true and finish the screen.
        assertTrue(web.handleFromWeb("jumpToBack", "{\"code\":\"back\"}", data -> { }));
        assertTrue(program.isFinishing());
    }

    /** Each page of expert help is asked for by number, and after a pull to refresh the next pages still load. */
    @Test
    public void expertHelpPagesAfterRefresh() {
        // Seeds 13 requests: ids 1 to 12 for account 101 and id 13 for account 102, so the screen
        // for 101 should reach exactly 12 rows.
        for (int i = 1; i <= 13; i++) {
            JsonObject help = new JsonObject();
            help.addProperty("id", i);
            help.addProperty("doctorId", 1);
            help.addProperty("accountId", i < 13 ? 101 : 102);
            help.addProperty("content", "求助" + i);
            TestApp.server.list("expertHelps").add(help);
        }
        Activity help = TestApp.start(new Intent(RuntimeEnvironment.getApplication(), DemandHelpActivity.class).putExtra("ID", "101"));
        RecyclerView rv = help.findViewById(R.id.recyclerView);
        TestApp.scrollUntil(rv, 12);
        Set<String> contents = new HashSet<>();
        // Contents go into a set, so a page loaded twice would leave fewer than 12 distinct
        // entries and fail the count.
        for (Object item : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) {
            contents.add(((ExpertHelp) item).content);
        }
        assertEquals(12, contents.size());

        // Moving request 13 to account 101 and then pulling must restart paging; reaching 13 rows
        // needs every page after the refresh to be asked for with the right number.
        TestApp.server.find("expertHelps", "id", 13).addProperty("accountId", 101);
        TestApp.pull(help.findViewById(R.id.sw));
        TestApp.scrollUntil(rv, 13);
    }

    private static Activity openFirst(Activity list) {
        RecyclerView rv = list.findViewById(R.id.recyc);
        // Waits for at least one row so that view holder 0 exists before it is clicked.
        TestApp.waitFor(() -> rv.getAdapter().getItemCount() > 0);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        return TestApp.next(list);
    }

    private static void text(Activity activity, int id, String text) {
        ((CountEditView) activity.findViewById(id)).setText(text);
    }

    private static JsonObject report(long recordId) {
        // Finds the health report by its recordId field, not by its own id.
        return TestApp.server.find("healthReports", "recordId", recordId);
    }
}
