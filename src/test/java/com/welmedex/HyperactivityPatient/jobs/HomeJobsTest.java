/*
 * Drives the home dashboard under Robolectric. Each test logs in with its own number, waits for
 * the home reply, and checks the screen against what the test server seeded or recorded: the
 * user's main doctor, the bills, and the seed's service key, lectures and video urls. Binding a
 * doctor through the overlay or a scanned code, and paying the plan, change the plan state the
 * server computes. homeAgain then builds a fresh MainActivity to show how that state reshapes the
 * panels and tasks. Helpers find views by exact text and click the nearest clickable ancestor, and
 * tearDown resets the app after each test.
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

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.welmedex.HyperactivityPatient.AppTestSupport;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.activity.CRVideoActivity;
import com.welmedex.HyperactivityPatient.activity.ChatActivity;
import com.welmedex.HyperactivityPatient.activity.ClassRoomActivity;
import com.welmedex.HyperactivityPatient.activity.MainActivity;
import com.welmedex.HyperactivityPatient.activity.MeasurementActivity;
import com.welmedex.HyperactivityPatient.activity.PaymentActivity;
import com.welmedex.HyperactivityPatient.activity.TrainingPackageActivity;
import com.welmedex.HyperactivityPatient.activity.VideoActivity;
import com.welmedex.HyperactivityPatient.http.App;
import com.welmedex.HyperactivityPatient.utils.SPUtils;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Backend;
import standin.Clinic;
import standin.StandInServer;

/** The home dashboard and what it opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * Taken when the test instance is built; me() and the seed reads go through it.
     */
    private final StandInServer server = AppTestSupport.server();

    @After
    public void tearDown() {
        AppTestSupport.resetApp();
    }

    private Backend.User me() {
        // Reads the server's record for the app's logged-in userid, so assertions see what the
        // server stored and not the app's copy.
        return server.backend.users.get(App.getUserData().getUserid());
    }

    private static List<String> texts(Activity a) {
        return visibleTexts(a.getWindow().getDecorView());
    }

    /** Clicks the view showing the text, or the nearest of its parents that reacts to clicks. */
    private static void clickText(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no \"" + text + "\" in " + visibleTexts(root));
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    private static View find(View v, String text) {
        // The text must match exactly without trimming, and hidden views are searched too.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Logs in, then picks the doctor in the bind overlay the home screen shows to a user without one. */
    private MainActivity logInAndBind(String phone, String doctorName) {
        MainActivity main = logIn(phone);
        View overlay = main.findViewById(R.id.main_binddialog);
        // The overlay appears once the home reply shows that the user has no main doctor.
        waitFor("the bind-doctor overlay", () -> overlay.getVisibility() == View.VISIBLE);
        // home loads twice on opening, and each load shows the overlay again: a person picks once both are in
        AppTestSupport.waitForQuiet("the home's loads");
        // The doctor is picked by name inside the overlay's list, and the right button then
        // confirms the choice.
        clickText(main.findViewById(R.id.main_binddoctor), doctorName);
        main.findViewById(R.id.binddoctor_rightBtn).performClick();
        // Success is judged on the server: the wait ends when the user's main doctor is no longer
        // empty.
        waitFor("the doctor saved", () -> !me().maindoctor.isEmpty());
        return main;
    }

    /** The home screen opened again (the next start, or back from another screen), with its reply shown. */
    private static MainActivity homeAgain(int panel) {
        // A new MainActivity is built, so home loads again with the server's current state. panel
        // is the view that becomes visible for the expected plan state.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("the home reply", () -> main.findViewById(panel).getVisibility() == View.VISIBLE);
        return main;
    }

    // ---- the dashboard ----

    @Test
    public void homeShowsThePlanStateAndTasksTheServerComputes() {
        MainActivity main = logIn("13920000001");
        // main_fg_xl becoming visible marks the arrival of the home reply for a user with no plan.
        waitFor("the home reply", () -> main.findViewById(R.id.main_fg_xl).getVisibility() == View.VISIBLE);
        List<String> seen = texts(main);
        assertTrue(seen.contains("您还没有训练方案，请先预约医生制定方案"));
        // A new user starts with a count of 0, and the pay panel stays hidden.
        assertEquals("0", ((TextView) main.findViewById(R.id.main_fg_tvNum)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.main_fg_pay).getVisibility());
        // The home reply stores the service key and the free flag in preferences; for this user
        // the flag is N.
        assertEquals(server.backend.seed.getString("customrongkey"), SPUtils.getString(main, "customrongkey"));
        assertEquals("N", SPUtils.getString(main, "isfree"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_online).getVisibility());
    }

    // ---- bind a main doctor ----

    @Test
    public void bindingADoctorFromTheOverlaySavesItAndHomeThenAsksToPayThePlan() {
        MainActivity main = logInAndBind("13920000002", "李华");
        // 李华 binds as 102: a success toast, the overlay closes, and the server records the id.
        assertEquals("绑定医生成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, main.findViewById(R.id.main_binddialog).getVisibility());
        assertEquals("102", me().maindoctor);

        MainActivity home = homeAgain(R.id.main_fg_pay);
        assertTrue(texts(home).contains("医生已为您制定训练方案，支付后即可开始"));
        assertEquals(View.GONE, home.findViewById(R.id.main_binddialog).getVisibility());
        // needpay keeps the evaluation task and drops the training ones
        assertTrue(texts(home).contains("完成训练前的三项评估"));
        assertFalse(texts(home).contains("专注力训练"));
        assertFalse(texts(home).contains("感统训练"));
    }

    @Test
    public void theOverlayRefusesToBindWithoutAChosenDoctor() throws Exception {
        MainActivity main = logIn("13920000003");
        View overlay = main.findViewById(R.id.main_binddialog);
        waitFor("the bind-doctor overlay", () -> overlay.getVisibility() == View.VISIBLE);
        // Confirms with no doctor chosen.
        main.findViewById(R.id.binddoctor_rightBtn).performClick();
        // The sleep and a condition that is already true give any request the tap might start time
        // to return, before the test checks that the overlay is still up and no doctor is saved.
        Thread.sleep(200);
        waitFor("nothing", () -> true);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals("", me().maindoctor);
    }

    // ---- bind by scanning the doctor's QR code ----

    private void scan(MainActivity main, String code) {
        // Both permissions are granted up front, so the click goes on to start the scanner for a
        // result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        main.findViewById(R.id.main_qrCode).performClick();
        waitFor("the scan screen", () -> shadowOf(main).peekNextStartedActivityForResult() != null);
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), request.getComponent().getClassName());
        // The scanner is built from the app's own request with the result text added as an extra,
        // and it finishes at once.
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class,
                new Intent(request).putExtra(CaptureActivity.EXTRA_RESULT_TEXT, code)).setup().get();
        assertTrue(capture.isFinishing());
        // The scanner's result code and intent are passed back to main as its activity result.
        shadowOf(main).receiveResult(request, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
    }

    @Test
    public void scanningADoctorsCodeBindsThatDoctor() {
        MainActivity main = logIn("13920000004");
        // A code ending in a doctor's id, 103, binds that doctor and shows a success toast.
        scan(main, "https://patient-api.example/doctor/qrcode/103");
        waitFor("the binding", () -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("103", me().maindoctor);
        // After binding, home refreshes into the pay-the-plan state.
        waitFor("the home refresh", () -> main.findViewById(R.id.main_fg_pay).getVisibility() == View.VISIBLE);
    }

    @Test
    public void anUnreadableCodeBindsNobody() throws Exception {
        MainActivity main = logIn("13920000005");
        // A code that is not a doctor link.
        scan(main, "hello");
        Thread.sleep(300);
        waitFor("nothing", () -> true);
        // After the pause, no doctor is saved and the latest toast is not the success one.
        assertEquals("", me().maindoctor);
        assertFalse("绑定成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    // ---- the intro video ----

    @Test
    public void theBannerOpensTheIntroVideoWhichPlays() {
        MainActivity main = logIn("13920000006");
        main.findViewById(R.id.main_banner).performClick();
        VideoActivity video = open(main, VideoActivity.class);
        assertTrue(texts(video).contains("视频"));
        GSYVideoPlayer player = video.findViewById(R.id.myGSYVideo);
        // the player's start button is the one in its centre, added before the fullscreen button
        player.getChildAt(player.getChildCount() - 2).performClick();
        // Polls the player's state until it reports playing.
        waitFor("playing", () -> player.getCurrentState() == GSYVideoPlayer.CURRENT_STATE_PLAYING);
    }

    // ---- classroom lectures ----

    @Test
    public void theListFooterOpensTheLecturesAndALecturePlays() {
        MainActivity main = logIn("13920000007");
        // The lecture link is a footer row inside the home list, so it is searched there.
        clickText(main.findViewById(R.id.main_fg_rv), "家长课堂，查看更多课程");
        ClassRoomActivity room = open(main, ClassRoomActivity.class);
        RecyclerView list = room.findViewById(R.id.classRoom_rv);
        // The adapter count shows that the two seeded lectures have arrived; the text wait then
        // shows that the rows are bound.
        waitFor("the lectures", () -> list.getAdapter().getItemCount() == 2);
        waitFor("the rows", () -> texts(room).contains("家长如何陪伴训练"));
        assertTrue(texts(room).contains("认识多动症"));
        clickText(list, "家长如何陪伴训练");
        Intent next = shadowOf(room).peekNextStartedActivity();
        // The started intent carries the second seeded lecture's video url as url.
        assertEquals(server.backend.seed.getJSONArray("lectures").getJSONObject(1).getString("videourl"), next.getStringExtra("url"));
        CRVideoActivity video = open(room, CRVideoActivity.class);
        GSYVideoPlayer player = video.findViewById(R.id.pop_gsy);
        // The lecture screen starts playback by itself, with no tap.
        waitFor("playing", () -> player.getCurrentState() == GSYVideoPlayer.CURRENT_STATE_PLAYING);
    }

    // ---- customer service ----

    @Test
    public void theServiceIconOpensTheChatWithTheServersServiceAccount() {
        MainActivity main = logIn("13920000008");
        // Waits for the home reply to store the service key before the icon is used.
        waitFor("the home reply", () -> !SPUtils.getString(main, "customrongkey").isEmpty());
        main.findViewById(R.id.main_customerService).performClick();
        ChatActivity chat = open(main, ChatActivity.class);
        assertTrue(texts(chat).contains("客服中心"));
        // The first EditText found depth-first is taken as the chat input.
        EditText input = (EditText) findInput(chat.getWindow().getDecorView());
        input.setText("孩子注意力不集中怎么办");
        clickText(chat.getWindow().getDecorView(), "发送");
        waitFor("the sent message", () -> texts(chat).contains("孩子注意力不集中怎么办"));
        String[] peer = new String[1];
        // Asks the IM SDK for up to 100 conversations. The first one's peer must be the seeded
        // service key, which shows that the message went to that account.
        com.tencent.imsdk.v2.V2TIMManager.getConversationManager().getConversationList(0, 100,
                new com.tencent.imsdk.v2.V2TIMValueCallback<com.tencent.imsdk.v2.V2TIMConversationResult>() {
                    @Override
                    public void onSuccess(com.tencent.imsdk.v2.V2TIMConversationResult r) {
                        peer[0] = r.getConversationList().get(0).getUserID();
                    }

                    @Override
                    public void onError(int code, String desc) {
                    }
                });
        waitFor("the conversation", () -> peer[0] != null);
        assertEquals(server.backend.seed.getString("customrongkey"), peer[0]);
    }

    private static View findInput(View v) {
        if (v instanceof EditText) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findInput(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    // ---- the registration page ----

    @Test
    public void theRegistrationTileOpensTheUsersRegistrationPage() {
        MainActivity main = logIn("13920000009");
        // urlMy stored in preferences marks the arrival of the my-page reply.
        waitFor("the my-page reply", () -> !SPUtils.getString(main, "urlMy").isEmpty());
        main.findViewById(R.id.main_registered).performClick();
        TrainingPackageActivity page = open(main, TrainingPackageActivity.class);
        assertTrue(texts(page).contains("预约挂号"));
        WebView web = page.findViewById(R.id.wb);
        // The page loads the server base with the register path and the user's id as a query
        // parameter.
        assertEquals(server.base() + "/patient/Register/index?userid=" + me().userid, shadowOf(web).getLastLoadedUrl());
    }

    // ---- pay for the training plan ----

    @Test
    public void payingAFreePlanFromHomeStartsItAndHomeThenAsksForTheEvaluation() {
        logInAndBind("13920000010", "王明");
        MainActivity home = homeAgain(R.id.main_fg_pay);
        home.findViewById(R.id.main_fg_goPay).performClick();
        PaymentActivity pay = open(home, PaymentActivity.class);
        // Wang Ming's plan is free, so the quote shows the free-order note under the plan title.
        waitFor("the quote", () -> texts(pay).contains("此单免费"));
        assertTrue(texts(pay).contains("专注力与感统训练方案-王明"));
        // a dialog the screen below shows already is not the payment's
        Dialog before = ShadowDialog.getLatestDialog();
        pay.findViewById(R.id.tv_confirm_pay).performClick();
        // Waits for a dialog that is new and showing, as the payment result.
        waitFor("the payment", () -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        List<Clinic.Bill> bills = server.backend.clinic.bills(me());
        // Paying creates exactly one bill for the user, and it is paid.
        assertEquals(1, bills.size());
        assertTrue(bills.get(0).paid);

        // The rebuilt home now shows the evaluation panel instead of the pay panel.
        MainActivity after = homeAgain(R.id.main_fg_pg);
        assertTrue(texts(after).contains("开始训练前，请先完成专业评估"));
        assertEquals(View.GONE, after.findViewById(R.id.main_fg_pay).getVisibility());
        // needeva opens the games but not yet the sensory training
        assertTrue(texts(after).contains("专注力训练"));
        assertFalse(texts(after).contains("感统训练"));
        // the server's evaluation notice pops up once, with whichever of the home's loads it answers first; tapping it opens the assessments
        AppTestSupport.waitForQuiet("the home's loads");
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(visibleTexts(notice.getWindow().getDecorView()).contains("训练方案已开通，请先完成评估"));
        // Tapping the notice's layout starts the measurement screen.
        notice.findViewById(R.id.layout_dialog).performClick();
        open(after, MeasurementActivity.class);
    }

    @Test
    public void aPricedPlanIsQuotedAndStaysUnpaidWhenTheWalletAppDoesNotPay() throws Exception {
        logInAndBind("13920000011", "李华");
        MainActivity home = homeAgain(R.id.main_fg_pay);
        home.findViewById(R.id.main_fg_goPay).performClick();
        PaymentActivity pay = open(home, PaymentActivity.class);
        // 李华's plan is quoted at 198.
        waitFor("the quote", () -> texts(pay).contains("¥ 198"));
        // Confirm stays disabled until a payment option is chosen.
        assertFalse(pay.findViewById(R.id.tv_confirm_pay).isEnabled());
        pay.findViewById(R.id.ll_wechat_pay).performClick();
        pay.findViewById(R.id.tv_confirm_pay).performClick();
        // Gives any payment reply time to arrive. The bill stays unpaid and no screen is started.
        Thread.sleep(300);
        waitFor("nothing", () -> true);
        assertFalse(server.backend.clinic.bills(me()).get(0).paid);
        assertNull(shadowOf(pay).peekNextStartedActivity());
    }
}
