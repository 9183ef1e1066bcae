/*
 * Robolectric tests for doctor groups, chat and notifications, each starting from the groups data
 * set with a logged-in doctor. They drive the doctor directory, which also serves as the picker
 * for creating a group and for adding or removing members. They then use the group list, the group
 * chat and its detail screen, and check the member lists and names the test server now holds. Chat
 * tests send and receive messages through the chat client and check the consultation page, the
 * notification and the unread count. Private helpers open the group chat and its detail screen and
 * click cells of the member grid.
 */
package com.misarix.healthdoctor_gs;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonObject;

import com.hyphenate.chat.EMClient;
import com.misarix.healthdoctor_gs.activity.ChatActivity;
import com.misarix.healthdoctor_gs.activity.FamilyDoctorChatGroupListActivity;
import com.misarix.healthdoctor_gs.activity.FamilyDoctorMailListActivity;
import com.misarix.healthdoctor_gs.activity.MainActivity;
import com.misarix.healthdoctor_gs.constant.Constant;
import com.misarix.healthdoctor_gs.contact.ContactDataHelper;
import com.misarix.healthdoctor_gs.contact.DoctorSingleContactData;
import com.misarix.healthdoctor_gs.manager.MessageNumManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 15: doctor groups (create, members, rename, leave), chat, the consultation page, notifications. */
@RunWith(RobolectricTestRunner.class)
public class GroupChatTest {

    @Before
    public void setUp() {
        TestApp.reset("groups");
        TestApp.login("13800000001", "123456");
    }

