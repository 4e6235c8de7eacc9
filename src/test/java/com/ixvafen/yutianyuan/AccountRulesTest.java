/*
 * Robolectric tests of the account screens' rules, each driven through the real activities against
 * the server the base class provides. Each test types into fields and clicks views with the
 * helpers shared from AccountJobsTest, then waits on a toast, a shown text or the next started
 * activity. Some tests reach into private state by reflection to shorten a countdown or fetch a
 * presenter. The SMS handlers that screens register stay registered after a test, so the @After
 * step drops them; otherwise a later test would hear events meant for an earlier one.
 */
package com.ixvafen.yutianyuan;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ixvafen.yutianyuan.activity.Forget02Activity;
import com.ixvafen.yutianyuan.activity.ForgetActivity;
import com.ixvafen.yutianyuan.activity.Login02Activity;
import com.ixvafen.yutianyuan.activity.MainActivity;
import com.ixvafen.yutianyuan.activity.Register02Activity;
import com.ixvafen.yutianyuan.activity.RegisterActivity;
import com.ixvafen.yutianyuan.activity.SettingActivity;
import com.ixvafen.yutianyuan.activity.UpdatePhoneActivity;
import com.ixvafen.yutianyuan.activity.UserInfoActivity;
import com.ixvafen.yutianyuan.base.BaseApp;
import com.ixvafen.yutianyuan.base.ToolBarActivity;
import com.ixvafen.yutianyuan.beans.AppModel;
import com.ixvafen.yutianyuan.presenter.RegisterPresenter;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import static com.ixvafen.yutianyuan.AccountJobsTest.className;
import static com.ixvafen.yutianyuan.AccountJobsTest.click;
import static com.ixvafen.yutianyuan.AccountJobsTest.logsIn;
import static com.ixvafen.yutianyuan.AccountJobsTest.smsSdkCode;
import static com.ixvafen.yutianyuan.AccountJobsTest.type;
import static com.ixvafen.yutianyuan.AccountJobsTest.waitFinished;
import static com.ixvafen.yutianyuan.AccountJobsTest.waitShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the account screens rest on: the phone-number check, the SMS-code event branches, and
 * log-out clearing the stored user.
 */
public class AccountRulesTest extends ServerTest {

    @After
    public void dropSmsHandlers() throws Exception {
        // Runs after every test so that SMS event handlers left by destroyed screens cannot answer
        // a later test's code request.
        AccountJobsTest.clearSmsHandlers();
    }

    @Test
    public void emptyOrMalformedPhoneGetsTheAppsMessageAndNoCode() {
        Register02Activity reg = start(Register02Activity.class);
        // With the phone field still empty, the send tap must stop at the "enter a phone number"
        // toast before any format check.
        click(reg, R.id.tv_send);
        waitForToast("请输入手机号码");
        // An eleven-digit number starting with "12" gets the format message rather than a code;
        // the final assertNull confirms the server never issued one for it.
        type(reg, R.id.et_phone, "12812345678");
        click(reg, R.id.tv_send);
        waitShows(reg, "手机号格式无效!");
        // Ten digits only, and this time through the register button, so the same format check
        // also guards registration.
        type(reg, R.id.et_phone, "1361234567");
        type(reg, R.id.et_password, "abc123");
        click(reg, R.id.bt_register);
        waitShows(reg, "手机号格式无效!");
        assertNull(server.lastSmsCode("12812345678"));

        signIn();
        UpdatePhoneActivity phone = start(UpdatePhoneActivity.class);
        // Twelve digits on the change-phone screen, and then a five-digit code with a valid
        // number, so both the phone and the code format checks are hit.
        type(phone, R.id.new_phone, "136123400001");
        click(phone, R.id.code_send);
        waitShows(phone, "手机号格式无效!");
        type(phone, R.id.new_phone, "13612340000");
        type(phone, R.id.et_code, "12345");
        click(phone, R.id.phone_submit);
        waitShows(phone, "验证码格式无效!");
    }

