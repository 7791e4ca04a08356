/*
 * Drives the assessment screens end to end under Robolectric and checks what they show and what
 * they send to the server returned by AppTestSupport.server(). The helpers reach the app's web
 * views, read the address each one last loaded and fetch that page's path and query from the test
 * server. They also post scale answers straight to that server, as the page script would. Each
 * test logs in with its own number, walks from home through the hub or the "我的" page, and follows
 * every started activity with AppTestSupport.open. Network-driven views are polled with waitFor,
 * and posted work is run by idling the main looper.
 */
package com.welmedex.HyperactivityPatient.jobs;

import static com.welmedex.HyperactivityPatient.AppTestSupport.logIn;
import static com.welmedex.HyperactivityPatient.AppTestSupport.open;
import static com.welmedex.HyperactivityPatient.AppTestSupport.server;
import static com.welmedex.HyperactivityPatient.AppTestSupport.visibleTexts;
import static com.welmedex.HyperactivityPatient.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welmedex.HyperactivityPatient.AppTestSupport;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.activity.AttPgActivity;
import com.welmedex.HyperactivityPatient.activity.EvaluateNewActivity;
import com.welmedex.HyperactivityPatient.activity.EvaluateReportActivity;
import com.welmedex.HyperactivityPatient.activity.EvaluateReportIntroActivity;
import com.welmedex.HyperactivityPatient.activity.FeelActivity;
import com.welmedex.HyperactivityPatient.activity.MainActivity;
import com.welmedex.HyperactivityPatient.activity.MeasurementActivity;
import com.welmedex.HyperactivityPatient.activity.MyFeelPgActivity;
import com.welmedex.HyperactivityPatient.activity.MyPgActivity;
import com.welmedex.HyperactivityPatient.activity.SportActivity;
import com.welmedex.HyperactivityPatient.activity.Test2Activity;
import com.welmedex.HyperactivityPatient.activity.TovaActivity;
import com.welmedex.HyperactivityPatient.fragment.SleepChartFragment;
import com.welmedex.HyperactivityPatient.http.App;
import com.welmedex.HyperactivityPatient.utils.AndroidInterface;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The assessment hub, the web scales and their JS bridge, TOVA and sensory results, the
 * number test, the evaluation and training reports and the pushed evaluation.
 */
@RunWith(RobolectricTestRunner.class)
public class AssessmentJobsTest {

    /**
     * Runs after every test, so each test starts from a reset app rather than from whatever the
     * previous test left behind.
     */
    @After
    public void tearDown() {
        AppTestSupport.resetApp();
    }

    // ---- helpers: the hub, the web views, the page the web view shows ----

