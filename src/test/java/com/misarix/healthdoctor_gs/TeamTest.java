/*
 * Robolectric tests of doctor teams: creating a team, refusing an empty name, applying to join and
 * cancelling, sorting the team list, the new-member and new-team screens, and editing a team's
 * introduction. Before each test the server is reset to the "teams" data set and doctor
 * 13800000001 logs in. Child screens are followed with TestApp.next and their results returned
 * with back, which first requires the child to have finished. editText fills one long text field
 * through the separate text editor screen.
 */
package com.misarix.healthdoctor_gs;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.misarix.healthdoctor_gs.activity.CreateTeamActivity;
import com.misarix.healthdoctor_gs.activity.MainActivity;
import com.misarix.healthdoctor_gs.activity.NewMemberListActivity;
import com.misarix.healthdoctor_gs.activity.NewTeamListActivity;
import com.misarix.healthdoctor_gs.activity.TeamDetailActivity;
import com.misarix.healthdoctor_gs.activity.TeamListActivity;
import com.misarix.healthdoctor_gs.constant.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 9: teams (list, detail, create, edit, new teams and new members). */
@RunWith(RobolectricTestRunner.class)
public class TeamTest {

    @Before
    public void setUp() {
        TestApp.reset("teams");
        TestApp.login("13800000001", "123456");
    }

    @Test
    @Config(qualifiers = "h1000dp") // room for all the rows of the team list
    public void createTeamThenListed() {
        // CURRENT_ITEM 1 opens the main screen on its second page, where the group tab lists the
        // doctor's teams.
        MainActivity main = TestApp.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra(Constant.CURRENT_ITEM, 1));
        main.findViewById(R.id.tv_group).performClick();
        TestApp.waitFor(() -> TestApp.texts(main).contains("王医生团队"));
        main.findViewById(R.id.iv_add).performClick();
        // The add button shows a popup whose create entry opens the create-team screen.
        TestApp.popup().getContentView().findViewById(R.id.ll_create_group).performClick();
        Activity create = TestApp.next(main);
        ListView doctors = create.findViewById(R.id.lv_doctor);
        // Two doctors are listed; picking position 0 becomes the picked list [2] on the server.
        TestApp.waitFor(() -> doctors.getCount() == 2);
        doctors.performItemClick(null, 0, 0);
        // The team's name and texts are set on the info screen and handed back before the create
        // screen submits.
        create.findViewById(R.id.ll_info).performClick();
        Activity edit = TestApp.next(create);
        ((EditText) edit.findViewById(R.id.et_name)).setText("心血管团队");
        editText(edit, R.id.tv_good_at, "冠心病");
        editText(edit, R.id.tv_info, "心血管病随访");
        edit.findViewById(R.id.tv_submit).performClick();
        back(edit, create);
        create.findViewById(R.id.tv_submit).performClick();
        TestApp.waitFor(create::isFinishing);
        back(create, main);

