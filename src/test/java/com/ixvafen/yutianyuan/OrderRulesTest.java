/*
 * Checks the per-state rules of the order screens against the seeded orders. Every row of the
 * all-orders tab must show its number, its state label and only that state's action panel, and
 * each filtered tab must list just its own orders, in order. Further tests cover the buttons on
 * untaken orders, two other order detail screens, refund rows for a finished and a new refund, the
 * logistics refusal for an unshipped order, and the address form's refusals one field at a time.
 * Row, fragment and wait helpers come from OrderJobsTest.
 */
package com.ixvafen.yutianyuan;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.ixvafen.yutianyuan.activity.AddAddressActivity;
import com.ixvafen.yutianyuan.activity.LogisticsActivity;
import com.ixvafen.yutianyuan.activity.MyOrderActivity;
import com.ixvafen.yutianyuan.activity.OrderInfoActivity;
import com.ixvafen.yutianyuan.activity.OrderInfoActivity_beifen;
import com.ixvafen.yutianyuan.activity.RefundActivity;
import com.ixvafen.yutianyuan.activity.RefundInfoActivity;
import com.ixvafen.yutianyuan.fragment.AllOrderFragment;
import com.ixvafen.yutianyuan.fragment.ObligationFragment;
import com.ixvafen.yutianyuan.fragment.UnEvaluateFragment;
import com.ixvafen.yutianyuan.fragment.UnSendGoodsFragment;
import com.ixvafen.yutianyuan.fragment.UnTakeGoodsFragment;

import org.junit.Test;

import java.time.Duration;

import static com.ixvafen.yutianyuan.OrderJobsTest.fragment;
import static com.ixvafen.yutianyuan.OrderJobsTest.root;
import static com.ixvafen.yutianyuan.OrderJobsTest.row;
import static com.ixvafen.yutianyuan.OrderJobsTest.waitForRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the order jobs rest on: state labels and buttons, the tab filter, refund states and
 * the refusals.
 */
public class OrderRulesTest extends ServerTest {

    /** The demo user's orders, newest first, with the label and the action panel each state shows. */
    private static final String[][] ALL = {
            {"D2024061214000001", "待付款", "ll_obligation"},
            {"D2024061010150001", "待付款", "ll_obligation"},
            {"D2024060809300001", "待发货", null},
            {"D2024060316200001", "待收货", "ll_untake"},
            {"D2024052011000001", "已完成", null},
            {"D2024050210000001", "待收货", "ll_untake"},
            {"D2024041509000001", "已完成", null},
            {"D2024030108000001", "已取消", null},
            {"D2024011810000001", "已完成", null},
    };

    /**
     * Maps a panel name to its view id. Any other name, null included, falls through to
     * ll_unevaluate, but the test passes only the three names.
     */
    private static int panel(String name) {
        return "ll_obligation".equals(name) ? R.id.ll_obligation
                : "ll_untake".equals(name) ? R.id.ll_untake : R.id.ll_unevaluate;
    }

    @Test
    public void eachOrderShowsTheLabelAndButtonsOfItsStateAndEachTabOnlyItsState() {
        signIn();
        MyOrderActivity orders = start(MyOrderActivity.class);
        View all = fragment(orders, AllOrderFragment.class).getView();
        // All nine seeded orders must be listed, and ALL is in the same order as the rows.
        waitForRows(all, ALL.length);
        for (int i = 0; i < ALL.length; i++) {
            View row = row(all, i);
            // The order number is the assertion message, so a failure names the row that broke.
            assertTrue(ALL[i][0], shows(row, ALL[i][0]) && shows(row, ALL[i][1]));
            String shown = ALL[i][2];
            // The ll_allorder container is visible exactly when the state has an action panel.
            assertEquals(ALL[i][0], shown != null, row.findViewById(R.id.ll_allorder).getVisibility() == View.VISIBLE);
            if (shown != null) {
                // Within a visible container, only the expected panel of the three is visible.
                for (String p : new String[]{"ll_obligation", "ll_untake", "ll_unevaluate"}) {
                    assertEquals(ALL[i][0] + " " + p, p.equals(shown), row.findViewById(panel(p)).getVisibility() == View.VISIBLE);
                }
            }
        }

        // The unpaid tab leaves out the instalment order under review.
        String[][] tabs = {{"D2024061010150001"}, {"D2024060809300001"},
                {"D2024060316200001", "D2024050210000001"}, {"D2024052011000001"}};
        // Each tab's expected order numbers in tabs sit at the same index as its fragment class
        // here.
        Class<?>[] fragments = {ObligationFragment.class, UnSendGoodsFragment.class, UnTakeGoodsFragment.class,
                UnEvaluateFragment.class};
        for (int t = 0; t < tabs.length; t++) {
            // The cast is needed because the array holds Class<?>, while fragment needs a Fragment
            // subclass.
            @SuppressWarnings("unchecked")
            View tab = fragment(orders, (Class<android.support.v4.app.Fragment>) fragments[t]).getView();
            waitForRows(tab, tabs[t].length);
            for (int i = 0; i < tabs[t].length; i++) {
                assertTrue(tabs[t][i], shows(row(tab, i), tabs[t][i]));
            }
        }
    }

