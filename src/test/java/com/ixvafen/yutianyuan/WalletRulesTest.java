/*
 * Checks the refusals and display rules behind the wallet screens, reusing the static helpers of
 * WalletJobsTest. Most tests sign in, start one activity, tap controls and wait for the expected
 * toast. They then confirm, by reflection into the server's shop, that no record was made or that
 * the records stayed unpaid. The sign checks lay each list out tall, find the RecyclerView row
 * holding a given text, and report which of the given signs that row shows. Every toast check
 * clears the toast record first, so an earlier identical toast cannot satisfy the wait.
 */
package com.ixvafen.yutianyuan;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.ixvafen.yutianyuan.activity.BounsConsumeActivity;
import com.ixvafen.yutianyuan.activity.BounsListActivity;
import com.ixvafen.yutianyuan.activity.ChongZhiActivity;
import com.ixvafen.yutianyuan.activity.ConsumeDetailActivity;
import com.ixvafen.yutianyuan.activity.GetBounsActivity;
import com.ixvafen.yutianyuan.activity.MainActivity;
import com.ixvafen.yutianyuan.activity.MineIdentityAuthenticationActivity02;
import com.ixvafen.yutianyuan.activity.MineSesameCreditActivity;
import com.ixvafen.yutianyuan.activity.RechargeActivity;
import com.ixvafen.yutianyuan.base.BaseApp;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

import static com.ixvafen.yutianyuan.WalletJobsTest.field;
import static com.ixvafen.yutianyuan.WalletJobsTest.laidOut;
import static com.ixvafen.yutianyuan.WalletJobsTest.opened;
import static com.ixvafen.yutianyuan.WalletJobsTest.tap;
import static com.ixvafen.yutianyuan.WalletJobsTest.waitShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules under the wallet jobs: tier choice and upgrade refusal, unpaid online recharges, the
 * claim checks, the signs of incomes and spendings, the profile tab's masking and verification.
 */
public class WalletRulesTest extends ServerTest {

    private List<?> recharges() throws Exception {
        // Reads the server's recharge list by reflection on every call, so the count is current
        // after each tap.
        return (List<?>) field(field(server, "shop"), "recharges");
    }

    private double balance() throws Exception {
        // Reads user_account of the first user in the server's list, the balance that unpaid
        // recharges must leave at 5199.0.
        return (Double) field(((List<?>) field(field(server, "shop"), "users")).get(0), "user_account");
    }

