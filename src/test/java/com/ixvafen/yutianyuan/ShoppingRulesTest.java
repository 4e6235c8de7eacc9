/*
 * Checks the rules beneath the shopping screens against the server ServerTest starts: which cart
 * lines the total and the settlement cover, how delivery, pickup and instalments change the
 * confirmation's total and its submission, and how PayActivity ends for each pay mode. It borrows
 * ShoppingJobsTest's helpers, from opening the cart through tapping rows to reading orders from
 * the server. cart() keeps its MainActivity in a field so closeCart can destroy it, and buyNow
 * opens a confirmation for a single 98.00 goods whose totals the delivery and instalment tests
 * trace. Each test starts its screens fresh from intents, setting only the extras each screen
 * reads.
 */
package com.ixvafen.yutianyuan;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixvafen.yutianyuan.activity.AffirmOrderActivity;
import com.ixvafen.yutianyuan.activity.AffirmOrderActivity_BeiFen;
import com.ixvafen.yutianyuan.activity.MainActivity;
import com.ixvafen.yutianyuan.activity.MyOrderActivity;
import com.ixvafen.yutianyuan.activity.PayActivity;
import com.ixvafen.yutianyuan.activity.PaySuccessActivity;
import com.ixvafen.yutianyuan.activity.SelectAddressActivity;
import com.ixvafen.yutianyuan.base.BaseAdapter;
import com.ixvafen.yutianyuan.base.BaseApp;
import com.ixvafen.yutianyuan.fragment.ObligationFragment;
import com.ixvafen.yutianyuan.network.HttpUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.ixvafen.yutianyuan.ShoppingJobsTest.click;
import static com.ixvafen.yutianyuan.ShoppingJobsTest.className;
import static com.ixvafen.yutianyuan.ShoppingJobsTest.inRow;
import static com.ixvafen.yutianyuan.ShoppingJobsTest.order;
import static com.ixvafen.yutianyuan.ShoppingJobsTest.rows;
import static com.ixvafen.yutianyuan.ShoppingJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the shopping jobs rest on: cart totals and selection, the confirmation's delivery and
 * payment branches, and PayActivity's path by pay mode.
 */
public class ShoppingRulesTest extends ServerTest {

    /**
     * This holds only a cart opened by cart(); openCart does not register it with ServerTest, so
     * it is destroyed below.
     */
    private ActivityController<MainActivity> cartTab;

    @After
    public void closeCart() {
        if (cartTab != null) {
            cartTab.destroy();
        }
    }

    /**
     * This signs in as the demo user and returns once the cart lines have loaded.
     */
    private MainActivity cart() {
        cartTab = ShoppingJobsTest.openCart();
        return cartTab.get();
    }

    /**
     * Ticks or unticks one line's box; the total and count update at once.
     */
    private static void toggle(MainActivity main, int row) {
        click(inRow(main, R.id.recyclerView, row, R.id.select_shopcar));
    }

    private static void assertTotal(MainActivity main, String money, String num) {
        assertEquals(money, text(main, R.id.select_money));
        assertEquals(num, text(main, R.id.select_num));
    }

    /**
     * The lines cost 149.0 and 116.0. Ticking both gives 265.0, and unticking the first leaves
     * 116.0 with a count of 1.
     */
    @Test
    public void cartTotalCoversTheSelectedLinesAndSelectAllCoversEvery() {
        MainActivity main = cart();
        assertTotal(main, "0.0", "0");
        toggle(main, 0);
        assertTotal(main, "149.0", "1");
        toggle(main, 1);
        assertTotal(main, "265.0", "2");
        toggle(main, 0);
        assertTotal(main, "116.0", "1");
        click(main.findViewById(R.id.jiesuan));
        // Only the ticked line is settled, so shopcar_id holds the single id "2".
        assertEquals("2", next(main).getStringExtra("shopcar_id"));
        click(main.findViewById(R.id.quanxuan));
        assertTotal(main, "265.0", "2");
    }

    @Test
    public void editModeClearsTheSelectionKeepsCountsAboveZeroAndDeletingTotalsTheSelectedRest() {
        MainActivity main = cart();
        click(main.findViewById(R.id.quanxuan));
        // Entering edit mode drops the selection made by select-all, so the total falls back to
        // 0.0.
        click(main.findViewById(R.id.tv_edit));
        assertTotal(main, "0.0", "0");
        click(main.findViewById(R.id.jiesuan));
        // With nothing selected, settling gives a toast and starts no screen.
        assertEquals("没有可选择的购物商品", ShadowToast.getTextOfLatestToast());
        assertNull(next(main));

        View minus = inRow(main, R.id.recyclerView, 0, R.id.jian);
        click(minus);
        assertEquals("1", ((TextView) inRow(main, R.id.recyclerView, 0, R.id.num)).getText().toString());

        click(inRow(main, R.id.recyclerView, 1, R.id.select_delete));
        final List<?> rows = ((BaseAdapter<?, ?>)
                ((RecyclerView) main.findViewById(R.id.recyclerView)).getAdapter()).mData;
        // This waits for the deleted second line to leave the adapter; the total stays 0.0 because
        // nothing is selected.
        waitUntil(() -> rows.size() == 1);
        assertTotal(main, "0.0", "0");
    }

