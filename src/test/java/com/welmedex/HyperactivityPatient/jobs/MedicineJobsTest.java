/*
 * Robolectric tests drive the medicine diary screens end to end against the in-process test server
 * that AppTestSupport provides, and check both what the screens show and what the server's Diary
 * store holds afterwards. Each test logs in with its own phone number, may seed entries straight
 * into the store, then reaches the screens by taps, picker wheels and dialogs. The helpers share
 * one pre-order view walk, all(), which pick, findText and findFirst use to find views without
 * ids. Every tap idles the main looper, so the next step sees started activities and shown
 * dialogs. tearDown resets the app after each test.
 */
package com.welmedex.HyperactivityPatient.jobs;

import static com.welmedex.HyperactivityPatient.AppTestSupport.logIn;
import static com.welmedex.HyperactivityPatient.AppTestSupport.open;
import static com.welmedex.HyperactivityPatient.AppTestSupport.visibleTexts;
import static com.welmedex.HyperactivityPatient.AppTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welmedex.HyperactivityPatient.AppTestSupport;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.activity.AddMedicineDiaryActivity;
import com.welmedex.HyperactivityPatient.activity.MainActivity;
import com.welmedex.HyperactivityPatient.activity.MedicineActivity;
import com.welmedex.HyperactivityPatient.activity.MedicineListActivity;
import com.welmedex.HyperactivityPatient.activity.MedicineRemindTimeActivity;
import com.welmedex.HyperactivityPatient.activity.MedicineSearchActivity;
import com.welmedex.HyperactivityPatient.activity.MedicineSettingActivity;
import com.welmedex.HyperactivityPatient.activity.MedicineUploadPhotoActivity;
import com.welmedex.HyperactivityPatient.activity.ReactionActivity;
import com.welmedex.HyperactivityPatient.activity.RecordMedicineActivity;
import com.welmedex.HyperactivityPatient.http.App;
import com.welmedex.HyperactivityPatient.model.EventBusModel;

import com.lzy.imagepicker.ui.ImageGridActivity;
import com.yanzhenjie.durban.DurbanActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import standin.Diary;

/** The medicine diary, its entries, the medicine choice, side effects, charts and reminder times. */
@RunWith(RobolectricTestRunner.class)
public class MedicineJobsTest {
    /**
     * Today's date as Joda's ISO text (year-month-day), computed once when the class loads. Seeded
     * entries start on it, and it is the prefix of the mark keys that the tests read back from
     * entries.
     */
    private static final String TODAY = new LocalDate().toString();

    /**
     * Runs after every test. Because each test also logs in with a distinct phone number, mine()
     * only sees that test's entries even within one store.
     */
    @After
    public void tearDown() {
        AppTestSupport.resetApp();
    }

    /**
     * The server-side diary store, reached through the test server's backend. Tests seed it
     * directly and read it to check what the app saved.
     */
    private static Diary diary() {
        return AppTestSupport.server().backend.diary;
    }

    /** The diary entries the server holds for the user logged in. */
    private static List<Diary.Entry> mine() {
        // Filters the store by the user id of the current login, so other users' entries are
        // ignored. The list is empty when the user has none, so each get(0) in the tests relies on
        // an entry having been seeded or saved first.
        List<Diary.Entry> out = new ArrayList<>();
        for (Diary.Entry e : diary().entries.values()) if (e.userid.equals(App.getUserData().getUserid())) out.add(e);
        return out;
    }

    /** Logs in, gives the user the entry (brand, doses per slot) from today on, and opens the diary from the home tile. */
    private static RecordMedicineActivity diaryWith(String phone, String brandid, String... takes) {
        MainActivity main = logIn(phone);
        // A null brandid seeds nothing and gives an empty diary. Otherwise the varargs are the
        // doses per slot in order. For example "1/2|片", "", "1|颗", "" fills the first and third
        // slots, which the first test sees under 早饭后 and 晚饭后.
        if (brandid != null) diary().add(App.getUserData().getUserid(), brandid, TODAY, takes);
        tap(main.findViewById(R.id.main_diary));
        // The page is the activity that the tap started, so the tap must come before open().
        RecordMedicineActivity page = open(main, RecordMedicineActivity.class);
        RecyclerView list = page.findViewById(R.id.record_medicine_rcy);
        // Rows are bound only after the page has loaded, so waiting for a child makes row(page, 0)
        // usable. A row appears even with no entry, since the add test taps record_medicine_add on
        // row 0 of an empty diary.
        waitFor("the diary", () -> list.getChildCount() > 0);
        return page;
    }

