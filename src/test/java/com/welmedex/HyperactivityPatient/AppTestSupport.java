package com.welmedex.HyperactivityPatient;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;

/** Shared by the tests and the start: the stand-in server, waiting on the app, reading a screen. */
public final class AppTestSupport {
    private static StandInServer server;

    static {
        // Retrofit picks its platform by the VM name: on a device (Dalvik/ART) it calls back on the
        // main thread, as the app's view models expect. Robolectric runs on the host JVM.
        System.setProperty("java.vm.name", "Dalvik");
    }

    private AppTestSupport() {
    }

    /** Starts the stand-in server once per Robolectric sandbox and points the app at it. */
    public static synchronized StandInServer server() {
        if (server == null) {
            try {
                server = StandInServer.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("server", server.base());
        return server;
    }

    /** Runs the steps with the app pointed at a loopback port where nothing listens, so its requests fail. */
    public static void whileTheServerIsDown(Runnable steps) {
        System.setProperty("server", "http://127.0.0.1:1");
        try {
            steps.run();
        } finally {
            server();
        }
    }

    /**
     * Forgets the process-wide state App keeps in static fields (a real process has one App; each
     * Robolectric test builds another in the same class loader). Tests call it after each test.
     */
    public static void resetApp() {
        awaitCallsInFlight();
        closeWindows();
        for (String field : new String[]{"instance", "userData", "requestQueue"}) {
            try {
                java.lang.reflect.Field f = com.welmedex.HyperactivityPatient.http.App.class.getDeclaredField(field);
                f.setAccessible(true);
                f.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        // the screens of a test stay registered on the process-wide EventBus; a new process has none;
        // a click ButterKnife debounced at the end of a test would keep every later click off
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            // and a request left in flight would make HttpUtils drop the same request later
            java.lang.reflect.Field pending = com.welmedex.HyperactivityPatient.utils.RequestPool.class.getDeclaredField("requests");
            pending.setAccessible(true);
            ((java.util.Set<?>) pending.get(com.welmedex.HyperactivityPatient.utils.RequestPool.getInstance())).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Lets the network calls a test left in flight end while that test still owns the main looper:
     * their replies are posted to it and dropped with it, as a process that ends drops them, instead
     * of reaching the next test's screens (through the EventBus, App's statics, RequestPool).
     */
    private static void awaitCallsInFlight() {
        try {
            java.util.concurrent.ExecutorService pool = nohttpPool();
            if (pool != null) {
                pool.shutdown();
                pool.awaitTermination(30, java.util.concurrent.TimeUnit.SECONDS);
            }
            okhttp3.Dispatcher dispatcher = retrofitDispatcher();
            if (dispatcher != null) {
                long end = System.currentTimeMillis() + 30000;
                while (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0 && System.currentTimeMillis() < end) {
                    Thread.sleep(10);
                }
            }
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The thread pool of App's NoHttp queue, or null while the app has none. */
    private static java.util.concurrent.ThreadPoolExecutor nohttpPool() throws ReflectiveOperationException {
        Object nohttp = read(com.welmedex.HyperactivityPatient.http.App.class, null, "requestQueue");
        return nohttp == null ? null : (java.util.concurrent.ThreadPoolExecutor) read(nohttp.getClass(), nohttp, "executor");
    }

    /** The dispatcher of RetrofitSingleton's OkHttp client, or null before its first call. */
    private static okhttp3.Dispatcher retrofitDispatcher() throws ReflectiveOperationException {
        Object retrofit = read(com.welmedex.HyperactivityPatient.http.RetrofitSingleton.class, null, "singleton");
        return retrofit == null ? null : ((okhttp3.OkHttpClient) read(retrofit.getClass(), retrofit, "client")).dispatcher();
    }

    private static Object read(Class<?> owner, Object target, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }

    /**
     * Takes the windows a test left open (a popup shown as a drop-down would otherwise get a layout
     * pass while the next test is being set up, when there is no application), as a process end does.
     */
    private static void closeWindows() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object wm = global.getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            java.lang.reflect.Method remove = global.getDeclaredMethod("removeView", View.class, boolean.class);
            for (Object view : new ArrayList<>((List<?>) views.get(wm))) {
                remove.invoke(wm, view, true);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The SMS code the server issued last for the phone number. */
    public static String smsCodeFor(String phone) {
        for (String[] issued : server().backend.smsCodes.values()) {
            if (issued[0].equals(phone)) {
                return issued[1];
            }
        }
        return null;
    }

    /**
     * Logs a phone number in as a person does: splash, login screen (agreement accepted), SMS code
     * from the server, home screen. Returns the home screen.
     */
    public static com.welmedex.HyperactivityPatient.activity.MainActivity logIn(String phone) {
        server();
        android.app.Activity splash = Robolectric.buildActivity(
                com.welmedex.HyperactivityPatient.activity.WelComeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        com.welmedex.HyperactivityPatient.activity.LoginActivity login =
                open(splash, com.welmedex.HyperactivityPatient.activity.LoginActivity.class);
        waitFor("the device session", () -> com.welmedex.HyperactivityPatient.http.App.getUserData() != null
                && !com.welmedex.HyperactivityPatient.http.App.getUserData().getUserid().isEmpty());
        return logIn(login, phone);
    }

    /** On the login screen: the phone number, the agreement, the SMS code from the server; returns the home screen. */
    public static com.welmedex.HyperactivityPatient.activity.MainActivity logIn(
            com.welmedex.HyperactivityPatient.activity.LoginActivity login, String phone) {
        ((android.widget.EditText) login.findViewById(R.id.et_tel)).setText(phone);
        ((android.widget.CheckBox) login.findViewById(R.id.login_cb)).setChecked(true);
        login.findViewById(R.id.tv_count_down).performClick();
        waitFor("the SMS code", () -> smsCodeFor(phone) != null);
        ((android.widget.EditText) login.findViewById(R.id.et_validate_code)).setText(smsCodeFor(phone));
        login.findViewById(R.id.btn_ok).performClick();
        waitFor("the home screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        return open(login, com.welmedex.HyperactivityPatient.activity.MainActivity.class);
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Runs the main looper until the app has no network call, reply or parse in flight (for a screen
     * that asks the server several times, each reply acting on the screen).
     */
    public static void waitForQuiet(String what) {
        int[] quiet = {0};
        waitFor(what, () -> (busy() ? (quiet[0] = 0) : ++quiet[0]) >= 3);
    }

    private static boolean busy() {
        try {
            java.util.concurrent.ThreadPoolExecutor pool = nohttpPool();
            if (pool != null && busy(pool)) return true;
            if (busy((java.util.concurrent.ThreadPoolExecutor) android.os.AsyncTask.THREAD_POOL_EXECUTOR)) return true;
            okhttp3.Dispatcher dispatcher = retrofitDispatcher();
            return dispatcher != null && dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean busy(java.util.concurrent.ThreadPoolExecutor pool) {
        return pool.getActiveCount() > 0 || !pool.getQueue().isEmpty();
    }

    /** Opens the activity that the given one started last, as the system would. */
    public static <T extends Activity> T open(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to be started, got " + next);
        }
        ActivityController<T> controller = Robolectric.buildActivity(expected, next).setup();
        return controller.get();
    }

    /** The texts a person sees in a view tree, in order. */
    public static List<String> visibleTexts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) {
                out.add(t.toString().trim());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }
}
