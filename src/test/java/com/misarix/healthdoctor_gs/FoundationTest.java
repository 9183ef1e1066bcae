/*
 * Robolectric tests of the layer under the screens: the local resident store and its name and tag
 * lookups, and group membership lookups. They also cover the character-count edit view, the
 * handling of an expired token, stored account data outliving the SpUtils instance, and two
 * screens' inputs and labels. Store tests write ContactData rows straight into the DAO through
 * add, so they need no server. The other tests start screens or send requests after the reset.
 */
package com.misarix.healthdoctor_gs;

import android.content.Intent;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.misarix.healthdoctor_gs.activity.EditTeamInfoActivity;
import com.misarix.healthdoctor_gs.activity.LoginActivity;
import com.misarix.healthdoctor_gs.activity.RegisterActivity;
import com.misarix.healthdoctor_gs.activity.TeamInfoEditActivity;
import com.misarix.healthdoctor_gs.bean.Account;
import com.misarix.healthdoctor_gs.bean.BaseResponse;
import com.misarix.healthdoctor_gs.bean.GroupData;
import com.misarix.healthdoctor_gs.bean.GroupMember;
import com.misarix.healthdoctor_gs.contact.ContactData;
import com.misarix.healthdoctor_gs.contact.ContactDataHelper;
import com.misarix.healthdoctor_gs.contact.ContactManager;
import com.misarix.healthdoctor_gs.global.HDApplication;
import com.misarix.healthdoctor_gs.http.HTCallback;
import com.misarix.healthdoctor_gs.http.HttpHelper;
import com.misarix.healthdoctor_gs.manager.AccountManager;
import com.misarix.healthdoctor_gs.utils.SpUtils;
import com.misarix.healthdoctor_gs.widget.CountEditView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The local store, the account and the error paths that every screen stands on, and two screens' layouts. */
@RunWith(RobolectricTestRunner.class)
public class FoundationTest {

    @Before
    public void setUp() {
        // Only the data set is reset; nothing logs in, so the test that needs a token sets one
        // itself.
        TestApp.reset("foundation");
    }

    @Test
    public void localStoreKeepsAndFindsResidents() throws Exception {
        // Tags are stored as a JSON array string: the first resident has Aa and Bb1, the second Ab
        // and Bb2.
        add("11", "张桂兰", "[\"Aa\",\"Bb1\"]");
        add("12", "老刘", "[\"Ab\",\"Bb2\"]");
        ContactManager contacts = ContactManager.getInstance();
        assertEquals("老刘", ContactDataHelper.getHelper(HDApplication.getInstance()).getInfoById("12").getName());
        assertNull(ContactDataHelper.getHelper(HDApplication.getInstance()).getInfoById("13"));
        // A key search matches part of a name; an empty key matches every stored resident.
        assertEquals(1, contacts.getUserListByKey("桂").size());
        assertEquals(2, contacts.getUserListByKey("").size());
        List<ContactData> diabetic = contacts.getUserListByFilter("Bb2");
        assertEquals(1, diabetic.size());
        assertEquals("12", diabetic.get(0).getId());
        // Several filter tags must all match: Aa with Bb1 finds the first resident, while Aa with
        // Bb2 finds nobody because no one has both.
        assertEquals(1, contacts.getUserListByFilter("Aa", "Bb1").size());
        assertEquals(0, contacts.getUserListByFilter("Aa", "Bb2").size());
    }

    @Test
    public void groupLookupsKeepToTheGroup() throws Exception {
        add("11", "张桂兰", "[]");
        add("12", "张老三", "[]");
        ContactDataHelper helper = ContactDataHelper.getHelper(HDApplication.getInstance());
        // The group row is stored before the membership row so the member links to an existing
        // group.
        GroupData group = new Gson().fromJson("{\"id\":5,\"name\":\"高血压群\"}", GroupData.class);
        helper.getGroupDao().createOrUpdate(group);
        GroupMember member = new GroupMember();
        member.setGroup(group);
        member.setUser(helper.getInfoById("11"));
        // Only the first resident joins, so the second has no groups, and the keyword search
        // inside the group must skip the second even though that name also contains the keyword.
        helper.insertGm(member);
        assertEquals("高血压群", helper.lookupGroupsForUser(helper.getInfoById("11")).get(0).getName());
        assertEquals(0, helper.lookupGroupsForUser(helper.getInfoById("12")).size());
        List<ContactData> found = helper.lookupUsersForGroupKeyWord(group, "张");
        assertEquals(1, found.size());
        assertEquals("11", found.get(0).getId());
    }

