/*
 * Drives the patient app's doctor screens under Robolectric from start to finish. Each test logs
 * in with its own phone number, taps through real activities and checks both the screen and what
 * the test server recorded: the user's main doctor and name, and bills with their paid and closed
 * flags. The private helpers find views by their visible text, tap the nearest clickable ancestor,
 * drain the main looper after each tap and wait for server replies. The entry helpers chain the
 * main screen to the doctor list and then to a profile. Assertions rely on seeded doctors with ids
 * 101 to 103 and names such as 张丽, 李华 and 王明, and on tearDown resetting the app between tests.
 */
package com.welmedex.HyperactivityPatient.jobs;

import static com.welmedex.HyperactivityPatient.AppTestSupport.logIn;
import static com.welmedex.HyperactivityPatient.AppTestSupport.open;
import static com.welmedex.HyperactivityPatient.AppTestSupport.server;
import static com.welmedex.HyperactivityPatient.AppTestSupport.visibleTexts;
import static com.welmedex.HyperactivityPatient.AppTestSupport.waitFor;
import static com.welmedex.HyperactivityPatient.AppTestSupport.waitForQuiet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.imagepicker.ui.ImageGridActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.welmedex.HyperactivityPatient.AppTestSupport;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.activity.DoctorInfoActivity;
import com.welmedex.HyperactivityPatient.activity.DoctorListActivity;
import com.welmedex.HyperactivityPatient.activity.DoctorSearchActivity;
import com.welmedex.HyperactivityPatient.activity.JumpActivity;
import com.welmedex.HyperactivityPatient.activity.MainActivity;
import com.welmedex.HyperactivityPatient.activity.PaymentActivity;
import com.welmedex.HyperactivityPatient.activity.PhoneAskDescActivity;
import com.welmedex.HyperactivityPatient.activity.PhoneCallActivity;
import com.welmedex.HyperactivityPatient.activity.PhoneOrderDescActivity;
import com.welmedex.HyperactivityPatient.activity.PhonePersonInfoActivity;
import com.welmedex.HyperactivityPatient.activity.TelephoneConsultationActivity;
import com.welmedex.HyperactivityPatient.activity.TuWenConsultationActivity;
import com.welmedex.HyperactivityPatient.http.App;
import com.welmedex.HyperactivityPatient.model.EventBusModel;
import com.yanzhenjie.durban.DurbanActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Clinic;

/**
 * Online doctors, search, a doctor's profile, image-text and telephone consultations,
 * the patient info, my consultations, conversations in the message centre, and paying an order.
 * Face-to-face consultation has no caller in the app: nothing to drive.
 */
@RunWith(RobolectricTestRunner.class)
public class DoctorJobsTest {

    @After
    public void tearDown() {
        // Drains any main-thread work the test left queued, so it runs now and not against the
        // state the reset leaves for the next test.
        idle();
        AppTestSupport.resetApp();
    }

    // ---- helpers: reading and tapping what a person sees ----

    private static View screen(Activity a) {
        // Searches start from the window's decor view, so everything the activity draws is
        // covered, not only its content layout.
        return a.getWindow().getDecorView();
    }

    private static View dialogView() {
        // Robolectric keeps the most recently created dialog even after it is dismissed, so
        // callers that need a new dialog first wait for its expected text.
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("a dialog", d);
        return d.getWindow().getDecorView();
    }

    private static TextView findText(View v, String text) {
        // A view that is not VISIBLE ends the search down that branch, so text inside an INVISIBLE
        // or GONE parent is never matched.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The trimmed text must equal the wanted text exactly, so a longer label such as a price
        // line does not match a bare name. The depth-first order means the first match in child
        // order wins when a text appears twice.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs what the main thread has queued (ButterKnife lets the next tap through only after that). */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity a, int id) {
        // If the id is not in this activity's views, findViewById gives null and performClick
        // throws at once, so a test on the wrong screen fails here.
        a.findViewById(id).performClick();
        idle();
    }

