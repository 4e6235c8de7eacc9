package com.ixvafen.yutianyuan;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvafen.yutianyuan.base.BaseApp;
import com.ixvafen.yutianyuan.network.HttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against a fresh stand-in server on a free loopback port, with the app's server
 * setting pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    /** The demo account in stubs/server/data/seed.json. */
    protected static final String PHONE = "13800138000";
    protected static final String PASSWORD = "123456";

    protected StandInServer server;

    /**
     * The screens this test started. They are closed when it ends, as a user leaving them does: a
     * code screen left open keeps its countdown ticking, and a tick that lands while the next test
     * starts fails that test.
     */
    private static final List<ActivityController<?>> STARTED = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // ButterKnife's click debouncing re-enables clicks from a posted runnable; one left
        // queued when an earlier test ended would drop every later click.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        server = StandInServer.start(0);
        HttpUtils.SERVER = "http://127.0.0.1:" + server.port() + "/";
    }

    @After
    public void stopServer() throws InterruptedException {
        // Lets answers and images still on their way arrive while this test's screens exist, so
        // that none of them lands in the next test.
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 5000;
        while (System.currentTimeMillis() - quietSince < 300 && System.currentTimeMillis() < end) {
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).idle();
                quietSince = System.currentTimeMillis();
            }
            Thread.sleep(20);
        }
        for (ActivityController<?> screen : STARTED) {
            if (!screen.get().isDestroyed()) {
                screen.pause().stop().destroy();
            }
        }
        STARTED.clear();
        server.stop();
    }

    /**
     * Runs the main looper until the condition holds (the answers of the server arrive on it); a
     * condition that throws, on a view not laid out yet, counts as not holding.
     */
    protected static void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        Exception last = null;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (condition.call()) {
                    return;
                }
            } catch (Exception e) {
                last = e;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("condition not reached in time", last);
    }

    protected static void waitForToast(final String text) {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** Whether a loading dialog is still up. */
    protected static boolean loading() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof ProgressDialog && d.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clicks a view as a user does: ButterKnife's debouncing takes one click per main-looper turn.
     */
    protected static void userClick(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Stores the demo user (id 1) as a login does.
     */
    protected static void signIn() {
        BaseApp.getModel().setLogin(true);
        BaseApp.getModel().setUser_id(1);
        BaseApp.getModel().setUsername(PHONE);
        BaseApp.getModel().setUserPhone(PHONE);
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        STARTED.add(controller);
        return controller.setup().get();
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent());
    }

    /**
     * The activity the given one started last.
     */
    protected static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Whether any TextView below the view shows the text.
     */
    protected static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
