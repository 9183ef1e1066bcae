/*
 * Tests the message centre, notices, news categories, statistics, feedback and order check-off on
 * the "messages" fixture. Several tests seed server lists before starting a screen, then scroll or
 * pull to check paging: system messages arrive 20 to a page, and news restarts from its first page
 * on a pull. The list helper finds the ListView inside whichever attached fragment of
 * MessageActivity has the requested type, and fails the test if none has that type. Order
 * check-off is verified both on screen and in the stored order.
 */
package com.misarix.healthdoctor_gs;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.misarix.healthdoctor_gs.activity.HealthInfoActivity;
import com.misarix.healthdoctor_gs.activity.HealthInfoDetailActivity;
import com.misarix.healthdoctor_gs.activity.MessageActivity;
import com.misarix.healthdoctor_gs.activity.MyOrderDetailActivity;
import com.misarix.healthdoctor_gs.activity.NoticeActivity;
import com.misarix.healthdoctor_gs.activity.StatisticsActivity;
import com.misarix.healthdoctor_gs.activity.SuggestActivity;
import com.misarix.healthdoctor_gs.fragment.MyOrderListFragment;
import com.misarix.healthdoctor_gs.fragment.SystemMessageListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    @Before
    public void setUp() {
        TestApp.reset("messages");
        TestApp.login("13800000001", "abc123");
    }

    private static ListView list(MessageActivity activity, Class<? extends Fragment> type) {
        // Only fragments already added to the manager are searched, which is why
        // orderFinishedWithCheckCode idles after switching tabs before calling this.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView().findViewById(R.id.lv_info);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void systemMessagesPaged() {
        // Seeds 25 messages for doctor 1: the first page shows 20, and selecting the last row
        // loads the remaining 5.
        for (int i = 1; i <= 25; i++) {
            JsonObject message = new JsonObject();
            message.addProperty("doctorId", 1);
            message.addProperty("classify", 1);
            message.addProperty("title", "消息" + i);
            TestApp.server.list("systemMessages").add(message);
        }
        MessageActivity activity = TestApp.start(MessageActivity.class);
        ListView list = list(activity, SystemMessageListFragment.class);
        TestApp.waitFor(() -> list.getCount() == 20);
        // The other tab is already built and shows its empty-list text.
        assertTrue(TestApp.texts(activity).containsAll(java.util.Arrays.asList("消息1", "暂无预约消息")));
        list.setSelection(19);
        TestApp.waitFor(() -> list.getCount() == 25);
    }

    @Test
    public void noticeOpensDetail() {
        NoticeActivity notices = TestApp.start(NoticeActivity.class);
        TestApp.waitFor(() -> TestApp.texts(notices).contains("家庭医生签约服务通知"));
        ((RecyclerView) notices.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        HealthInfoDetailActivity detail = TestApp.next(notices);
        // The clicked notice's id 1 reaches the detail screen as the long extra "id", and the
        // detail is labelled as a notice.
        assertEquals(1L, detail.getIntent().getLongExtra("id", 0));
        assertTrue(TestApp.texts(detail).contains("公告"));
    }

    @Test
    public void newsCategoryListsItsArticles() {
        HealthInfoActivity news = TestApp.start(HealthInfoActivity.class);
        TestApp.waitFor(() -> TestApp.texts(news).contains("高血压患者的日常饮食"));
        assertTrue(TestApp.texts(news).containsAll(java.util.Arrays.asList("饮食", "运动", "阅读量 128")));
        // The first category lists only its own articles; the second category's article appears
        // only after switching to pager page 1.
        assertFalse(TestApp.texts(news).contains("糖尿病人如何科学运动"));
        ((ViewPager) news.findViewById(R.id.viewpager)).setCurrentItem(1);
        TestApp.waitFor(() -> TestApp.texts(news).contains("糖尿病人如何科学运动"));
    }

    /** A category's next page loads at the list's end, and a pull starts again from the first page. */
    @Test
    public void newsPagedAndPulledBackToFirstPage() {
        // Seeds ids 10 to 21 with type 2; ids 10 to 20 are in category 1 and id 21 in category 2,
        // so the first list stops at 12 rows.
        for (int id = 10; id <= 21; id++) {
            JsonObject article = new JsonObject();
            article.addProperty("id", id);
            article.addProperty("type", 2);
            article.addProperty("classify", id < 21 ? 1 : 2);
            article.addProperty("title", "饮食文章" + id);
            TestApp.server.list("articles").add(article);
        }
        HealthInfoActivity news = TestApp.start(HealthInfoActivity.class);
        TestApp.waitFor(() -> TestApp.texts(news).contains("高血压患者的日常饮食"));
        View page = news.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        TestApp.scrollUntil(list, 12);
        // Moving id 21 into category 1 and pulling must restart at the first page, so scrolling
        // can then reach 13 rows.
        TestApp.server.find("articles", "id", 21).addProperty("classify", 1);
        TestApp.pull(page.findViewById(R.id.sw));
        TestApp.scrollUntil(list, 13);
    }

    @Test
    public void statisticsShowServerCounts() {
        StatisticsActivity statistics = TestApp.start(StatisticsActivity.class);
        // viewShare is a private field, read by reflection because the counts are written into
        // that card.
        View card = ReflectionHelpers.getField(statistics, "viewShare");
        TextView signTotal = card.findViewById(R.id.tv_sign_total);
        // Waits on both the name and the count, so the assertions run only once the card has been
        // filled.
        TestApp.waitFor(() -> TestApp.texts(card).contains("王建国") && signTotal.length() > 0);
        assertEquals("2", signTotal.getText().toString());
        assertEquals("1", ((TextView) card.findViewById(R.id.tv_sev_total)).getText().toString());
    }

    @Test
    public void feedbackSentAndShortRefused() {
        SuggestActivity suggest = TestApp.start(SuggestActivity.class);
        EditText text = suggest.findViewById(R.id.tv_suggest);
        text.setText("太短了");
        suggest.findViewById(R.id.btn_commit).performClick();
        // The short text is refused with a toast before anything is sent.
        assertEquals("意见这么少那就是没意见喽", ShadowToast.getTextOfLatestToast());
        TestApp.idle(); // the click listener takes clicks again
        text.setText("希望随访记录可以按居民姓名搜索，谢谢");
        suggest.findViewById(R.id.btn_commit).performClick();
        TestApp.waitFor(suggest::isFinishing);
        // Only the second, longer text reached the server, and it was stored unchanged.
        assertEquals(1, TestApp.server.list("feedbacks").size());
        assertEquals("希望随访记录可以按居民姓名搜索，谢谢", TestApp.server.list("feedbacks").get(0).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void orderFinishedWithCheckCode() {
        MessageActivity activity = TestApp.start(MessageActivity.class);
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(2);
        TestApp.idle();
        ListView list = list(activity, MyOrderListFragment.class);
        TestApp.waitFor(() -> list.getCount() == 2);
        // Clicks the first row with its own view and id so the list's item listener opens that
        // order.
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        MyOrderDetailActivity detail = TestApp.next(activity);
        TextView status = detail.findViewById(R.id.tv_status);
        TestApp.waitFor(() -> "待完成".equals(status.getText().toString()));
        ((EditText) detail.findViewById(R.id.et_code)).setText("000000");
        detail.findViewById(R.id.tv_submit).performClick();
        // A wrong code is refused with a toast and the order stays open.
        TestApp.waitFor(() -> "核销码错误".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) detail.findViewById(R.id.et_code)).setText("628193");
        detail.findViewById(R.id.tv_submit).performClick();
        TestApp.waitFor(() -> "已完成".equals(status.getText().toString()));
        assertEquals("订单已核销", ((TextView) detail.findViewById(R.id.tv_submit)).getText().toString());
        // After a valid code, order 7 is stored with state 5 and the submit button shows the
        // checked-off text.
        assertEquals(5, TestApp.server.find("orders", "id", 7).get("state").getAsInt());
    }
}
