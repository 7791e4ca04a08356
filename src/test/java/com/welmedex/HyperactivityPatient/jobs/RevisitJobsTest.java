/*
 * Robolectric tests that walk a patient through revisit dispensing: binding a revisit doctor,
 * filling the first-visit record with photos and medicines, paying the registration fee, waiting
 * for the call, giving the delivery address, paying for the medicine, and listing the orders.
 * Helpers reach each screen by tapping as a person would, open each started activity with open,
 * and read the backend's clinic records to check what the app sent. A payment is completed by
 * marking the bill paid and posting the success event the app listens for, because the test has no
 * wallet app. A static toast is cleared before each test and the app is reset after it.
 */
package com.welmedex.HyperactivityPatient.jobs;

import static com.welmedex.HyperactivityPatient.AppTestSupport.logIn;
import static com.welmedex.HyperactivityPatient.AppTestSupport.open;
import static com.welmedex.HyperactivityPatient.AppTestSupport.server;
import static com.welmedex.HyperactivityPatient.AppTestSupport.visibleTexts;
import static com.welmedex.HyperactivityPatient.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.imagepicker.bean.ImageItem;
import com.welmedex.HyperactivityPatient.AppTestSupport;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.activity.DispensingNew2Activity;
import com.welmedex.HyperactivityPatient.activity.MainActivity;
import com.welmedex.HyperactivityPatient.activity.MedicalPaymentActivity;
import com.welmedex.HyperactivityPatient.activity.MedicalRevisitAddressActivity;
import com.welmedex.HyperactivityPatient.activity.MedicalRevisitStepActivity;
import com.welmedex.HyperactivityPatient.activity.OneWebViewActivity;
import com.welmedex.HyperactivityPatient.fragment.FragmentFZPY;
import com.welmedex.HyperactivityPatient.fragment.FragmentZJKY;
import com.welmedex.HyperactivityPatient.http.App;
import com.welmedex.HyperactivityPatient.model.EventBusModel;
import com.welmedex.HyperactivityPatient.utils.CommentUtil;
import com.weigan.loopview.LoopView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Clinic;

/** Revisit dispensing, from choosing the doctor to the delivery and the order list. */
@RunWith(RobolectricTestRunner.class)
public class RevisitJobsTest {
    /** A valid 18-digit ID card number (its check digit is right). */
    private static final String ID_CARD = "110105201503070013";

    /**
     * Runs before every test, so no test starts with a toast kept in CommentUtil's static field.
     */
    @Before
    public void setUp() throws ReflectiveOperationException {
        // a process of its own starts without the toast the last test's screens showed
        java.lang.reflect.Field toast = CommentUtil.class.getDeclaredField("singleToast");
        // The field is private, so reflection must make it accessible before it can be written.
        toast.setAccessible(true);
        // The field is static, so the target object is null, and the field is set to null.
        toast.set(null, null);
    }

    @After
    public void tearDown() {
        AppTestSupport.resetApp();
    }

