/*
 * Tests the account screens reached from the home screen: settings (log out, switch account,
 * agreements, hotline), account info with an avatar upload, nickname and phone changes, the 我的
 * tab's summary and plan end date, the health record, and a session the server replaced. Most
 * tests log in a fresh phone number through AppTestSupport.logIn and show the 我的 tab with
 * showMyTab. They then step screen to screen with open, which builds the activity the last screen
 * started. Checks compare what screens show with the backend's user for App's current userid,
 * which user() reads.
 */
package com.welmedex.HyperactivityPatient.jobs;

import static com.welmedex.HyperactivityPatient.AppTestSupport.logIn;
import static com.welmedex.HyperactivityPatient.AppTestSupport.open;
import static com.welmedex.HyperactivityPatient.AppTestSupport.smsCodeFor;
import static com.welmedex.HyperactivityPatient.AppTestSupport.visibleTexts;
import static com.welmedex.HyperactivityPatient.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.imagepicker.ui.ImageGridActivity;
import com.welmedex.HyperactivityPatient.AppTestSupport;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.activity.BasicInfoActivity;
import com.welmedex.HyperactivityPatient.activity.ChangeNameActivity;
import com.welmedex.HyperactivityPatient.activity.ChangePhoneActivity;
import com.welmedex.HyperactivityPatient.activity.LoginActivity;
import com.welmedex.HyperactivityPatient.activity.MainActivity;
import com.welmedex.HyperactivityPatient.activity.MyInfoActivity;
import com.welmedex.HyperactivityPatient.activity.MySettingActivity;
import com.welmedex.HyperactivityPatient.activity.PaymentActivity;
import com.welmedex.HyperactivityPatient.activity.ReadingActivity;
import com.welmedex.HyperactivityPatient.http.App;
import com.welmedex.HyperactivityPatient.utils.SPUtils;
import com.welmedex.HyperactivityPatient.utils.UserSPUtil;
import com.yanzhenjie.durban.DurbanActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Backend;
import standin.StandInServer;

