/*
 * Drives the app's launch flow and the password login through Robolectric, against the server the
 * ServerTest base provides. The launch helper starts WelcomeActivity from the package's launcher
 * intent. The splash helper then advances the main looper by three seconds and reads which
 * activity was started next. The consent tests click the agree or disagree button in the latest
 * AlertDialog. The stored-user test seeds the preference value and calls signIn first, so no
 * dialog appears and MainActivity follows. The login tests type into Login02Activity's fields,
 * then check the next activity, the model held by BaseApp, and the validation messages.
 */
package com.ixvafen.yutianyuan;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.ixvafen.yutianyuan.activity.Login02Activity;
import com.ixvafen.yutianyuan.activity.MainActivity;
import com.ixvafen.yutianyuan.activity.WelcomeActivity;
import com.ixvafen.yutianyuan.base.BaseApp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start of the app and the password login.
 */
public class StartTest extends ServerTest {

    /**
     * Uses the same intent a launcher would send, so the test goes through the manifest's launcher
     * entry instead of naming an activity by hand.
     */
    private static WelcomeActivity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(WelcomeActivity.class, launcher);
    }

    private static Intent afterSplash(WelcomeActivity welcome) {
        // Advances the main looper's clock by three seconds, so navigation the welcome screen
        // posts with a delay can run before the next started intent is taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return next(welcome);
    }

    @Test
    public void firstStartAsksForPrivacyConsentThenOpensLogin() {
        WelcomeActivity welcome = launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Agreeing must open the login screen and store "1" under Value in the User001
        // preferences. The later-start test seeds that same value to skip the dialog.
        dialog.findViewById(R.id.tongyi).performClick();
        assertEquals(Login02Activity.class.getName(), afterSplash(welcome).getComponent().getClassName());
        assertEquals("1", welcome.getSharedPreferences("User001", Context.MODE_PRIVATE).getString("Value", null));
    }

    @Test
    public void disagreeingClosesTheApp() {
        WelcomeActivity welcome = launch();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.butongyi).performClick();
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void laterStartWithStoredUserGoesStraightToMain() {
        // commit writes synchronously, so the value is in place before the activity reads it
        // during setup.
        RuntimeEnvironment.getApplication().getSharedPreferences("User001", Context.MODE_PRIVATE)
                .edit().putString("Value", "1").commit();
        signIn();
        // Clears the dialog record, so the null check below sees only dialogs from this launch and
        // none left by signIn or earlier work.
        ShadowAlertDialog.reset();
        WelcomeActivity welcome = launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(MainActivity.class.getName(), afterSplash(welcome).getComponent().getClassName());
    }

    @Test
    public void passwordLoginStoresTheUserAndOpensMain() {
        final Login02Activity login = start(Login02Activity.class);
        ((EditText) login.findViewById(R.id.et_nickname)).setText(PHONE);
        ((EditText) login.findViewById(R.id.et_password)).setText(PASSWORD);
        login.findViewById(R.id.bt_login).performClick();
        // Polls until the activity finishes instead of asserting right after the click, because
        // the login completes only after a server round trip.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing();
            }
        });
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
        // A successful login fills the model with user id 1 and the typed phone; the refused-login
        // test expects id 0 instead.
        assertEquals(1, BaseApp.getModel().getUser_id());
        assertEquals(PHONE, BaseApp.getModel().getUsername());
    }

    @Test
    public void loginRefusesAMalformedPhoneAndAWrongPassword() {
        final Login02Activity login = start(Login02Activity.class);
        ((EditText) login.findViewById(R.id.et_nickname)).setText("1380013");
        login.findViewById(R.id.bt_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(login.getWindow().getDecorView(), "手机号格式无效!"));

        ((EditText) login.findViewById(R.id.et_nickname)).setText(PHONE);
        ((EditText) login.findViewById(R.id.et_password)).setText("wrong");
        login.findViewById(R.id.bt_login).performClick();
        // A wrong password passes the format check and is refused by the server as a toast, so
        // this waits rather than idling once.
        waitForToast("密码错误");
        assertFalse(login.isFinishing());
        // User id 0 shows the failed attempt left the model unfilled.
        assertEquals(0, BaseApp.getModel().getUser_id());
    }
}