    /** 我的 tab -> 复诊配药, with the revisit doctor already chosen when doctorid is given. */
    private static DispensingNew2Activity openDispensing(MainActivity main, String doctorid) {
        // Seeding revisitDoctor makes the revisit page show a bound doctor at once. With null, the
        // page shows what the backend already holds, and a test that has bound no doctor must bind
        // one through the page.
        if (doctorid != null) server().backend.clinic.revisitDoctor.put(App.getUserData().getUserid(), doctorid);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.main_ct)).getChildAt(0);
        // Child 2 of the main tab bar is the 我的 tab, which holds the revisit entry.
        tabs.getChildAt(2).performClick();
        main.findViewById(R.id.my_training_fzpy).performClick();
        return open(main, DispensingNew2Activity.class);
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Returns the first fragment of that type among those the activity's fragment manager
        // currently holds. It fails instead of returning null.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static View step(MedicalRevisitStepActivity steps) {
        // The current step is whichever fragment fills the framelayout container. That fragment
        // changes as the revisit advances, so callers fetch it again each time. getView is null
        // until the fragment has created its view, which the step 3 wait allows for.
        return steps.getSupportFragmentManager().findFragmentById(R.id.framelayout).getView();
    }

    private static View row(RecyclerView list, int position) {
        // Measuring and laying out first makes the adapter's rows exist as children before one is
        // picked. The position counts attached children, so only rows that fit within the 4000 px
        // height can be reached.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, list.getMeasuredHeight());
        return list.getChildAt(position);
    }

    /** Confirms the picker dialog shown last, with the option it shows. */
    private static void confirmPicker() {
        // Idling first lets the dialog opened by the preceding click be created and shown before
        // it is looked up.
        idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        for (View v : descendants(picker.getWindow().getDecorView())) {
            // Clicks every Button in the dialog whose text is exactly 确定. The picker's preset
            // option is kept, so sex, birthday, frequency and count take their defaults; the
            // record later holds 男 as the sex.
            if (v instanceof Button && "确定".contentEquals(((Button) v).getText())) v.performClick();
        }
    }

    /** Whether the wheel shows any rows yet (it reports taps only then). */
    private static boolean hasItems(LoopView wheel) {
        try {
            // Reads the wheel's private items list by reflection, since the count is not otherwise
            // available. An empty list means its data has not arrived.
            java.lang.reflect.Field items = LoopView.class.getDeclaredField("items");
            items.setAccessible(true);
            return !((java.util.List<?>) items.get(wheel)).isEmpty();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void idle() {
        // Runs every task already due on the main looper, without moving its clock forward.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void tap(View wheel) {
        // A down and an up at the same point, at the wheel's vertical middle, form a tap on the
        // row shown there. Both events carry time 0.
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, wheel.getHeight() / 2f, 0));
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, wheel.getHeight() / 2f, 0));
    }

    /**
     * Depth-first list of the view and all its descendants, each parent before its children.
     */
    private static ArrayList<View> descendants(View v) {
        ArrayList<View> out = new ArrayList<>();
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(descendants(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    private static Clinic.Revisit latestRevisit() {
        // Keeps the logged-in user's revisit with the largest numeric id and returns null when the
        // user has none. A non-numeric id makes parseInt throw.
        Clinic.Revisit latest = null;
        for (Clinic.Revisit r : server().backend.clinic.revisits.values()) {
            if (r.userid.equals(App.getUserData().getUserid())
                    && (latest == null || Integer.parseInt(r.revisitid) > Integer.parseInt(latest.revisitid))) latest = r;
        }
        return latest;
    }

    /** What the pay platform and the wallet app do once a person has paid (test code only). */
    private static void payInTheWallet(Clinic.Bill bill) {
        // The bill is marked paid before the event is posted, so any reload the event triggers
        // finds it paid.
        bill.paid = true;
        EventBus.getDefault().post(new EventBusModel("on_payment_successed", ""));
    }

    /** Fills step 1 (first visit) as a person does, with the given ID card number; taps 提交. */
    private static void fillStep1(MedicalRevisitStepActivity steps, String idCard, boolean withRecordPhoto) throws IOException {
        View form = step(steps);
        // The name arrives with the server's reply, so seeing it shows the form's data has loaded
        // and the pickers can be used.
        waitFor("the record form", () -> "张小明".contentEquals(((EditText) form.findViewById(R.id.et_info_name)).getText()));
        form.findViewById(R.id.framelayout_info_sex).performClick();
        confirmPicker();
        form.findViewById(R.id.framelayout_info_birthday).performClick();
        confirmPicker();
        ((EditText) form.findViewById(R.id.et_info_editcard_num)).setText(idCard);
        if (withRecordPhoto) {
            uploadPhoto(steps, form, R.id.rcy_mzbl, R.id.rcy_mzbl_right_show);
        }
        // The medicine list's first row. The form starts with one medicine row to fill.
        View medicine = row(form.findViewById(R.id.rcy_add_medicine), 0);
        ((EditText) medicine.findViewById(R.id.et_name)).setText("专注达");
        medicine.findViewById(R.id.rl_medicine_frequency).performClick();
        confirmPicker();
        medicine.findViewById(R.id.rl_medicine_count).performClick();
        confirmPicker();
        // Submitting only starts the request. idle runs what is queued, so callers wait for the
        // request's outcome themselves.
        form.findViewById(R.id.btn_confirm_click).performClick();
        idle();
    }

    /** Picks one new photo from the grid's add cell and waits until the grid's hint hides. */
    private static void uploadPhoto(MedicalRevisitStepActivity steps, View form, int grid, int hint) throws IOException {
        // Row 0 of an empty photo grid is its add cell, and tapping it starts the image picker for
        // a result.
        row(form.findViewById(grid), 0).performClick();
        // The picker's intent is kept because the result must be delivered against it.
        Intent pick = shadowOf(steps).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("record", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 40 by 40 JPEG is written, so the upload has a readable image file.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        ImageItem item = new ImageItem();
        item.path = photo.getAbsolutePath();
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(item);
        // Delivers the picked item back under request code 1004, in the extra_result_items list
        // the screen reads.
        shadowOf(steps).receiveResult(pick, 1004, new Intent().putExtra("extra_result_items", picked));
        // Takes the activity the upload started off the queue, so a later peek sees only screens
        // started afterwards.
        shadowOf(steps).getNextStartedActivity();
        waitFor("the uploaded photo", () -> form.findViewById(hint).getVisibility() == View.GONE);
    }

    /** Names the child 张小明, chooses doctor 王明 for the revisit and opens its steps from 去配药. */
    private static MedicalRevisitStepActivity revisitSteps(MainActivity main) {
        // The name is set on the backend, so step 1's form loads it and shows the name fillStep1
        // waits for.
        server().backend.users.get(App.getUserData().getUserid()).name = "张小明";
        // Doctor 101 is seeded as the revisit doctor, so the revisit page can go straight to 去配药.
        DispensingNew2Activity page = openDispensing(main, "101");
        View revisit = fragment(page, FragmentFZPY.class).getView();
        // the layout already shows 去配药; the doctor comes with the reply
        waitFor("the revisit doctor", () -> visibleTexts(revisit).contains("王明"));
        revisit.findViewById(R.id.tv_go_now).performClick();
        return open(page, MedicalRevisitStepActivity.class);
    }

    /** Logs in, chooses doctor 王明 (registration 20 元), fills step 1 and reaches the fee's payment screen. */
    private static MedicalPaymentActivity submitRecord(MainActivity main, MedicalRevisitStepActivity[] stepsOut) throws IOException {
        MedicalRevisitStepActivity steps = revisitSteps(main);
        // The step screen is passed out through the array because the method already returns the
        // payment screen, and later steps of the test use both.
        stepsOut[0] = steps;
        fillStep1(steps, ID_CARD, true);
        // The payment screen starts only after the server accepts the record, so this wait covers
        // the submit's reply.
        waitFor("the payment screen", () -> shadowOf(steps).peekNextStartedActivity() != null);
        return open(steps, MedicalPaymentActivity.class);
    }

    @Test
    public void revisitPageBindsADoctorAndShowsTheAgreement() {
        MainActivity main = logIn("13940000001");
        DispensingNew2Activity page = openDispensing(main, null);
        View root = fragment(page, FragmentFZPY.class).getView();
        waitFor("the revisit page", () -> visibleTexts(root).contains("去绑定"));
        // The texts are joined so the agreement step can be found inside a longer text, not only
        // as a whole entry.
        assertTrue(String.join("\n", visibleTexts(root)).contains("2、支付挂号费后等待医生来电"));
        root.findViewById(R.id.tv_go_now).performClick();
        waitFor("the doctors", () -> visibleTexts(root).contains("李华"));
        // Row 1 of the doctor list is doctor 102, as the backend check below confirms.
        row(root.findViewById(R.id.rcy_doctor), 1).performClick();
        waitFor("the bound doctor", () -> visibleTexts(root).contains("去配药"));
        assertTrue(visibleTexts(root).contains("李华"));
        assertFalse(visibleTexts(root).contains("选择医生"));
        assertEquals("102", server().backend.clinic.revisitDoctor.get(App.getUserData().getUserid()));

        // The white image on the right of the title bar opens the agreement page.
        root.findViewById(R.id.iv_right_image_white).performClick();
        OneWebViewActivity agreement = open(page, OneWebViewActivity.class);
        assertTrue(visibleTexts(agreement.getWindow().getDecorView()).contains("委托代购药品协议"));
        // Only the end of the loaded URL is checked, so the server's host does not matter.
        assertTrue(shadowOf((WebView) agreement.findViewById(R.id.wb)).getLastLoadedUrl().endsWith("/patient/Login/revisitXieyi"));
    }

    @Test
    public void anExamReportPhotoOpensInThePreviewOfItsOwnGrid() throws IOException {
        MainActivity main = logIn("13940000006");
        MedicalRevisitStepActivity steps = revisitSteps(main);
        View form = step(steps);
        waitFor("the record form", () -> "张小明".contentEquals(((EditText) form.findViewById(R.id.et_info_name)).getText()));
        uploadPhoto(steps, form, R.id.rcy_jcbg, R.id.rcy_jcbg_right_show);
        // Once a photo is in the exam report grid, row 0 is that photo, and tapping it opens the
        // preview for a result.
        row(form.findViewById(R.id.rcy_jcbg), 0).performClick();
        Intent preview = shadowOf(steps).getNextStartedActivityForResult().intent;
        // The preview gets this grid's single image, while the record grid still reports one item
        // because no photo was added to it.
        assertEquals(1, ((ArrayList<?>) preview.getSerializableExtra("extra_image_items")).size());
        assertEquals(1, ((RecyclerView) form.findViewById(R.id.rcy_mzbl)).getAdapter().getItemCount());
    }

    @Test
    public void submittedRecordBillsTheRegistrationFeeWhichStaysUnpaid() throws IOException {
        MainActivity main = logIn("13940000002");
        // The array only receives the step screen here; this test does not use it.
        MedicalPaymentActivity pay = submitRecord(main, new MedicalRevisitStepActivity[1]);
        View screen = pay.getWindow().getDecorView();
        waitFor("the order", () -> visibleTexts(screen).contains("挂号费"));
        assertTrue(visibleTexts(screen).contains("复诊挂号费-王明"));
        assertTrue(visibleTexts(screen).contains("¥ 20"));

        // The backend record holds what step 1 sent: the ID card, the default sex from the picker,
        // one record photo and the medicine name.
        Clinic.Revisit revisit = latestRevisit();
        assertEquals(ID_CARD, revisit.basic.getString("idcard"));
        assertEquals("男", revisit.basic.getString("sex"));
        assertEquals(1, revisit.clinicpic.size());
        assertEquals("专注达", revisit.medical.getJSONObject(0).getString("medicalname"));

        // With the wallet option chosen, the pay button tries to reach the wallet app, which the
        // test device lacks. The toast reports that, and nothing is paid.
        pay.findViewById(R.id.ll_wechat_pay).performClick();
        idle();
        pay.findViewById(R.id.btn_pay_confirm).performClick();
        waitFor("the wallet's answer", () -> "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(revisit.registration.paid);
        // Without payment the revisit stays at stage 1 and the payment screen stays open.
        assertEquals("1", revisit.stage());
        assertFalse(pay.isFinishing());
    }

    @Test
    public void paidRevisitWaitsForTheCallThenTakesAddressAndMedicinePaymentAndTracksDelivery() throws IOException {
        MainActivity main = logIn("13940000003");
        MedicalRevisitStepActivity[] stepsOut = new MedicalRevisitStepActivity[1];
        MedicalPaymentActivity fee = submitRecord(main, stepsOut);
        waitFor("the order", () -> visibleTexts(fee.getWindow().getDecorView()).contains("挂号费"));
        // Paying the fee closes the fee screen, as asserted next.
        payInTheWallet(latestRevisit().registration);
        assertTrue(fee.isFinishing());
        // step 2: the doctor calls
        waitFor("step 2", () -> visibleTexts(step(stepsOut[0])).contains("医生正在呼叫您，请接听电话"));
        assertTrue(visibleTexts(step(stepsOut[0])).contains("王明"));

        // back on the revisit page: step 3, the prescription
        DispensingNew2Activity page = openDispensing(main, null);
        View revisit = fragment(page, FragmentFZPY.class).getView();
        waitFor("the revisit page", () -> visibleTexts(revisit).contains("复诊进行中，请按步骤完成"));
        revisit.findViewById(R.id.tv_go_now).performClick();
        MedicalRevisitStepActivity steps = open(page, MedicalRevisitStepActivity.class);
        // the layout already shows 确认付款; the diagnosis comes with the reply
        waitFor("step 3", () -> step(steps) != null && visibleTexts(step(steps)).contains("注意缺陷多动障碍（复诊）"));
        assertTrue(visibleTexts(step(steps)).contains("确认付款"));
        // 280 is the prescription's total, which the medicine payment screen later shows as 280元.
        assertTrue(visibleTexts(step(steps)).contains("280"));
        step(steps).findViewById(R.id.btn_confirm_pay).performClick();
        MedicalRevisitAddressActivity address = open(steps, MedicalRevisitAddressActivity.class);
        View form = address.getWindow().getDecorView();
        // The phone field is prefilled with the login phone once the form's data has arrived, so
        // the wait confirms the form is ready.
        waitFor("the address form", () -> "13940000003".contentEquals(((EditText) form.findViewById(R.id.et_address_phone)).getText()));
        ((EditText) form.findViewById(R.id.et_address_detail)).setText("幸福路");
        // Confirming with a street but no region is refused first, with a toast asking for the
        // region.
        form.findViewById(R.id.btn_address_confirm).performClick();
        idle();
        assertEquals("请输入所在地区", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.framelayout_address_cection).performClick();
        View region = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        LoopView area = region.findViewById(R.id.market_adress_loop_thress);
        // Tapping the first wheel makes the dialog load the lower levels. The third wheel filling
        // shows they have arrived, and ok takes each wheel's current row.
        tap(region.findViewById(R.id.market_adress_loop_one));
        waitFor("the cities and areas", () -> hasItems(area));
        region.findViewById(R.id.market_adress_ok).performClick();
        // Waits for more than three characters. The full choice asserted next has nine characters.
        waitFor("the region", () -> ((TextView) form.findViewById(R.id.tv_address_section)).getText().length() > 3);
        assertEquals("北京市北京市东城区", ((TextView) form.findViewById(R.id.tv_address_section)).getText().toString());
        form.findViewById(R.id.btn_address_confirm).performClick();
        idle();
        // 幸福路 has three characters, under the minimum of five. 幸福路一号院, entered next, has six.
        assertEquals("详细地址不能少于5个字", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_address_detail)).setText("幸福路一号院");
        form.findViewById(R.id.btn_address_confirm).performClick();
        waitFor("the medicine payment", () -> shadowOf(address).peekNextStartedActivity() != null);
        MedicalPaymentActivity medicine = open(address, MedicalPaymentActivity.class);
        waitFor("the medicine order", () -> visibleTexts(medicine.getWindow().getDecorView()).contains("280元"));
        assertTrue(visibleTexts(medicine.getWindow().getDecorView()).contains("专注达"));

        // step 4: paid medicine is on its way
        payInTheWallet(latestRevisit().medicine);
        // Paying for the medicine also closes the address screen the payment was started from.
        assertTrue(address.isFinishing());
        waitFor("step 4", () -> visibleTexts(step(steps)).contains("待发货"));
        // The step shows the region and the street joined into one address, and the backend puts
        // the revisit at stage 4.
        assertTrue(visibleTexts(step(steps)).contains("地址：北京市北京市东城区幸福路一号院"));
        assertEquals("4", latestRevisit().stage());
    }

    @Test
    public void prescriptionOrdersListTheRevisitsWithTheirStatus() throws IOException {
        MainActivity main = logIn("13940000004");
        MedicalPaymentActivity fee = submitRecord(main, new MedicalRevisitStepActivity[1]);
        waitFor("the order", () -> visibleTexts(fee.getWindow().getDecorView()).contains("挂号费"));
        payInTheWallet(latestRevisit().registration);

        DispensingNew2Activity page = openDispensing(main, null);
        // tv_zj switches the page to the orders fragment.
        page.findViewById(R.id.tv_zj).performClick();
        View orders = fragment(page, FragmentZJKY.class).getView();
        waitFor("the orders", () -> visibleTexts(orders).contains("待来电"));
        assertTrue(visibleTexts(orders).contains("王明"));
        // Order rows name the doctor but show neither the 主治医师 label nor the 所在医院 label.
        assertFalse(visibleTexts(orders).contains("主治医师") || visibleTexts(orders).contains("所在医院"));
    }

    @Test
    public void recordFormRefusesAWrongIdCardAndAFirstVisitWithoutRecord() throws IOException {
        MainActivity main = logIn("13940000005");
        MedicalRevisitStepActivity steps = revisitSteps(main);

        // This number differs from ID_CARD only in its last digit, so the check digit alone makes
        // it invalid.
        fillStep1(steps, "110105201503070012", false);
        assertEquals("身份证无效，不是合法的身份证号码", ShadowToast.getTextOfLatestToast());
        ((EditText) step(steps).findViewById(R.id.et_info_editcard_num)).setText(ID_CARD);
        // With a valid number the next check is the missing outpatient record, because fillStep1
        // was called without a photo.
        step(steps).findViewById(R.id.btn_confirm_click).performClick();
        idle();
        assertEquals("请上传门诊病例", ShadowToast.getTextOfLatestToast());
        // Neither refusal starts a screen or creates a revisit on the server.
        assertNull(shadowOf(steps).peekNextStartedActivity());
        assertNull(latestRevisit());
    }
}
