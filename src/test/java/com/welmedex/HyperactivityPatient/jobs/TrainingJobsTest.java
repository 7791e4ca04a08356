/*
 * Robolectric tests for training: the prescribed plan list and its payment, the gate that opens
 * attention and sensory training, the day's sensory exercises, the attention hub and its games,
 * the result each game saves when its clock runs out, and the maze's movement. Helpers find views
 * by their visible text and click the nearest clickable ancestor, open whatever activity the last
 * click started, and read saved results from the backend's training list under its lock. Games are
 * driven by writing their private clocks and reading their fields by reflection, and by advancing
 * the main looper in short frames. The app is reset after each test.
 */
package com.welmedex.HyperactivityPatient.jobs;

import static com.welmedex.HyperactivityPatient.AppTestSupport.open;
import static com.welmedex.HyperactivityPatient.AppTestSupport.visibleTexts;
import static com.welmedex.HyperactivityPatient.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.welmedex.HyperactivityPatient.AppTestSupport;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.activity.AttentionActivity;
import com.welmedex.HyperactivityPatient.activity.MainActivity;
import com.welmedex.HyperactivityPatient.activity.PaymentActivity;
import com.welmedex.HyperactivityPatient.activity.TrainingActivity;
import com.welmedex.HyperactivityPatient.activity.TrainingProgramActivity;
import com.welmedex.HyperactivityPatient.activity.FeelTrainingActivity;
import com.welmedex.HyperactivityPatient.activity.RaccoonGoHomeActivity;
import com.welmedex.HyperactivityPatient.activity.game.MemoryMatrixActivity;
import com.welmedex.HyperactivityPatient.activity.game.MoreBallActivity;
import com.welmedex.HyperactivityPatient.activity.game.RabbitWithRadish;
import com.welmedex.HyperactivityPatient.activity.game.ShuerteOverActivity;
import com.welmedex.HyperactivityPatient.activity.game.ShuerterActivity;
import com.welmedex.HyperactivityPatient.activity.game.ShuerterGameActivity;
import com.welmedex.HyperactivityPatient.game.Box;
import com.welmedex.HyperactivityPatient.game.MyAdapter;
import com.welmedex.HyperactivityPatient.game.MyGameActivity;
import com.welmedex.HyperactivityPatient.http.App;
import com.welmedex.HyperactivityPatient.model.EventBusModel;
import com.welmedex.HyperactivityPatient.utils.game.ConversionUtil;

import java.time.Duration;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import standin.Backend;
import standin.Training;

/** The training plan and its gate, the daily sensory exercises, the attention hub and its six games. */
@RunWith(RobolectricTestRunner.class)
public class TrainingJobsTest {

    @After
    public void tearDown() {
        AppTestSupport.resetApp();
    }

    private static Backend backend() {
        return AppTestSupport.server().backend;
    }