    /** The sign shown in the row of the list that shows the text. */
    private static String sign(Activity a, String rowText, String... signs) {
        // Only rows attached to the RecyclerView are searched, which is why the tall layout
        // matters: a row the adapter never bound cannot be found, and the result is null.
        RecyclerView rv = (RecyclerView) ((ViewGroup) laidOut(a)).findViewById(R.id.recyclerView);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (shows(row, rowText)) {
                // Signs are tried in the given order, so a row showing both returns the first one,
                // here "+".
                for (String s : signs) if (shows(row, s)) return s;
            }
        }
        return null;
    }

    private static void toastAfterTap(Activity a, int id, String toast) {
        ShadowToast.reset();
        tap(a, id);
        waitForToast(toast);
    }

    @Test
    public void rechargeTakesOnlyAHigherTierThanTheMembersOwn() throws Exception {
        signIn();
        // With member type 2, pressing recharge is refused three times: before any tier is picked,
        // after rl_huangjin, and after rl_dazhong. Only rl_bojin passes the tier check, and it
        // then stops at the missing payment option.
        BaseApp.getModel().setMemberType(2);
        RechargeActivity r = start(RechargeActivity.class);
        waitShows(r, "钻石会员卡", "铂金会员直推会员消费奖金10%间推会员消费奖金4%");
        toastAfterTap(r, R.id.bt_chongzhi, "当前选择的等级不能进行升级");
        tap(r, R.id.rl_huangjin);
        toastAfterTap(r, R.id.bt_chongzhi, "当前选择的等级不能进行升级");
        tap(r, R.id.rl_bojin);
        // Choosing rl_bojin swaps its buy icon, which is checked by the resource it was created
        // from.
        assertEquals(R.mipmap.cz_woyaogoumai, shadowOf(((ImageView) r.findViewById(R.id.iv_bojin_goumai)).getDrawable()).getCreatedFromResId());
        toastAfterTap(r, R.id.bt_chongzhi, "请选择充值方式");
        // going back to the basic tier after a higher one is no upgrade either
        tap(r, R.id.rl_dazhong);
        tap(r, R.id.ll_daodian);
        toastAfterTap(r, R.id.bt_chongzhi, "当前选择的等级不能进行升级");
        // None of the refused attempts reached the server, so its list stays empty.
        assertEquals(0, recharges().size());
    }

    @Test
    public void anEmptyCardListClosesTheLoadingDialog() throws Exception {
        ((List<?>) field(field(server, "shop"), "tiers")).clear();
        signIn();
        start(RechargeActivity.class);
        waitUntil(() -> !loading());
    }

    @Test
    public void weChatAndAlipayRechargesEndUnpaid() throws Exception {
        signIn();
        // Member type 1 lets rl_zuanshi count as an upgrade.
        BaseApp.getModel().setMemberType(1);
        RechargeActivity r = start(RechargeActivity.class);
        waitShows(r, "钻石会员卡");
        tap(r, R.id.rl_zuanshi);
        tap(r, R.id.ll_weixin);
        tap(r, R.id.bt_chongzhi);
        // There is no toast to wait for here, so the wait is for the server to hold one record and
        // for the latest dialog to be closed. The latest dialog is dereferenced directly, so some
        // dialog must have been shown by then.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return recharges().size() == 1 && !ShadowDialog.getLatestDialog().isShowing();
            }
        });
        tap(r, R.id.ll_zhifubao);
        toastAfterTap(r, R.id.bt_chongzhi, "支付失败");
        // an unpaid or cancelled payment can be tried again
        toastAfterTap(r, R.id.bt_chongzhi, "支付失败");
        // Three records so far: one from ll_weixin and two from ll_zhifubao. Record 1 is the first
        // ll_zhifubao attempt, with card 4 and pay mode 1.
        assertEquals(3, recharges().size());
        assertEquals(4, field(recharges().get(1), "refill_card_id"));
        assertEquals(1, field(recharges().get(1), "pay_mode"));

        ChongZhiActivity c = start(ChongZhiActivity.class);
        ((EditText) c.findViewById(R.id.trans_amount)).setText(".");
        toastAfterTap(c, R.id.bt_chongzhi, "请输入金额");
        ((EditText) c.findViewById(R.id.trans_amount)).setText("12.5");
        toastAfterTap(c, R.id.bt_chongzhi, "请选择充值方式");
        tap(c, R.id.ll_zhifubao);
        toastAfterTap(c, R.id.bt_chongzhi, "支付失败");
        toastAfterTap(c, R.id.bt_chongzhi, "支付失败");
        // Two more attempts from the top-up screen bring the list to five, and the last one
        // carries amount 12.5.
        assertEquals(5, recharges().size());
        assertEquals(12.5, (Double) field(recharges().get(4), "amount"), 0);
        // Every record stays in state "0" and the balance stays at 5199.0, so no failed payment
        // credits money.
        for (Object x : recharges()) assertEquals("0", field(x, "state"));
        assertEquals(5199.0, balance(), 0);
    }

    @Test
    public void aClaimNeedsABankAccountAnAmountWithinTheBonusAndTheClaimPassword() throws Exception {
        signIn();
        // With an empty bank account, the bank check refuses the claim even though 10 is typed.
        BaseApp.getModel().setBankAccount("");
        Intent i = new Intent().putExtra("user_bonus", "192.56");
        GetBounsActivity g = start(GetBounsActivity.class, i);
        ((EditText) g.findViewById(R.id.get_money)).setText("10");
        toastAfterTap(g, R.id.get_bouns, "请先绑定银行卡");
        tap(g, R.id.bang_bank);
        Intent bind = next(g);
        // The bind button's target is compared by class name as a string.
        assertEquals("com.ixvafen.yutianyuan.activity.BoundBankActivity", bind.getComponent().getClassName());

        BaseApp.getModel().setBankAccount("6222020200112233445");
        g = start(GetBounsActivity.class, i);
        // The freshly started activity's amount field is empty, so this refusal is for the missing
        // amount.
        toastAfterTap(g, R.id.get_bouns, "请输入领取金额");
        ((EditText) g.findViewById(R.id.get_money)).setText(".");
        toastAfterTap(g, R.id.get_bouns, "请输入领取金额");
        ((EditText) g.findViewById(R.id.get_money)).setText("192.57");
        toastAfterTap(g, R.id.get_bouns, "余额不足");
        ((EditText) g.findViewById(R.id.get_money)).setText("192.56");
        tap(g, R.id.get_bouns);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.pay_password)).setText("654321");
        // Cleared after the dialog opens, so only the reply to the wrong claim password can meet
        // the wait.
        ShadowToast.reset();
        tap(d, R.id.btn_save);
        waitForToast("提现密码错误");
        assertNull(next(g));
        // Afterwards the server's claim list holds 2 entries and no next activity was started.
        assertEquals(2, ((List<?>) field(field(server, "shop"), "claims")).size());
    }

    @Test
    public void incomesShowPlusAndSpendingsMinus() {
        signIn();
        ConsumeDetailActivity c = start(ConsumeDetailActivity.class);
        waitShows(c, "购买大众会员卡", "余额充值");
        // In the consume details, buying a card and a refund show plus, while an order payment
        // shows minus.
        assertEquals("+", sign(c, "购买大众会员卡", "+", "-"));
        assertEquals("-", sign(c, "订单支付 D2024041509000001", "+", "-"));
        assertEquals("+", sign(c, "退款 便携旅行茶具套装", "+", "-"));

        BounsListActivity b = start(BounsListActivity.class);
        waitShows(b, "提现至工商银行 尾号3445");
        // A withdrawal to the bank is minus in the bonus list, while a second-level friend's shop
        // spending is plus for the user.
        assertEquals("-", sign(b, "提现至工商银行 尾号3445", "+", "-"));
        assertEquals("+", sign(b, "二级好友 茶友小雨 到店消费 158.00 元", "+", "-"));

        // Friend 3's own list is opened through the id extra. From that friend's side, their shop
        // spending is minus and their card purchase is plus.
        BounsConsumeActivity f = start(BounsConsumeActivity.class, new Intent().putExtra("id", 3));
        waitShows(f, "城西体验店 到店消费", "购买大众会员卡");
        assertEquals("-", sign(f, "城西体验店 到店消费", "+", "-"));
        assertEquals("+", sign(f, "购买大众会员卡", "+", "-"));
    }

    @Test
    public void profileTabMasksThePhoneAndGatesOnTheVerification() {
        signIn();
        MainActivity main = start(MainActivity.class, new Intent().putExtra("flag", 2));
        // before the server answers, the cached phone is shown masked too
        assertTrue(shows(laidOut(main), "138****8000"));
        waitShows(main, "茶友小林");
        // lin_zizhishenhe is refused with a toast because this test sets no verification on the
        // server; lin_shimingrenzheng then opens the verification screen.
        toastAfterTap(main, R.id.lin_zizhishenhe, "请您先进行实名认证");
        tap(main, R.id.lin_shimingrenzheng);
        assertEquals(MineIdentityAuthenticationActivity02.class.getName(), opened(main));
        tap(main, R.id.lin_zhimaxinyong);
        assertEquals(MineSesameCreditActivity.class.getName(), opened(main));
    }
}
