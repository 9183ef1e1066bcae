/*
 * Robolectric tests that start from the follow-up data set with a logged-in doctor and drive the
 * follow-up and prescription screens through their views. They check both what the screens show
 * and what the test server stored. Follow-up tests open a resident's record list, a single record
 * and its evaluation form. Prescription tests open the two-tab prescription screen, approve the
 * waiting application through its detail dialog and form, and look for the new prescription on the
 * second tab. Private helpers find fragments by type, click list rows with the looper idled around
 * the click, and open the shared starting screens.
 */
package com.misarix.healthdoctor_gs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brioal.starbar.StarBarView;
import com.google.gson.JsonObject;
import com.misarix.healthdoctor_gs.activity.PrescriptionListActivity;
import com.misarix.healthdoctor_gs.activity.SuifangActivity;
import com.misarix.healthdoctor_gs.activity.SuifangRecordListActivity;
import com.misarix.healthdoctor_gs.constant.Constant;
import com.misarix.healthdoctor_gs.fragment.PrescriptionApplyListFragment;
import com.misarix.healthdoctor_gs.fragment.PrescriptionListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Issue 12: a resident's follow-ups and their evaluation, prescription applications and prescriptions. */
@RunWith(RobolectricTestRunner.class)
public class FollowUpTest {

    @Before
    public void setUp() {
        TestApp.reset("followup");
        TestApp.login("13800000001", "123456");
    }

    @Test
    public void followUpListAndRecordShown() {
        // ACCOUNT_ID picks the resident whose follow-ups are listed; waiting on the first record's
        // number means the list has loaded.
        Activity list = TestApp.start(new Intent(RuntimeEnvironment.getApplication(), SuifangRecordListActivity.class)
                .putExtra("ACCOUNT_ID", 101));
        TestApp.waitFor(() -> TestApp.texts(list).contains("随访编号: SF001"));
        List<String> texts = TestApp.texts(list);
        // SF002 must sit above SF001, so the order is checked and not just the contents.
        assertTrue(texts.indexOf("随访编号: SF002") < texts.indexOf("随访编号: SF001"));
        assertTrue(texts.contains("待评价"));

        // Clicking row 1 opens that record on a new screen, which is then read once the treatment
        // text arrives.
        click(list.findViewById(R.id.lv_info), 1);
        Activity record = TestApp.next(list);
        TestApp.waitFor(() -> TestApp.texts(record).contains("继续服药"));
        // Visit type, symptoms, medicine, health note and the filler's name must all be on screen,
        // not only the text waited on.
        assertTrue(TestApp.texts(record).containsAll(java.util.Arrays.asList("门诊", "无症状", "硝苯地平缓释片", "健康状况较好", "张三")));
    }

    @Test
    public void evaluationSentAndShown() {
        // openRecord2 has already tapped the evaluate button, so the next started screen is the
        // evaluation form.
        Activity record = openRecord2();
        Activity eva = TestApp.next(record);
        ((StarBarView) eva.findViewById(R.id.starBar)).setStarMark(3);
        ((EditText) eva.findViewById(R.id.et_content)).setText("注意低盐饮食");
        // With three stars and a comment, submitting sends the evaluation and the form finishes.
        eva.findViewById(R.id.tv_submit).performClick();
        TestApp.waitFor(eva::isFinishing);

        // The server record now holds rank 3 and status 3; status 2 is its value before
        // evaluation, as the next test asserts.
        JsonObject visit = TestApp.server.find("visits", "id", 2);
        assertEquals(3, visit.get("rank").getAsInt());
        assertEquals(3, visit.get("status").getAsInt());
        // The record screen still open underneath reloads and shows the new comment and the
        // checked health text.
        TestApp.waitFor(() -> TestApp.texts(record).contains("注意低盐饮食"));
        assertTrue(TestApp.texts(record).contains("健康状况一般"));
    }