    @Test
    public void smsSdkEventsSendRefuseAndThenRegister() {
        String phone = "13712345600";
        RegisterActivity reg = start(RegisterActivity.class);
        type(reg, R.id.et_phone, phone);
        type(reg, R.id.et_password, "abc123");
        type(reg, R.id.et_aginpassword, "abc124");
        click(reg, R.id.bt_register);
        // A mismatched confirmation is refused first, before the code is checked at all.
        waitForToast("输入密码与确认密码不相同");
        type(reg, R.id.et_aginpassword, "abc123");
        type(reg, R.id.et_yanzheng, "1234");
        click(reg, R.id.bt_register);
        // A code typed before any send tap is refused, because no code has been requested yet.
        waitForToast("请先获取验证码");
        click(reg, R.id.tv_send);
        waitForToast("验证码已发送");
        String code = smsSdkCode(phone);
        // Picks a code sure to differ from the real one: if the server sent "0000" the test types
        // "1111", otherwise "0000".
        type(reg, R.id.et_yanzheng, code.equals("0000") ? "1111" : "0000");
        click(reg, R.id.bt_register);
        waitForToast("验证码错误");
        type(reg, R.id.et_yanzheng, code);
        // The recommender field takes the base class's registered phone, and success ends the
        // screen and opens MainActivity with the new phone stored in the model.
        type(reg, R.id.et_recommend, PHONE);
        click(reg, R.id.bt_register);
        waitFinished(reg);
        assertEquals(MainActivity.class.getName(), className(next(reg)));
        assertEquals(phone, BaseApp.getModel().getUserPhone());
    }

    @Test
    public void smsSdkCodeResetsThePasswordOnForgetActivity() {
        ForgetActivity forget = start(ForgetActivity.class);
        type(forget, R.id.et_fotget_phone, PHONE);
        click(forget, R.id.tv_fotget_send);
        waitForToast("验证码已发送");
        type(forget, R.id.et_fotget_yanzheng, smsSdkCode(PHONE));
        type(forget, R.id.et_fotget_password, "newpw2");
        click(forget, R.id.bt_fotget_register);
        waitFinished(forget);
        assertEquals(Login02Activity.class.getName(), className(next(forget)));
        // logsIn proves the new password reached the server, not only that the screen closed.
        assertTrue(logsIn(PHONE, "newpw2"));
    }