    /** Home -> the 量表评估 tile -> the hub, kept as a controller so it can come back to the front. */
    private static ActivityController<MeasurementActivity> hub(MainActivity main) {
        // Under Robolectric the click only records the intent and starts nothing, so the hub is
        // built by hand from that same intent to keep its extras.
        main.findViewById(R.id.main_assessment).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MeasurementActivity.class.getName(), next.getComponent().getClassName());
        // setup() takes the hub through create, start and resume. Returning the controller lets a
        // test call pause().resume() to bring the hub back to the front, which refetches the
        // flags.
        return Robolectric.buildActivity(MeasurementActivity.class, next).setup();
    }

    /**
     * The view must exist in the activity, or findViewById returns null and the call throws.
     */
    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The X5 web view that AgentWebX5 put into the screen. */
    private static android.webkit.WebView webView(View v) {
        // Searches depth first and returns the first X5 web view found, or null when there is
        // none. The cast relies on the X5 class being an android.webkit.WebView here.
        if (v instanceof com.tencent.smtt.sdk.WebView) return (android.webkit.WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                android.webkit.WebView w = webView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    private static String loadedUrl(Activity a) {
        // The address given to the web view's last loadUrl. If no web view is found, shadowOf gets
        // null and the call fails.
        return shadowOf(webView(a.getWindow().getDecorView())).getLastLoadedUrl();
    }

    private static AndroidInterface bridge(Activity a) {
        // "android" is the name the page scripts call the bridge by. The cast lets tests invoke
        // its methods directly, as a page script would.
        return (AndroidInterface) shadowOf(webView(a.getWindow().getDecorView())).getJavascriptInterface("android");
    }

    /** What the stand-in serves at a page address the app loads (the host is the server's). */
    private static String page(String appUrl) throws Exception {
        // Keeps only the encoded path and query and puts them on the test server's base. For
        // example, an app address ending "/patient/eva/initeva?userid=5" is fetched as base +
        // "/patient/eva/initeva?userid=5".
        Uri u = Uri.parse(appUrl);
        return send(server().base() + u.getEncodedPath() + "?" + u.getEncodedQuery(), null);
    }

    /** The web scale's form as the page sends it: every question answered with the same grade. */
    private static String submitScale(String evaid, int questions, int answer) throws Exception {
        // With evaid "1", questions 3 and answer 3, the body is
        // "userid=<id>&evaid=1&q0=3&q1=3&q2=3". The logged-in user's id ties the result to that
        // account.
        StringBuilder form = new StringBuilder("userid=" + App.getUserData().userid + "&evaid=" + evaid);
        for (int i = 0; i < questions; i++) form.append("&q").append(i).append("=").append(answer);
        return send(server().base() + "/patient/eva/submit", form.toString());
    }

    /**
     * Sends a POST with a form-encoded body when form is non-null, and a plain GET otherwise. A
     * non-2xx reply makes getInputStream throw, which fails the calling test.
     */
    private static String send(String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        // The whole reply is buffered and decoded as UTF-8, so the Chinese scale names can be
        // matched with contains.
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            in.transferTo(b);
            return b.toString("UTF-8");
        }
    }

    private static String toast() {
        // Null when no toast has been shown since the app was reset.
        return ShadowToast.getTextOfLatestToast();
    }

    // ---- the hub and the web scales ----

    @Test
    public void hubMarksTheAssessmentsNotYetDone() {
        // A fresh account has done nothing yet, so all three not-done marks (heart, power, feel)
        // are expected.
        MainActivity main = logIn("13960000001");
        MeasurementActivity hub = hub(main).get();
        // The flags come from a server call, so the test polls until the first one shows before
        // checking the rest.
        waitFor("the assessment flags", () -> shown(hub, R.id.heart_iv));
        assertTrue(visibleTexts(hub.getWindow().getDecorView()).contains("心理测试"));
        assertTrue(shown(hub, R.id.power_iv));
        assertTrue(shown(hub, R.id.feel_iv));
    }

    @Test
    public void psychologicalTileOpensTheUsersScalesAndTheirResultMarksTheHub() throws Exception {
        MainActivity main = logIn("13960000002");
        ActivityController<MeasurementActivity> hubController = hub(main);
        MeasurementActivity hub = hubController.get();
        waitFor("the assessment flags", () -> shown(hub, R.id.heart_iv));
        hub.findViewById(R.id.measurement_psychological).performClick();
        SportActivity sport = open(hub, SportActivity.class);
        String userid = App.getUserData().userid;
        // The psychological tile opens the initeva page with the user's id as its only query
        // parameter.
        assertEquals("https://adhd.health-app.example/patient/eva/initeva?userid=" + userid, loadedUrl(sport));
        assertNotNull(bridge(sport));
        String questionnaire = page(loadedUrl(sport));
        assertTrue(questionnaire.contains("SNAP-IV 评定量表") && questionnaire.contains("Conners 父母问卷"));
        // The served questionnaire carries the user's id as a form value, which is how the page's
        // own submit identifies the user.
        assertTrue(questionnaire.contains("value=\"" + userid + "\""));

        // Five answers all graded 3 make the server rate the scale as 重度. The reply text is
        // checked, not the app's screen.
        assertTrue(submitScale("1", 5, 3).contains("程度: 重度"));
        // Pausing and resuming makes the hub refetch. The scale mark (heart) clears while the TOVA
        // mark (power) stays.
        hubController.pause().resume();
        waitFor("the refreshed flags", () -> !shown(hub, R.id.heart_iv));
        assertTrue(shown(hub, R.id.power_iv));
    }

    @Test
    public void sportScreenLoadsOnlyTheAppsOwnPages() {
        logIn("13960000003");
        String userid = App.getUserData().userid;
        // Each row is {url extra, address expected}. A null extra, a foreign host and a
        // javascript: address all fall back to the user's initeva page. The app's host in upper
        // case and the second http host are loaded as given.
        String[][] cases = {
                {null, "https://adhd.health-app.example/patient/eva/initeva?userid=" + userid},
                {"https://evil.example/patient/eva/initeva", "https://adhd.health-app.example/patient/eva/initeva?userid=" + userid},
                {"javascript:alert(1)", "https://adhd.health-app.example/patient/eva/initeva?userid=" + userid},
                {"https://ADHD.health-app.example/patient/game/numreport?id=7", "https://ADHD.health-app.example/patient/game/numreport?id=7"},
                {"http://api.service.example/patient/eva/plists.html", "http://api.service.example/patient/eva/plists.html"},
        };
        for (String[] c : cases) {
            SportActivity sport = Robolectric.buildActivity(SportActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), SportActivity.class).putExtra("url", c[0])).setup().get();
            // The extra is the assertion message, so a failure names the case that broke.
            assertEquals(c[0], c[1], loadedUrl(sport));
        }
        // The home page's needeva panel: run=true opens the day's sensory page whatever url says.
        SportActivity run = Robolectric.buildActivity(SportActivity.class, new Intent(RuntimeEnvironment.getApplication(), SportActivity.class)
                .putExtra("run", true).putExtra("url", "https://adhd.health-app.example/x")).setup().get();
        // The run flag takes precedence: the url extra is ignored and the sport page with the
        // user's id loads.
        assertEquals("https://adhd.health-app.example/patient/eva/sport?userid=" + userid, loadedUrl(run));
    }

    @Test
    public void pageScriptsRedirectThroughTheBridge() {
        logIn("13960000004");
        SportActivity sport = Robolectric.buildActivity(SportActivity.class).setup().get();
        AndroidInterface js = bridge(sport);

        // push103 passes its second argument as the evaids extra of the evaluation screen.
        js.h5redirect("push103", "1,2", "");
        // getNextStartedActivity removes the intent it returns, so each later check sees only what
        // the most recent call started.
        Intent pushed = shadowOf(sport).getNextStartedActivity();
        assertEquals(EvaluateNewActivity.class.getName(), pushed.getComponent().getClassName());
        assertEquals("1,2", pushed.getStringExtra("evaids"));

        // push129 reads JSON. With iseva "N" it opens the evaluation with the given evaids; with
        // "Y" it opens the report for the given time.
        js.h5redirect("push129", "{\"iseva\":\"N\",\"evaids\":\"2\"}", "");
        assertEquals("2", shadowOf(sport).getNextStartedActivity().getStringExtra("evaids"));
        js.h5redirect("push129", "{\"iseva\":\"Y\",\"time\":\"2024-05-01\"}", "");
        Intent report = shadowOf(sport).getNextStartedActivity();
        assertEquals(EvaluateReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("2024-05-01", report.getStringExtra("time"));
        // push128 starts nothing, so no intent is queued.
        js.h5redirect("push128", "", "");
        assertNull(shadowOf(sport).getNextStartedActivity());

        js.goBack("");
        // goBack posts its work to the main thread, so the looper is idled before checking that
        // home started and the sport screen is finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(sport).getNextStartedActivity().getComponent().getClassName());
        assertTrue(sport.isFinishing());
    }

    // ---- the pushed evaluation ----

    @Test
    public void pushedEvaluationShowsItsScalesAndAsksBeforeLeavingMidway() throws Exception {
        logIn("13960000005");
        SportActivity sport = Robolectric.buildActivity(SportActivity.class).setup().get();
        // Pushing only evaid 2 narrows the page to the Conners scale, which the served HTML
        // confirms by leaving SNAP-IV out.
        bridge(sport).h5redirect("push103", "2", "");
        EvaluateNewActivity eva = open(sport, EvaluateNewActivity.class);
        String url = loadedUrl(eva);
        assertEquals("https://adhd.health-app.example/patient/eva/initeva?userid=" + App.getUserData().userid + "&evaids=2", url);
        String scales = page(url);
        assertTrue(scales.contains("Conners 父母问卷"));
        assertFalse(scales.contains("SNAP-IV"));

        // starSmEvaluating marks an evaluation as in progress. After idling, the back key is
        // consumed (returns true) and a confirm dialog opens instead of finishing.
        bridge(eva).starSmEvaluating("");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(eva.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertTrue(visibleTexts(ask.getWindow().getDecorView()).contains("评估未完成，确定要离开吗？"));
        assertFalse(eva.isFinishing());
        ask.dismiss();

        // endSmEvaluating clears that mark, so the title bar's back arrow finishes straight away
        // with no dialog.
        bridge(eva).endSmEvaluating("");
        shadowOf(Looper.getMainLooper()).idle();
        eva.findViewById(R.id.iv_left_white).performClick();
        assertTrue(eva.isFinishing());
    }

    // ---- TOVA and sensory integration results ----

    @Test
    public void tovaResultsAreSavedOnceComplete() throws Exception {
        MainActivity main = logIn("13960000006");
        // Submitting scale 1 first counts as one evaluation and clears the scale mark, leaving
        // TOVA's power mark as the one to wait for.
        submitScale("1", 5, 3);
        ActivityController<MeasurementActivity> hubController = hub(main);
        MeasurementActivity hub = hubController.get();
        waitFor("the assessment flags", () -> shown(hub, R.id.power_iv));
        hub.findViewById(R.id.measurement_tova).performClick();
        TovaActivity tova = open(hub, TovaActivity.class);
        int[] fields = {R.id.understand_listen, R.id.understand_look, R.id.control_listen, R.id.control_look,
                R.id.attention_listen, R.id.attention_look, R.id.attention_comprehensive, R.id.tova_timeNum};
        // Fills the eight fields with 90 to 97 but leaves tova_num empty, so the first save is
        // refused and the server count stays at 1.
        for (int i = 0; i < fields.length; i++) ((EditText) tova.findViewById(fields[i])).setText(String.valueOf(90 + i));

        tova.findViewById(R.id.tova_ok).performClick();
        waitFor("the refusal", () -> "请填写完整的测试结果".equals(toast()));
        assertTrue(shown(tova, R.id.tova_ok));
        assertEquals(1, server().backend.training.evaluationsDone(App.getUserData().userid));

        ((EditText) tova.findViewById(R.id.tova_num)).setText("12");
        tova.findViewById(R.id.tova_ok).performClick();
        waitFor("the save", () -> "保存成功".equals(toast()));
        assertFalse(shown(tova, R.id.tova_ok));
        assertEquals(2, server().backend.training.evaluationsDone(App.getUserData().userid));
        // back on the hub the finished assessment loses its mark; the one not yet done keeps it
        hubController.pause().resume();
        waitFor("the refreshed flags", () -> !shown(hub, R.id.power_iv));
        assertTrue(shown(hub, R.id.feel_iv));
    }

    @Test
    public void sensoryGradesAreSavedAndShownInTheTrainingReport() {
        MainActivity main = logIn("13960000007");
        MeasurementActivity hub = hub(main).get();
        hub.findViewById(R.id.measurement_feeling).performClick();
        FeelActivity feel = open(hub, FeelActivity.class);
        ((Spinner) feel.findViewById(R.id.feel_thick_spinner)).setSelection(2);
        ((Spinner) feel.findViewById(R.id.feel_ability_spinner)).setSelection(3);
        feel.findViewById(R.id.feel_ok).performClick();
        waitFor("the save", () -> "成功".equals(toast()));
        assertFalse(shown(feel, R.id.feel_ok));
        assertEquals(1, server().backend.training.evaluationsDone(App.getUserData().userid));

        // 我的 -> 训练报告 -> 感统: the assessment card now has a chart of the grades.
        main.findViewById(R.id.layout_myTraining).performClick();
        MyPgActivity reports = open(main, MyPgActivity.class);
        reports.findViewById(R.id.pg_feel).performClick();
        MyFeelPgActivity charts = open(reports, MyFeelPgActivity.class);
        RecyclerView rv = charts.findViewById(R.id.feel_rv_pg);
        // Two cards are expected: one for training and one for the sensory assessment.
        waitFor("the charts", () -> rv.getAdapter().getItemCount() == 2);
        // The RecyclerView binds only positions it has laid out, so it is scrolled and idled
        // before findViewHolderForAdapterPosition, which otherwise returns null.
        rv.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        View evaCard = rv.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("感统评估", ((TextView) evaCard.findViewById(R.id.title)).getText().toString());
        assertTrue(shown(evaCard, R.id.rl_show_bar));
        assertTrue(visibleTexts(evaCard).containsAll(List.of("粗大动作", "大龄特殊问题")));
        // each card's legend lists its own items only
        assertEquals(List.of("粗大动作", "精细动作", "本体感", "学习能力", "大龄特殊问题"), visibleTexts(evaCard.findViewById(R.id.score_reciclerview)));
        // Scrolling back binds card 0. Its legend must hold only its own two items, not the
        // assessment's five.
        rv.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("平衡木行走", "跳绳"), visibleTexts(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.score_reciclerview)));
    }

    /**
     * A View overload so lookups can stay inside one card rather than the whole screen.
     */
    private static boolean shown(View v, int id) {
        return v.findViewById(id).getVisibility() == View.VISIBLE;
    }

    // ---- the number test ----

    /** Plays one level: the practice passed as the prompt asks, start, every target digit crossed out on the first page, time out. */
    private static int playLevel(Test2Activity test, boolean pressNext) {
        // Plays one number-test level: it passes the practice row, crosses out every target digit
        // on the page and runs the clock out.
        TextView prompt = test.findViewById(R.id.prompt_tv);
        RecyclerView practice = test.findViewById(R.id.rv_test);
        waitFor("the level's data", () -> prompt.getText().length() > 0 && practice.getChildCount() > 0);
        // The target is the prompt's last character. For "指导语:请尽快划掉所有的数字2" it is "2".
        String target = prompt.getText().toString().substring(prompt.getText().length() - 1);
        int pick = 0;
        while (pick < practice.getChildCount() && !((TextView) practice.getChildAt(pick).findViewById(R.id.item_num)).getText().toString().equals(target)) pick++;
        assertTrue("no " + target + " to cross out in the practice row", pick < practice.getChildCount());
        practice.getChildAt(pick).performClick();
        // A correct practice pick shows the praise popup, and its start button opens the timed
        // grid.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("太棒了，划对了！", ((TextView) pop.getContentView().findViewById(R.id.pop_title)).getText().toString());
        pop.getContentView().findViewById(R.id.pop_start).performClick();
        RecyclerView grid = grid(test);
        int picks = 0;
        // Only child views that are laid out are visited, so just the visible digits of the first
        // page are crossed out and counted.
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (((TextView) grid.getChildAt(i).findViewById(R.id.item_num)).getText().toString().equals(target)) {
                grid.getChildAt(i).performClick();
                picks++;
            }
        }
        // The round label is the level extra plus one. The extra defaults to 0, so an intent
        // without it shows "1".
        assertEquals(String.valueOf(((Integer) test.getIntent().getIntExtra("level", 0)) + 1),
                ((TextView) test.findViewById(R.id.lun_num)).getText().toString());
        if (pressNext) test.findViewById(R.id.test_tv_next).performClick();
        // Moves the main looper's clock 181 seconds ahead so the level's timer runs out and the
        // level ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(181));
        return picks;
    }

    /**
     * The grid lives in a page that may not be attached yet, so the test polls until it exists and
     * has children.
     */
    private static RecyclerView grid(Test2Activity test) {
        waitFor("the level's grid", () -> test.findViewById(R.id.num_rv) != null
                && ((RecyclerView) test.findViewById(R.id.num_rv)).getChildCount() > 0);
        return test.findViewById(R.id.num_rv);
    }

    @Test
    public void numberTestRunsFiveLevelsAndOpensItsReport() throws Exception {
        MainActivity main = logIn("13960000008");
        MeasurementActivity hub = hub(main).get();
        hub.findViewById(R.id.measurement_num).performClick();
        Test2Activity test = open(hub, Test2Activity.class);
        // Level 1 turns a page after its picks: they count once, over two pages.
        int firstLevelPicks = playLevel(test, true);
        // Each of levels 2 to 5 opens in a new activity while the previous one finishes. Five
        // levels are played in all.
        for (int level = 1; level < 5; level++) {
            assertTrue(test.isFinishing());
            test = open(test, Test2Activity.class);
            playLevel(test, false);
        }
        assertTrue(firstLevelPicks > 0);
        Test2Activity last = test;
        // The report opens only after the last level's timer ends, so the test polls for the
        // started intent.
        waitFor("the report", () -> shadowOf(last).peekNextStartedActivity() != null);
        SportActivity report = open(last, SportActivity.class);
        assertTrue(loadedUrl(report).startsWith("https://adhd.health-app.example/patient/game/numreport?id="));
        String html = page(loadedUrl(report));
        // The level 1 row must repeat the first page's pick count in two columns, followed by 2,
        // matching the comment above about picks counted once over two pages.
        assertTrue(html, html.contains("<tr><td>1</td><td>" + firstLevelPicks + "</td><td>" + firstLevelPicks + "</td><td>2</td></tr>"));
        assertTrue(html.contains("<tr><td>5</td>"));
    }

    @Test
    public void numberTestPracticeTellsAWrongPickAndNextNeedsAPick() {
        logIn("13960000009");
        ActivityController<Test2Activity> controller = Robolectric.buildActivity(Test2Activity.class).setup();
        Test2Activity test = controller.get();
        TextView prompt = test.findViewById(R.id.prompt_tv);
        RecyclerView practice = test.findViewById(R.id.rv_test);
        waitFor("the level's data", () -> prompt.getText().length() > 0 && practice.getChildCount() > 0);
        // An activity built with no level extra uses the first level, whose target is 2.
        assertEquals("指导语:请尽快划掉所有的数字2", prompt.getText().toString());
        String target = "2";
        // Clicks the first cell that is not the target, which brings up the wrong-pick popup.
        for (int i = 0; i < practice.getChildCount(); i++) {
            if (!((TextView) practice.getChildAt(i).findViewById(R.id.item_num)).getText().toString().equals(target)) {
                practice.getChildAt(i).performClick();
                break;
            }
        }
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("哎呀,划错了！", ((TextView) pop.getContentView().findViewById(R.id.pop_title)).getText().toString());
        pop.getContentView().findViewById(R.id.pop_start).performClick();
        grid(test);
        // Pressing next on the grid with nothing picked is refused with a toast, and the pager
        // keeps a single page.
        test.findViewById(R.id.test_tv_next).performClick();
        // ButterKnife lets the next click through only once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请选择一条数据", toast());
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) test.findViewById(R.id.test_num_vp)).getAdapter().getCount());
        // a turned phone brings the page back, and it loads its digits
        controller.recreate();
        RecyclerView page = controller.get().findViewById(R.id.num_rv);
        waitFor("the page's digits", () -> page.getAdapter().getItemCount() > 0);
    }

    // ---- the evaluation report ----

    @Test
    public void evaluationReportShowsATabPerScaleWithItsTrend() throws Exception {
        MainActivity main = logIn("13960000010");
        // One Conners submission with four answers of 0 gives it a latest result of 正常, while
        // SNAP-IV stays without records.
        submitScale("2", 4, 0);
        TextView phone = main.findViewById(R.id.tv_my_phontNum);
        // The masked phone number shows once the my-page data has loaded, and only then is the
        // report entry clicked.
        waitFor("the my page", () -> phone.getText().toString().startsWith("139****"));
        main.findViewById(R.id.layout_myassessment).performClick();
        EvaluateReportActivity report = open(main, EvaluateReportActivity.class);
        // The report is asked for both scales, 1 and 2, one tab each.
        assertEquals("1,2", report.getIntent().getStringExtra("evaids"));
        androidx.viewpager.widget.ViewPager pager = report.findViewById(R.id.viewpager);
        waitFor("the tabs", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        List<String> seen = visibleTexts(report.getWindow().getDecorView());
        assertTrue(seen.containsAll(List.of("病情趋势", "SNAP-IV 评定量表", "Conners 父母问卷")));

        waitFor("both charts", () -> visibleTexts(pager).contains("暂无评估记录") && visibleTexts(pager).contains("最近一次: 正常"));
        // Selecting the second page and idling ensures both chart fragments have views before
        // chart() looks them up.
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        View snap = chart(report, 0), conners = chart(report, 1);
        assertTrue(shown(conners, R.id.rl_show_bar));
        assertFalse(shown(conners, R.id.ll_no_data));
        assertTrue(shown(snap, R.id.ll_no_data));

        report.findViewById(R.id.iv_right_image_white).performClick();
        EvaluateReportIntroActivity intro = open(report, EvaluateReportIntroActivity.class);
        // The intro page is a plain WebView with id container, and its served HTML holds each
        // scale's description.
        String introUrl = shadowOf((android.webkit.WebView) intro.findViewById(R.id.container)).getLastLoadedUrl();
        assertTrue(page(introUrl).contains("Conners 父母问卷</h4><p>由父母评价孩子在家中的行为表现。</p><p>"));
    }

    /**
     * Finds the chart fragment whose "index" argument matches and returns its view. It throws if
     * no such fragment is attached.
     */
    private static View chart(EvaluateReportActivity report, int index) {
        for (androidx.fragment.app.Fragment f : report.getSupportFragmentManager().getFragments()) {
            if (f instanceof SleepChartFragment && f.getArguments().getInt("index") == index) return f.getView();
        }
        throw new AssertionError("no chart " + index);
    }

    // ---- the attention game reports ----

    @Test
    public void gameReportHasATabPerGameWithItsScores() {
        MainActivity main = logIn("13960000011");
        main.findViewById(R.id.layout_myTraining).performClick();
        MyPgActivity reports = open(main, MyPgActivity.class);
        assertTrue(visibleTexts(reports.getWindow().getDecorView()).contains("训练报告"));
        reports.findViewById(R.id.pg_Attention).performClick();
        AttPgActivity games = open(reports, AttPgActivity.class);
        androidx.viewpager.widget.ViewPager pager = games.findViewById(R.id.viewpager);
        // The attention report has one tab per game, six in all.
        waitFor("the game tabs", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 6);
        assertTrue(visibleTexts(games.getWindow().getDecorView()).containsAll(List.of("舒尔特方格", "小浣熊回家")));
        // A user who has played no game sees the first chart's caption report zero recent scores.
        waitFor("the first game's chart", () -> visibleTexts(pager).contains("最近0次成绩"));
    }
}
