/*
 * Robolectric tests that drive the logged-in main screen through its message centre, the
 * activities, payments and notices pages, and compare each screen with the user records in the
 * server's backend. Helpers log in, bind a doctor from the home overlay when a billed plan is
 * needed, switch pages by tapping the children of a tab bar, and wait for the asynchronous replies
 * before reading the texts a person would see. A push is simulated by broadcasting the push SDK's
 * feedback intent to the app's own package; the tests then read the notices page or the local
 * notice table. The app is reset after each test.
 */
package com.welmedex.HyperactivityPatient.jobs;

import static com.welmedex.HyperactivityPatient.AppTestSupport.logIn;
import static com.welmedex.HyperactivityPatient.AppTestSupport.open;
import static com.welmedex.HyperactivityPatient.AppTestSupport.visibleTexts;
import static com.welmedex.HyperactivityPatient.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.welmedex.HyperactivityPatient.AppTestSupport;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.activity.MainActivity;
import com.welmedex.HyperactivityPatient.activity.PaymentActivity;
import com.welmedex.HyperactivityPatient.entitiy.NoticeEntity;
import com.welmedex.HyperactivityPatient.http.App;
import com.welmedex.HyperactivityPatient.model.PaymentData;
import com.welmedex.HyperactivityPatient.utils.SPUtils;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Backend;
import standin.StandInServer;

