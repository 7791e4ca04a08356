/*
 * Drives the app by hand on Robolectric against StandInServer, without assertions. It builds the
 * splash, waits out its timer, opens the login screen the splash started and accepts the agreement
 * popup if one is showing. It then reads a phone number and an SMS code from standard input and
 * follows the login to the home screen. Through show, each screen's visible texts are printed
 * after the main looper is idled, so posted work has drawn first. End of input at either prompt
 * returns early, ending the run without a failure.
 */
package com.welmedex.HyperactivityPatient;

import static com.welmedex.HyperactivityPatient.AppTestSupport.open;
import static com.welmedex.HyperactivityPatient.AppTestSupport.visibleTexts;
import static com.welmedex.HyperactivityPatient.AppTestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.welmedex.HyperactivityPatient.activity.LoginActivity;
import com.welmedex.HyperactivityPatient.activity.MainActivity;
import com.welmedex.HyperactivityPatient.activity.WelComeActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (README): the app on its host, Robolectric, from the launcher as the manifest declares it,
 * against the stand-in server. Prints what each screen shows; reads the phone number and the SMS code
 * (printed in the server's log) from standard input to go past the login.
 * Run with {@code mvn -Pstart test}; not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /**
     * One reader serves both prompts, so a line buffered while reading the phone number is still
     * there for the code prompt.
     */
    private final BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));

    @Test
    public void start() throws Exception {
        // Comes before any activity is built, because this call also sets the "server" property
        // that points the app at the server's base URL.
        AppTestSupport.server();
        WelComeActivity splash = Robolectric.buildActivity(WelComeActivity.class).setup().get();
        show("启动页 WelComeActivity", splash);
        // Two seconds of looper time let the splash's delayed start of the login screen run;
        // otherwise open finds no started LoginActivity and throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        LoginActivity login = open(splash, LoginActivity.class);
        // The agreement popup shows after a short delay on the login screen; 600 ms of looper time
        // lets it appear before it is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        show("登录 LoginActivity", login);
        // Null when no popup was ever shown, so both the null and the showing checks are needed.
        PopupWindow agreement = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (agreement != null && agreement.isShowing()) {
            System.out.println("== 协议弹窗: " + visibleTexts(agreement.getContentView()));
            agreement.getContentView().findViewById(R.id.yes).performClick();
            System.out.println("   (同意)");
        }
        // Null means standard input ended, and the run stops here.
        String phone = ask("手机号 (phone number)");
        if (phone == null) {
            return;
        }
        ((EditText) login.findViewById(R.id.et_tel)).setText(phone);
        ((CheckBox) login.findViewById(R.id.login_cb)).setChecked(true);
        login.findViewById(R.id.tv_count_down).performClick();
        // waitFor keeps the looper running until the server has issued a code for this number, so
        // the code is in the server log before the prompt asks for it.
        waitFor("the SMS code", () -> AppTestSupport.smsCodeFor(phone) != null);
        String code = ask("短信验证码 (SMS code, see the [server] line above)");
        if (code == null) {
            return;
        }
        ((EditText) login.findViewById(R.id.et_validate_code)).setText(code);
        login.findViewById(R.id.btn_ok).performClick();
        // The home screen is started only once the login reply has been handled; peeking leaves
        // the intent in place for open to take.
        waitFor("the home screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = open(login, MainActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The condition holds at once, so this only idles the main looper one more time to run
        // replies already posted.
        waitFor("the home data", () -> true);
        show("首页 MainActivity", main);
    }

    /**
     * Returns the trimmed line, or null at end of input.
     */
    private String ask(String prompt) throws Exception {
        System.out.print(prompt + ": ");
        System.out.flush();
        String line = in.readLine();
        return line == null ? null : line.trim();
    }

    private static void show(String title, Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + title);
        for (String text : visibleTexts(activity.getWindow().getDecorView())) {
            System.out.println("   " + text);
        }
    }
}