    /** Taps the text as a finger does: the nearest view around it that reacts to a tap. */
    private static void tap(View root, String text) {
        View v = findText(root, text);
        // The failure message lists every visible text, so a failed run shows what the screen held
        // instead.
        assertNotNull("\"" + text + "\" on screen: " + visibleTexts(root), v);
        // Climbs from the matched label, often a plain TextView inside a list row, to the first
        // ancestor with a click listener, which is the view a real touch would trigger.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        // Idling after the click makes any activity start, toast or dialog that the listener posts
        // visible to the next assertion.
        idle();
    }

    private static void waitForText(Activity a, String text) {
        try {
            // The lambda reads the screen again on each check. If waitFor gives up, its error is
            // rethrown with the screen's current texts appended.
            waitFor("\"" + text + "\"", () -> visibleTexts(screen(a)).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " on " + visibleTexts(screen(a)));
        }
    }

    private static void waitForToast(String text) {
        // A null latest toast keeps the wait going. contains is used instead of equals, so the app
        // may put other words around the expected text.
        waitFor("the toast " + text, () -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().contains(text));
    }

    private static String userid() {
        return App.getUserData().getUserid();
    }

    /** The bill the server holds for the logged-in user under that title. */
    private static Clinic.Bill bill(String title) {
        // Scans every bill the server holds and returns the first one with this user and exactly
        // this title, or null when there is none.
        for (Clinic.Bill b : server().backend.clinic.bills.values()) {
            if (b.userid.equals(userid()) && b.title.equals(title)) {
                return b;
            }
        }
        return null;
    }