    @Test
    public void untakenOrdersOfferLogisticsAndReceiptConfirmation() {
        signIn();
        // tab_index 3 opens on the untaken tab. The first of its two rows is order 3.
        MyOrderActivity orders = start(MyOrderActivity.class, new Intent().putExtra("tab_index", 3));
        View untaken = fragment(orders, UnTakeGoodsFragment.class).getView();
        waitForRows(untaken, 2);
        View row = row(untaken, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.getLogistics).getVisibility());
        assertTrue(shows(row, "确认收货"));
        row.findViewById(R.id.getLogistics).performClick();
        Intent logistics = next(orders);
        assertEquals(LogisticsActivity.class.getName(), logistics.getComponent().getClassName());
        // The logistics button starts LogisticsActivity with the row's order_id.
        assertEquals(3, logistics.getIntExtra("order_id", 0));
    }

    @Test
    public void theOtherDetailScreensShowThePayTypeAndInstalments() {
        signIn();
        // Order 7 was paid in instalments, so this screen shows the pay type, the instalment count
        // and the order time.
        OrderInfoActivity credit = start(OrderInfoActivity.class, new Intent().putExtra("order_id", 7));
        waitUntil(() -> shows(root(credit), "D2024050210000001"));
        assertTrue(shows(root(credit), "分期支付"));
        assertTrue(shows(root(credit), "3期"));
        assertTrue(shows(root(credit), "2024-05-02 10:00:00"));
        // The second detail screen shows order 2's number and its ¥139.0 amount.
        OrderInfoActivity_beifen old = start(OrderInfoActivity_beifen.class, new Intent().putExtra("order_id", 2));
        waitUntil(() -> shows(root(old), "D2024060809300001"));
        assertTrue(shows(root(old), "¥139.0"));
    }

    @Test
    public void aFinishedRefundShowsItsOutcomeAndCannotBeAppliedAgain() throws Exception {
        signIn();
        RefundActivity refunds = start(RefundActivity.class);
        // At first the user has one refund, already finished.
        waitForRows(root(refunds), 1);
        View done = row(root(refunds), 0);
        assertTrue(shows(done, "便携旅行茶具套装"));
        assertTrue(shows(done, "退款成功"));
        assertFalse(shows(done, "退款中"));

        done.performClick();
        RefundInfoActivity info = start(RefundInfoActivity.class, next(refunds));
        waitUntil(() -> shows(root(info), "退款成功"));
        assertTrue(shows(root(info), "TK2024041710000001"));
        // A finished refund hides the button for applying again.
        assertEquals(View.GONE, info.findViewById(R.id.update_info).getVisibility());

        // A new refund comes first after a refresh, in the row that showed the finished one.
        OrderJobsTest.call("updateRefundInfo", "{\"order_detail_id\":3,\"refund_reason\":\"缺货\",\"refund_remark\":\"\"}");
        // The new refund appears only after an explicit refresh, and it comes first, still
        // pending.
        refunds.requestDataRefresh();
        waitForRows(root(refunds), 2);
        assertTrue(shows(row(root(refunds), 0), "退款中"));
        assertTrue(shows(row(root(refunds), 0), "等待商家处理"));
    }

    @Test
    public void logisticsOfAnUnshippedOrderShowTheServersRefusal() {
        signIn();
        // Order 2 has not shipped, so the server's refusal is shown as a toast and the trace list
        // stays empty.
        LogisticsActivity logistics = start(LogisticsActivity.class, new Intent().putExtra("order_id", 2));
        waitForToast("订单尚未发货，暂无物流信息");
        assertEquals(0, OrderJobsTest.list(root(logistics)).getAdapter().getItemCount());
    }

    @Test
    public void theAddressFormNamesTheFirstMissingField() {
        signIn();
        AddAddressActivity add = start(AddAddressActivity.class);
        // There are three refusals but only two fields to fill. After the third refusal the area
        // is still empty, so the form must stay open.
        String[] refusals = {"请输入收件人", "请输入收件人电话", "请输入所在地区"};
        int[] fields = {R.id.et_receive_user, R.id.et_receive_phone};
        for (int i = 0; i < refusals.length; i++) {
            add.findViewById(R.id.tv_edit).performClick();
            final String refusal = refusals[i];
            waitUntil(() -> shows(root(add), refusal));
            if (i < fields.length) {
                ((EditText) add.findViewById(fields[i])).setText(i == 0 ? "  陈一  " : "13912345678");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // the refusal goes away
        }
        assertFalse(add.isFinishing());
    }
}