    @Test
    public void createGroupThenListed() {
        // The directory opens first, and its right-hand text button starts the create-group
        // picker.
        Activity directory = TestApp.start(FamilyDoctorMailListActivity.class);
        TestApp.waitFor(() -> TestApp.texts(directory).contains("张护士"));
        ((FamilyDoctorMailListActivity) directory).rightTv.performClick();
        Activity create = TestApp.next(directory);
        RecyclerView doctors = create.findViewById(R.id.recyclerView);
        TestApp.waitFor(() -> TestApp.texts(create).contains("李医生"));
        // Picks the doctor in row 1; the final member list [1,2] shows that this pick was dropped
        // once the search hid it.
        doctors.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_status).performClick();
        // A search shows other rows: the pick hidden by it is dropped.
        EditText search = create.findViewById(R.id.et_search);
        search.setText("李");
        // onEditorAction with the search action runs the search as the keyboard's search key
        // would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waits for one result and also for its view holder, since the RecyclerView lays rows out
        // after the adapter changes.
        TestApp.waitFor(() -> doctors.getAdapter().getItemCount() == 1 && doctors.findViewHolderForAdapterPosition(0) != null);
        doctors.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_status).performClick();
        ((FamilyDoctorMailListActivity) create).rightTv.performClick();
        // The picker finishing after its right-hand button was tapped shows the group was created.
        TestApp.waitFor(create::isFinishing);

        Activity groups = TestApp.start(FamilyDoctorChatGroupListActivity.class);
        TestApp.waitFor(() -> TestApp.texts(groups).contains("王医生、李医生"));
        // Group 2 on the server must list exactly members 1 and 2, so the hidden pick was not
        // sent.
        assertEquals("[1,2]", TestApp.server.find("groups", "id", 2).get("members").toString());
    }

    @Test
    public void addAndRemoveMember() {
        Activity detail = groupDetail(groupChat());
        // Group 1 starts with two members in cells 0 and 1, so cell 2 is the add cell.
        clickMember(detail, 2);
        Activity add = TestApp.next(detail);
        TestApp.waitFor(() -> TestApp.texts(add).contains("张护士"));
        ((RecyclerView) add.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_status).performClick();
        ((FamilyDoctorMailListActivity) add).rightTv.performClick();
        TestApp.waitFor(add::isFinishing);
        // Delivers the picker's result to the detail screen, which finishes on it.
        TestApp.result(add, detail);
        assertTrue(detail.isFinishing());
        assertEquals("[1,2,3]", TestApp.server.find("groups", "id", 1).get("members").toString());

        Activity again = groupDetail(groupChat());
        TestApp.waitFor(() -> TestApp.texts(again).contains("张护士"));
        // With three members now, cells 0 to 2 are members, cell 3 adds and cell 4 removes.
        clickMember(again, 4);
        Activity remove = TestApp.next(again);
        TestApp.pull(remove.findViewById(R.id.sw));
        // Three members but only two rows, so one member is not offered; removing row 0 leaves
        // [1,3], so that row was member 2.
        assertEquals(2, ((RecyclerView) remove.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        ((RecyclerView) remove.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_status).performClick();
        ((FamilyDoctorMailListActivity) remove).rightTv.performClick();
        TestApp.waitFor(remove::isFinishing);
        assertEquals("[1,3]", TestApp.server.find("groups", "id", 1).get("members").toString());
    }

    /** Each opening of the directory stores it afresh from its first page. */
    @Test
    public void directoryStoredAfreshEachOpening() {
        // Adds eleven doctors, ids 4 to 14, to the server's doctor list before the directory first
        // opens.
        for (int id = 4; id <= 14; id++) {
            JsonObject doctor = new JsonObject();
            doctor.addProperty("id", id);
            doctor.addProperty("name", "医生" + id);
            TestApp.server.list("doctors").add(doctor);
        }
        TestApp.start(FamilyDoctorMailListActivity.class);
        // The first opening must store 13 doctors in the local store.
        TestApp.waitFor(() -> storedDoctorNames().size() == 13);
        // Renaming doctor 2 on the server and reopening must replace the stored name, so stored
        // rows are rewritten and not kept from the first opening.
        TestApp.server.find("doctors", "id", 2).addProperty("name", "李主任");
        TestApp.start(FamilyDoctorMailListActivity.class);
        TestApp.waitFor(() -> storedDoctorNames().contains("李主任"));
    }

    private static List<String> storedDoctorNames() {
        List<String> names = new ArrayList<>();
        try {
            // Reads every stored directory row; a SQL failure becomes an unchecked exception so
            // the waitFor lambda can call this.
            for (DoctorSingleContactData doctor : ContactDataHelper.getHelper(RuntimeEnvironment.getApplication()).getDoctorSingleDao().queryForAll()) {
                names.add(doctor.getName());
            }
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
        return names;
    }

    @Test
    public void renameAndLeaveGroup() {
        Activity chat = groupChat();
        Activity detail = groupDetail(chat);
        ((EditText) detail.findViewById(R.id.et_name)).setText("高血压会诊群");
        // Pressing back after editing the name saves it, as the wait on the server's group name
        // shows.
        detail.onBackPressed();
        TestApp.waitFor(() -> "高血压会诊群".equals(TestApp.server.find("groups", "id", 1).get("name").getAsString()));

        Activity again = groupDetail(chat);
        // tv_submit leaves the group: the detail and chat screens both finish, and the members
        // drop from [1,2] to [2].
        again.findViewById(R.id.tv_submit).performClick();
        TestApp.waitFor(again::isFinishing);
        assertTrue(chat.isFinishing());
        assertEquals("[2]", TestApp.server.find("groups", "id", 1).get("members").toString());
    }

    @Test
    public void sentMessageShownInChatAndConsultation() {
        // Waits until the local store knows the chat user, so the chat can show the resident's
        // name.
        TestApp.waitFor(() -> ContactDataHelper.getHelper(RuntimeEnvironment.getApplication()).getInfoByEm("user101") != null);
        // chatType 1 is the same value the consultation page passes when a row is opened, as
        // checked below.
        Activity chat = TestApp.start(new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("ID", "user101").putExtra("NAME", "张桂兰").putExtra("chatType", 1));
        ((EditText) chat.findViewById(R.id.et_message)).setText("明天来复查血压");
        chat.findViewById(R.id.tv_send).performClick();
        // Idling lets the send and the list update run before the texts are read.
        TestApp.idle();
        assertTrue(TestApp.texts(chat).containsAll(java.util.Arrays.asList("张桂兰", "王医生", "明天来复查血压")));

        MainActivity main = TestApp.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra(Constant.CURRENT_ITEM, 2));
        // CURRENT_ITEM 2 is passed, and the consultation fragment is found by its tag.
        android.view.View page = main.getSupportFragmentManager().findFragmentByTag("consultation").getView();
        assertTrue(TestApp.texts(page).containsAll(java.util.Arrays.asList("张桂兰", "明天来复查血压")));
        ((android.widget.ListView) page.findViewById(R.id.lv)).performItemClick(null, 0, 0);
        // Clicking row 0 starts the chat again with the same user id and chat type.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals("user101", open.getStringExtra("ID"));
        assertEquals(1, open.getIntExtra("chatType", 0));
    }

    @Test
    public void incomingMessageRaisesNotification() {
        TestApp.waitFor(() -> ContactDataHelper.getHelper(RuntimeEnvironment.getApplication()).getInfoByEm("user101") != null);
        // A text from the resident's chat user must raise notification 1 titled with the
        // resident's name and set the unread count to 1.
        EMClient.getInstance().chatManager().receiveTextMessage("user101", null, "医生，我血压有点高");
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(nm).getNotification(1);
        assertEquals("张桂兰", shadowOf(notification).getContentTitle().toString());
        assertEquals(1, MessageNumManager.getInstance().getTypeNum().getMessageNum());

        // The notification's saved intent is started as a real screen; showing the message there
        // brings the count back to 0.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        Activity chat = TestApp.start(open);
        assertTrue(TestApp.texts(chat).containsAll(java.util.Arrays.asList("张桂兰", "医生，我血压有点高")));
        assertEquals(0, MessageNumManager.getInstance().getTypeNum().getMessageNum());
    }

    /** The doctor group's chat, opened from the group list once the local store holds the group. */
    private static Activity groupChat() {
        Activity groups = TestApp.start(FamilyDoctorChatGroupListActivity.class);
        // Both must hold: the group row on screen and group 1 in the local store.
        TestApp.waitFor(() -> TestApp.texts(groups).contains("慢病会诊群")
                && ContactDataHelper.getHelper(RuntimeEnvironment.getApplication()).getDoctorGroupByGroupId("1") != null);
        ((RecyclerView) groups.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity chat = TestApp.next(groups);
        assertTrue(TestApp.texts(chat).contains("慢病会诊群"));
        return chat;
    }

    private static Activity groupDetail(Activity chat) {
        ((ChatActivity) chat).rightTv.performClick();
        // Waits for a member's name so the member grid is filled before any cell is clicked.
        Activity detail = TestApp.next(chat);
        TestApp.waitFor(() -> TestApp.texts(detail).contains("李医生"));
        return detail;
    }

    /** Clicks the member grid's cell: after the members come the add and (for the leader) remove cells. */
    private static void clickMember(Activity detail, int position) {
        ((RecyclerView) detail.findViewById(R.id.gv_member)).findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
