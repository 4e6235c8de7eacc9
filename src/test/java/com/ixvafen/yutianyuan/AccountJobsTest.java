/*
 * Robolectric tests that drive the account screens through their views. Each test types into
 * fields and clicks, then polls with waitUntil until a screen finishes, a text shows or a toast
 * appears. It then checks the next started Intent, the shared BaseApp model or the server's
 * recorded data. Helpers such as start, next, signIn, waitUntil and server come from ServerTest.
 * This class adds field access, looper-idling clicks, SMS code lookup and a login probe. SMSSDK
 * handlers are cleared after each test so that screens from one test do not react in the next.
 */
package com.ixvafen.yutianyuan;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvafen.yutianyuan.activity.AboutUsActivity;
import com.ixvafen.yutianyuan.activity.AddressActivity;
import com.ixvafen.yutianyuan.activity.BoundBankActivity;
import com.ixvafen.yutianyuan.activity.FeedBackActivity;
import com.ixvafen.yutianyuan.activity.Forget02Activity;
import com.ixvafen.yutianyuan.activity.GetBounsActivity;
import com.ixvafen.yutianyuan.activity.Login02Activity;
import com.ixvafen.yutianyuan.activity.LoginActivity;
import com.ixvafen.yutianyuan.activity.MainActivity;
import com.ixvafen.yutianyuan.activity.MineSystemNewsActivity;
import com.ixvafen.yutianyuan.activity.Register02Activity;
import com.ixvafen.yutianyuan.activity.SettingActivity;
import com.ixvafen.yutianyuan.activity.UpdateGetPasswordActivity;
import com.ixvafen.yutianyuan.activity.UpdateLoginPasswordActivity;
import com.ixvafen.yutianyuan.activity.UpdateNicknameActivity;
import com.ixvafen.yutianyuan.activity.UpdatePhoneActivity;
import com.ixvafen.yutianyuan.activity.UserInfoActivity;
import com.ixvafen.yutianyuan.activity.WebUrlZongActivity;
import com.ixvafen.yutianyuan.base.BaseApp;
import com.ixvafen.yutianyuan.network.HttpUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Callable;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.smssdk.SMSSDK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account screens run as a user runs them, against the stand-in server.
 */
public class AccountJobsTest extends ServerTest {

    /**
     * Screens unregister their SMS handlers at onDestroy, which a test's screens never reach; drop them so no
     * screen of one test acts in the next.
     */
    @SuppressWarnings("unchecked")
    static void clearSmsHandlers() throws Exception {
        // get(null) reads the field statically. The handler list is cleared in place, not
        // replaced.
        Field f = SMSSDK.class.getDeclaredField("handlers");
        f.setAccessible(true);
        ((List<Object>) f.get(null)).clear();
    }