    /** Text set by code past the limit is cut to it, the watcher stays single, and a text size in sp is not scaled twice. */
    @Test
    @Config(qualifiers = "xhdpi")
    public void countEditViewKeepsItsLimit() {
        // maxNum 5 and textSize 14sp arrive as layout attributes; xhdpi has density 2, so 14sp
        // gives 28 pixels only when scaled once.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.maxNum, "5").addAttribute(R.attr.textSize, "14sp").build();
        CountEditView view = new CountEditView(RuntimeEnvironment.getApplication(), attrs);
        EditText content = view.findViewById(R.id.etContent);
        assertEquals(28f, content.getTextSize(), 0.5f);
        int[] calls = {0};
        // The callback count lives in a one-element array because the lambda can only capture
        // effectively final locals.
        view.setEditCountViewListener(hasText -> calls[0]++);
        // Seven characters set from code are cut to the first five.
        view.setText("一二三四五六七");
        assertEquals("一二三四五", view.getText());
        // The counter is cleared after setText so only the delete is counted; exactly one callback
        // shows a single watcher is attached.
        calls[0] = 0;
        content.getText().delete(0, 1);
        assertEquals(1, calls[0]);
        // After one of the five characters is deleted, the counter reads 4/5.
        assertEquals("4/5", ((TextView) view.findViewById(R.id.tvNum)).getText().toString());
    }

    private static void add(String id, String name, String tags) throws Exception {
        ContactData data = new ContactData();
        data.setId(id);
        data.setName(name);
        data.setTags(tags);
        // createOrUpdate inserts the row, or replaces the one with the same id, directly in the
        // local store.
        ContactDataHelper.getHelper(HDApplication.getInstance()).getUserDao().createOrUpdate(data);
    }

    @Test
    public void expiredLoginLogsOut() {
        // The stale token makes the doctor-info request fail; the test then expects the token
        // cleared and the login screen started.
        AccountManager.getInstance().setToken("stale");
        final String[] error = {null};
        HttpHelper.getInstance().getDoctorInfo().enqueue(new HTCallback<Account>() {
            @Override
            public void setDate(Response<BaseResponse<Account>> response) {
            }

            @Override
            public void setErrorMessage(String errorMessage) {
                error[0] = errorMessage;
            }
        });
        // The anonymous callback writes the error into a one-element array; once it is set, the
        // failure path has run.
        TestApp.waitFor(() -> error[0] != null);
        assertEquals("", AccountManager.getInstance().getToken());
        // getNextStartedActivity gives the intent the app started, which must name the login
        // screen.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void accountAndTokenOutliveTheInstance() throws Exception {
        AccountManager.getInstance().saveAccount(new Gson().fromJson("{\"name\":\"王医生\"}", Account.class));
        AccountManager.getInstance().setToken("t-1");
        // Clearing the private static instance by reflection makes getInstance build a new
        // SpUtils, so the values must come from the preferences file and not from the old object.
        Field instance = SpUtils.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        assertEquals("王医生", SpUtils.getInstance().getAccount().getName());
        assertEquals("t-1", AccountManager.getInstance().getToken());
        assertEquals("", SpUtils.getInstance().getString("never-set"));
    }

    @Test
    public void badPhoneNumberLeavesTheCodeButtonUsable() {
        RegisterActivity register = TestApp.start(RegisterActivity.class);
        ((EditText) register.findViewById(R.id.et_phone)).setText("23800000000");
        // The number fails the phone check, so the send button must keep its starting label and
        // stay clickable.
        TextView send = register.findViewById(R.id.tv_send);
        send.performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertTrue(send.isClickable());
        assertEquals("获取验证码", send.getText().toString());
    }

    @Test
    public void teamEditorsShowWhatTheyAreGiven() {
        // Name, domain and description arrive as extras and must appear in the fields; 4/15 is the
        // counter for the four-character name against a limit of 15.
        EditTeamInfoActivity team = TestApp.start(new Intent(RuntimeEnvironment.getApplication(), EditTeamInfoActivity.class)
                .putExtra("NAME", "城关家医").putExtra("DOMAIN", "慢病管理").putExtra("DESC", "社区团队"));
        List<String> texts = TestApp.texts(team);
        assertTrue(texts.toString(), texts.contains("城关家医") && texts.contains("4/15") && texts.contains("慢病管理") && texts.contains("社区团队"));
        // Tapping the good-at row opens the single-field editor, which must show its title and the
        // domain value handed on.
        team.findViewById(R.id.tv_good_at).performClick();
        TeamInfoEditActivity editor = TestApp.next(team);
        texts = TestApp.texts(editor);
        assertTrue(texts.toString(), texts.contains("擅长领域") && texts.contains("慢病管理"));
    }
}