    /** A tap, then the frame ends (ButterKnife takes one click a frame). */
    private static void tap(View v) {
        // performClick returns false when the view has no click listener, so asserting true
        // catches a tap that would otherwise do nothing silently.
        assertTrue(v.performClick());
        // Runs what the click posted to the main thread before returning, so dialogs and started
        // activities exist when the next line looks for them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row of the diary list at that position. */
    private static View row(Activity page, int position) {
        RecyclerView list = page.findViewById(R.id.record_medicine_rcy);
        // findViewByPosition returns null for a position that is not laid out, so callers rely on
        // an earlier wait for the list to fill.
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Turns the wheels of the open picker to these values (option indexes, or years and months) and confirms. */
    private static void pick(int... values) {
        // The most recently shown dialog must be the picker that the preceding tap opened. The
        // assertion fails if it has already closed.
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        List<View> views = new ArrayList<>();
        // The walk is depth first in layout order, so values[0] goes to the first wheel met.
        // Passing fewer values than there are wheels throws ArrayIndexOutOfBoundsException.
        all(picker.getWindow().getDecorView(), views);
        int wheel = 0;
        // Example: pick(9, 6) on the first reminder slot sets the wheels to 9 and 6, and the
        // reminder test then finds 09:30 saved for that slot.
        for (View v : views) if (v instanceof NumberPicker) ((NumberPicker) v).setValue(values[wheel++]);
        // The confirm button is found by its label 确定 rather than by an id, and each button with
        // that label is clicked.
        for (View v : views) if (v instanceof Button && "确定".equals(((Button) v).getText().toString())) v.performClick();
    }

    /**
     * Pre-order: v is added before its children, so out ends up holding v and its whole subtree.
     */
    private static void all(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all(((ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void homeTileOpensTheDiaryWithTheDosesOfTodayBySlot() {
        // Four slot strings with the first and third filled. The list shows the slot labels, the
        // brand name for id 11, and each dose with its '|' joined away, so 1/2|片 appears as 1/2片.
        RecordMedicineActivity page = diaryWith("13950000001", "11", "1/2|片", "", "1|颗", "");
        List<String> texts = visibleTexts(page.findViewById(R.id.record_medicine_rcy));
        assertTrue(texts.containsAll(Arrays.asList("早饭后", "专注达", "1/2片", "晚饭后", "1颗")));
    }

    @Test
    public void markingADoseTakenThenUndoingItIsKeptForTheDay() {
        RecordMedicineActivity page = diaryWith("13950000002", "12", "1|片");
        // The test keeps this entry object and polls its marks map, which relies on the server
        // updating the same object in place.
        Diary.Entry entry = mine().get(0);
        // The key is the date plus "/one" for the first slot. Here finish stores "2", cancel "0"
        // and stop "1", and the row shows 完成 after finish and 停药 after stop.
        tap(row(page, 0).findViewById(R.id.record_medicine_finish));
        waitFor("the dose taken", () -> "2".equals(entry.marks.get(TODAY + "/one")));
        waitFor("the row done", () -> visibleTexts(row(page, 0)).contains("完成"));
        tap(row(page, 0).findViewById(R.id.record_medicine_cancel));
        waitFor("the dose open again", () -> "0".equals(entry.marks.get(TODAY + "/one")));
        tap(row(page, 0).findViewById(R.id.record_medicine_stop));
        waitFor("the dose missed", () -> "1".equals(entry.marks.get(TODAY + "/one")));
        waitFor("the row missed", () -> visibleTexts(row(page, 0)).contains("停药"));
    }

    @Test
    public void addingAnEntryFromTheDiaryChoosesAMedicineAndADoseAndSavesIt() {
        // No entry is seeded, yet the diary still has a row whose add button opens the form.
        RecordMedicineActivity page = diaryWith("13950000003", null);
        tap(row(page, 0).findViewById(R.id.record_medicine_add));
        AddMedicineDiaryActivity form = open(page, AddMedicineDiaryActivity.class);
        tap(form.findViewById(R.id.ll_choose_medicine));
        MedicineListActivity choice = open(form, MedicineListActivity.class);
        RecyclerView brands = choice.findViewById(R.id.rcy_medicine_brand);
        waitFor("the brands", () -> brands.getChildCount() > 0);
        // The second brand row (index 1) is chosen. Choosing closes the list at once, and the
        // saved entry later has brand id 12, shown as 利他林.
        tap(brands.getChildAt(1));
        assertTrue(choice.isFinishing());
        tap(form.findViewById(R.id.ll_morning));
        // Morning slot: wheel values 5 and 0 are saved as "1/2|片" in takes[0].
        pick(5, 0);
        tap(form.findViewById(R.id.tv_confirm));
        // The form finishes only once the save succeeds, and the 保存成功 toast is shown by then.
        waitFor("the save", () -> form.isFinishing());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        Diary.Entry entry = mine().get(0);
        assertEquals("12", entry.brandid);
        assertEquals("1/2|片", entry.takes[0]);
        // The diary page already open is refreshed after the form closes, without being reopened.
        waitFor("the diary refreshed", () -> visibleTexts(page.findViewById(R.id.record_medicine_rcy)).contains("利他林"));
    }

    @Test
    public void editingAnEntryShowsItsDosesAndSavesTheChangedSlot() {
        RecordMedicineActivity page = diaryWith("13950000004", "11", "1/2|片");
        tap(row(page, 0).findViewById(R.id.record_medicine_edit));
        AddMedicineDiaryActivity form = open(page, AddMedicineDiaryActivity.class);
        View screen = form.getWindow().getDecorView();
        // Waiting for the stored dose to appear makes sure the form has loaded the entry before a
        // slot is changed.
        waitFor("the entry", () -> visibleTexts(screen).contains("1/2片"));
        assertTrue(visibleTexts(screen).containsAll(Arrays.asList("修改药物", "专注达", "停止服用此药")));
        tap(form.findViewById(R.id.ll_evening));
        // Evening slot: wheel values 10 and 1 give "1.5|颗" in the third position of takes while
        // the other slots stay as they were. The size check shows the edit updated the entry
        // rather than adding a second one.
        pick(10, 1);
        tap(form.findViewById(R.id.tv_confirm));
        waitFor("the save", form::isFinishing);
        assertArrayEquals(new String[]{"1/2|片", "", "1.5|颗", ""}, mine().get(0).takes);
        assertEquals(1, mine().size());
    }

    @Test
    public void savingAnEntryTheServerNoLongerHoldsShowsItsRefusal() {
        RecordMedicineActivity page = diaryWith("13950000091", "11", "1/2|片");
        tap(row(page, 0).findViewById(R.id.record_medicine_edit));
        AddMedicineDiaryActivity form = open(page, AddMedicineDiaryActivity.class);
        waitFor("the entry", () -> visibleTexts(form.getWindow().getDecorView()).contains("1/2片"));
        // Removing the entry after the form has loaded it makes the save name a diary id that the
        // store no longer has.
        diary().entries.remove(mine().get(0).diaryid);
        tap(form.findViewById(R.id.ll_evening));
        pick(8, 1);
        tap(form.findViewById(R.id.tv_confirm));
        waitFor("the refusal", () -> "记录不存在".equals(ShadowToast.getTextOfLatestToast()));
        // On refusal the form stays open with the 记录不存在 toast, so the picked dose is not lost.
        assertFalse(form.isFinishing());
    }

    @Test
    public void stoppingAMedicineAfterConfirmingEndsItTodayAndClosesTheForm() {
        RecordMedicineActivity page = diaryWith("13950000005", "21", "1|片");
        Diary.Entry entry = mine().get(0);
        // The start is moved three days back, so the stop date asserted below differs from the
        // start date and cannot match by coincidence.
        entry.startdate = new LocalDate().minusDays(3).toString();
        tap(row(page, 0).findViewById(R.id.record_medicine_edit));
        AddMedicineDiaryActivity form = open(page, AddMedicineDiaryActivity.class);
        assertTrue(visibleTexts(form.getWindow().getDecorView()).contains("停止服用此药"));
        tap(form.findViewById(R.id.tv_stop_medicine));
        // Stopping first asks in a dialog, and only its positive button ends the medicine and
        // closes the form.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(visibleTexts(ask.getWindow().getDecorView()).contains("你确定从今天开始停药？"));
        tap(ask.findViewById(R.id.btn_pos));
        waitFor("the stop", form::isFinishing);
        assertEquals(TODAY, entry.stopdate);
    }

    @Test
    public void searchingAMedicineByNameChoosesItForTheFormAndClosesTheList() {
        logIn("13950000006");
        // The form is built directly with only a diarydate extra, as a new entry, without going
        // through the diary page.
        AddMedicineDiaryActivity form = Robolectric.buildActivity(AddMedicineDiaryActivity.class,
                new Intent().putExtra("diarydate", TODAY)).setup().get();
        tap(form.findViewById(R.id.ll_choose_medicine));
        MedicineListActivity choice = open(form, MedicineListActivity.class);
        tap(choice.findViewById(R.id.rl_medicine_search));
        MedicineSearchActivity search = open(choice, MedicineSearchActivity.class);
        EditText text = search.findViewById(R.id.et_search);
        // Search follows text changes with no submit step. An unmatched term shows the no-result
        // line quoting that term.
        text.setText("乱写");
        waitFor("no result", () -> search.findViewById(R.id.tv_search_result).getVisibility() == View.VISIBLE);
        assertEquals("没有查询到 “乱写”相关结果", ((TextView) search.findViewById(R.id.tv_search_result)).getText().toString());
        // The query 托莫西汀 returns a brand shown as 择思达, so the search matches on more than the
        // displayed name.
        text.setText("托莫西汀");
        RecyclerView results = search.findViewById(R.id.recyclerview);
        waitFor("the results", () -> results.getChildCount() > 0);
        assertEquals(Arrays.asList("择思达"), visibleTexts(results));
        // Choosing a result finishes both the search and the list, and fills the form's medicine
        // name.
        tap(results.getChildAt(0));
        assertTrue(search.isFinishing());
        assertTrue(choice.isFinishing());
        assertEquals("择思达", ((TextView) form.findViewById(R.id.tv_medicine_name)).getText().toString());
    }

    @Test
    public void aPhotographedMedicineIsUploadedAndChosenForTheForm() throws Exception {
        logIn("13950000007");
        // A 20 by 20 PNG is written to the public pictures directory so the image picker has
        // exactly one image to list.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "box.png"))) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AddMedicineDiaryActivity form = Robolectric.buildActivity(AddMedicineDiaryActivity.class,
                new Intent().putExtra("diarydate", TODAY)).setup().get();
        tap(form.findViewById(R.id.ll_choose_medicine));
        MedicineListActivity choice = open(form, MedicineListActivity.class);
        tap(choice.findViewById(R.id.ll_medicine_photo));
        MedicineUploadPhotoActivity upload = open(choice, MedicineUploadPhotoActivity.class);
        tap(((RecyclerView) upload.findViewById(R.id.recyclerView)).getChildAt(0));
        ImageGridActivity grid = open(upload, ImageGridActivity.class);
        ListView images = findFirst(grid.getWindow().getDecorView(), ListView.class);
        // The grid's first item is clicked through the adapter's view. Robolectric does not
        // deliver activity results by itself, so the results below are handed back by hand.
        images.performItemClick(images.getAdapter().getView(0, null, images), 0, 0);
        // The first started-for-result intent is the picker's. Feeding its result back makes the
        // upload screen start the cropper next.
        shadowOf(upload).receiveResult(shadowOf(upload).getNextStartedActivityForResult().intent,
                shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        Intent crop = shadowOf(upload).getNextStartedActivityForResult().intent;
        // The cropper is built from the intent the upload screen started, and its result is
        // returned to that screen, which then uploads and finishes.
        DurbanActivity cropper = Robolectric.buildActivity(DurbanActivity.class, crop).setup().get();
        shadowOf(upload).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        waitFor("the upload", upload::isFinishing);
        assertTrue(choice.isFinishing());
        String name = ((TextView) form.findViewById(R.id.tv_medicine_name)).getText().toString();
        // The uploaded medicine gets a generated name beginning with 拍照药品.
        assertTrue(name.startsWith("拍照药品"));
        // Runs any work left on the main thread after the list closed, before the form is used
        // again.
        shadowOf(Looper.getMainLooper()).idle();
        tap(form.findViewById(R.id.ll_night));
        pick(8, 0);
        tap(form.findViewById(R.id.tv_confirm));
        waitFor("the save", form::isFinishing);
        Diary.Entry entry = mine().get(0);
        assertEquals(name, entry.brand);
        // The saved entry keeps the photo's name as its brand, and its brand id is the picture id
        // with one leading character added.
        assertEquals(entry.brandid.substring(1), entry.picid);
    }

    @Test
    public void sideEffectsOfAnEntryAreSavedAndShownAgainWhenReopened() {
        RecordMedicineActivity page = diaryWith("13950000008", "11", "1|片");
        tap(row(page, 0).findViewById(R.id.record_medicine_reaction));
        // Keeps the intent that opens the reaction screen, so the same screen can be built again
        // later with the same extras.
        Intent sent = shadowOf(page).peekNextStartedActivity();
        ReactionActivity reaction = open(page, ReactionActivity.class);
        // HttpUtils drops a request while the same one is in flight: the screen opened again below
        // asks what this one asks on opening
        AppTestSupport.waitForQuiet("the effects loaded");
        // Two effect options are switched on and free text is typed. The entry stores the labels
        // 胃口差 and 其他, with the typed text kept separately as effectExtra.
        tap(reaction.findViewById(R.id.ll_appetite));
        tap(reaction.findViewById(R.id.ll_else));
        ((EditText) reaction.findViewById(R.id.reaction_et)).setText("头痛");
        tap(reaction.findViewById(R.id.reaction_tv_confirm));
        waitFor("the save", reaction::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        Diary.Entry entry = mine().get(0);
        assertEquals(Arrays.asList("胃口差", "其他"), entry.effects);
        assertEquals("头痛", entry.effectExtra);
        // A second screen built from the same intent shows the saved text again, so the effects
        // are loaded from the server when the screen opens.
        ReactionActivity again = Robolectric.buildActivity(ReactionActivity.class, sent).setup().get();
        EditText extra = again.findViewById(R.id.reaction_et);
        waitFor("the effects loaded", () -> "头痛".equals(extra.getText().toString()));
    }

    /** Keeps what the app posts through a WebView (Robolectric's WebView drops it). */
    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        /**
         * Static so the test body can read what the shadow received. Each postUrl call overwrites
         * both fields.
         */
        static String url;
        static byte[] body;

        /**
         * Replaces WebView.postUrl under Robolectric, recording the URL and body instead of
         * loading anything.
         */
        @Implementation
        protected void postUrl(String url, byte[] postData) {
            PostingWebView.url = url;
            body = postData;
        }
    }

    @Test
    @Config(shadows = PostingWebView.class)
    public void chartIconShowsATabPerMedicineWithItsChart() throws Exception {
        RecordMedicineActivity page = diaryWith("13950000009", "11", "1|片");
        // A second entry, brand 21 with only the fourth slot filled, so two medicines give two
        // tabs.
        diary().add(App.getUserData().getUserid(), "21", TODAY, "", "", "", "1|颗");
        tap(page.findViewById(R.id.img_medicine_diary_charts));
        MedicineActivity charts = open(page, MedicineActivity.class);
        LinearLayout tabs = charts.findViewById(R.id.ll_medicine_brands);
        waitFor("the tabs", () -> tabs.getChildCount() > 0);
        assertEquals(Arrays.asList("专注达", "择思达"), visibleTexts(tabs));
        shadowOf(Looper.getMainLooper()).idle();
        // The first tab's chart shows by default. Tapping the second tab swaps in a chart fragment
        // whose arguments name brand 21.
        assertEquals("11", chartBrand(charts));
        tap(tabs.getChildAt(1));
        assertEquals("21", chartBrand(charts));
        // posted as the WebView does: the Base64 body not URL-encoded, its '+' left as they are
        assertTrue(new String(PostingWebView.body, StandardCharsets.UTF_8).contains("+"));
        // Replays the recorded post against the test server, using only the path of the captured
        // URL. The server's answer can then be checked for the second brand's name.
        HttpURLConnection post = (HttpURLConnection) new URL(AppTestSupport.server().base() + new URL(PostingWebView.url).getFile()).openConnection();
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        post.getOutputStream().write(PostingWebView.body);
        assertEquals(200, post.getResponseCode());
        assertTrue(new String(post.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("择思达"));
    }

    private static String chartBrand(MedicineActivity charts) {
        // Pending fragment transactions run first, so the fragment found reflects the latest tab
        // tap.
        charts.getSupportFragmentManager().executePendingTransactions();
        Fragment chart = charts.getSupportFragmentManager().findFragmentById(R.id.fl_medicine_chart);
        // The brand comes from the chart fragment's arguments, after checking that the fragment
        // holds its WebView.
        assertTrue(chart.getView().findViewById(R.id.sleep_web) instanceof WebView);
        return chart.getArguments().getString("brandid");
    }

    @Test
    public void reminderTimesAreChosenPerSlotAndSavedForTheMedicine() {
        // Slots one and three are filled. The settings list shows the brand, 每天 and the reminder
        // time of each filled slot, here 08:00 and 18:30.
        RecordMedicineActivity page = diaryWith("13950000010", "12", "1|片", "", "1|片", "");
        tap(page.findViewById(R.id.img_medicine_diary_charts));
        MedicineActivity charts = open(page, MedicineActivity.class);
        tap(findText(charts.getWindow().getDecorView(), "提醒设置"));
        MedicineSettingActivity settings = open(charts, MedicineSettingActivity.class);
        RecyclerView medicines = settings.findViewById(R.id.recyclerview);
        waitFor("the medicines", () -> medicines.getChildCount() > 0);
        assertEquals(Arrays.asList("利他林", "每天", "08:00", "18:30"), visibleTexts(medicines));
        tap(medicines.getChildAt(0));
        MedicineRemindTimeActivity times = open(settings, MedicineRemindTimeActivity.class);
        RecyclerView slots = times.findViewById(R.id.recyclerview);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("早饭后", "08:00", "晚饭后", "18:30"), visibleTexts(slots));
        tap(slots.getChildAt(0));
        // Only the first slot is changed, to 09:30. The third keeps 18:30, and the settings list
        // refreshes to show the new time.
        pick(9, 6);
        tap(times.findViewById(R.id.tv_confirm));
        waitFor("the save", times::isFinishing);
        assertEquals("09:30", mine().get(0).times[0]);
        assertEquals("18:30", mine().get(0).times[2]);
        waitFor("the list refreshed", () -> visibleTexts(medicines).contains("09:30"));
    }

    @Test
    public void daysAfterTodayAreNotLoadedUntilTheUserGoesBackToToday() {
        RecordMedicineActivity page = diaryWith("13950000011", "11", "1|片");
        // Next month is picked from the date picker. Here the wheels take real year and month
        // numbers rather than option indexes.
        tap(page.findViewById(R.id.record_medicine_time_click));
        LocalDate next = new LocalDate().plusMonths(1);
        pick(next.getYear(), next.getMonthOfYear());
        // A future month shows the no-data view instead of loading any entries.
        assertEquals(View.VISIBLE, page.findViewById(R.id.record_medicine_no_data_show).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.record_medicine_have_data_show).getVisibility());
        tap(page.findViewById(R.id.record_medicine_back_today_click));
        waitFor("today again", () -> page.findViewById(R.id.record_medicine_have_data_show).getVisibility() == View.VISIBLE);
        assertTrue(visibleTexts(page.findViewById(R.id.record_medicine_rcy)).contains("专注达"));
        // After going back to today, marking a dose again writes under today's key.
        tap(row(page, 0).findViewById(R.id.record_medicine_finish));
        waitFor("the dose taken today", () -> "2".equals(mine().get(0).marks.get(TODAY + "/one")));
    }

    @Test
    public void theFormAndThePhotoUploadRefuseMissingInputs() {
        // No login is done, since these refusals are checked before any request is made.
        AddMedicineDiaryActivity form = Robolectric.buildActivity(AddMedicineDiaryActivity.class,
                new Intent().putExtra("diarydate", TODAY)).setup().get();
        tap(form.findViewById(R.id.tv_confirm));
        assertEquals("请选择药物", ShadowToast.getTextOfLatestToast());
        // Posting the on_selected_medicine event with brand 11 sets the form's medicine without
        // opening the list.
        EventBus.getDefault().post(new EventBusModel("on_selected_medicine", "11", "专注达"));
        tap(form.findViewById(R.id.ll_morning));
        pick(5, 0);
        // Tapping the morning row itself (rl_morning) clears the dose just picked, leaving a
        // medicine with no dose.
        tap(form.findViewById(R.id.rl_morning));
        assertFalse(visibleTexts(form.getWindow().getDecorView()).contains("1/2片"));
        tap(form.findViewById(R.id.tv_confirm));
        assertEquals("至少选个服药剂量", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        // With nothing selected, the upload screen refuses and stays open.
        MedicineUploadPhotoActivity upload = Robolectric.buildActivity(MedicineUploadPhotoActivity.class).setup().get();
        tap(upload.findViewById(R.id.tv_upload));
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        assertFalse(upload.isFinishing());
    }

    @Test
    public void leavingTheFormWithAnUnsavedDoseAsksFirst() {
        AddMedicineDiaryActivity form = Robolectric.buildActivity(AddMedicineDiaryActivity.class,
                new Intent().putExtra("diarydate", TODAY)).setup().get();
        // Any picked dose counts as unsaved input. Back then asks before leaving, and the positive
        // button closes the form without saving.
        tap(form.findViewById(R.id.ll_nooning));
        pick(8, 0);
        // onKeyDown is called directly with a back-key down event rather than through the key
        // dispatcher.
        form.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(form.isFinishing());
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(visibleTexts(ask.getWindow().getDecorView()).contains("你的服药日记没有保存？"));
        tap(ask.findViewById(R.id.btn_pos));
        assertTrue(form.isFinishing());
    }

    @Test
    public void withoutMedicinesTheChartsAndTheReminderSettingsShowNoData() {
        // No entries at all: both the chart list and the reminder settings show their empty views,
        // and the settings screen hides fr_out.
        RecordMedicineActivity page = diaryWith("13950000012", null);
        tap(page.findViewById(R.id.img_medicine_diary_charts));
        MedicineActivity charts = open(page, MedicineActivity.class);
        waitFor("the empty list", () -> charts.findViewById(R.id.tv_medicine_no_data).getVisibility() == View.VISIBLE);
        tap(findText(charts.getWindow().getDecorView(), "提醒设置"));
        MedicineSettingActivity settings = open(charts, MedicineSettingActivity.class);
        waitFor("the empty settings", () -> settings.findViewById(R.id.no_data_view).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, settings.findViewById(R.id.fr_out).getVisibility());
    }

    /**
     * Returns the first view, in pre-order, whose text exactly equals the given string, and fails
     * the test when none does.
     */
    private static View findText(View root, String text) {
        List<View> views = new ArrayList<>();
        all(root, views);
        for (View v : views) if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        throw new AssertionError("no " + text);
    }

    /**
     * Same walk, returning the first view of the given type or one of its subclasses, and failing
     * the test when there is none.
     */
    private static <T extends View> T findFirst(View root, Class<T> type) {
        List<View> views = new ArrayList<>();
        all(root, views);
        for (View v : views) if (type.isInstance(v)) return type.cast(v);
        throw new AssertionError("no " + type.getSimpleName());
    }
}