    @After
    public void dropSmsHandlers() throws Exception {
        clearSmsHandlers();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Idles first: ButterKnife's debounced clicks take one click per pass of the main looper. */
    static void click(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Polls until the activity has called finish.
     */
    static void waitFinished(final Activity a) {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return a.isFinishing();
            }
        });
    }

    /**
     * Looks for the text anywhere in the window's view tree, for example the countdown label
     * "(59s)" after a code is sent.
     */
    static void waitShows(final Activity a, final String text) {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shows(a.getWindow().getDecorView(), text);
            }
        });
    }

    /**
     * An Intent without an explicit component makes this throw a NullPointerException.
     */
    static String className(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** The code the SMS-code stand-in wrote to the log for this phone. */
    static String smsSdkCode(String phone) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("SMSSDK");
        // Walks the log from newest to oldest, so the latest code wins when several were sent to
        // the phone.
        for (int i = logs.size() - 1; i >= 0; i--) {
            String msg = logs.get(i).msg;
            if (msg.contains(" " + phone + ": ")) {
                // The last four characters of the matching message are taken as the code.
                return msg.substring(msg.length() - 4);
            }
        }
        throw new AssertionError("no SMS code for " + phone);
    }

    /** Logs in on Login02Activity; true when it opened the main screen, false on the server's refusal. */
    static boolean logsIn(String phone, String password) {
        final Login02Activity login = start(Login02Activity.class);
        // Toasts are counted before the click, so only a toast shown after it ends the wait.
        final int toasts = ShadowToast.shownToastCount();
        type(login, R.id.et_nickname, phone);
        type(login, R.id.et_password, password);
        click(login, R.id.bt_login);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing() || ShadowToast.shownToastCount() > toasts;
            }
        });
        // A new toast without the screen finishing counts as a refused login.
        return login.isFinishing();
    }

    /**
     * An empty phone field is refused before any request. Then the account from PHONE and PASSWORD
     * signs in as user 1.
     */
    @Test
    public void passwordLoginOnLoginActivity() {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_nickname, "");
        click(login, R.id.bt_login);
        waitShows(login, "请输入手机号!");
        type(login, R.id.et_nickname, PHONE);
        type(login, R.id.et_password, PASSWORD);
        click(login, R.id.bt_login);
        waitFinished(login);
        assertEquals(MainActivity.class.getName(), className(next(login)));
        assertEquals(1, BaseApp.getModel().getUser_id());
        assertEquals(PHONE, BaseApp.getModel().getUserPhone());
    }

    /**
     * The WeChat button logs in with no password typed. Login type 2 and a user id above 3 show
     * that a new third-party user was stored.
     */
    @Test
    public void weChatLoginSignsInThroughThirdLogin() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.iv_weixin);
        waitFinished(login);
        assertEquals(MainActivity.class.getName(), className(next(login)));
        assertEquals(2, BaseApp.getModel().getLogintype());
        assertTrue(BaseApp.getModel().getUser_id() > 3);
        assertTrue(BaseApp.getModel().getUsername().startsWith(
                ShareSDK.getPlatform(Wechat.NAME).getDb().getUserName()));
    }

    @Test
    public void newPhoneRegistersWithTheSmsCodeAndLogsIn() {
        String phone = "13612345678";
        Register02Activity reg = start(Register02Activity.class);
        type(reg, R.id.et_phone, phone);
        click(reg, R.id.tv_send);
        waitShows(reg, "(59s)");
        type(reg, R.id.et_password, "abc123");
        // Picks a code that surely differs from the last one the server issued, so the first
        // attempt is refused with "验证码错误".
        type(reg, R.id.et_yanzheng, "000000".equals(server.lastSmsCode(phone)) ? "111111" : "000000");
        click(reg, R.id.bt_register);
        waitForToast("验证码错误");
        type(reg, R.id.et_yanzheng, server.lastSmsCode(phone));
        click(reg, R.id.bt_register);
        waitFinished(reg);
        assertEquals(MainActivity.class.getName(), className(next(reg)));
        assertEquals(phone, BaseApp.getModel().getUserPhone());
        // Clearing the model signs out, so logsIn starts with no user signed in.
        BaseApp.getModel().clear();
        assertTrue(logsIn(phone, "abc123"));
    }

    @Test
    public void forgottenPasswordIsResetWithACode() {
        Forget02Activity forget = start(Forget02Activity.class);
        type(forget, R.id.et_fotget_phone, PHONE);
        click(forget, R.id.tv_fotget_send);
        waitShows(forget, "(59s)");
        type(forget, R.id.et_fotget_yanzheng, server.lastSmsCode(PHONE));
        type(forget, R.id.et_fotget_password, "newpw1");
        type(forget, R.id.et_fotget_password02, "newpw1");
        click(forget, R.id.bt_fotget_register);
        waitFinished(forget);
        assertEquals(Login02Activity.class.getName(), className(next(forget)));
        // The old password must now fail and the new one succeed, which shows the server stored
        // the change.
        assertFalse(logsIn(PHONE, PASSWORD));
        assertTrue(logsIn(PHONE, "newpw1"));
    }

    @Test
    public void logOutClosesEveryScreenAndOpensLogin() {
        signIn();
        // The session is marked as a WeChat login before quitting, so the final isAuthValid check
        // shows that quitting removed the platform's authorization.
        BaseApp.getModel().setLogintype(2);
        ShareSDK.getPlatform(Wechat.NAME).showUser(null);
        // Opened beneath the settings screen so the test can check that quitting also finishes
        // screens other than the current one.
        UserInfoActivity below = start(UserInfoActivity.class);
        SettingActivity setting = start(SettingActivity.class);
        int[] links = {R.id.address, R.id.about_us, R.id.login_password, R.id.get_password, R.id.feedback};
        Class<?>[] screens = {AddressActivity.class, AboutUsActivity.class, UpdateLoginPasswordActivity.class,
                UpdateGetPasswordActivity.class, FeedBackActivity.class};
        // links[i] must open screens[i]; the two arrays stay in the same order.
        for (int i = 0; i < links.length; i++) {
            click(setting, links[i]);
            assertEquals(screens[i].getName(), className(next(setting)));
        }
        click(setting, R.id.lin_yinsi_xieyi);
        Intent page = next(setting);
        assertEquals(WebUrlZongActivity.class.getName(), className(page));
        WebUrlZongActivity zong = start(WebUrlZongActivity.class, page);
        assertEquals("隐私政策", text(zong, R.id.tv_head));
        assertEquals(HttpUtils.SERVER + "yutianyuan/h5/getH5/1",
                shadowOf((WebView) zong.findViewById(R.id.wv_recharge)).getLastLoadedUrl());
        // After the quit, both screens must be finishing, Login02Activity must be next and the
        // user id must be back to 0.
        click(setting, R.id.bt_quit);
        assertTrue(below.isFinishing());
        assertTrue(setting.isFinishing());
        assertEquals(Login02Activity.class.getName(), className(next(setting)));
        assertEquals(0, BaseApp.getModel().getUser_id());
        assertFalse(ShareSDK.getPlatform(Wechat.NAME).isAuthValid());
    }

    @Test
    public void profileChangesComeBackOnTheNextVisit() throws Exception {
        signIn();
        UserInfoActivity info = start(UserInfoActivity.class);
        // nickname
        click(info, R.id.nickname);
        Intent toNick = next(info);
        UpdateNicknameActivity nick = start(UpdateNicknameActivity.class, toNick);
        type(nick, R.id.tv_nickname, "新茶友");
        click(nick, R.id.nickname_confirm);
        // The child's result is handed back with receiveResult, just as onActivityResult would
        // receive it.
        shadowOf(info).receiveResult(toNick, shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());
        assertEquals("新茶友", text(info, R.id.tv_nickname));
        // sex
        click(info, R.id.sex);
        Dialog sex = ShadowDialog.getLatestDialog();
        // The second option maps to sex 1, which later shows as "女".
        sex.findViewById(R.id.rb_two).performClick();
        sex.findViewById(R.id.btn_ok).performClick();
        // The sex is saved through a request, so the model changes only some time after the tap.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return BaseApp.getModel().getSex() == 1;
            }
        });
        // phone, with the SMS code service
        click(info, R.id.phone);
        Intent toPhone = next(info);
        UpdatePhoneActivity phone = start(UpdatePhoneActivity.class, toPhone);
        type(phone, R.id.new_phone, "13612340000");
        click(phone, R.id.code_send);
        waitForToast("验证码已发送");
        // The phone change checks the code that SMSSDK logged, not the server's lastSmsCode used
        // during registration.
        type(phone, R.id.et_code, smsSdkCode("13612340000"));
        click(phone, R.id.phone_submit);
        waitFinished(phone);
        shadowOf(info).receiveResult(toPhone, shadowOf(phone).getResultCode(), shadowOf(phone).getResultIntent());
        assertEquals("13612340000", text(info, R.id.tv_phone));
        // bank account: an empty form is refused
        click(info, R.id.iv_bank);
        Intent toBank = next(info);
        BoundBankActivity bank = start(BoundBankActivity.class, toBank);
        click(bank, R.id.bt_bound);
        // Submitting the empty form must show "请输入账户姓名" and leave the screen open.
        waitShows(bank, "请输入账户姓名");
        type(bank, R.id.bank_name, "张三");
        type(bank, R.id.identity_number, "110101199001011234");
        type(bank, R.id.bank_account, "6222020000000001");
        click(bank, R.id.bt_bound);
        waitFinished(bank);
        shadowOf(info).receiveResult(toBank, shadowOf(bank).getResultCode(), shadowOf(bank).getResultIntent());
        assertEquals("6222020000000001", text(info, R.id.iv_bank));
        // avatar through the picker and fileUpload
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The permissions were granted just before this tap, so the avatar picker starts an Intent
        // here.
        click(info, R.id.head_img);
        Intent pick = next(info);
        // An 8×8 PNG in the cache directory serves as the picked image; its file name holds
        // non-ASCII characters.
        File png = new File(info.getCacheDir(), "我的头像.png");
        FileOutputStream out = new FileOutputStream(png);
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The upload finishes only after the request, so the test waits for a path that
                // contains "upload".
                return BaseApp.getModel().getImagePath().contains("upload");
            }
        });
        final String avatar = BaseApp.getModel().getImagePath();

        // next visit: the profile tab reloads the user from the stand-in
        BaseApp.getModel().clear();
        signIn();
        // The profile tab loads the user into the model. Waiting until the model's image path
        // equals the uploaded avatar path shows that this reload is done.
        start(MainActivity.class, new Intent().putExtra("flag", 2));
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return avatar.equals(BaseApp.getModel().getImagePath());
            }
        });
        UserInfoActivity again = start(UserInfoActivity.class);
        assertEquals("新茶友", text(again, R.id.tv_nickname));
        assertEquals("女", text(again, R.id.tv_sex));
        // The stored phone comes back masked, showing only its first three and last four digits.
        assertEquals("136****0000", text(again, R.id.tv_phone));
        assertEquals("6222020000000001", text(again, R.id.iv_bank));
    }

    @Test
    public void loginPasswordChanges() {
        signIn();
        UpdateLoginPasswordActivity a = start(UpdateLoginPasswordActivity.class);
        type(a, R.id.old_login, PASSWORD);
        type(a, R.id.new_login, "pw7777");
        click(a, R.id.bt_update_login);
        waitFinished(a);
        assertFalse(logsIn(PHONE, PASSWORD));
        assertTrue(logsIn(PHONE, "pw7777"));
    }

    @Test
    public void claimPasswordChanges() {
        signIn();
        UpdateGetPasswordActivity a = start(UpdateGetPasswordActivity.class);
        type(a, R.id.et_password, PASSWORD);
        type(a, R.id.et_get_password, "888888");
        // This sets the claim password to 888888, which is different from the login password.
        click(a, R.id.bt_getPassword);
        waitFinished(a);
        // A bank account is set directly so that the withdrawal reaches the pay password dialog.
        BaseApp.getModel().setBankAccount("6222020000000001");
        GetBounsActivity get = start(GetBounsActivity.class, new Intent().putExtra("user_bonus", "100"));
        type(get, R.id.get_money, "1");
        click(get, R.id.get_bouns);
        // Typing the login password where the claim password is asked for must be refused.
        Dialog pay = ShadowDialog.getLatestDialog();
        ((EditText) pay.findViewById(R.id.pay_password)).setText(PASSWORD);
        pay.findViewById(R.id.btn_save).performClick();
        waitForToast("提现密码错误");
        // The loading state must be cleared after the refusal.
        assertFalse(loading());
    }

    @Test
    public void aboutUsShowsTheStandInText() {
        signIn();
        final AboutUsActivity a = start(AboutUsActivity.class);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(a, R.id.about_us).startsWith("我们是一家专注名优茶叶");
            }
        });
    }

    @Test
    public void feedbackIsStoredAndEmptyTextRefused() {
        signIn();
        FeedBackActivity a = start(FeedBackActivity.class);
        click(a, R.id.bt_feedback);
        // Empty text is refused before any request is made, so nothing is left loading.
        waitForToast("反馈内容不能为空");
        assertFalse(loading());
        type(a, R.id.et_content, "希望多上白茶");
        click(a, R.id.bt_feedback);
        waitFinished(a);
        // Column 1 of the first stored feedback row holds the submitted text.
        assertEquals("希望多上白茶", server.feedback().get(0)[1]);
    }

    @Test
    public void systemMessagesShowTheStandInTexts() {
        signIn();
        final MineSystemNewsActivity a = start(MineSystemNewsActivity.class);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The message row exists only once the list has loaded.
                return a.findViewById(R.id.tv_content) != null;
            }
        });
        assertTrue(shows(a.getWindow().getDecorView(), "端午假期期间订单正常发货，物流时效可能略有延迟。"));
    }
}