    @Test
    public void evaluationWithoutCommentRefused() {
        Activity eva = TestApp.next(openRecord2());
        eva.findViewById(R.id.tv_submit).performClick();
        // A fixed sleep and then an idle let any toast or request caused by the click settle
        // before the checks.
        TestApp.sleep(200);
        TestApp.idle();
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        assertFalse(eva.isFinishing());
        // Status still 2 on the server shows that the empty comment was stopped before any request
        // was sent.
        assertEquals(2, TestApp.server.find("visits", "id", 2).get("status").getAsInt());

        // Evaluated meanwhile: the server refuses, and the screen says so and stays.
        TestApp.server.find("visits", "id", 2).addProperty("status", 3);
        ((EditText) eva.findViewById(R.id.et_content)).setText("注意低盐饮食");
        eva.findViewById(R.id.tv_submit).performClick();
        // The wait polls the latest toast, because the refusal arrives from the server after the
        // click.
        TestApp.waitFor(() -> "评价失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(eva.isFinishing());
    }

    @Test
    public void newFollowUpOpensForEditing() {
        Activity record = TestApp.start(new Intent(RuntimeEnvironment.getApplication(), SuifangActivity.class)
                .putExtra("ACCOUNT_ID", 101));
        // Opened with only a resident id, the screen starts read-only; the right-hand button
        // switches it to edit mode and becomes the save button.
        TextView right = record.findViewById(R.id.tv_right);
        assertEquals("编辑资料", right.getText().toString());
        assertFalse(record.findViewById(R.id.et_3).isEnabled());
        right.performClick();
        assertEquals("保存", right.getText().toString());
        assertTrue(record.findViewById(R.id.et_3).isEnabled());
        assertTrue(record.findViewById(R.id.tv_1).isClickable());
    }

    @Test
    public void prescriptionsOpenOnTheirTab() {
        Activity screen = TestApp.start(new Intent(RuntimeEnvironment.getApplication(), PrescriptionListActivity.class)
                .putExtra("ID", "101").putExtra("TEAM_ID", "1").putExtra(Constant.CURRENT_ITEM, 1));
        // CURRENT_ITEM 1 selects the second tab, so its title uses the indicator blue and v_1 is
        // not shown.
        assertEquals(screen.getResources().getColor(R.color.indicator_blue), ((TextView) screen.findViewById(R.id.tv_2)).getCurrentTextColor());
        assertFalse(screen.findViewById(R.id.v_1).isShown());
        // Both lists' answers land in this test, not in the next one.
        TestApp.waitFor(() -> TestApp.texts(screen).containsAll(java.util.Arrays.asList("待审核", "阿司匹林")));
    }

    @Test
    public void applicationApproved() {
        Activity screen = openPrescriptions();
        // bv_1 reads 1 while the application waits and must be gone after approval.
        TextView badge = screen.findViewById(R.id.bv_1);
        assertEquals("1", badge.getText().toString());
        // The form is submitted unchanged, so the new prescription holds exactly the applied
        // medicines.
        approvalForm(screen).findViewById(R.id.tv_submit).performClick();

        JsonObject apply = TestApp.server.find("prescriptionApplies", "id", 1);
        // The wait polls the server's application until its status becomes 1; its prescriptionId
        // then points at the new prescription.
        TestApp.waitFor(() -> apply.get("status").getAsInt() == 1);
        JsonObject made = TestApp.server.find("prescriptions", "id", apply.get("prescriptionId").getAsLong());
        assertEquals("硝苯地平缓释片", made.getAsJsonArray("medicines").get(0).getAsJsonObject().get("name").getAsString());
        TestApp.waitFor(() -> TestApp.texts(screen).contains("已通过"));
        assertFalse(badge.isShown());
    }

    @Test
    public void newPrescriptionListed() {
        Activity screen = openPrescriptions();
        Dialog form = approvalForm(screen);
        // tv_add appends a second medicine row, and idling lets the list lay it out before it is
        // filled at child index 1.
        form.findViewById(R.id.tv_add).performClick();
        TestApp.idle();
        ListView meds = form.findViewById(R.id.lv_med);
        ((EditText) meds.getChildAt(1).findViewById(R.id.et_name)).setText("二甲双胍片");
        ((EditText) meds.getChildAt(1).findViewById(R.id.et_num)).setText("3盒");
        form.findViewById(R.id.tv_submit).performClick();
        // Two prescriptions on the server means the one already there plus the new one.
        TestApp.waitFor(() -> TestApp.server.list("prescriptions").size() == 2);

        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Switching the pager to item 1 shows the prescription list, whose fragment is found by
        // type and not by position.
        ListView list = fragment(screen, PrescriptionListFragment.class).getView().findViewById(R.id.lv_info);
        TestApp.waitFor(() -> TestApp.texts(list).contains("硝苯地平缓释片、二甲双胍片"));
        // Text index 3 holding the older prescription's medicine puts it after the new
        // prescription's texts.
        assertEquals("阿司匹林", TestApp.texts(list).get(3));
        click(list, 0);
        // Clicking row 0 opens a detail dialog; the wait ends when the latest dialog is no longer
        // the approval form.
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != form);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // The detail message lists each medicine as name, two spaces and amount, so the second
        // row's values must appear that way.
        assertTrue(message.getText().toString().contains("二甲双胍片  3盒"));
    }

    /** The follow-up waiting for evaluation, with its "评价" shown. */
    private static Activity openRecord2() {
        // TYPE 0 with ID 2 opens follow-up 2; waiting for the evaluate label makes sure the record
        // has loaded before the tap.
        Activity record = TestApp.start(new Intent(RuntimeEnvironment.getApplication(), SuifangActivity.class)
                .putExtra("TYPE", 0).putExtra("ID", 2).putExtra("ACCOUNT_ID", 101));
        TextView right = record.findViewById(R.id.tv_right);
        TestApp.waitFor(() -> right.isShown() && "评价".equals(right.getText().toString()));
        right.performClick();
        return record;
    }

    private static Activity openPrescriptions() {
        Activity screen = TestApp.start(new Intent(RuntimeEnvironment.getApplication(), PrescriptionListActivity.class)
                .putExtra("ID", "101").putExtra("TEAM_ID", "1"));
        // Waiting for the pending-review label means the applications list has loaded before any
        // row is clicked.
        TestApp.waitFor(() -> TestApp.texts(screen).contains("待审核"));
        return screen;
    }

    /** Opens the open application and passes it: the new prescription's form, filled with the applied medicines. */
    private static Dialog approvalForm(Activity screen) {
        // Row 0 is the waiting application; its detail is an AlertDialog whose message lists the
        // medicine with amount and usage.
        click(fragment(screen, PrescriptionApplyListFragment.class).getView().findViewById(R.id.lv_info), 0);
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog detail = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = detail.findViewById(android.R.id.message);
        assertTrue(message.getText().toString().contains("硝苯地平缓释片  2盒  用法：每日1片"));
        detail.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestApp.idle();
        return ShadowDialog.getLatestDialog();
    }

    private static Fragment fragment(Activity screen, Class<?> type) {
        // Returns the first attached fragment of the given type, and fails the test when none is
        // attached.
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static void click(ListView list, int position) {
        TestApp.idle();
        // Idling before the click lets the adapter lay out rows so getChildAt finds the row;
        // idling after runs what the click posted.
        list.performItemClick(list.getChildAt(position), position, list.getAdapter().getItemId(position));
        TestApp.idle();
    }
}