/** The message centre (activities, payments, notices) and receiving pushes. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {
    /**
     * Backend that the app's requests reach. The tests read its user, activity and bill records
     * directly to check what the screens show and what the app sent.
     */
    private final StandInServer server = AppTestSupport.server();

    @After
    public void tearDown() {
        // Runs after every test. Each test logs in with its own phone number from whatever state
        // resetApp leaves, never from the previous test's screens.
        AppTestSupport.resetApp();
    }

    private Backend.User me() {
        // Finds the logged-in patient's backend record by the user id the app holds after login.
        // It is read again on every call, so waits built on it see the server's latest state.
        return server.backend.users.get(App.getUserData().getUserid());
    }

    /** Taps tab i of a FlycoTabLayout bar (its first child holds the tabs). */
    private static void tab(MainActivity main, int bar, int i) {
        ((ViewGroup) ((ViewGroup) main.findViewById(bar)).getChildAt(0)).getChildAt(i).performClick();
        // The condition is already true. The call is made only for the work waitFor runs before it
        // checks, so the tapped tab's page is in place when the caller reads it.
        waitFor("the tab", () -> true);
    }

    private static List<String> page(MainActivity main, int id) {
        // The tests treat this list as ordered: the activities test reads an announcement's view
        // count as the entry right after its title.
        return visibleTexts(main.findViewById(id));
    }

    /** Waits until the payment list holds the server's reply showing the text. */
    private static void waitForPayments(MainActivity main, String text) {
        RecyclerView rows = main.findViewById(R.id.pay_fg_rv);
        // Both conditions must hold. The adapter must have rows and one of them must show the
        // text, so text left in the view tree by an empty or not yet filled list does not count.
        waitFor(text, () -> rows.getAdapter().getItemCount() > 0 && visibleTexts(rows).contains(text));
    }

    /** The TPNS SDK's broadcast for a notification it has shown, with the app's custom JSON. */
    private static void pushShown(MainActivity main, String title, String content, long secondsAgo) {
        // setPackage limits delivery to the app's own receivers, the same target the push SDK's
        // broadcast has.
        Intent push = new Intent(XGPushBaseReceiver.ACTION_FEEDBACK).setPackage(main.getPackageName());
        push.putExtra(XGPushBaseReceiver.EXTRA_FEEDBACK_TYPE, XGPushBaseReceiver.FEEDBACK_NOTIFICATION_SHOWED);
        push.putExtra(XGPushBaseReceiver.EXTRA_TITLE, title);
        push.putExtra(XGPushBaseReceiver.EXTRA_CONTENT, content);
        // The custom content is built by hand as JSON, with title and content inserted unescaped,
        // so the values passed must contain no quotes. times is in Unix seconds: the current time
        // minus secondsAgo. For example, 7200 makes the notice two hours old, and the notices page
        // shows it as 2小时前.
        push.putExtra(XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT, "{\"title\":\"" + title + "\",\"content\":\"" + content
                + "\",\"pushtype\":\"push200\",\"times\":\"" + (System.currentTimeMillis() / 1000 - secondsAgo) + "\"}");
        main.sendBroadcast(push);
        // Lets the receiver handle the broadcast before the test goes on to read the notices.
        waitFor("the broadcast", () -> true);
    }

    /** Logs in and binds a doctor from the home overlay; the doctor prescribes a plan with a bill. */
    private MainActivity logInWithPlan(String phone, int doctorRow) {
        MainActivity main = logIn(phone);
        // The overlay appears only after the home page's first reply. Until then there are no
        // doctor rows to tap.
        waitFor("the bind-doctor overlay", () -> main.findViewById(R.id.main_binddialog).getVisibility() == View.VISIBLE);
        // home loads twice on opening, and each load shows the overlay again: a person picks once both are in
        AppTestSupport.waitForQuiet("the home's loads");
        ((ViewGroup) main.findViewById(R.id.main_binddoctor)).getChildAt(doctorRow).performClick();
        // The row click only selects a doctor. The overlay's right button confirms the choice and
        // makes the app send the binding.
        main.findViewById(R.id.binddoctor_rightBtn).performClick();
        // Reads the binding back from the backend, so the method returns only once the server has
        // saved a main doctor for this user.
        waitFor("the doctor saved", () -> !me().maindoctor.isEmpty());
        return main;
    }

    /** The payment message row that shows the text. */
    private static View row(MainActivity main, String text) {
        ViewGroup rows = main.findViewById(R.id.pay_fg_rv);
        // Walks only the rows attached to the RecyclerView, so a row scrolled out of view is never
        // found.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (visibleTexts(rows.getChildAt(i)).contains(text)) {
                return rows.getChildAt(i);
            }
        }
        // The failure lists every visible text of the list, so the report shows what was there
        // instead.
        throw new AssertionError("no row " + text + " in " + visibleTexts(rows));
    }

    /** Taps the payment message row that shows the text. */
    private static void clickRow(MainActivity main, String text) {
        row(main, text).performClick();
    }

    /**
     * Starts the pull-to-refresh from code, which fires the refresh handler a downward swipe
     * would, so the list asks the server again.
     */
    private static void refreshPayments(MainActivity main) {
        ((SmartRefreshLayout) main.findViewById(R.id.pay_fg_srl)).autoRefresh();
    }

    // ---- activity announcements ----

    @Test
    public void theActivitiesTabListsTheAnnouncementsWithTheirViewCounts() {
        MainActivity main = logIn("13920000101");
        tab(main, R.id.main_ct, 1);
        waitFor("the activities", () -> page(main, R.id.act_fg_rv).contains("暑期专注力训练营"));
        List<String> seen = page(main, R.id.act_fg_rv);
        assertTrue(seen.contains("家长课堂：如何陪孩子写作业"));
        // each listing counts as a view on the server, on top of the seeded ones
        int views = server.backend.seed.getJSONArray("activities").getJSONObject(0).getIntValue("views");
        String shown = seen.get(seen.indexOf("暑期专注力训练营") + 1);
        // The number is parsed from the text in front of 人浏览. A seeded count of 120 passes when
        // shown as 121人浏览, because listing the activities adds views of its own.
        assertTrue(shown, shown.endsWith("人浏览") && Integer.parseInt(shown.replace("人浏览", "")) > views);
    }

    // ---- payment messages ----

    @Test
    public void thePaymentsTabListsTheUnpaidPlanAndOpensItsPayment() {
        // Binding doctor row 1 yields a plan billed at 198, which the payment row and the quote
        // both show.
        MainActivity main = logInWithPlan("13920000102", 1);
        tab(main, R.id.main_ct, 1);
        // Tab 1 of the main bar opens the message centre, and tab 1 of the centre's own bar opens
        // the payments.
        tab(main, R.id.msg_fg_ct, 1);
        waitForPayments(main, "待支付 ¥ 198");
        assertTrue(page(main, R.id.pay_fg_rv).contains("专注力与感统训练方案-李华"));
        clickRow(main, "专注力与感统训练方案-李华");
        // Peeking leaves the started intent queued, so open can still bring up the payment screen
        // from it.
        Intent next = shadowOf(main).peekNextStartedActivity();
        // The row's parcel tells the payment screen what kind of purchase it is. A plan bill is
        // sent as buyactivity.
        assertEquals("buyactivity", next.<PaymentData>getParcelableExtra("paymentData").getPayType());
        PaymentActivity pay = open(main, PaymentActivity.class);
        waitFor("the quote", () -> visibleTexts(pay.getWindow().getDecorView()).contains("¥ 198"));
    }

    @Test
    public void aPaidMessageOnlySaysItIsPaid() {
        // Doctor row 0 prescribes a plan with a zero bill. The payment screen settles it without
        // any wallet.
        MainActivity main = logInWithPlan("13920000103", 0);
        tab(main, R.id.main_ct, 1);
        tab(main, R.id.msg_fg_ct, 1);
        waitForPayments(main, "待支付 ¥ 0");
        clickRow(main, "待支付 ¥ 0");
        PaymentActivity pay = open(main, PaymentActivity.class);
        waitFor("the quote", () -> visibleTexts(pay.getWindow().getDecorView()).contains("此单免费"));
        // a dialog the screen below shows already is not the payment's
        Dialog before = ShadowDialog.getLatestDialog();
        pay.findViewById(R.id.tv_confirm_pay).performClick();
        // Succeeds only when a dialog appears that was not already there before the confirm tap.
        waitFor("the payment", () -> ShadowDialog.getLatestDialog() != before);

        // The list is reloaded before the checks, so the paid row comes from a fresh server reply
        // rather than the list built before payment.
        refreshPayments(main);
        waitForPayments(main, "已支付 ¥ 0");
        // The paid row's marker is identified by the drawable resource it was created from,
        // pay_yidu.
        assertEquals(R.drawable.pay_yidu, shadowOf(((ImageView) row(main, "已支付 ¥ 0").findViewById(R.id.pay_item_isPay)).getDrawable()).getCreatedFromResId());
        clickRow(main, "已支付 ¥ 0");
        // A paid row only shows a toast: no activity is queued after the tap.
        assertEquals("已完成支付", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).peekNextStartedActivity());
    }

    @Test
    public void aRefreshThatFailsLeavesNoStaleRowToTap() {
        MainActivity main = logInWithPlan("13920000107", 1);
        tab(main, R.id.main_ct, 1);
        tab(main, R.id.msg_fg_ct, 1);
        waitForPayments(main, "待支付 ¥ 198");
        // The refresh is started while requests fail. waitForQuiet lets the failed reply settle
        // before the server comes back.
        AppTestSupport.whileTheServerIsDown(() -> {
            refreshPayments(main);
            AppTestSupport.waitForQuiet("the failed refresh");
        });
        // Tapping every row still attached must cause no crash, and after the failed refresh the
        // list must hold no rows at all.
        ViewGroup rows = main.findViewById(R.id.pay_fg_rv);
        for (int i = 0; i < rows.getChildCount(); i++) {
            rows.getChildAt(i).performClick();
        }
        assertEquals(0, rows.getChildCount());
    }

    @Test
    public void withoutBillsThePaymentsTabSaysThereAreNone() {
        MainActivity main = logIn("13920000104");
        tab(main, R.id.main_ct, 1);
        // The empty view is a sibling of the refresh layout and is found through their shared
        // parent.
        View empty = ((View) main.findViewById(R.id.pay_fg_srl).getParent()).findViewById(R.id.msg_null);
        waitFor("the empty view", () -> empty.getVisibility() == View.VISIBLE);
        // The text is read from the message view pager that holds the payments page, not from the
        // empty view alone.
        assertTrue(page(main, R.id.msg_fg_vp).contains("暂无支付消息"));
    }

    // ---- received notifications ----

    @Test
    public void theNoticesTabListsTheReceivedNotificationsWithTheirAge() {
        MainActivity main = logIn("13920000105");
        // Two pushes, one two hours old and one ten seconds old, so both age labels, 2小时前 and 刚刚,
        // are checked.
        pushShown(main, "复诊提醒", "明天上午复诊", 7200);
        pushShown(main, "训练提醒", "今天的训练还没完成", 10);
        tab(main, R.id.main_ct, 1);
        // Tab 3 of the message centre's bar is the notices page.
        tab(main, R.id.msg_fg_ct, 3);
        waitFor("the notices", () -> page(main, R.id.notice_fg_srl).contains("训练提醒"));
        List<String> seen = page(main, R.id.notice_fg_srl);
        assertTrue(seen.containsAll(java.util.Arrays.asList("复诊提醒", "明天上午复诊", "2小时前", "今天的训练还没完成", "刚刚")));
    }

    // ---- receiving pushes ----

    @Test
    public void theDeviceRegistersForPushAndKeepsWhatIsPushed() {
        MainActivity main = logIn("13920000106");
        // Login registers the device for push and keeps the token in shared preferences. The
        // server's record of the user must hold the same token.
        String token = SPUtils.getString(main, "pushtoken");
        assertFalse(token.isEmpty());
        assertEquals(token, me().pushtoken);
        pushShown(main, "评估提醒", "请完成本周评估", 60);
        // Reads the app's local notice table directly. Exactly one row means the single shown push
        // was stored once.
        List<NoticeEntity> stored = App.getInstance().getDaoSession().getNoticeEntityDao().loadAll();
        assertEquals(1, stored.size());
        assertTrue(stored.get(0).getNoticeString().contains("请完成本周评估"));
    }
}