    /** Buy-now of one 新会小青柑普洱 (98.00, under the free-shipping line), as the goods page starts it. */
    private static AffirmOrderActivity buyNow() {
        // The goods id, count, spec and price come as string extras, as the goods page bridge
        // sends them.
        signIn();
        final AffirmOrderActivity confirm = start(AffirmOrderActivity.class, new Intent().putExtra("goods_id", "12")
                .putExtra("goods_num", "1").putExtra("goods_spec", "250g/罐").putExtra("goods_current_price", "98.00"));
        // The total reads "0.0" until the order preview arrives, so this waits for any other
        // value.
        waitUntil(() -> !"0.0".equals(text(confirm, R.id.order_actual1)));
        return confirm;
    }

    private static void choose(AffirmOrderActivity confirm, int row, int choice) {
        // Tapping a row opens its choice popup, and the choice is tapped in the latest dialog
        // shown.
        click(confirm.findViewById(row));
        click(ShadowDialog.getLatestDialog().findViewById(choice));
    }

    @Test
    public void deliveryAddsFreightPickupDropsItAndAPickedAddressIsTheOneOrdered() {
        final AffirmOrderActivity confirm = buyNow();
        // Delivery adds 10.0 of freight: 98.0 + 10.0 = 108.0.
        assertEquals("108.0", text(confirm, R.id.order_actual1));
        assertEquals("快递 10.0元", text(confirm, R.id.deliver_free));
        choose(confirm, R.id.lin_peisongfangshi, R.id.tv_fenqi);
        // Pickup removes the freight, leaving 98.0, and loads the shop's address.
        assertEquals("98.0", text(confirm, R.id.order_actual1));
        assertEquals("自提", text(confirm, R.id.deliver_free));
        waitUntil(() -> "浙江省杭州市西湖区龙井路 1 号".equals(text(confirm, R.id.tv_address02)));
        // Going back to delivery restores the freight, so the total is 108.0 again.
        choose(confirm, R.id.lin_peisongfangshi, R.id.tv_quankuan);
        assertEquals("108.0", text(confirm, R.id.order_actual1));

        click(confirm.findViewById(R.id.select_address));
        Intent pick = next(confirm);
        assertEquals(SelectAddressActivity.class.getName(), className(pick));
        SelectAddressActivity addresses = start(SelectAddressActivity.class, pick);
        rows(addresses, R.id.recyclerView);
        // The second address in the list is tapped, and the screen sets it as its result.
        click(((RecyclerView) addresses.findViewById(R.id.recyclerView)).getChildAt(1));
        // Robolectric hands back no activity result by itself, so the result of the address screen
        // is fed to the confirmation directly.
        shadowOf(confirm).receiveResult(pick, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        assertEquals("收货地址: 上海市徐汇区漕溪北路 200 号 5 楼", text(confirm, R.id.receive_address));

        click(confirm.findViewById(R.id.submit_order));
        waitUntil(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        Intent pay = next(confirm);
        assertEquals(PayActivity.class.getName(), className(pay));
        assertEquals(108.0, pay.getDoubleExtra("order_actual", 0), 0.001);
        JsonObject order = order(pay.getIntExtra("order_id", 0));
        assertEquals("上海市徐汇区漕溪北路 200 号 5 楼", order.get("receive_address").getAsString());
        assertEquals("13800138000", order.get("receive_phone").getAsString());
        assertEquals(10.0, order.get("deliver_free").getAsDouble(), 0.001);
        // The order stores the chosen address, the freight and the total including freight.
        assertEquals(108.0, order.get("order_actual").getAsDouble(), 0.001);

        // Paid later from the unpaid tab, the same total is shown and passed on.
        MyOrderActivity orders = start(MyOrderActivity.class, new Intent().putExtra("tab_index", 1));
        // The unpaid tab's rows are found and awaited through OrderJobsTest's helpers.
        View unpaid = OrderJobsTest.fragment(orders, ObligationFragment.class).getView();
        OrderJobsTest.waitForRows(unpaid, 2);
        assertTrue(shows(OrderJobsTest.row(unpaid, 0), "108.0"));
        // Paying from the list passes on the stored total, 108.0, including freight.
        OrderJobsTest.row(unpaid, 0).findViewById(R.id.payment).performClick();
        assertEquals(108.0, next(orders).getDoubleExtra("order_actual", 0), 0.001);
    }

    /** Opens the instalment popup and waits for its plans. */
    private static Dialog planList(AffirmOrderActivity confirm) {
        // The plans are loaded for the current total; three rows are expected.
        click(confirm.findViewById(R.id.lin_fenqi));
        Dialog plans = ShadowDialog.getLatestDialog();
        final RecyclerView list = (RecyclerView) plans.findViewById(R.id.recycle_view01);
        waitUntil(() -> list.getAdapter() != null && list.getChildCount() == 3);
        return plans;
    }

    @Test
    public void instalmentsAreRefusedToAUserWithoutAQualificationReview() {
        signIn();
        // After the demo login, the user id is switched to 2, a user whose instalment request is
        // refused.
        BaseApp.getModel().setUser_id(2);
        final AffirmOrderActivity confirm = start(AffirmOrderActivity.class, new Intent().putExtra("goods_id", "1")
                .putExtra("goods_num", "1").putExtra("goods_spec", "250g/罐").putExtra("goods_current_price", "268.00"));
        waitUntil(() -> "268.0".equals(text(confirm, R.id.order_actual1)));
        choose(confirm, R.id.lin_zhifufangshi, R.id.tv_fenqi);
        // A plan is picked so that the refusal below comes from the user's status and not from a
        // missing plan.
        click(((RecyclerView) planList(confirm).findViewById(R.id.recycle_view01)).getChildAt(0).findViewById(R.id.lin_item));
        click(confirm.findViewById(R.id.submit_order));
        assertEquals("分期支付请先进行资质审核", ShadowToast.getTextOfLatestToast());
        assertNull(next(confirm));
    }

    @Test
    public void instalmentsNeedAPlanAndTheAgreementAndSubmitWithoutPayment() {
        final AffirmOrderActivity confirm = buyNow();
        choose(confirm, R.id.lin_zhifufangshi, R.id.tv_fenqi);
        // Choosing instalments shows the plan row, and submitting without a plan is refused.
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.lin_fenqi).getVisibility());
        click(confirm.findViewById(R.id.submit_order));
        assertEquals("请选择分期", ShadowToast.getTextOfLatestToast());

        final Dialog plans = planList(confirm);
        RecyclerView list = (RecyclerView) plans.findViewById(R.id.recycle_view01);
        // The plans for 108.0: 10% down, the rest over 3/6/12 periods plus 0.5% a month.
        assertEquals("10.80首付", ((TextView) list.getChildAt(0).findViewById(R.id.tv_shoufu)).getText().toString());
        // The down payment is 10% of 108.0, which is 10.80. The remaining 97.20 is split as 97.20
        // / 3 = 32.40, plus 0.5% of 97.20 (0.486), which gives 32.886 and rounds to 32.89.
        assertEquals("￥32.89x3期", ((TextView) list.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        // Twelve periods give 97.20 / 12 = 8.10 + 0.486 = 8.586, shown as 8.59; six give 16.20 +
        // 0.486 = 16.686, shown as 16.69.
        assertEquals("￥8.59x12期", ((TextView) list.getChildAt(2).findViewById(R.id.tv_content)).getText().toString());
        click(list.getChildAt(1).findViewById(R.id.lin_item));
        // Tapping a plan closes the popup and writes the down payment and the chosen plan into the
        // row.
        assertFalse(plans.isShowing());
        assertEquals("10.80首付 ￥16.69x6期", text(confirm, R.id.tv_fenqi));

        // The agreement starts out accepted: this first tap clears it, so the submit is refused,
        // and the second tap accepts it again.
        click(confirm.findViewById(R.id.lin_fenqi_xieyi));
        click(confirm.findViewById(R.id.submit_order));
        assertEquals("是否同意分期付款协议", ShadowToast.getTextOfLatestToast());
        click(confirm.findViewById(R.id.lin_fenqi_xieyi));
        click(confirm.findViewById(R.id.submit_order));
        waitUntil(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        Intent done = next(confirm);
        // An instalment order skips PayActivity and goes straight to the success screen.
        assertEquals(PaySuccessActivity.class.getName(), className(done));
        JsonObject order = order(Integer.parseInt(done.getStringExtra("order_id")));
        // The stored order has pay_type "4" and six periods.
        assertEquals("4", order.get("pay_type").getAsString());
        assertEquals("6", order.get("fenqi_num").getAsString());
        // Period 1 holds the down payment: 10.80 + 16.69.
        assertEquals(27.49, order.get("currentPayAmount").getAsDouble(), 0.001);
    }

    @Test
    public void aChosenPlanIsDroppedWhenTheDeliveryChangesTheTotal() {
        final AffirmOrderActivity confirm = buyNow();
        choose(confirm, R.id.lin_zhifufangshi, R.id.tv_fenqi);
        click(((RecyclerView) planList(confirm).findViewById(R.id.recycle_view01)).getChildAt(1).findViewById(R.id.lin_item));
        // Pickup lowers the total from 108.0 to 98.0, and the plan worked out for 108.0 is
        // cleared.
        choose(confirm, R.id.lin_peisongfangshi, R.id.tv_fenqi);
        assertEquals("98.0", text(confirm, R.id.order_actual1));
        assertEquals("", text(confirm, R.id.tv_fenqi));
        click(confirm.findViewById(R.id.submit_order));
        assertEquals("请选择分期", ShadowToast.getTextOfLatestToast());
        assertNull(next(confirm));
    }

    @Test
    public void theConfirmationScreensTakeNoTapBeforeTheirOrderArrives() {
        signIn();
        // Nothing listens on loopback port 1, so the order preview never arrives and the screen
        // keeps its state from before loading.
        HttpUtils.SERVER = "http://127.0.0.1:1/"; // no answer comes back
        AffirmOrderActivity confirm = start(AffirmOrderActivity.class, new Intent().putExtra("shopcar_id", "1"));
        click(confirm.findViewById(R.id.lin_peisongfangshi));
        click(confirm.findViewById(R.id.submit_order));
        // Before the preview arrives, neither the delivery popup nor the submit starts a screen.
        assertNull(next(confirm));
        AffirmOrderActivity_BeiFen kept = start(AffirmOrderActivity_BeiFen.class, new Intent().putExtra("shopcar_id", "1"));
        click(kept.findViewById(R.id.submit_order));
        assertNull(next(kept));
    }

    @Test
    public void theKeptConfirmationScreenSubmitsACartSettlementToPayment() {
        signIn();
        final AffirmOrderActivity_BeiFen confirm = start(AffirmOrderActivity_BeiFen.class,
                new Intent().putExtra("shopcar_id", "1,2"));
        // AffirmOrderActivity_BeiFen loads the same cart preview, with a total of 265.0.
        waitUntil(() -> "265.0".equals(text(confirm, R.id.order_actual1)));
        click(confirm.findViewById(R.id.submit_order));
        waitUntil(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        Intent pay = next(confirm);
        assertEquals(PayActivity.class.getName(), className(pay));
        // It submits to PayActivity, and the new order is stored unpaid.
        assertEquals(0, order(pay.getIntExtra("order_id", 0)).get("order_status").getAsInt());
    }

    private static PayActivity pay() {
        signIn();
        // Order 1 with a total of 314.0, without the goods_account extra that the jobs test
        // passes.
        return start(PayActivity.class, new Intent().putExtra("order_id", 1).putExtra("order_actual", 314.0));
    }

    @Test
    public void aWrongPayPasswordIsRefusedAndItsDialogCloses() {
        PayActivity pay = pay();
        click(pay.findViewById(R.id.ll_yue));
        click(pay.findViewById(R.id.payment));
        ((EditText) PayActivity.payPasswordDialog.findViewById(R.id.pay_password)).setText("654321");
        click(PayActivity.payPasswordDialog.findViewById(R.id.btn_save));
        waitForToast("支付密码错误");
        assertFalse(PayActivity.payPasswordDialog.isShowing());
        assertFalse(pay.isFinishing());
        // The refusal closes the dialog, keeps the payment screen open and leaves order 1 unpaid.
        assertEquals(0, order(1).get("order_status").getAsInt());
    }

    @Test
    public void weChatAndAlipayEndUnpaidWithTheAppsMessage() {
        PayActivity pay = pay();
        // No pay mode is tapped first, so this pays by the mode selected when the screen opens.
        click(pay.findViewById(R.id.payment));
        waitForToast("支付失败");
        // waitForToast compares the latest toast, so without a reset the first failure would
        // satisfy the second wait at once.
        ShadowToast.reset();
        click(pay.findViewById(R.id.ll_zhifubao));
        click(pay.findViewById(R.id.payment));
        waitForToast("支付失败");
        assertNull(next(pay));
        // Both modes fail without starting a screen or changing the order's status.
        assertEquals(0, order(1).get("order_status").getAsInt());
    }
}