    /** Clicks what a person taps to reach the text: the first clickable view holding it. */
    private static void tap(View root, String text) {
        // Finds the first visible text view whose whole trimmed text matches. It fails with the
        // visible texts listed when there is none.
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" in " + visibleTexts(root));
        }
        // Climbs from the text view to its first clickable ancestor, since labels sit inside the
        // rows or buttons that take the click. A text with no clickable ancestor makes the climb
        // fail at the top of the tree.
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Scrolls a list until the row with the text shows, as a person does, and taps it. */
    private static void tapRow(androidx.recyclerview.widget.RecyclerView list, String text) {
        // Scrolls one position at a time from the top and stops once the text is visible or every
        // position has been tried. tap then fails with the list's texts if the text never showed.
        for (int i = 0; find(list, text) == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            frame();
        }
        tap(list, text);
    }

    /** Lets the screen lay itself out again (a frame). */
    private static void frame() {
        // Advances the main looper's clock by 100 ms, running every task due in that time, such as
        // layout passes and posted delays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static View find(View v, String text) {
        // Views that are invisible or gone are skipped with all their children, so only what a
        // person can see is matched.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The whole trimmed text must match, so 未付 does not match inside 已付未评.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View screen(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Logs in and binds the main doctor 101, who prescribes a free training plan. */
    private static MainActivity withPlan(String phone) {
        MainActivity main = AppTestSupport.logIn(phone);
        // what the home page's doctor picker posts when a doctor is chosen
        EventBus.getDefault().post(new EventBusModel("savedoctor", "101"));
        waitFor("the main doctor", () -> "101".equals(backend().users.get(App.getUserData().getUserid()).maindoctor));
        return main;
    }

    /** 我的 → 我的训练: the plan list. */
    private static TrainingActivity myTraining(MainActivity main) {
        // The 我的 tab is found by its label, not by its position in the bar.
        tap(screen(main), "我的");
        main.findViewById(R.id.my_training_run).performClick();
        return open(main, TrainingActivity.class);
    }

    /** Pays the free plan from its row: 去支付 → payment screen → confirm → 完成. */
    private static void payPlan(TrainingActivity training) {
        // 未付 shows only once the plan list has its reply.
        waitFor("the plan list", () -> visibleTexts(screen(training)).contains("未付"));
        tap(screen(training), "去支付");
        PaymentActivity pay = open(training, PaymentActivity.class);
        waitFor("the quote", () -> visibleTexts(screen(pay)).contains("此单免费"));
        // a dialog the screen below shows already is not the payment's
        Dialog before = ShadowDialog.getLatestDialog();
        pay.findViewById(R.id.tv_confirm_pay).performClick();
        // The new dialog must also be showing before its 完成 button is tapped.
        waitFor("the payment", () -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "完成");
    }

    private static List<Training.Result> results(String gameid) {
        List<Training.Result> mine = new java.util.ArrayList<>();
        // The list is shared with the server's request handling, so the matching entries are
        // copied while holding its lock.
        synchronized (backend().training.results) {
            for (Training.Result r : backend().training.results) {
                // Keeps only the logged-in user's results for one game id. The tests use ids 1 to
                // 6 for the Schulte grid, multi-ball, memory matrix, rabbit, maze and raccoon.
                if (r.userid.equals(App.getUserData().getUserid()) && r.gameid.equals(gameid)) {
                    mine.add(r);
                }
            }
        }
        return mine;
    }

    /** Sets a game's own clock (its seconds left) so that it runs out on the next tick. */
    private static void clock(Activity game, String field, long secondsLeft) {
        try {
            // getDeclaredField looks on the game's own class only, not on its superclasses.
            java.lang.reflect.Field f = game.getClass().getDeclaredField(field);
            f.setAccessible(true);
            // A long field is written as it is, and any other field as an int, so the seconds
            // given must fit in an int.
            if (f.getType() == long.class) {
                f.setLong(game, secondsLeft);
            } else {
                f.setInt(game, (int) secondsLeft);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static List<View> windows() {
        // Every view the window manager holds, including activity windows and popups.
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        return ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
    }

    /** What every window on screen shows, popups included (a game shows its result in one). */
    private static List<String> gameOver() {
        List<String> texts = new java.util.ArrayList<>();
        for (View window : windows()) {
            texts.addAll(visibleTexts(window));
        }
        return texts;
    }

    /** The view with this id in whichever window on screen holds it (a game's result popup, say). */
    private static View inWindows(int id) {
        // Returns the match from the first window that holds the id, or null when none does.
        for (View window : windows()) {
            if (window.findViewById(id) != null) {
                return window.findViewById(id);
            }
        }
        return null;
    }

    /** The score the game-over popup shows. */
    private static String shownScore() {
        View score = inWindows(R.id.tv3_gameOver);
        // Null when no window shows the game-over score.
        return score == null ? null : ((TextView) score).getText().toString();
    }

    /** The attention hub as a paid plan's training screen opens it. */
    private static AttentionActivity hub(MainActivity main) {
        main.findViewById(R.id.main_training).performClick();
        TrainingProgramActivity plan = open(main, TrainingProgramActivity.class);
        // The entry is tapped again on each check because it starts the hub only after the plan
        // flags have loaded. Earlier taps start nothing.
        waitFor("the plan flags", () -> {
            tap(screen(plan), "专注力训练");
            return shadowOf(plan).peekNextStartedActivity() != null;
        });
        AttentionActivity hub = open(plan, AttentionActivity.class);
        waitFor("today's games", () -> find(screen(hub), "舒尔特方格") != null);
        return hub;
    }

    // ---- my training plans ----

    @Test
    public void myTrainingListsThePrescribedPlanAndPayingItStartsIt() {
        MainActivity main = withPlan("13970000001");
        TrainingActivity training = myTraining(main);
        payPlan(training);
        // After the payment screen's confirm, the user's first bill is paid on the backend.
        assertTrue(backend().clinic.bills(backend().users.get(App.getUserData().getUserid())).get(0).paid);
        // A new plan list is opened to read the plan's status after payment.
        TrainingActivity again = myTraining(main);
        waitFor("the paid plan", () -> visibleTexts(screen(again)).contains("已付未评"));
        assertTrue(visibleTexts(screen(again)).contains("专注力与感统训练方案"));
        tap(screen(again), "去训练");
        open(again, TrainingProgramActivity.class);
    }

    @Test
    public void anUnpaidPlanCanBeCancelledAndThenDeleted() {
        MainActivity main = withPlan("13970000011");
        TrainingActivity training = myTraining(main);
        waitFor("the plan list", () -> visibleTexts(screen(training)).contains("未付"));
        // Cancelling keeps the row with the status 已取消. Only deleting it empties the list.
        tap(screen(training), "取消订单");
        waitFor("the cancelled plan", () -> visibleTexts(screen(training)).contains("已取消"));
        tap(screen(training), "删除订单");
        View empty = training.findViewById(R.id.training_null);
        waitFor("the empty list", () -> empty.getVisibility() == View.VISIBLE);
        assertTrue(visibleTexts(empty).contains("暂无训练"));
        // the old rows stay in the list beneath: the empty view, as large as the list, hides them only if opaque
        assertEquals(training.findViewById(R.id.training_rv).getHeight(), empty.getHeight());
        // The background must exist and report itself opaque.
        assertTrue(empty.getBackground() != null && empty.getBackground().getOpacity() == android.graphics.PixelFormat.OPAQUE);
    }

    // ---- the training plan gate ----

    @Test
    public void theTrainingPlanOpensAttentionTrainingOnlyOnceThePlanIsPaid() {
        MainActivity main = withPlan("13970000002");
        main.findViewById(R.id.main_training).performClick();
        TrainingProgramActivity unpaid = open(main, TrainingProgramActivity.class);
        // The sensory entry is tapped on each check until the unpaid answer shows, which proves
        // the plan flags have loaded.
        waitFor("the plan flags", () -> {
            tap(screen(unpaid), "感觉统合训练");
            return "请先支付训练方案".equals(ShadowToast.getTextOfLatestToast());
        });
        tap(screen(unpaid), "专注力训练");
        // While the plan is unpaid, the attention entry answers that no attention training is
        // prescribed.
        assertEquals("暂无专注力训练医嘱", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity takes the intent off the queue. Null means neither tap started a
        // screen.
        assertNull(shadowOf(unpaid).getNextStartedActivity());

        payPlan(myTraining(main));
        main.findViewById(R.id.main_training).performClick();
        TrainingProgramActivity paid = open(main, TrainingProgramActivity.class);
        waitFor("the plan flags", () -> {
            tap(screen(paid), "专注力训练");
            return shadowOf(paid).peekNextStartedActivity() != null;
        });
        open(paid, AttentionActivity.class);
        // sensory training waits for the three assessments
        tap(screen(paid), "感觉统合训练");
        assertEquals("请先完成训练前的评估", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(paid).getNextStartedActivity());
    }

    @Test
    public void theSensoryEntryAnswersWhileThePlanIsUnknown() {
        MainActivity main = withPlan("13970000014");
        // Replacing the backend token makes the plan request fail as an expired login, so the plan
        // stays unknown.
        backend().users.get(App.getUserData().getUserid()).utoken = "replaced";
        main.findViewById(R.id.main_training).performClick();
        TrainingProgramActivity plan = open(main, TrainingProgramActivity.class);
        waitFor("the refusal", () -> "登录信息已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        tap(screen(plan), "感觉统合训练");
        // With no plan loaded, the sensory entry still answers, with the no-prescription toast.
        assertEquals("暂无感统训练医嘱", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(plan).getNextStartedActivity());
    }

    // ---- the day's sensory exercises ----

    @Test
    public void confirmedExerciseRoundsAreCountedUntilTheExerciseIsDone() {
        payPlan(myTraining(withPlan("13970000004")));
        // the home page's sensory tile opens it so
        FeelTrainingActivity feel = Robolectric.buildActivity(FeelTrainingActivity.class, new Intent()).setup().get();
        waitFor("the exercises", () -> find(screen(feel), "平衡木行走") != null);
        // Two exercises are due today before any round is confirmed.
        assertTrue(visibleTexts(screen(feel)).contains("2项待完成"));
        tap(screen(feel), "平衡木行走");
        frame();
        // Tapping an exercise shows its clues below the list.
        assertEquals("双臂展开，目视前方", ((TextView) feel.findViewById(R.id.item_training_clues)).getText().toString());
        assertEquals(View.VISIBLE, feel.findViewById(R.id.feel_ll_unOver).getVisibility());
        View ok = feel.findViewById(R.id.feel_ok);
        // Three rounds complete an exercise. After each round the list shows 完成情况 with the rounds
        // done out of 3, for example 2/3 after the second.
        for (int round = 1; round <= 3; round++) {
            String done = String.valueOf(round);
            // the button takes a tap only while the video confirmation is ticked, one tick a round
            assertFalse(ok.isClickable());
            feel.findViewById(R.id.feel_iv_isCheak).performClick();
            assertTrue(ok.isClickable());
            ok.performClick();
            // the screen reloads the day after each round; a person confirms the next round after that
            waitFor("round " + round, () -> {
                frame();
                return find(feel.findViewById(R.id.feel_rv), "完成情况" + done + "/3") != null;
            });
        }
        assertEquals(View.VISIBLE, feel.findViewById(R.id.feel_rl_over).getVisibility());
        assertEquals(View.GONE, feel.findViewById(R.id.feel_ll_unOver).getVisibility());
        // The backend keys done counts as userid/date/exercise id, with today's date as
        // yyyy-MM-dd. Exercise 1 counting 3 means all three rounds reached the server.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        assertEquals(Integer.valueOf(3), backend().training.sportsDone.get(App.getUserData().getUserid() + "/" + today + "/1"));
    }

    // ---- the attention hub ----

    @Test
    public void theHubListsTodaysGamesOpensEachAndCountsAPlayedOneAsDone() {
        MainActivity main = withPlan("13970000005");
        payPlan(myTraining(main));
        AttentionActivity hub = hub(main);
        // All six games are due before any is played.
        assertTrue(visibleTexts(screen(hub)).contains("6项待完成"));
        // Five games are checked by the activity class their row starts. The Schulte grid goes
        // through its own size picker below.
        Object[][] games = {{"多球追踪", MoreBallActivity.class}, {"记忆矩阵", MemoryMatrixActivity.class},
                {"兔子拔萝卜", RabbitWithRadish.class}, {"迷宫赛跑", MyGameActivity.class}, {"小浣熊回家", RaccoonGoHomeActivity.class}};
        for (Object[] game : games) {
            tapRow(hub.findViewById(R.id.attention_rv), (String) game[0]);
            // getNextStartedActivity removes each intent, so every pass of the loop reads the
            // start caused by its own tap.
            assertEquals(((Class<?>) game[1]).getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        }
        tapRow(hub.findViewById(R.id.attention_rv), "舒尔特方格");
        ShuerterActivity picker = open(hub, ShuerterActivity.class);
        // two_shuerter picks a grid size, and playSchulte plays that grid with no wrong tap.
        picker.findViewById(R.id.two_shuerter).performClick();
        ShuerteOverActivity over = playSchulte(open(picker, ShuerterGameActivity.class), 0);
        // The round is then awaited on the backend, after the again tap on the result screen has
        // started a new grid.
        over.findViewById(R.id.shuerter_again).performClick();
        open(over, ShuerterGameActivity.class);
        waitFor("the saved round", () -> !results("1").isEmpty());
        AttentionActivity again = hub(main);
        waitFor("the played game", () -> visibleTexts(screen(again)).contains("5项待完成"));
        // The hub shows today's time as 0分 followed by the saved round's seconds, so the round
        // must have taken under a minute.
        assertTrue(visibleTexts(screen(again)).contains("今天已用时:0分" + results("1").get(0).seconds + "秒"));
    }

    // ---- the Schulte grid ----

    /** Taps the grid's numbers in order, with the given number tapped out of turn first; returns the result screen. */
    private static ShuerteOverActivity playSchulte(ShuerterGameActivity game, int wrongFirst) {
        androidx.recyclerview.widget.RecyclerView grid = game.findViewById(R.id.rv_shuerter);
        // The grid holds one cell per number, 1 to cells, all attached at once.
        int cells = grid.getChildCount();
        // n starts at 0 only when a wrong tap is wanted: pass 0 taps wrongFirst, then 1 to cells
        // follow in order. With wrongFirst 5 on a nine-cell grid, the taps are 5, then 1 to 9.
        for (int n = wrongFirst > 0 ? 0 : 1; n <= cells; n++) {
            int wanted = n == 0 ? wrongFirst : n;
            for (int i = 0; i < cells; i++) {
                TextView cell = grid.getChildAt(i).findViewById(R.id.shuerte_item_text);
                if (cell.getText().toString().equals(String.valueOf(wanted))) {
                    // Only the first cell showing the number is tapped, then the search moves on
                    // to the next number.
                    grid.getChildAt(i).performClick();
                    break;
                }
            }
        }
        // The last correct tap ends the game and starts the result screen.
        return open(game, ShuerteOverActivity.class);
    }

    @Test
    public void aFinishedSchulteGridIsSavedWithItsSizeErrorsAndTime() {
        AppTestSupport.logIn("13970000006");
        // num 3 gives the nine-cell grid that is saved as type three.
        ShuerterGameActivity game = Robolectric.buildActivity(ShuerterGameActivity.class, new Intent().putExtra("num", 3)).setup().get();
        ShuerteOverActivity over = playSchulte(game, 5);
        // The single out-of-turn tap counts as one error.
        assertTrue(visibleTexts(screen(over)).contains("出错1次"));
        // Continue saves the round and starts the next size, num 4.
        over.findViewById(R.id.shuerter_continue).performClick();
        waitFor("the saved round", () -> !results("1").isEmpty());
        assertEquals("three", results("1").get(0).params.getString("type"));
        assertEquals("1", results("1").get(0).params.getString("errornum"));
        assertEquals(4, open(over, ShuerterGameActivity.class).getIntent().getIntExtra("num", 0));
    }

    @Test
    public void theLargestSchulteGridIsSavedAndEndsTheGame() {
        AppTestSupport.logIn("13970000016");
        // num 7 is the largest size, so continuing from it only shows a toast.
        ShuerterGameActivity game = Robolectric.buildActivity(ShuerterGameActivity.class, new Intent().putExtra("num", 7)).setup().get();
        ShuerteOverActivity over = playSchulte(game, 0);
        over.findViewById(R.id.shuerter_continue).performClick();
        assertEquals("您已经通关啦！！！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(over).getNextStartedActivity());
        waitFor("the saved round", () -> !results("1").isEmpty());
        // the screen stays open; a later tap saves the same round no second time
        over.findViewById(R.id.shuerter_continue).performClick();
        AppTestSupport.waitForQuiet("the saves");
        // Still only one saved round after the second tap.
        assertEquals(1, results("1").size());
        assertEquals("seven", results("1").get(0).params.getString("type"));
    }

    // ---- the clocked games save their result when the clock runs out ----

    @Test
    public void multiBallSavesItsLevelAndCountsWhenTheClockRunsOut() {
        AppTestSupport.logIn("13970000007");
        // the game restarts itself this way on a level change, carrying the seconds left and the counts
        MoreBallActivity game = Robolectric.buildActivity(MoreBallActivity.class, new Intent()
                .putExtra("time", 1).putExtra("yesCount", 4).putExtra("errorCount", 2).putExtra("levels", 3)).setup().get();
        // With one second left, the clock runs out without any play.
        waitFor("the game over", () -> !results("2").isEmpty());
        com.alibaba.fastjson.JSONObject saved = results("2").get(0).params;
        assertEquals("3", saved.getString("level"));
        assertEquals("4", saved.getString("rightnum"));
        assertEquals("2", saved.getString("errornum"));
        // The saved time is asserted as 300 seconds for a game started with one second left.
        assertEquals(300, results("2").get(0).seconds);
        waitFor("the game-over popup", () -> gameOver().contains("正确次数"));
        // The popup's score is the right count carried in, 4.
        assertEquals("4", shownScore());
        // playing again leaves no finished game behind on the back stack
        inWindows(R.id.again_btn_gameover).performClick();
        assertTrue(game.isFinishing());
    }

    @Test
    public void memoryMatrixSavesItsScoreWhenTheClockRunsOut() {
        AppTestSupport.logIn("13970000008");
        MemoryMatrixActivity game = Robolectric.buildActivity(MemoryMatrixActivity.class, new Intent()).setup().get();
        androidx.recyclerview.widget.RecyclerView board = game.findViewById(R.id.rv_memory);
        // The adapter's first random index is the cell to tap. One right tap scores 2 with no
        // error.
        int target = ((com.welmedex.HyperactivityPatient.adapter.game.MemoryAdapter) board.getAdapter()).getRandomIndex1();
        board.getChildAt(target).performClick();
        // downTime 0 makes the clock run out on its next tick.
        clock(game, "downTime", 0);
        waitFor("the game over", () -> !results("3").isEmpty());
        com.alibaba.fastjson.JSONObject saved = results("3").get(0).params;
        assertEquals("2", saved.getString("sorce"));
        assertEquals("1", saved.getString("rightnum"));
        assertEquals("0", saved.getString("errornum"));
    }

    @Test
    public void rabbitSavesItsScoreWhenTheClockRunsOut() {
        AppTestSupport.logIn("13970000009");
        RabbitWithRadish game = Robolectric.buildActivity(RabbitWithRadish.class, new Intent()).setup().get();
        clock(game, "downCount", 0);
        waitFor("the game over", () -> !results("4").isEmpty());
        waitFor("the game-over popup", () -> gameOver().contains("重来一次"));
        // the radishes caught meanwhile: the score shown is the score saved
        assertEquals(results("4").get(0).params.getString("score"), shownScore());
        // The rabbit game saves its time as 30 seconds.
        assertEquals(30, results("4").get(0).seconds);
    }

    @Test
    public void mazeSavesItsScoreWhenTheClockRunsOut() {
        AppTestSupport.logIn("13970000010");
        MyGameActivity game = Robolectric.buildActivity(MyGameActivity.class, new Intent()).setup().get();
        clock(game, "downCount", 0);
        waitFor("the game over", () -> !results("5").isEmpty());
        // A maze ended at once saves score 0 at level 1.
        assertEquals("0", results("5").get(0).params.getString("score"));
        assertEquals("1", results("5").get(0).params.getString("level"));
    }

    /** The maze's own rule for the figure's cell: the first one, row by row, that holds it across and its bottom edge. */
    private static int cell(MyGameActivity game) {
        View figure = game.findViewById(R.id.game_iv);
        int[] at = new int[2];
        figure.getLocationInWindow(at);
        // A cell is 58 dp square, converted to pixels for this screen's density.
        int wide = ConversionUtil.dip2px(game, 58);
        // getIndexList holds each cell's x and y in the window, in the board's row order.
        List<int[]> cells = ((MyAdapter) ((androidx.recyclerview.widget.RecyclerView) game.findViewById(R.id.game_rv)).getAdapter()).getIndexList();
        for (int j = 0; j < cells.size(); j++) {
            int[] c = cells.get(j);
            // Rows below the figure also pass the bottom-edge test, since the top is not checked.
            // Taking the first match in row order therefore picks the figure's own row.
            if (at[0] >= c[0] && at[0] + figure.getWidth() <= c[0] + wide && at[1] + figure.getHeight() <= c[1] + wide) {
                return j;
            }
        }
        // -1 when the figure fits in no cell, for example while it is between two cells.
        return -1;
    }

    /** Holds a direction button down until the condition holds: the figure steps 10 px each 20 ms frame. */
    private static void hold(MyGameActivity game, int button, java.util.function.BooleanSupplier until) throws InterruptedException {
        View b = game.findViewById(button);
        // The press starts the button's repeated moves. The loop stops when the condition holds or
        // after 40 rounds, about a second of real time and 0.8 s of looper time.
        b.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        for (int i = 0; i < 40 && !until.getAsBoolean(); i++) {
            Thread.sleep(25); // the button's own timer
            // Each 20 ms of looper time lets one frame's move of 10 px run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // The release is sent even when 40 rounds pass without the condition holding, so the
        // figure never keeps moving.
        b.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object o, String name) throws ReflectiveOperationException {
        // Looks only among the fields of the object's own class. The cast to T is unchecked, so a
        // wrong type fails where the caller uses the value.
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(o);
    }

    // a screen that lays out the whole board (the default 320x470 dp shows three of its six rows, so no board starts)
    @Test
    @Config(qualifiers = "w411dp-h731dp")
    public void twoMazeBoardsAreWonOneAfterTheOther() throws Exception {
        AppTestSupport.logIn("13970000013");
        // animation frames (the AI's run) come as the clock moves on, not all at once
        ShadowChoreographer.setPaused(true);
        MyGameActivity game = Robolectric.buildActivity(MyGameActivity.class, new Intent()).setup().get();
        TextView level = game.findViewById(R.id.mygame_level);
        androidx.recyclerview.widget.RecyclerView grid = game.findViewById(R.id.game_rv);
        Object[] won0 = {null}; // a won board stays a second, then a new adapter brings the next
        for (int won = 1; won <= 2; won++) {
            waitFor("the board", () -> {
                frame();
                // A board counts as new once a different adapter holds all 36 cells, 6 by 6. The
                // first pass accepts any adapter because won0 starts as null.
                return grid.getAdapter() != won0[0] && ((MyAdapter) grid.getAdapter()).getIndexList().size() == 36;
            });
            won0[0] = grid.getAdapter();
            frame();
            // the way through the board's walls, to the goal cell its win test names
            List<Box> walls = field(game, "mMap");
            // Goal cell per level, indexed by nowLevel minus one; level 1 aims at cell 2.
            int goal = new int[]{2, 32, 20, 26, 32}[(int) field(game, "nowLevel") - 1];
            // Breadth-first search from the figure's cell. from[c] holds the cell c was reached
            // from, -1 while unreached, and the start points to itself.
            int[] from = new int[36];
            java.util.Arrays.fill(from, -1);
            java.util.ArrayDeque<Integer> next = new java.util.ArrayDeque<>(List.of(cell(game)));
            from[cell(game)] = cell(game);
            while (!next.isEmpty()) {
                int c = next.poll();
                Box box = walls.get(c);
                // A cell's open sides give its neighbours: 6 cells away up or down, 1 away left or
                // right. The column tests keep a sideways step in the same row, so cell 6 cannot
                // step left to 5.
                for (int n : new int[]{box.isToUp() ? c - 6 : -1, box.isToDown() ? c + 6 : -1, box.isToLeft() && c % 6 > 0 ? c - 1 : -1, box.isToRight() && c % 6 < 5 ? c + 1 : -1}) {
                    if (n >= 0 && n < 36 && from[n] < 0) {
                        from[n] = c;
                        next.add(n);
                    }
                }
            }
            List<Integer> way = new java.util.ArrayList<>();
            // Walks back from the goal until it reaches the start, whose from is itself, adding
            // each cell at the front. The way then lists the moves from the first step to the
            // goal, without the start.
            for (int c = goal; c != from[c]; c = from[c]) {
                way.add(0, c);
            }
            for (int c : way) {
                int at = cell(game);
                // The button is chosen by where the next cell lies relative to the current one,
                // and held until the figure is in that cell.
                hold(game, c == at - 6 ? R.id.game_top : c == at + 6 ? R.id.game_bottom : c == at - 1 ? R.id.game_left : R.id.game_right, () -> cell(game) == c);
            }
            // in the goal cell, on to the ball
            String before = level.getText().toString();
            // Right is held until the level label changes, which marks the board as won.
            hold(game, R.id.game_right, () -> !level.getText().toString().equals(before));
            assertEquals("Level: " + (won + 1), level.getText().toString());
        }
        // Two won boards add up to a score of 200.
        assertEquals("分数: 200", ((TextView) game.findViewById(R.id.mygame_score)).getText().toString());
    }

    // a press the system cancels (the finger slides off, a window takes the touch) ends like a release
    @Test
    @Config(qualifiers = "w411dp-h731dp")
    public void aCancelledPressStopsTheMazeFigure() throws Exception {
        AppTestSupport.logIn("13970000014");
        ShadowChoreographer.setPaused(true);
        MyGameActivity game = Robolectric.buildActivity(MyGameActivity.class, new Intent()).setup().get();
        androidx.recyclerview.widget.RecyclerView grid = game.findViewById(R.id.game_rv);
        waitFor("the board", () -> {
            frame();
            return ((MyAdapter) grid.getAdapter()).getIndexList().size() == 36;
        });
        frame();
        // The button is picked for a side the start cell opens onto, so a press that kept running
        // would move the figure.
        Box start = ((List<Box>) field(game, "mMap")).get(cell(game));
        View button = game.findViewById(start.isToUp() ? R.id.game_top : start.isToDown() ? R.id.game_bottom
                : start.isToLeft() ? R.id.game_left : R.id.game_right);
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The cancel follows the down at once, with no up event.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0));
        // Gives the button's timer and one frame time to act on the cancel before the position is
        // recorded.
        Thread.sleep(50);
        frame();
        View figure = game.findViewById(R.id.game_iv);
        int left = figure.getLeft();
        int top = figure.getTop();
        // Ten more timer periods and frames would move the figure, 10 px a frame, if the press
        // were still running.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(25); // the button's own timer
            frame();
        }
        assertEquals(left, figure.getLeft());
        assertEquals(top, figure.getTop());
    }

    @Test
    public void raccoonSavesItsScoreWhenTheClockRunsOut() {
        AppTestSupport.logIn("13970000012");
        RaccoonGoHomeActivity game = Robolectric.buildActivity(RaccoonGoHomeActivity.class, new Intent()).setup().get();
        // downTime 0 ends the raccoon game on its next tick without any play.
        clock(game, "downTime", 0);
        waitFor("the game over", () -> !results("6").isEmpty());
        com.alibaba.fastjson.JSONObject saved = results("6").get(0).params;
        assertEquals("0", saved.getString("sorce"));
        // Scale 4 is saved, and the popup shows the same level as level 4.
        assertEquals("4", saved.getString("scale"));
        waitFor("the game-over popup", () -> gameOver().contains("level 4"));
    }
}
