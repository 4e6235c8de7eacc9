package com.ixvafen.yutianyuan;

import android.content.Context;

import com.ixvafen.yutianyuan.activity.ForgetActivity;
import com.ixvafen.yutianyuan.activity.Login02Activity;
import com.ixvafen.yutianyuan.activity.MainActivity;
import com.ixvafen.yutianyuan.activity.Register02Activity;
import com.ixvafen.yutianyuan.activity.RegisterActivity;
import com.ixvafen.yutianyuan.activity.SettingActivity;
import com.ixvafen.yutianyuan.activity.UpdatePhoneActivity;
import com.ixvafen.yutianyuan.base.BaseApp;
import com.ixvafen.yutianyuan.beans.AppModel;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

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

/**
 * The rules the account jobs rest on: the phone-number check, the SMS-code event branches, and
 * log-out clearing the stored user.
 */
public class AccountRulesTest extends ServerTest {

    @After
    public void dropSmsHandlers() throws Exception {
        AccountJobsTest.clearSmsHandlers();
    }

    @Test
    public void emptyOrMalformedPhoneGetsTheAppsMessageAndNoCode() {
        Register02Activity reg = start(Register02Activity.class);
        click(reg, R.id.tv_send);
        waitForToast("请输入手机号码");
        type(reg, R.id.et_phone, "12812345678");
        click(reg, R.id.tv_send);
        waitShows(reg, "手机号格式无效!");
        type(reg, R.id.et_phone, "1361234567");
        type(reg, R.id.et_password, "abc123");
        click(reg, R.id.bt_register);
        waitShows(reg, "手机号格式无效!");
        assertNull(server.lastSmsCode("12812345678"));

        signIn();
        UpdatePhoneActivity phone = start(UpdatePhoneActivity.class);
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
        waitForToast("输入密码与确认密码不相同");
        type(reg, R.id.et_aginpassword, "abc123");
        type(reg, R.id.et_yanzheng, "1234");
        click(reg, R.id.bt_register);
        waitForToast("请先获取验证码");
        click(reg, R.id.tv_send);
        waitForToast("验证码已发送");
        String code = smsSdkCode(phone);
        type(reg, R.id.et_yanzheng, code.equals("0000") ? "1111" : "0000");
        click(reg, R.id.bt_register);
        waitForToast("验证码错误");
        type(reg, R.id.et_yanzheng, code);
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
        assertTrue(logsIn(PHONE, "newpw2"));
    }

    @Test
    public void logOutClearsTheStoredUserAndOnlyItsOwnSignIn() {
        signIn();
        BaseApp.getModel().setBankAccount("6222020000000001");
        BaseApp.getModel().setLogintype(1);
        ShareSDK.getPlatform(QQ.NAME).showUser(null);
        ShareSDK.getPlatform(Wechat.NAME).showUser(null);
        click(start(SettingActivity.class), R.id.bt_quit);
        assertFalse(ShareSDK.getPlatform(QQ.NAME).isAuthValid());
        assertTrue(ShareSDK.getPlatform(Wechat.NAME).isAuthValid());
        Context app = RuntimeEnvironment.getApplication();
        for (AppModel m : new AppModel[]{BaseApp.getModel(), AppModel.init(app)}) {
            assertFalse(m.isLogin());
            assertEquals(0, m.getUser_id());
            assertTrue(m.getBankAccount() == null || m.getBankAccount().isEmpty());
            assertTrue(m.getUsername() == null || m.getUsername().isEmpty());
        }
    }
}