        // The team is found on the server by its new name; its domain holds the good-at text.
        JsonObject team = TestApp.server.find("teams", "name", "心血管团队");
        assertEquals("冠心病", team.get("domain").getAsString());
        assertEquals("[2]", team.get("picked").toString());
        // listed under the teams created, after the approved one
        TestApp.waitFor(() -> TestApp.texts(main).contains("心血管团队"));
        List<String> texts = TestApp.texts(main);
        // The new team must come right after 王医生团队 in the screen's texts.
        assertEquals(texts.indexOf("王医生团队") + 1, texts.indexOf("心血管团队"));
    }

    @Test
    public void emptyTeamNameRefused() {
        Activity create = TestApp.start(CreateTeamActivity.class);
        create.findViewById(R.id.ll_info).performClick();
        Activity edit = TestApp.next(create);
        // Submitting without a name shows a toast and keeps the edit screen open.
        edit.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入一个团队名称", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        create.findViewById(R.id.tv_submit).performClick();
        // The looper is run so any request from the create screen's submit is handled before
        // counting; the server still holds 3 teams.
        TestApp.idle();
        assertEquals(3, TestApp.server.list("teams").size());
    }

    @Test
    public void applyToJoinAndCancel() {
        TeamListActivity list = TestApp.start(TeamListActivity.class);
        ListView rows = list.findViewById(R.id.lv_doctor);
        // The list starts with 3 teams; switching to sort 3 is done once team 12 leads the list.
        TestApp.waitFor(() -> rows.getCount() == 3);
        list.findViewById(R.id.ll_3).performClick();
        TestApp.waitFor(() -> rows.getCount() == 3 && rows.getItemIdAtPosition(0) == 12);
        // The row's own item id is passed, as a real click on it would pass.
        rows.performItemClick(null, 1, rows.getItemIdAtPosition(1));
        TeamDetailActivity detail = TestApp.next(list);
        TextView sign = detail.findViewById(R.id.tv_sign);
        TestApp.waitFor(() -> "申请加入".equals(sign.getText().toString()) && TestApp.texts(detail).contains("态度好  5"));

        // Applying stores join record 3 with state 0; cancelling removes it and the button text
        // returns to 申请加入.
        sign.performClick();
        TestApp.waitFor(() -> "取消申请".equals(sign.getText().toString()));
        // By this point the team list screen has finished.
        assertTrue(list.isFinishing());
        assertEquals(0, TestApp.server.find("teamJoins", "id", 3).get("state").getAsInt());
        sign.performClick();
        TestApp.waitFor(() -> "申请加入".equals(sign.getText().toString()));
        assertEquals(null, TestApp.server.find("teamJoins", "id", 3));
    }

    @Test
    public void lateReplyForAnEarlierSortDropped() {
        TeamListActivity list = TestApp.start(TeamListActivity.class);
        ListView rows = list.findViewById(R.id.lv_doctor);
        TestApp.waitFor(() -> rows.getCount() == 3);
        // The sort-2 click sends a request, and the sort-3 handler is called directly at once,
        // since ButterKnife drops a second click until the looper has run.
        list.findViewById(R.id.ll_2).performClick();
        list.onViewClicked(list.findViewById(R.id.ll_3)); // before the sort-2 reply is handled
        TestApp.waitFor(() -> rows.getCount() == 3 && rows.getItemIdAtPosition(0) == 12);
        // The pause and looper run give the late sort-2 reply time to arrive; the list still holds
        // 3 rows after it.
        TestApp.sleep(200);
        TestApp.idle();
        assertEquals(3, rows.getCount());
    }

    @Test
    public void newMembersOpenOnTheirTab() {
        Activity newMembers = TestApp.start(new Intent(RuntimeEnvironment.getApplication(), NewMemberListActivity.class)
                .putExtra(Constant.CURRENT_ITEM, 1));
        // With CURRENT_ITEM 1 the second tab's title is coloured indicator_blue and the first
        // tab's indicator is hidden.
        assertEquals(newMembers.getResources().getColor(R.color.indicator_blue), ((TextView) newMembers.findViewById(R.id.tv_2)).getCurrentTextColor());
        assertFalse(newMembers.findViewById(R.id.v_1).isShown());
        // Both lists' answers land in this test, not in the next one.
        TestApp.waitFor(() -> TestApp.texts(newMembers).contains("同意"));
        TestApp.sleep(200);
        TestApp.idle();
    }

    @Test
    public void acceptInvitation() {
        Activity newTeams = TestApp.start(NewTeamListActivity.class);
        // rl_2 switches to the invitations page; its list is read from the ViewPager's child at
        // index 1.
        newTeams.findViewById(R.id.rl_2).performClick();
        TestApp.waitFor(() -> TestApp.texts(newTeams).contains("待回复"));
        RecyclerView invites = (RecyclerView) ((android.support.v4.view.ViewPager) newTeams.findViewById(R.id.viewpager))
                .getChildAt(1).findViewById(R.id.recyclerView);
        invites.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity detail = TestApp.next(newTeams);
        TestApp.waitFor(() -> TestApp.texts(detail).contains("该团队邀请您加入"));
        detail.findViewById(R.id.tv_accept).performClick();
        // Accepting adds doctor 1 after member 3 on team 11.
        TestApp.waitFor(() -> TestApp.texts(detail).contains("您是该团队成员"));
        assertEquals("[3,1]", TestApp.server.find("teams", "id", 11).get("members").toString());
    }

    @Test
    public void answerMemberApplication() {
        Activity newMembers = TestApp.start(NewMemberListActivity.class);
        TestApp.waitFor(() -> TestApp.texts(newMembers).contains("同意"));
        RecyclerView applies = newMembers.findViewById(R.id.recyclerView);
        // Accepting the first application adds doctor 2 to team 12's members.
        applies.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_accept).performClick();
        TestApp.waitFor(() -> TestApp.texts(newMembers).contains("已加入"));
        assertEquals("[1,2]", TestApp.server.find("teams", "id", 12).get("members").toString());
    }

    @Test
    public void editTeamIntroduction() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeamDetailActivity.class);
        // ISCANEDIT true lets the detail screen's right button open the edit screen, which starts
        // with the team's current name.
        intent.putExtra("ID", 12);
        intent.putExtra("ISCANEDIT", true);
        Activity detail = TestApp.start(intent);
        TestApp.waitFor(() -> TestApp.texts(detail).contains("儿童保健"));
        detail.findViewById(R.id.tv_right).performClick();
        Activity edit = TestApp.next(detail);
        assertEquals("王医生团队", ((EditText) edit.findViewById(R.id.et_name)).getText().toString());
        editText(edit, R.id.tv_info, "儿童保健与接种");
        edit.findViewById(R.id.tv_submit).performClick();
        back(edit, detail);
        TestApp.waitFor(() -> TestApp.texts(detail).contains("儿童保健与接种"));
        // The new introduction is shown on the detail screen and stored as team 12's desc.
        assertEquals("儿童保健与接种", TestApp.server.find("teams", "id", 12).get("desc").getAsString());
    }

    /** Fills one of EditTeamInfoActivity's long texts through TeamInfoEditActivity. */
    private static void editText(Activity edit, int field, String text) {
        // The field's click opens the text editor; its right button saves and finishes it, and the
        // text is handed back to the edit screen.
        edit.findViewById(field).performClick();
        Activity editor = TestApp.next(edit);
        ((EditText) editor.findViewById(R.id.et_content)).setText(text);
        editor.findViewById(R.id.tv_right).performClick();
        back(editor, edit);
    }

    /** Hands the finished screen's result to the screen that started it. */
    private static void back(Activity child, Activity parent) {
        // The child's own intent stands for the request that started it; the looper is run so the
        // parent's result handling finishes.
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        TestApp.idle();
    }
}
