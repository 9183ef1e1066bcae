/*
 * Robolectric tests of the doctor's own profile: applying for certification, changing name, photo,
 * region and phone number, logging out, picking a hospital or department, and letting go of the
 * event bus on close. Each test first resets the server to the "profile" data set and logs in
 * through TestApp, then drives screens by clicks and reads the server's records to check what was
 * saved. Screens reached from the points page are opened by sending its web bridge a handler name
 * and a code through fromPoints. Results of child screens are handed back with TestApp.result.
 * tearDown clears the city property that one test sets.
 */
package com.misarix.healthdoctor_gs;

import android.Manifest;
import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.JsonObject;
import com.misarix.healthdoctor_gs.activity.DepartmentHospitalActivity;
import com.misarix.healthdoctor_gs.activity.LoginActivity;
import com.misarix.healthdoctor_gs.activity.MyInfoActivity;
import com.misarix.healthdoctor_gs.activity.MyPointActivity;
import com.misarix.healthdoctor_gs.bean.DepHosTransfer;
import com.misarix.healthdoctor_gs.http.HttpHelper;
import com.misarix.healthdoctor_gs.manager.AccountManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every test in the class runs on a 360 by 800 dp screen configuration.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class ProfileTest {

    /**
     * Resets the server data and the app's singletons before logging in, so it must run before any
     * screen of the test starts; all accounts here share the password abc123.
     */
    private static void login(String phone) {
        TestApp.reset("profile");
        TestApp.login(phone, "abc123");
    }

    /**
     * Runs after each test so the located city set for the certification test does not carry over
     * to later tests in the same JVM.
     */
    @After
    public void tearDown() {
        System.clearProperty("location.city");
    }

    /** The points page (opened by MainActivity's "我的") calls a bridge handler until it opens a screen. */
    private static Activity fromPoints(String handler, String code) {
        // The handler call is sent again on every poll until it returns true and the page has
        // started a screen; peekNextStartedActivity leaves that intent in place so TestApp.next
        // can still take it.
        MyPointActivity point = TestApp.start(MyPointActivity.class);
        BridgeWebView web = point.findViewById(R.id.webView);
        // The payload is built by hand, so the code "doctVerify" gives {"code":"doctVerify"}; the
        // reply callback is ignored.
        TestApp.waitFor(() -> web.handleFromWeb(handler, "{\"code\":\"" + code + "\"}", data -> { })
                && shadowOf(point).peekNextStartedActivity() != null);
        return TestApp.next(point);
    }

    /**
     * Looks the doctor up on the server on each call, so a poll sees records the app has just
     * changed.
     */
    private static JsonObject doctor(int id) {
        return TestApp.server.find("doctors", "id", id);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * The item count is awaited first and the looper run after it, because
     * findViewHolderForAdapterPosition only returns a holder for a row that has been laid out;
     * clicking position 1 needs at least 2 items.
     */
    private static void click(RecyclerView rv, int position) {
        TestApp.waitFor(() -> rv.getAdapter().getItemCount() > position);
        TestApp.idle();
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Answers the screen's gallery pick with a picture file, or with one that another app shares through its FileProvider. */
    private static void pickPicture(Activity activity, boolean shared) throws Exception {
        // Both cases answer with the same three bytes: a real temporary file by its file URI, or,
        // when shared, a content URI whose stream is registered with the shadow ContentResolver so
        // the screen can read it.
        File file = File.createTempFile("pic", ".jpg");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        Uri uri = Uri.fromFile(file);
        if (shared) {
            uri = Uri.parse("content://com.example.gallery.fileprovider/images/head.jpg");
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        }
        // The gallery intent must already have been started by the preceding click; it is taken
        // and answered with RESULT_OK and the picture URI as data.
        Intent pick = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
    }

    @Test
    public void applyForCertificationThenPending() throws Exception {
        // This account is the one the assertions below read as doctor 2.
        login("13800000002");
        // Location permission and the located city are set before the form opens, so the hospital
        // list can follow that city.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        System.setProperty("location.city", "兰州市");
        // The doctVerify code makes the points page open the certification form for an account
        // that has not applied yet.
        Activity form = fromPoints("submitFromWeb", "doctVerify");
        type(form, R.id.et_name, "李秀英");
        type(form, R.id.et_workyear, "8");
        form.findViewById(R.id.tv_prof).performClick();
        // The profession dialog is awaited, then its row at position 1 is picked; the final
        // assertion shows that row as 主治医师.
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);

        // The hospitals of the located city, then a hot department.
        form.findViewById(R.id.tv_hospital).performClick();
        // Row 1 of each list is picked and handed back to the form as a result, giving the
        // hospital and department checked in the sign record.
        Activity hospitals = TestApp.next(form);
        click(hospitals.findViewById(R.id.recyc), 1);
        TestApp.result(hospitals, form);
        form.findViewById(R.id.tv_department).performClick();
        Activity departments = TestApp.next(form);
        click(departments.findViewById(R.id.recyc), 1);
        TestApp.result(departments, form);

        // The upload toast is awaited before submitting, so the certificate picture is stored
        // before the form is sent.
        form.findViewById(R.id.iv_cert).performClick();
        pickPicture(form, false);
        TestApp.waitFor(() -> "证书照片已上传".equals(ShadowToast.getTextOfLatestToast()));
        form.findViewById(R.id.btn_submit).performClick();
        TestApp.waitFor(form::isFinishing);

        // Submitting sets the doctor's atte field to 1 and adds a sign record holding the form's
        // choices.
        assertEquals(1, doctor(2).get("atte").getAsInt());
        JsonObject sign = TestApp.server.find("signs", "doctorId", 2);
        // The four fields are joined with spaces so one comparison checks profession, hospital,
        // department and work years together.
        assertEquals("主治医师 兰州市第一人民医院 心血管内科 8", sign.get("profType").getAsString() + " "
                + sign.get("hospitalName").getAsString() + " " + sign.get("deptName").getAsString() + " " + sign.get("workyear").getAsString());
        // With an application on file, the same doctVerify call now shows the pending-review toast
        // instead of opening the form.
        MyPointActivity point = TestApp.start(MyPointActivity.class);
        BridgeWebView web = point.findViewById(R.id.webView);
        TestApp.waitFor(() -> web.handleFromWeb("submitFromWeb", "{\"code\":\"doctVerify\"}", data -> { })
                && "审核中,请耐心等待".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void changeProfilePhotoAndRegion() throws Exception {
        login("13800000001");
        // The doctChange code opens the profile screen; its server data is awaited before the name
        // is typed and saved.
        Activity info = fromPoints("submitFromWeb", "doctChange");
        TestApp.waitFor(() -> TestApp.texts(info).contains("城关区社区卫生服务中心"));
        type(info, R.id.et_name, "王建军");
        info.findViewById(R.id.btn_save).performClick();
        TestApp.waitFor(() -> "王建军".equals(doctor(1).get("name").getAsString()));
        info.findViewById(R.id.iv_head).performClick();
        // The shared content URI is used here, and the upload counts as done once the doctor's
        // headImg is no longer empty.
        pickPicture(info, true);
        TestApp.waitFor(() -> !doctor(1).get("headImg").getAsString().isEmpty());

        // The getAddress handler with changeAddr opens the region picker; once its 2 cities are
        // listed, picking position 1 saves the region and finishes the screen.
        Activity region = fromPoints("getAddress", "changeAddr");
        ListView cities = region.findViewById(R.id.lv_city);
        TestApp.waitFor(() -> cities.getAdapter() != null && cities.getAdapter().getCount() == 2);
        cities.performItemClick(null, 1, 1);
        TestApp.waitFor(region::isFinishing);
        assertEquals("甘肃省天水市", doctor(1).get("regionName").getAsString());
        MyPointActivity point = TestApp.start(MyPointActivity.class);
        // A one-element array lets the callback lambda store the reply; the bridge hands back the
        // region as a JSON string, quotes included.
        String[] address = new String[1];
        TestApp.waitFor(() -> ((BridgeWebView) point.findViewById(R.id.webView)).handleFromWeb("getAddress", "", data -> address[0] = data)
                && "\"甘肃省天水市\"".equals(address[0]));
    }

    /** From the profile to the phone screen: the old phone's code, then the new phone and the given code. */
    private static Activity changePhone(String newCode) {
        // The old number 13800000001 is verified first with its real code, then the new number
        // 13900000011 with its real code when newCode is null, or with newCode otherwise.
        login("13800000001");
        Activity info = TestApp.start(MyInfoActivity.class);
        info.findViewById(R.id.tv_phone).performClick();
        Activity phone = TestApp.next(info);
        phone.findViewById(R.id.tv_get_code).performClick();
        // server.codes maps each phone number to the code sent to it, so waiting for the key waits
        // for the code request to reach the server.
        TestApp.waitFor(() -> TestApp.server.codes.containsKey("13800000001"));
        type(phone, R.id.et_verify_code, TestApp.server.codes.get("13800000001"));
        phone.findViewById(R.id.btn_verify).performClick();
        TestApp.idle(); // ButterKnife takes the next click only after the looper ran
        type(phone, R.id.et_phone, "13900000011");
        phone.findViewById(R.id.tv_get_code).performClick();
        TestApp.waitFor(() -> TestApp.server.codes.containsKey("13900000011"));
        type(phone, R.id.et_verify_code, newCode == null ? TestApp.server.codes.get("13900000011") : newCode);
        phone.findViewById(R.id.btn_verify).performClick();
        return phone;
    }

    @Test
    public void changePhoneWithCodes() {
        // With both real codes the screen finishes and the server keeps the new number.
        Activity phone = changePhone(null);
        TestApp.waitFor(phone::isFinishing);
        assertEquals("13900000011", doctor(1).get("phoneNumber").getAsString());
    }

    @Test
    public void wrongSmsCodeRefused() {
        // A made-up code leaves the screen open and the server's number unchanged.
        Activity phone = changePhone("000000");
        TestApp.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(phone.isFinishing());
        assertEquals("13800000001", doctor(1).get("phoneNumber").getAsString());
    }

    @Test
    public void logOut() throws Exception {
        login("13800000001");
        // The token is kept before logging out so the same request can be tried with it
        // afterwards.
        String token = AccountManager.getInstance().getToken();
        Activity info = TestApp.start(MyInfoActivity.class);
        info.findViewById(R.id.btn_logout).performClick();
        TestApp.waitFor(() -> !AccountManager.getInstance().isLogin());
        // Logging out opens the login screen from the application context, so the started intent
        // is read from the application shadow.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // The server has ended the session: the old token is refused.
        AccountManager.getInstance().setToken(token);
        // execute() sends the request synchronously; the server answers with error code 1005.
        assertEquals("1005", HttpHelper.getInstance().getDoctorInfo().execute().body().getError().getCode());
    }

    @Test
    public void pickHospitalByCityAndDepartment() {
        login("13800000001");
        // from_where set to hospital puts the shared picker in hospital mode; the search bar opens
        // the city list.
        Activity hospitals = TestApp.start(new Intent(RuntimeEnvironment.getApplication(), DepartmentHospitalActivity.class)
                .putExtra("from_where", "hospital"));
        hospitals.findViewById(R.id.rl_seach).performClick();
        Activity cities = TestApp.next(hospitals);
        ListView list = cities.findViewById(R.id.lv_city);
        TestApp.waitFor(() -> list.getAdapter() != null);
        // City position 1 is 天水市; once it is handed back, the hospital list shows that city and
        // row 0 returns 天水市中医医院 under the cityPar extra.
        list.performItemClick(null, 1, 1);
        TestApp.result(cities, hospitals);
        assertEquals("天水市", ((TextView) hospitals.findViewById(R.id.et_choosed)).getText().toString());
        click(hospitals.findViewById(R.id.recyc), 0);
        assertEquals("天水市中医医院", ((DepHosTransfer) shadowOf(hospitals).getResultIntent().getSerializableExtra("cityPar")).getName());

        // In department mode the search bar opens a search screen; typing 内分泌 narrows it to one
        // match.
        Activity departments = TestApp.start(new Intent(RuntimeEnvironment.getApplication(), DepartmentHospitalActivity.class)
                .putExtra("from_where", "department"));
        departments.findViewById(R.id.rl_seach).performClick();
        Activity search = TestApp.next(departments);
        type(search, R.id.et_seach, "内分泌");
        RecyclerView found = search.findViewById(R.id.recyc);
        TestApp.waitFor(() -> found.getAdapter().getItemCount() == 1);
        click(found, 0);
        // Handing the pick back makes the department screen finish with the department under
        // departmentPar, here name 内分泌科 and id 3.
        TestApp.result(search, departments);
        assertTrue(departments.isFinishing());
        DepHosTransfer department = (DepHosTransfer) shadowOf(departments).getResultIntent().getSerializableExtra("departmentPar");
        assertEquals("内分泌科 3", department.getName() + " " + department.getId());
    }

    @Test
    public void closedHospitalScreenLetGo() {
        login("13800000001");
        // An ActivityController is built directly instead of TestApp.start, so the screen can be
        // driven through destroy.
        ActivityController<DepartmentHospitalActivity> screen = Robolectric.buildActivity(DepartmentHospitalActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DepartmentHospitalActivity.class).putExtra("from_where", "hospital")).setup();
        screen.destroy();
        // After destroy the activity must no longer be registered with the default EventBus.
        assertFalse(EventBus.getDefault().isRegistered(screen.get()));
    }
}
