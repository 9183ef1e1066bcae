/*
 * Drives the resident health-data screens under Robolectric: the daily test list with its detail
 * tabs, a check-up report dialog, a paged history list with its curve, and the month-stepping
 * trend page. Each screen starts from an intent carrying resident ID "101". Later screens are
 * reached by clicking and then taking the activity the previous one started. Assertions read
 * visible texts, adapter counts and the curve view's content description, after waiting on a
 * condition wherever the data arrives asynchronously.
 */
package com.misarix.healthdoctor_gs;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.misarix.healthdoctor_gs.activity.DailyTestListActivity;
import com.misarix.healthdoctor_gs.activity.HealthCheckRecordListActivity;
import com.misarix.healthdoctor_gs.utils.TimeUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 10: a resident's daily tests, record detail, history, trend and check-up reports. */
@RunWith(RobolectricTestRunner.class)
public class HealthDataTest {

    @Before
    public void setUp() {
        // The fixture is reset before logging in, so the login and every count below run against
        // the "healthdata" data set.
        TestApp.reset("healthdata");
        TestApp.login("13800000001", "123456");
    }

    @Test
    public void dailyRecordsListedAndDetailTabsFilled() {
        Activity list = TestApp.start(intent(DailyTestListActivity.class));
        // Newest first: the 06-01 record leads the list.
        TestApp.waitFor(() -> TestApp.texts(list).contains("中医体质辨识仪"));
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // The wait above matters here: view holders exist only once the rows are laid out, and
        // findViewHolderForAdapterPosition returns null before that.
        assertEquals(3, rv.getAdapter().getItemCount());
        // Position 1 is the record whose detail is opened next, so the time shown here identifies
        // which record the detail tabs describe.
        assertEquals("2024-06-01 10:00:00", ((TextView) rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_time)).getText().toString());
        click(rv, 1);
        // TestApp.next returns the activity the list started, so the click must have run first.
        Activity detail = TestApp.next(list);
        // 血压 and the 血糖 tab beside it, which this record lacks.
        TestApp.waitFor(() -> TestApp.texts(detail).containsAll(Arrays.asList("135/88 mmHg", "本次未检测")));

        // 血压's curve: the evaluations of all the resident's device records, oldest first.
        detail.findViewById(R.id.tv_curve).performClick();
        Activity history = TestApp.next(detail);
        // The curve is compared as one whole string of month-day and value pairs joined by a
        // full-width comma, so a change in order, format or separator fails this wait.
        TestApp.waitFor(() -> "05-02 120/80，06-01 135/88".equals(curve(history)));

        ((ViewPager) detail.findViewById(R.id.viewpager)).setCurrentItem(2);
        // Page 2 is matched by substring because the weight line may share a text view with other
        // content.
        TestApp.waitFor(() -> TestApp.texts(detail).stream().anyMatch(t -> t.contains("体重：68.5 kg")));
    }

    @Test
    public void checkupReportOpened() {
        Activity list = TestApp.start(intent(HealthCheckRecordListActivity.class));
        TestApp.waitFor(() -> TestApp.texts(list).contains("2024年度健康体检"));
        click(list.findViewById(R.id.recyclerView), 0);
        // The report opens as a dialog rather than an activity, so the test waits for
        // Robolectric's latest dialog and reads its standard message view.
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(message.getText().toString().contains("总胆固醇：6.2 mmol/L（参考 <5.2）"));
        assertTrue(message.getText().toString().contains("总检结论：血脂偏高"));
    }

    @Test
    public void historyListPagesAndCurve() {
        Activity history = openKind(0);
        RecyclerView rv = history.findViewById(R.id.recyclerView);
        // The first page holds 10 rows; scrolling to row 9, the last, must load a further page
        // that brings the count to 12.
        TestApp.waitFor(() -> rv.getAdapter().getItemCount() == 10);
        assertTrue(TestApp.texts(history).contains("122/82 mmHg"));
        rv.scrollToPosition(9);
        TestApp.waitFor(() -> rv.getAdapter().getItemCount() == 12);

        history.findViewById(R.id.ll_curve).performClick();
        TestApp.waitFor(() -> curve(history) != null);
        // The curve from this screen covers all 12 loaded entries, oldest first, from the first
        // day's reading to the twelfth.
        assertTrue(curve(history).startsWith("03-01 111/71，03-02 112/72"));
        assertTrue(curve(history).endsWith("03-12 122/82"));
    }

    @Test
    public void trendMonthSteps() {
        Activity trend = openKind(1);
        TextView time = trend.findViewById(R.id.tv_time);
        WebView wv = trend.findViewById(R.id.wv);
        // The page opens on the month from TimeUtils.getYM(0), and the web view's URL carries
        // account 101, type 0 and that same month.
        assertEquals(TimeUtils.getYM(0), time.getText().toString());
        assertTrue(shadowOf(wv).getLastLoadedUrl().contains("accountId=101&type=0&month=" + TimeUtils.getYM(0)));
        // One step left gives getYM(-1) and reloads the page for that month.
        clickView(trend, R.id.iv_left);
        assertEquals(TimeUtils.getYM(-1), time.getText().toString());
        assertTrue(shadowOf(wv).getLastLoadedUrl().contains("month=" + TimeUtils.getYM(-1)));
        // Two steps right from getYM(-1) still end on getYM(0), not getYM(1), so stepping right
        // stops at the current month.
        clickView(trend, R.id.iv_right);
        clickView(trend, R.id.iv_right);
        assertEquals(TimeUtils.getYM(0), time.getText().toString());
    }

    private static Intent intent(Class<?> screen) {
        // Every screen here reads the resident from the string extra "ID", and "101" is the
        // accountId the trend URL is expected to carry.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("ID", "101");
    }

    /** From the daily tests, 血压 and then the dialog's item (0 history, 1 trend). */
    private static Activity openKind(int which) {
        // Opens the first monitor entry, then picks a dialog row by position; performItemClick
        // with a null view fires the list's item listener with both position and id set to which.
        Activity list = TestApp.start(intent(DailyTestListActivity.class));
        click(list.findViewById(R.id.rv_monitor), 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, which, which);
        return TestApp.next(list);
    }

    /** What the curve drew (its content description), or null before it drew. */
    private static String curve(Activity activity) {
        ViewGroup frame = activity.findViewById(R.id.fl_curve);
        View curve = frame == null ? null : frame.getChildAt(0);
        // Returns null while the frame is absent or empty, or while its first child has no
        // description, so callers can wait for a non-null result.
        return curve == null || curve.getContentDescription() == null ? null : curve.getContentDescription().toString();
    }

    private static void click(RecyclerView rv, int position) {
        // Idling first lets pending layout settle so the view holder at position exists; idling
        // afterwards lets the click's work run before the caller looks for the next screen.
        TestApp.idle();
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        TestApp.idle();
    }

    private static void clickView(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling after the click lets the screen finish updating before the caller reads the new
        // month text.
        TestApp.idle();
    }
}
