/*
 * Tests the app's start on Robolectric against StandInServer. It covers the splash's timed
 * hand-over to the login screen, the agreement popup and the flag stored when it is accepted, and
 * the anonymous device session the login screen fetches. It also covers the SMS login with the
 * issued code, a wrong code and an unreachable server. The server outlives a single test, and
 * smsCodeFor returns the first code it finds for a number, so each login test uses its own phone
 * number. Every test gets the server before it runs and resets App's static state after.
 */
package com.welmedex.HyperactivityPatient.activity;

import static com.welmedex.HyperactivityPatient.AppTestSupport.open;
import static com.welmedex.HyperactivityPatient.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.welmedex.HyperactivityPatient.AppTestSupport;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.http.App;
import com.welmedex.HyperactivityPatient.utils.SPUtils;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** The splash, the agreement popup, the anonymous device session and the SMS login. */
@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest {
    /**
     * The tests read its backend to check the users and tokens the app caused the server to store.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        // Also sets the app's "server" property back to the live server's base URL.
        server = AppTestSupport.server();
    }

    @After
    public void tearDown() {
        // Runs after every test, so sessions, EventBus subscribers and pending requests of one
        // test do not reach the screens of the next.
        AppTestSupport.resetApp();
    }

    /**
     * Follows the path a person takes: right after setup the splash must not have started
     * anything, and after two seconds of looper time it must be finishing and must have started
     * the login screen.
     */
    private LoginActivity loginFromSplash() {
        WelComeActivity splash = Robolectric.buildActivity(WelComeActivity.class).setup().get();
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
        return open(splash, LoginActivity.class);
    }

    @Test
    public void aSplashLeftEarlyOpensNoLogin() {
        // Destroying the splash before its two seconds pass must cancel its delayed start; the
        // idle afterwards would otherwise run the start and record an intent.
        org.robolectric.android.controller.ActivityController<WelComeActivity> splash = Robolectric.buildActivity(WelComeActivity.class).setup();
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(splash.get()).peekNextStartedActivity());
    }

    @Test
    public void splashOpensLoginAndTheAgreementIsStoredOnceAccepted() {
        LoginActivity login = loginFromSplash();
        // 600 ms lets the login screen's delayed agreement popup show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        assertTrue(popup.isShowing());
        // "is_first" stays false while the popup is up and turns true only on the yes click, which
        // also closes the popup.
        assertFalse(SPUtils.getBoolean(login, "is_first"));
        popup.getContentView().findViewById(R.id.yes).performClick();
        assertFalse(popup.isShowing());
        assertTrue(SPUtils.getBoolean(login, "is_first"));
    }

    @Test
    public void aLoginScreenClosedBeforeTheAgreementShowsLeavesNoPopup() {
        // Built directly rather than from the splash, then closed with the close button and
        // destroyed before the popup's delay has passed.
        org.robolectric.android.controller.ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        login.get().findViewById(R.id.iv_close).performClick();
        login.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The idle that follows runs the delayed show, and the test expects it to show no popup
        // for a screen already gone.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void loginScreenGetsAnAnonymousSessionFromTheServer() {
        loginFromSplash();
        // The login screen asks for the session by itself; the wait ends once App holds user data
        // with a non-empty userid.
        waitFor("the device session", () -> App.getUserData() != null && !App.getUserData().getUserid().isEmpty());
        String userid = App.getUserData().getUserid();
        // The session must be a user the server created, with the server's token and islogin "N".
        assertTrue(server.backend.users.containsKey(userid));
        assertEquals(server.backend.users.get(userid).utoken, App.getUserData().getUtoken());
        assertEquals("N", App.getUserData().getIslogin());
    }

    private void askForCode(LoginActivity login, String phone) {
        // Waits for the device session before filling the form, so the SMS request goes out with a
        // session in place.
        waitFor("the device session", () -> App.getUserData() != null && !App.getUserData().getUserid().isEmpty());
        ((EditText) login.findViewById(R.id.et_tel)).setText(phone);
        ((CheckBox) login.findViewById(R.id.login_cb)).setChecked(true);
        // The count-down view sends the code request; the wait ends once the server has issued a
        // code for the number.
        login.findViewById(R.id.tv_count_down).performClick();
        waitFor("the SMS code", () -> AppTestSupport.smsCodeFor(phone) != null);
    }

    @Test
    public void theIssuedCodeLogsInAndOpensTheHomeScreen() {
        LoginActivity login = loginFromSplash();
        String phone = "13800138000";
        askForCode(login, phone);
        String code = AppTestSupport.smsCodeFor(phone);
        ((EditText) login.findViewById(R.id.et_validate_code)).setText(code);
        login.findViewById(R.id.btn_ok).performClick();
        // MainActivity is started only after the login reply is handled, so the wait is on the
        // next started activity.
        waitFor("the home screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        open(login, MainActivity.class);
        // After login the preferences hold islogin "Y" and the user_id of the server user that now
        // carries the phone number.
        assertEquals("Y", SPUtils.getString(login, "islogin"));
        assertEquals("13800138000", server.backend.users.get(SPUtils.getString(login, "user_id")).phone);
    }

    @Test
    public void aWrongCodeDoesNotLogIn() {
        LoginActivity login = loginFromSplash();
        String phone = "13800138001";
        askForCode(login, phone);
        String code = AppTestSupport.smsCodeFor(phone);
        ((EditText) login.findViewById(R.id.et_validate_code)).setText(code.equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.btn_ok).performClick();
        // The server's refusal shows the plain login-failure toast, and no screen is started.
        waitFor("the login's failure", () -> ShadowToast.showedToast("登录失败"));
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertFalse("Y".equals(SPUtils.getString(login, "islogin")));
    }

    @Test
    public void aLoginTheServerCannotTakeSaysSo() {
        LoginActivity login = loginFromSplash();
        String phone = "13800138002";
        askForCode(login, phone);
        ((EditText) login.findViewById(R.id.et_validate_code)).setText(AppTestSupport.smsCodeFor(phone));
        // The click and the wait both run while the app points at a closed port, so the request
        // fails in transport and the network-failure toast is awaited before the server address is
        // restored.
        AppTestSupport.whileTheServerIsDown(() -> {
            login.findViewById(R.id.btn_ok).performClick();
            waitFor("the login's failure", () -> ShadowToast.showedToast("登录失败，请检测您的网络"));
        });
        assertNull(shadowOf(login).peekNextStartedActivity());
    }
}