    @Test
    public void aSecondCodeOnRegisterActivityCountsDownAgain() throws Exception {
        RegisterActivity reg = start(RegisterActivity.class);
        type(reg, R.id.et_phone, "13712345601");
        click(reg, R.id.tv_send);
        TextView send = (TextView) reg.findViewById(R.id.tv_send);
        // The countdown's last two seconds, not its whole minute.
        java.lang.reflect.Field left = RegisterActivity.class.getDeclaredField("leftTime");
        left.setAccessible(true);
        // Setting the private leftTime to 2 lets the minute-long countdown end in about two
        // seconds; the loop below then polls up to 100 times at 100 ms (ten seconds) for the send
        // label to be enabled again.
        left.setInt(reg, 2);
        for (int i = 0; i < 100 && !send.isEnabled(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue(send.isEnabled());
        click(reg, R.id.tv_send);
        // The second send restarts the countdown from a full minute, so the label reads "(59s)"
        // and is disabled again rather than carrying on from zero.
        waitShows(reg, "(59s)");
        assertFalse(send.isEnabled());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void closedCodeScreensStopCountingAndNoLongerHearTheSmsService() throws Exception {
        signIn();
        // The three arrays are parallel: index i gives the screen class, its phone field and its
        // send label, and must stay in the same order.
        Class<? extends Activity>[] screens = new Class[]{RegisterActivity.class, Register02Activity.class,
                ForgetActivity.class, Forget02Activity.class, UpdatePhoneActivity.class};
        int[] phones = {R.id.et_phone, R.id.et_phone, R.id.et_fotget_phone, R.id.et_fotget_phone, R.id.new_phone};
        int[] sends = {R.id.tv_send, R.id.tv_send, R.id.tv_fotget_send, R.id.tv_fotget_send, R.id.code_send};
        final TextView[] labels = new TextView[screens.length];
        for (int i = 0; i < screens.length; i++) {
            final int n = i;
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(screens[i]).setup();
            // Each screen gets its own number, 13712345610 to 13712345614, so no screen's code
            // request collides with another's.
            type(screen.get(), phones[i], "1371234561" + i);
            click(screen.get(), sends[i]);
            labels[i] = (TextView) screen.get().findViewById(sends[i]);
            // Waits until the label is disabled, which marks that the countdown has started before
            // the screen is destroyed.
            waitUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return !labels[n].isEnabled();
                }
            });
            screen.pause().stop().destroy();
        }
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        // Snapshots every label once the destroyed screens have had a chance to run pending work;
        // 2.5 seconds later none may have changed, so no countdown kept ticking.
        String[] shown = new String[labels.length];
        for (int i = 0; i < labels.length; i++) {
            shown[i] = labels[i].getText().toString();
        }
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < labels.length; i++) {
            assertEquals(shown[i], labels[i].getText().toString());
        }
        RegisterActivity reg = start(RegisterActivity.class);
        type(reg, R.id.et_phone, "13712345619");
        // One more send from a live screen must raise exactly one toast; an extra one would mean a
        // destroyed screen still answered the SMS event.
        final int toasts = ShadowToast.shownToastCount();
        click(reg, R.id.tv_send);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.shownToastCount() > toasts;
            }
        });
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }

    @Test
    public void registerPresenterChecksTheCodeItIsGiven() throws Exception {
        String phone = "13712345602";
        RegisterActivity reg = start(RegisterActivity.class);
        // The presenter sits in a private field of ToolBarActivity, so it is read by reflection
        // rather than through the activity.
        Field f = ToolBarActivity.class.getDeclaredField("presenter");
        f.setAccessible(true);
        RegisterPresenter presenter = (RegisterPresenter) f.get(reg);
        View root = reg.findViewById(R.id.et_phone);
        presenter.getSms(root, phone);
        waitShows(reg, "(59s)");
        String code = server.lastSmsCode(phone);
        // Same wrong-code choice as above, with six digits: "111111" if the real code is "000000",
        // else "000000".
        presenter.checkSms(root, phone, "000000".equals(code) ? "111111" : "000000");
        waitForToast("验证码错误");
        // A failed check must leave the issued code in place; a changed value would mean the check
        // requested a new one.
        assertEquals(code, server.lastSmsCode(phone));
    }

    @Test
    public void deniedAvatarPermissionsOpenNoPicker() {
        signIn();
        UserInfoActivity info = start(UserInfoActivity.class);
        click(info, R.id.head_img);
        next(info); // the permission request
        // Request code 1 with both camera and storage denied; the screen must then start nothing
        // and show only the "insufficient permission" toast.
        info.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertNull(next(info));
        assertEquals("权限不足", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logOutClearsTheStoredUserAndOnlyItsOwnSignIn() {
        signIn();
        // A bank account and login type 1 are set so the test can see that log-out clears them and
        // picks which third-party sign-in to drop.
        BaseApp.getModel().setBankAccount("6222020000000001");
        BaseApp.getModel().setLogintype(1);
        // Both QQ and Wechat are authorised first; after quitting only QQ's authorisation is gone,
        // matching login type 1, while Wechat's remains valid.
        ShareSDK.getPlatform(QQ.NAME).showUser(null);
        ShareSDK.getPlatform(Wechat.NAME).showUser(null);
        click(start(SettingActivity.class), R.id.bt_quit);
        assertFalse(ShareSDK.getPlatform(QQ.NAME).isAuthValid());
        assertTrue(ShareSDK.getPlatform(Wechat.NAME).isAuthValid());
        Context app = RuntimeEnvironment.getApplication();
        // Checks both the live model and one freshly loaded with AppModel.init, so the cleared
        // user must have been written to storage as well as to memory.
        for (AppModel m : new AppModel[]{BaseApp.getModel(), AppModel.init(app)}) {
            assertFalse(m.isLogin());
            assertEquals(0, m.getUser_id());
            assertTrue(m.getBankAccount() == null || m.getBankAccount().isEmpty());
            assertTrue(m.getUsername() == null || m.getUsername().isEmpty());
        }
    }
}