/** Settings (log out, switch, agreements, hotline), account info, nickname, phone, the 我的 tab, health record. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private StandInServer server;

    @Before
    public void setUp() {
        // Also points the app at the live server again.
        server = AppTestSupport.server();
    }

    @After
    public void tearDown() throws Exception {
        // Runs after each test before the default EventBus is cleared.
        AppTestSupport.resetApp();
        // The screens of a test stay registered on the process-wide EventBus; a new process has none.
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        // With defaultInstance null, the next EventBus.getDefault() builds a fresh bus with no
        // subscribers.
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Logs the phone in and shows the 我的 tab, as a tap on the tab bar does. */
    private MainActivity myTab(String phone) {
        // Each caller passes its own phone number, so every test starts from a new server user.
        return showMyTab(logIn(phone));
    }

    private static MainActivity showMyTab(MainActivity main) {
        // The first child of main_ct holds the tab buttons, and index 2 is the 我的 tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.main_ct)).getChildAt(0);
        tabs.getChildAt(2).performClick();
        // The tab reads "未登录" until the profile reply arrives, so any other name means the summary
        // has loaded.
        waitFor("the profile summary", () -> !"未登录".equals(text(main, R.id.tv_my_user_name)));
        return main;
    }

    private static String text(Activity activity, int id) {
        // The view's current text; it throws if the id is not a TextView on that screen.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private Backend.User user() {
        // Looks up the backend user by App's current userid, so after a log out or a switch it
        // follows the new session.
        return server.backend.users.get(App.getUserData().getUserid());
    }

    /** What the server answers for the page a WebView of the app loaded (same path and query). */
    private String pageAt(String url) throws Exception {
        // Robolectric's WebView fetches nothing, so the page is fetched directly: getFile keeps
        // the path and query, e.g. ".../patient/Login/agreedoc" becomes the server base plus
        // "/patient/Login/agreedoc".
        URL loaded = new URL(url);
        try (InputStream in = new URL(server.base() + loaded.getFile()).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private MySettingActivity settings(MainActivity main) {
        // The settings icon on the home screen starts MySettingActivity, which open then builds.
        main.findViewById(R.id.img_setting).performClick();
        return open(main, MySettingActivity.class);
    }

    private MyInfoActivity accountInfo(MainActivity main) {
        main.findViewById(R.id.layout_userinfo).performClick();
        MyInfoActivity info = open(main, MyInfoActivity.class);
        // The account info reads "未设置" until its reply arrives; the wait ends once the real name
        // is shown.
        waitFor("the account info", () -> !"未设置".equals(text(info, R.id.tv_user_name)));
        return info;
    }

    @Test
    public void logOutGivesTheDeviceANewAnonymousSessionAndSettingsThenOffersLogin() {
        MainActivity main = myTab("13910000001");
        Backend.User before = user();
        MySettingActivity setting = settings(main);
        // The log-out button shows only while logged in.
        assertTrue(visibleTexts(setting.getWindow().getDecorView()).contains("退出登录"));
        setting.findViewById(R.id.btn_logout).performClick();
        // The confirmation is the most recent dialog shown, and its positive button sends the log
        // out.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(visibleTexts(confirm.getWindow().getDecorView()).contains("是否确定退出?"));
        confirm.findViewById(R.id.btn_pos).performClick();
        // the screen stays for the reply, which opens the login
        assertFalse(setting.isFinishing());
        waitFor("the login screen", () -> shadowOf(setting).peekNextStartedActivity() != null);
        // The backend must now hold a different anonymous user with islogin "N", and the stored
        // utoken must be that user's.
        Backend.User now = user();
        assertFalse(now.userid.equals(before.userid));
        assertEquals("N", now.islogin);
        assertEquals(now.utoken, UserSPUtil.getString("utoken"));
        LoginActivity login = open(setting, LoginActivity.class);
        // loginfrom tells the login screen how it was reached: "默认登录" after a log out, "switch"
        // from the switch button below.
        assertEquals("默认登录", login.getIntent().getStringExtra("loginfrom"));
        assertEquals("N", SPUtils.getString(login, "islogin"));

        // Settings opened again from the same home screen show the logged-out state: the switch
        // row reads "登录" and the log-out button is gone.
        MySettingActivity again = settings(main);
        assertEquals("登录", text(again, R.id.bt_exit_login));
        assertEquals(View.GONE, again.findViewById(R.id.btn_logout).getVisibility());
        again.findViewById(R.id.bt_exit_login).performClick();
        assertEquals("switch", open(again, LoginActivity.class).getIntent().getStringExtra("loginfrom"));
    }

    @Test
    public void switchingAccountLetsASecondNumberLogInAndTheMyTabShowsIt() {
        MySettingActivity setting = settings(myTab("13910000011"));
        // bt_exit_login is the switch button; it starts the login screen.
        setting.findViewById(R.id.bt_exit_login).performClick();
        LoginActivity login = open(setting, LoginActivity.class);
        // The switch gives the device a new anonymous session first; the second number logs in
        // only once App no longer reports a login.
        waitFor("a new device session", () -> !App.getUserData().isLogin());
        MainActivity main = showMyTab(logIn(login, "13910000012"));
        // The tab masks the middle four digits: "13910000012" shows as "139****0012".
        assertEquals("139****0012", text(main, R.id.tv_my_phontNum));
    }

    @Test
    public void settingsOpenTheAgreementsAndTheDialer() throws Exception {
        MySettingActivity setting = settings(myTab("13910000002"));
        // Each row pairs the expected title with the page's last path segment, in the same order
        // as the ids below.
        String[][] rows = {{"用户协议", "agreedoc"}, {"隐私协议", "privacydoc"}};
        int[] ids = {R.id.rl_use_std, R.id.rl_ys_std};
        for (int i = 0; i < ids.length; i++) {
            setting.findViewById(ids[i]).performClick();
            ReadingActivity reading = open(setting, ReadingActivity.class);
            assertEquals(rows[i][0], text(reading, R.id.base_title_tv));
            String url = shadowOf((WebView) reading.findViewById(R.id.reading_wv)).getLastLoadedUrl();
            assertTrue(url, url.endsWith("/patient/Login/" + rows[i][1]));
            // The served page must be HTML containing a paragraph.
            assertTrue(pageAt(url).contains("<p>"));
        }
        setting.findViewById(R.id.rl_custom_tel).performClick();
        // The hotline row starts the system dialer rather than a screen of the app.
        assertEquals(Intent.ACTION_DIAL, shadowOf(setting).getNextStartedActivity().getAction());
    }

    @Test
    public void accountInfoShowsTheAccountAndUploadsANewAvatar() throws Exception {
        MyInfoActivity info = accountInfo(myTab("13910000003"));
        // A new user's nickname is "用户" plus the last four digits, so "13910000003" gives
        // "用户0003".
        assertEquals("用户0003", text(info, R.id.tv_user_name));
        assertEquals("13910000003", text(info, R.id.tv_user_phone));

        // Writes an 8x8 JPEG into the public pictures folder so the picker's grid has one image to
        // list.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "me.jpg"))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        info.findViewById(R.id.iv_user_head).performClick();
        // The avatar click starts the image picker; its intent is kept so the picker's result can
        // be fed back with receiveResult.
        Intent pick = shadowOf(info).getNextStartedActivity();
        ImageGridActivity grid = Robolectric.buildActivity(ImageGridActivity.class, pick).setup().get();
        ListView list = firstListView(grid.getWindow().getDecorView());
        // Clicking position 0 picks the only image and sets the grid's result.
        list.performItemClick(null, 0, 0);
        shadowOf(info).receiveResult(pick, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        // The picker's result makes the info screen start the crop screen, whose result then
        // starts the upload.
        Intent crop = shadowOf(info).getNextStartedActivity();
        DurbanActivity durban = Robolectric.buildActivity(DurbanActivity.class, crop).setup().get();
        shadowOf(info).receiveResult(crop, shadowOf(durban).getResultCode(), shadowOf(durban).getResultIntent());
        waitFor("the upload", () -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server stores the upload under "/files/" on its own base URL and records that
        // address as the user's avatar.
        assertTrue(user().headpic.startsWith(server.base() + "/files/"));
    }

    /**
     * Depth-first search for the first ListView in the tree, or null when there is none.
     */
    private static ListView firstListView(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView found = firstListView(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aNewNicknameIsSavedAndShownOnAccountInfoAndTheMyTab() {
        MainActivity main = myTab("13910000004");
        MyInfoActivity info = accountInfo(main);
        info.findViewById(R.id.ll_user_name).performClick();
        ChangeNameActivity change = open(info, ChangeNameActivity.class);
        EditText name = change.findViewById(R.id.edit_text);
        assertEquals("用户0004", name.getText().toString());
        // The spaces around the name check that it is trimmed before saving: "  小明  " is saved as
        // "小明".
        name.setText("  小明  ");
        change.findViewById(R.id.tv_right_text_white).performClick();
        // Both the 我的 tab and the account info must show the new name, which reaches them without
        // either being rebuilt.
        waitFor("the new name", () -> "小明".equals(text(main, R.id.tv_my_user_name)) && "小明".equals(text(info, R.id.tv_user_name)));
        assertEquals("修改昵称成功", ShadowToast.getTextOfLatestToast());
        assertTrue(change.isFinishing());
        assertEquals("小明", user().othername);
    }

    @Test
    public void aBlankNicknameIsRefusedWithoutAskingAndATooLongOneWithTheServersMessage() {
        MyInfoActivity info = accountInfo(myTab("13910000005"));
        info.findViewById(R.id.ll_user_name).performClick();
        ChangeNameActivity change = open(info, ChangeNameActivity.class);
        ((EditText) change.findViewById(R.id.edit_text)).setText("   ");
        change.findViewById(R.id.tv_right_text_white).performClick();
        // A blank name is refused on the device, so the toast is there at once, with no request
        // and no wait, and the screen stays open.
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(change.isFinishing());
        ((EditText) change.findViewById(R.id.edit_text)).setText("一二三四五六七八九十一二三四五六七");
        change.findViewById(R.id.tv_right_text_white).performClick();
        waitFor("the refusal", () -> "昵称需为1到16个字".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(change.isFinishing());
        // Neither attempt changed the backend's nickname.
        assertEquals("用户0005", user().othername);
    }

    @Test
    public void aSessionReplacedOnTheServerEndsInTheLoginScreen() {
        MainActivity main = logIn("13910000091");
        // Changing the server's token leaves the app's stored token stale, so its next request is
        // refused.
        user().utoken = "replaced";
        main.findViewById(R.id.main_diary).performClick();
        Activity diary = open(main, com.welmedex.HyperactivityPatient.activity.RecordMedicineActivity.class);
        // The diary screen's request meets the refusal; the app then shows the expired-login
        // toast, sets islogin to "N" and starts the login screen.
        waitFor("the login screen", () -> shadowOf(diary).peekNextStartedActivity() != null);
        assertEquals("登录信息已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals("N", SPUtils.getString(diary, "islogin"));
        open(diary, LoginActivity.class);
    }

    private ChangePhoneActivity changePhone(String oldPhone) {
        MyInfoActivity info = accountInfo(myTab(oldPhone));
        info.findViewById(R.id.ll_user_phone).performClick();
        return open(info, ChangePhoneActivity.class);
    }

    private void askCode(ChangePhoneActivity change, String newPhone) {
        ((EditText) change.findViewById(R.id.et_tel)).setText(newPhone);
        change.findViewById(R.id.tv_count_down).performClick();
        // The count-down view asks the server to send a code to the new number; the wait ends once
        // one is issued.
        waitFor("the SMS code", () -> smsCodeFor(newPhone) != null);
    }

    @Test
    public void theCodeSentToANewNumberBindsItAndTheNewTokenIsKept() {
        ChangePhoneActivity change = changePhone("13910000006");
        askCode(change, "13910000066");
        ((EditText) change.findViewById(R.id.et_validate_code)).setText(smsCodeFor("13910000066"));
        change.findViewById(R.id.btn_ok).performClick();
        // The change screen finishes only when the change succeeds, so its finishing is what the
        // wait polls.
        waitFor("the change", change::isFinishing);
        assertEquals("✓ 手机号修改成功", ShadowToast.getTextOfLatestToast());
        Backend.User u = user();
        assertEquals("13910000066", u.phone);
        // The token the server holds after the change must be the one both App and the stored
        // preferences use.
        assertEquals(u.utoken, App.getUserData().getUtoken());
        assertEquals(u.utoken, UserSPUtil.getString("utoken"));
    }

    @Test
    public void aMalformedNumberOrCodeOrAWrongCodeLeavesThePhoneAsItWas() throws Exception {
        ChangePhoneActivity change = changePhone("13910000007");
        ((EditText) change.findViewById(R.id.et_tel)).setText("12345678901");
        change.findViewById(R.id.tv_count_down).performClick();
        // The number fails the screen's own check, so the toast shows at once and no code is
        // requested.
        assertEquals("! 手机号不合法", ShadowToast.getTextOfLatestToast());
        askCode(change, "13910000077");
        String utoken = user().utoken;
        EditText code = change.findViewById(R.id.et_validate_code);
        code.setText("12345");
        change.findViewById(R.id.btn_ok).performClick();
        // A five-digit code is refused by length before any request is sent.
        assertEquals("! 短信验证码长度不正确", ShadowToast.getTextOfLatestToast());
        // A six-digit code that differs from the issued one: "000000", or "111111" when that was
        // issued.
        code.setText(smsCodeFor("13910000077").equals("000000") ? "111111" : "000000");
        change.findViewById(R.id.btn_ok).performClick();
        // The wrong-code reply gives nothing to wait for, so the test sleeps for it to arrive and
        // idles the looper to run its callback before checking that nothing changed.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(change.isFinishing());
        assertEquals("13910000007", user().phone);
        assertEquals(utoken, App.getUserData().getUtoken());
    }

    @Test
    public void theMyTabShowsTheProfileSummary() {
        MainActivity main = myTab("13910000008");
        assertEquals("用户0008", text(main, R.id.tv_my_user_name));
        assertEquals("139****0008", text(main, R.id.tv_my_phontNum));
        // No plan has been paid, so the plan row is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.layout_vip).getVisibility());
        // The tab stores its page address as the server base plus
        // "/patient/Register/index?userid=" and the user's id.
        assertEquals(server.base() + "/patient/Register/index?userid=" + user().userid, SPUtils.getString(main, "urlMy"));
    }

    @Test
    public void theMyTabShowsThePlanEndDateOnceAPlanIsPaid() {
        MainActivity main = logIn("13910000010");
        View overlay = main.findViewById(R.id.main_binddialog);
        // A new account has no doctor bound, so the home screen shows the doctor-binding overlay.
        waitFor("the doctors to bind", () -> overlay.getVisibility() == View.VISIBLE);
        // home loads twice on opening, and each load shows the overlay again: a person picks once both are in
        AppTestSupport.waitForQuiet("the home's loads");
        RecyclerView doctors = main.findViewById(R.id.main_binddoctor);
        // A RecyclerView creates item views only in layout; measuring and laying it out at
        // 1080x1920 makes row 0 exist to click.
        doctors.measure(1080, 1920);
        doctors.layout(0, 0, 1080, 1920);
        doctors.getChildAt(0).performClick(); // 王明: his training plan costs nothing
        main.findViewById(R.id.binddoctor_rightBtn).performClick();
        // Confirming the pick makes the server record doctor "101" as the user's main doctor.
        waitFor("the plan", () -> "101".equals(user().maindoctor));
        // Binding a doctor alone shows no plan end date.
        assertFalse(main.findViewById(R.id.layout_vip).isShown());

        // the home screen shows the plan to pay when it next loads, e.g. on the next start
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        View goPay = home.findViewById(R.id.main_fg_goPay);
        // The rebuilt home screen loads again and shows the pay button once the plan to pay
        // arrives.
        waitFor("the plan to pay", goPay::isShown);
        goPay.performClick();
        PaymentActivity pay = open(home, PaymentActivity.class);
        // The free plan's order shows "此单免费" as its price once it loads.
        waitFor("the order", () -> "此单免费".equals(text(pay, R.id.tv_real_price)));
        // a dialog the screen below shows already is not the payment's
        Dialog before = ShadowDialog.getLatestDialog();
        pay.findViewById(R.id.tv_confirm_pay).performClick();
        // Success shows a new dialog; comparing with the dialog saved before the click rules out
        // one already on screen.
        waitFor("the payment", () -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());

        // A newly built home screen loads the profile again, now with the paid plan.
        MainActivity next = showMyTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertTrue(next.findViewById(R.id.layout_vip).isShown());
        // The end date is 27 days after today; a plan paid on the 1st of a month shows the 28th.
        assertEquals("训练方案结束日期:" + LocalDate.now().plusDays(27), text(next, R.id.minevip_title));
    }

    @Test
    public void theHealthRecordRowOpensTheUsersRecordForm() throws Exception {
        MainActivity main = myTab("13910000009");
        // The health-record row starts BasicInfoActivity, whose WebView loads the record page for
        // the current user.
        main.findViewById(R.id.layout_myhealthy).performClick();
        BasicInfoActivity record = open(main, BasicInfoActivity.class);
        assertTrue(visibleTexts(record.getWindow().getDecorView()).contains("健康档案"));
        String url = shadowOf((WebView) record.findViewById(R.id.my_info)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/patient/eva/basic?userid=" + user().userid));
        // The page fetched from the server must contain a form.
        assertTrue(pageAt(url).contains("<form"));
    }
}