    private static <T extends Activity> T started(Activity from, Class<T> expected) {
        // Some screens start the next one only after a server reply, so this waits for a queued
        // start. Peeking leaves the intent in the queue.
        waitFor(expected.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        return open(from, expected);
    }

    // ---- the ways in ----

    private static DoctorListActivity doctorList(MainActivity main) {
        // The list is reached from the home tile, and the name 张丽 showing is taken as the sign
        // that its reply has arrived.
        click(main, R.id.main_online);
        DoctorListActivity list = open(main, DoctorListActivity.class);
        waitForText(list, "张丽");
        return list;
    }

    private static DoctorInfoActivity profile(MainActivity main, String doctor) {
        DoctorListActivity list = doctorList(main);
        tap(screen(list), doctor);
        DoctorInfoActivity info = open(list, DoctorInfoActivity.class);
        // The phone-service label showing marks the loaded profile; every caller's doctor offers
        // that service.
        waitForText(info, "电话咨询");
        return info;
    }

    private static PaymentActivity quoted(PaymentActivity pay, String name) {
        // Waits for the order title, built as service-doctor (for example 图文咨询-李华), before the
        // payment screen is used.
        waitForText(pay, name);
        return pay;
    }

    // ---- jobs ----

    @Test
    public void onlineDoctorsShowMyDoctorCardAndTheDoctorList() {
        MainActivity main = logIn("13930000001");
        // The main doctor is set on the server after login and before the tile is tapped, so the
        // list request sees it and adds a card for that doctor with the phone price.
        server().backend.users.get(userid()).maindoctor = "101";
        click(main, R.id.main_online);
        DoctorListActivity list = open(main, DoctorListActivity.class);
        waitForText(list, "张丽");
        List<String> seen = visibleTexts(screen(list));
        assertTrue(seen.toString(), seen.contains("李华") && seen.contains("省人民医院"));
        assertTrue("my doctor's card: " + seen, seen.contains("电话咨询 100元/次"));
    }

    @Test
    public void searchFindsDoctorsByWhatTheyTreat() {
        DoctorListActivity list = doctorList(logIn("13930000002"));
        click(list, R.id.hospitalize_img_search);
        DoctorSearchActivity search = open(list, DoctorSearchActivity.class);
        waitForText(search, "王明");
        ((EditText) search.findViewById(R.id.et_search)).setText("感觉统合");
        // Typing in the field drives the search. The wait needs 李华 to drop out and 张丽 to remain,
        // so a stale full list cannot pass.
        waitFor("the result", () -> !visibleTexts(search.findViewById(R.id.recyclerview)).contains("李华")
                && visibleTexts(search.findViewById(R.id.recyclerview)).contains("张丽"));
        tap(search.findViewById(R.id.recyclerview), "张丽");
        DoctorInfoActivity info = open(search, DoctorInfoActivity.class);
        // The search result opens the profile with the doctor's id as an extra; 张丽's id is 103.
        assertEquals("103", info.getIntent().getStringExtra("doctorid"));

        ((EditText) search.findViewById(R.id.et_search)).setText("无此医生");
        // A search that matches no doctor hides the result list (GONE) instead of showing it
        // empty.
        waitFor("no doctor found", () -> search.findViewById(R.id.recyclerview).getVisibility() == View.GONE);
    }

    @Test
    public void doctorProfileShowsServicesAndRefusesClosedOnes() {
        DoctorInfoActivity info = profile(logIn("13930000003"), "王明");
        List<String> seen = visibleTexts(screen(info));
        assertTrue(seen.toString(), seen.contains("市儿童医院") && seen.contains("图文咨询") && seen.contains("线下门诊"));
        tap(screen(info), "线下门诊");
        // A service the doctor has not opened only shows a toast and starts no screen.
        assertEquals("医生暂时未开通此服务", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(info).peekNextStartedActivity());
        tap(screen(info), "电话咨询");
        // The phone service on 王明's profile passes his id, 101, to the booking screen.
        assertEquals("101", open(info, PhoneCallActivity.class).getIntent().getStringExtra("doctorid"));
    }

    @Test
    public void imageTextChatIsClosedUntilBoughtAndAWeChatOrderStaysUnpaid() {
        DoctorInfoActivity info = profile(logIn("13930000004"), "李华");
        tap(screen(info), "图文咨询");
        JumpActivity chat = open(info, JumpActivity.class);
        waitForText(chat, "3个来回/20元");
        // While the chat is not bought, the price line shows and the input row stays GONE.
        assertEquals(View.GONE, chat.findViewById(R.id.chat_input_layout).getVisibility());

        click(chat, R.id.ll_buy);
        PaymentActivity pay = quoted(open(chat, PaymentActivity.class), "图文咨询-李华");
        TextView confirm = pay.findViewById(R.id.tv_confirm_pay);
        assertTrue(visibleTexts(screen(pay)).contains("¥ 20"));
        // The confirm button stays disabled until a payment method is chosen, and choosing one
        // enables it.
        assertFalse("nothing chosen yet", confirm.isEnabled());
        click(pay, R.id.ll_wechat_pay);
        assertTrue(confirm.isEnabled());
        click(pay, R.id.tv_confirm_pay);
        // No wallet client is installed under Robolectric, so the app reports that in a toast and
        // the bill on the server stays unpaid.
        waitForToast("您还未安装微信客户端");
        assertFalse(bill("图文咨询-李华").paid);
    }

    @Test
    public void aFreeImageTextConsultationOpensTheChatAndItIsListedAndInTheMessageCentre() {
        MainActivity main = logIn("13930000005");
        DoctorInfoActivity info = profile(main, "张丽");
        tap(screen(info), "图文咨询");
        JumpActivity closed = open(info, JumpActivity.class);
        // 张丽's price is 0, so the payment screen shows the free-order note, and confirming works
        // without choosing a method.
        waitForText(closed, "3个来回/0元");
        click(closed, R.id.ll_buy);
        PaymentActivity pay = quoted(open(closed, PaymentActivity.class), "图文咨询-张丽");
        waitForText(pay, "此单免费");
        click(pay, R.id.tv_confirm_pay);
        // Waits for the latest dialog to carry the success text, because an older dialog may still
        // be the latest one recorded.
        waitFor("the paid dialog", () -> ShadowDialog.getLatestDialog() != null
                && visibleTexts(dialogView()).contains("支付成功"));
        assertTrue(bill("图文咨询-张丽").paid);
        tap(dialogView(), "完成");

        // The dialog's finish button opens the chat with the doctor's IM id, 103, as targetId.
        JumpActivity chat = open(pay, JumpActivity.class);
        assertEquals("103", chat.getIntent().getStringExtra("targetId"));
        waitForText(chat, "您好，我是张丽，请描述孩子的情况。");
        // The input row's visibility depends on the loaded record and on the reply that allows
        // sending, so both are let to settle first.
        waitForQuiet("the chat's record and its may-send reply");
        ViewGroup input = chat.findViewById(R.id.chat_input_layout);
        assertEquals(View.VISIBLE, input.getVisibility());
        ((EditText) input.getChildAt(0)).setText("孩子上课坐不住");
        // The test uses the input row by position: its first child is the text field and its
        // second is the send button.
        input.getChildAt(1).performClick();
        waitForText(chat, "孩子上课坐不住");

        // 我的 -> 图文咨询 lists it and reopens the chat
        click(main, R.id.layout_consultation);
        // The main activity underneath stays usable, so the my-page tile is clicked on it
        // directly, without going back.
        TuWenConsultationActivity mine = open(main, TuWenConsultationActivity.class);
        waitForText(mine, "张丽");
        tap(screen(mine), "张丽");
        JumpActivity reopened = open(mine, JumpActivity.class);
        assertEquals("103", reopened.getIntent().getStringExtra("targetId"));
        // the record holds the purchase notice and the question as the IM service handed it on, at its time
        waitForText(reopened, "孩子上课坐不住");
        assertTrue(visibleTexts(screen(reopened)).contains("您已购买图文咨询，可向医生提问3次"));
        // Climbs to the RecyclerView row that holds the question, so the time read next is that
        // row's own right-side send time.
        View asked = findText(screen(reopened), "孩子上课坐不住");
        while (!(asked.getParent() instanceof RecyclerView)) asked = (View) asked.getParent();
        String time = ((TextView) asked.findViewById(R.id.text_right_sendtime)).getText().toString();
        // A message from today is stamped with the 今天 prefix and a space before the clock time.
        assertTrue(time, time.startsWith("今天 "));

        // 消息 -> 咨询 shows the conversation and opens it
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.main_ct)).getChildAt(0);
        // Index 1 of main's bottom bar is the message tab. Inside it, index 2 of the message tabs
        // is the consultation list.
        tabs.getChildAt(1).performClick();
        ViewGroup messageTabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.msg_fg_ct)).getChildAt(0);
        messageTabs.getChildAt(2).performClick();
        // The conversation layout exists only once that fragment is shown, so the wait checks for
        // null before reading it. The row is labelled with the doctor's IM id.
        waitFor("the conversation", () -> main.findViewById(R.id.conversation_layout) != null
                && visibleTexts(main.findViewById(R.id.conversation_layout)).contains("103"));
        tap(main.findViewById(R.id.conversation_layout), "103");
        assertEquals("103", open(main, JumpActivity.class).getIntent().getStringExtra("targetId"));
    }

    /** What the doctor with that IM id sends to the patient, as the IM service hands it on. */
    private static void fromDoctor(String doctor, V2TIMMessage message) {
        // The IM manager sends as whoever is logged in, so the patient's id is saved, the doctor
        // is logged in to send, and the patient is logged back in afterwards.
        String patient = V2TIMManager.getInstance().getLoginUser();
        V2TIMManager.getInstance().login(doctor, "", null);
        // The one-element array lets the anonymous callback set a flag that the wait below reads.
        boolean[] handedOn = {false};
        V2TIMManager.getMessageManager().sendMessage(message, doctor, null, 0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage sent) {
                // Only success is recorded, so on an error the wait below runs until it fails.
                handedOn[0] = true;
            }

            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onProgress(int progress) {
            }
        });
        waitFor("the message handed on", () -> handedOn[0]);
        // Logging the patient back in lets the open chat go on receiving as the patient.
        V2TIMManager.getInstance().login(patient, "", null);
    }

    @Test
    public void theDoctorsMessagesShowInHisChatWithTheirTimeAlsoAfterTheScreenIsRecreated() throws Exception {
        DoctorInfoActivity info = profile(logIn("13930000011"), "张丽");
        tap(screen(info), "图文咨询");
        // The chat is built through a controller from the intent the profile started, so it can
        // later be recreated the way a configuration change would.
        ActivityController<JumpActivity> controller = Robolectric.buildActivity(JumpActivity.class, shadowOf(info).getNextStartedActivity()).setup();
        waitForText(controller.get(), "3个来回/0元");
        // After recreate, controller.get() returns the new instance, and every later check uses
        // that one.
        controller.recreate();
        JumpActivity chat = controller.get();
        waitForText(chat, "3个来回/0元");
        waitForQuiet("the chat's record");
        RecyclerView rows = chat.findViewById(R.id.recyclerview_chat);
        // Rows are counted after the record has loaded, so only the doctor's new messages add to
        // the count.
        int before = rows.getAdapter().getItemCount();

        // A message from doctor 101 must not appear in the chat with doctor 103.
        fromDoctor("101", V2TIMManager.getMessageManager().createTextMessage("别的医生的消息"));
        File photo = new File(chat.getCacheDir(), "from-doctor.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 4x4 JPEG is written, so the image message has a real file to send.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        fromDoctor("103", V2TIMManager.getMessageManager().createImageMessage(photo.getPath()));
        fromDoctor("103", V2TIMManager.getMessageManager().createTextMessage("您好，请说说孩子的情况"));
        // Exactly two rows are added, the picture and then the text, both from 103.
        waitFor("the doctor's picture and text", () -> rows.getAdapter().getItemCount() == before + 2);
        waitForText(chat, "您好，请说说孩子的情况");
        assertFalse(visibleTexts(screen(chat)).contains("别的医生的消息"));
        // The picture is the first new message, at index before, and its view holder exists only
        // once the row is laid out.
        waitFor("the picture's row", () -> rows.findViewHolderForAdapterPosition(before) != null);
        TextView time = rows.findViewHolderForAdapterPosition(before).itemView.findViewById(R.id.text_left_sendtime);
        // A doctor's message uses the left-side layout, and its send time must be shown with
        // today's prefix.
        assertTrue(time.getText().toString(), time.isShown() && time.getText().toString().startsWith("今天 "));

        // the doctor opens the chat again: the input comes back
        EventBus.getDefault().post(new EventBusModel("imgtext_open", null));
        // The open event is posted as the doctor's reopening would be. Idling one second of looper
        // time runs delayed handling before the input is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.chat_input_layout).getVisibility());
    }

    @Test
    public void bookAFreeTelephoneConsultationWithAPhotoThenCancelIt() throws Exception {
        MainActivity main = logIn("13930000006");
        DoctorInfoActivity info = profile(main, "张丽");
        tap(screen(info), "电话咨询");
        PhoneCallActivity call = open(info, PhoneCallActivity.class);
        // The first slot showing means the schedule has loaded.
        waitForText(call, "09:00-09:15");
        click(call, R.id.bt_phone_next);
        // Without a chosen slot, next refuses with a toast and stays on the screen.
        assertEquals("请选择预约时间", ShadowToast.getTextOfLatestToast());
        tap(screen(call), "09:00-09:15");
        click(call, R.id.bt_phone_next);
        PhoneAskDescActivity ask = started(call, PhoneAskDescActivity.class);
        // The person line shows a placeholder until filled, and confirming refuses with a toast.
        assertEquals("请选择", ((TextView) ask.findViewById(R.id.tv_person_info)).getText().toString());
        click(ask, R.id.bt_confirm_order);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("请完善个人信息"));

        // 个人信息
        click(ask, R.id.rl_open_info);
        PhonePersonInfoActivity person = open(ask, PhonePersonInfoActivity.class);
        fillPersonInfo(person, "小明");
        String shown = ((TextView) ask.findViewById(R.id.tv_person_info)).getText().toString();
        assertTrue(shown, shown.startsWith("小明 男 "));
        // Saving the person info also writes the name to the server's user record.
        assertEquals("小明", server().backend.users.get(userid()).name);

        click(ask, R.id.bt_confirm_order);
        // Once the info is filled, confirming needs at least one symptom.
        assertEquals("至少选择一个症状", ShadowToast.getTextOfLatestToast());
        tap(screen(ask), "多动");
        ((EditText) ask.findViewById(R.id.et_des)).setText("上课坐不住");
        // a photo: picked, cropped, then sent with the booking
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The picker lists the public pictures folder, so an 8x8 JPEG is written there for it to
        // show.
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "record.jpg"))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ((RecyclerView) ask.findViewById(R.id.recyclerview)).getChildAt(0).performClick();
        // Clicking the photo list's first child starts the image picker. The test takes that
        // intent and builds the picker itself, as Robolectric only records started activities.
        Intent pick = shadowOf(ask).getNextStartedActivity();
        ImageGridActivity grid = Robolectric.buildActivity(ImageGridActivity.class, pick).setup().get();
        ((ListView) ((ViewGroup) ((ViewGroup) grid.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1)).performItemClick(null, 0, 0);
        // The picker's list item 0 is the written picture, and the finish button then shows one
        // chosen.
        tap(screen(grid), "完成(1/6)");
        // The picker's result is handed back to the asking screen, which then starts the crop
        // screen.
        shadowOf(ask).receiveResult(pick, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        Intent crop = shadowOf(ask).getNextStartedActivity();
        DurbanActivity durban = Robolectric.buildActivity(DurbanActivity.class, crop).setup().get();
        shadowOf(ask).receiveResult(crop, shadowOf(durban).getResultCode(), shadowOf(durban).getResultIntent());
        // Once the crop result is back, the latest dialog must no longer be showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        click(ask, R.id.bt_confirm_order);
        // Confirming now passes and opens the free payment titled 电话咨询-张丽.
        PaymentActivity pay = quoted(started(ask, PaymentActivity.class), "电话咨询-张丽");
        waitForText(pay, "此单免费");
        click(pay, R.id.tv_confirm_pay);
        waitFor("the paid dialog", () -> ShadowDialog.getLatestDialog() != null
                && visibleTexts(dialogView()).contains("支付成功"));
        assertTrue(bill("电话咨询-张丽").paid);

        // 我的 -> 电话咨询: the booking, its detail, and cancelling it
        click(main, R.id.layout_telephoneinformation);
        TelephoneConsultationActivity mine = open(main, TelephoneConsultationActivity.class);
        waitForText(mine, "张丽");
        tap(screen(mine), "张丽");
        PhoneOrderDescActivity order = open(mine, PhoneOrderDescActivity.class);
        waitForText(order, "预约成功");
        assertTrue(visibleTexts(screen(order)).contains("上课坐不住"));
        // The order detail shows the photo section with exactly one photo, the cropped one.
        assertTrue(order.findViewById(R.id.ll_photo).isShown());
        assertEquals(1, ((RecyclerView) order.findViewById(R.id.rcy_photo)).getAdapter().getItemCount());
        click(order, R.id.bt_phone_cancel_order);
        // Cancelling needs the dialog's confirm. After it, the status reads cancelled and the
        // server marks the bill closed.
        tap(dialogView(), "确认");
        waitForText(order, "已取消");
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertTrue(bill("电话咨询-张丽").closed);
    }

    /**
     * Waits for the stored info, types the name, accepts each picker's preselected choice with 确定
     * (the booking screen then shows 男), and saves. The screen finishing is the sign that the save
     * is done.
     */
    private static void fillPersonInfo(PhonePersonInfoActivity person, String name) {
        // the pickers get their options and listeners with the stored info (before it a picker shows one blank row)
        waitForQuiet("the stored person info");
        ((EditText) person.findViewById(R.id.et_name)).setText(name);
        click(person, R.id.rl_user_info_sex);
        tap(dialogView(), "确定");
        click(person, R.id.rl_user_info_birth);
        tap(dialogView(), "确定");
        click(person, R.id.bt_finsh_info);
        waitFor("the saved info", person::isFinishing);
    }

    /** Books the time slot for a child with the symptom and description; returns the payment screen it opens. */
    private static PaymentActivity book(PhoneCallActivity call, String slot, String name, String symptom, String description) {
        // Repeats the full booking test without its refusals. The slot must still be free, or next
        // only toasts and no booking screen starts.
        tap(screen(call), slot);
        click(call, R.id.bt_phone_next);
        PhoneAskDescActivity ask = started(call, PhoneAskDescActivity.class);
        click(ask, R.id.rl_open_info);
        fillPersonInfo(open(ask, PhonePersonInfoActivity.class), name);
        tap(screen(ask), symptom);
        ((EditText) ask.findViewById(R.id.et_des)).setText(description);
        click(ask, R.id.bt_confirm_order);
        return started(ask, PaymentActivity.class);
    }

    @Test
    public void anUnpaidTelephoneConsultationWaitsInMyListAndAlipayLeavesItUnpaid() {
        MainActivity main = logIn("13930000007");
        DoctorInfoActivity info = profile(main, "王明");
        tap(screen(info), "电话咨询");
        PhoneCallActivity call = open(info, PhoneCallActivity.class);
        // 王明's price, 100, showing means the schedule has loaded.
        waitForText(call, "100元");
        PaymentActivity pay = quoted(book(call, "09:30-09:45", "小红", "冲动", "容易发脾气"), "电话咨询-王明");
        assertTrue(visibleTexts(screen(pay)).contains("¥ 100"));
        click(pay, R.id.ll_alipay);
        click(pay, R.id.tv_confirm_pay);
        // The second wallet option reports a cancel under Robolectric, and the bill stays unpaid.
        waitForToast("支付已取消");
        assertFalse(bill("电话咨询-王明").paid);

        click(main, R.id.layout_telephoneinformation);
        TelephoneConsultationActivity mine = open(main, TelephoneConsultationActivity.class);
        waitForText(mine, "王明");
        tap(screen(mine), "王明");
        PhoneOrderDescActivity order = open(mine, PhoneOrderDescActivity.class);
        // An unpaid order shows 待支付, and its pay row reopens payment with the same title.
        waitForText(order, "待支付");
        click(order, R.id.rl_go_to_pay);
        quoted(open(order, PaymentActivity.class), "电话咨询-王明");
    }

    @Test
    public void aBookedSlotCanNotBePickedAgain() {
        DoctorInfoActivity info = profile(logIn("13930000008"), "王明");
        tap(screen(info), "电话咨询");
        PhoneCallActivity call = open(info, PhoneCallActivity.class);
        waitForText(call, "10:00-10:15");
        // Reaching payment is enough to take the slot, even though nothing is paid.
        quoted(book(call, "10:00-10:15", "小刚", "多动", "注意力差"), "电话咨询-王明");

        tap(screen(info), "电话咨询");
        PhoneCallActivity again = open(info, PhoneCallActivity.class);
        waitForText(again, "10:00-10:15");
        tap(screen(again), "10:00-10:15");
        click(again, R.id.bt_phone_next);
        // The taken slot cannot be chosen, so next gives the same refusal as with no slot.
        assertEquals("请选择预约时间", ShadowToast.getTextOfLatestToast());
    }

}
