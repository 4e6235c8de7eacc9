/*
 * Runs the address, order, logistics, evaluation and refund screens end to end under Robolectric,
 * driving them by clicks and then checking what the server stored. Helpers lay each RecyclerView
 * out at a fixed 1080 by 20000 pixels so its rows get view holders, find the fragments hosted by
 * the order activity, and wait for row counts, dialogs or finishing. call sends a request in the
 * same encoded form the app uses, and pickPicture feeds a picture back as the image picker's
 * result. Tests act as signed-in user 1 on seeded data, and several read the server's records back
 * through call to confirm what a screen submitted.
 */
package com.ixvafen.yutianyuan;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.ixvafen.yutianyuan.activity.AddAddressActivity;
import com.ixvafen.yutianyuan.activity.AddressActivity;
import com.ixvafen.yutianyuan.activity.ApplyRefundActivity;
import com.ixvafen.yutianyuan.activity.EditAddressActivity;
import com.ixvafen.yutianyuan.activity.EvaluateActivity;
import com.ixvafen.yutianyuan.activity.LogisticsActivity;
import com.ixvafen.yutianyuan.activity.MyOrderActivity;
import com.ixvafen.yutianyuan.activity.OrderInfoActivity02;
import com.ixvafen.yutianyuan.activity.PayActivity;
import com.ixvafen.yutianyuan.activity.RefundActivity;
import com.ixvafen.yutianyuan.activity.RefundInfoActivity;
import com.ixvafen.yutianyuan.activity.SelectAddressActivity;
import com.ixvafen.yutianyuan.adapter.EvaluateAdapter;
import com.ixvafen.yutianyuan.fragment.AllOrderFragment;
import com.ixvafen.yutianyuan.fragment.ObligationFragment;
import com.ixvafen.yutianyuan.fragment.UnEvaluateFragment;
import com.ixvafen.yutianyuan.fragment.UnSendGoodsFragment;
import com.ixvafen.yutianyuan.fragment.UnTakeGoodsFragment;
import com.ixvafen.yutianyuan.network.HttpUtils;
import com.yancy.imageselector.ImageSelectorActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Scanner;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Addresses and orders, each run from its screen against the stand-in server.
 */
public class OrderJobsTest extends ServerTest {

    /** The list of a screen, laid out tall enough for all its rows. */
    static RecyclerView list(View root) {
        // Looks up the screen's list by id and lays it out before returning it.
        return laid((RecyclerView) root.findViewById(R.id.recyclerView));
    }

    static RecyclerView laid(RecyclerView rv) {
        // Without a measure and layout pass the RecyclerView binds no rows, and
        // findViewHolderForAdapterPosition returns null. The exact 20000-pixel height leaves room
        // for many rows at once.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv;
    }

    static View row(View root, int position) {
        // The list is laid out again on every call, so rows added by a reload also get holders. A
        // position the layout does not bind gives a null holder, and reading itemView then throws.
        return list(root).findViewHolderForAdapterPosition(position).itemView;
    }

    static void waitForRows(final View root, final int count) {
        // Counts adapter items, not laid-out children, so it passes as soon as the data arrives,
        // even before any layout.
        waitUntil(() -> ((RecyclerView) root.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == count);
    }

    static void waitForFinish(final Activity activity) {
        // Polls isFinishing through waitUntil, because the screens finish only after their server
        // reply is handled.
        waitUntil(activity::isFinishing);
    }

    static View root(Activity activity) {
        // The decor view spans the whole window, so text searches also reach views outside the
        // content area.
        return activity.getWindow().getDecorView();
    }

    /**
     * Casts without checking, so the id must belong to an EditText.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The latest dialog that is not a loading indicator. */
    static AlertDialog waitForAlert() {
        // ProgressDialog is a subclass of AlertDialog, so it has to be excluded explicitly.
        // Otherwise a loading indicator could be returned in place of the real alert.
        waitUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d instanceof AlertDialog && !(d instanceof ProgressDialog) && d.isShowing();
        });
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Calls the server as the app does and answers its JSON reply. */
    static JsonObject call(String method, String json) throws Exception {
        // The URL is HttpUtils.SERVER followed by the app path and the method name, the same shape
        // the app's requests take.
        HttpURLConnection c = (HttpURLConnection) new URL(HttpUtils.SERVER + "yutianyuan/app/" + method).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            // The body is one form field, jsonString, holding the JSON encrypted by
            // StandInServer.encrypt and then URL-encoded.
            out.write(("jsonString=" + URLEncoder.encode(StandInServer.encrypt(json), "UTF-8")).getBytes("UTF-8"));
        }
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            // The \A delimiter makes the Scanner return the whole response body as a single token.
            return new Gson().fromJson(in.useDelimiter("\\A").next(), JsonObject.class);
        }
    }

    static <F extends Fragment> F fragment(AppCompatActivity activity, Class<F> cls) {
        // Returns the first attached fragment of the requested class. If none is found it fails
        // with the class name, so a missing tab is reported directly.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError(cls.getSimpleName() + " not shown");
    }

    /** Grants the picker permissions, taps the picker entry and hands back one picked picture. */
    static void pickPicture(Activity activity, View entry) throws Exception {
        // Granting the permissions before the click sends it straight to the picker instead of a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        entry.performClick();
        // The click must have started ImageSelectorActivity for a result. That same intent is
        // passed to receiveResult below, so the result is matched to its request.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ImageSelectorActivity.class.getName(), picker.getComponent().getClassName());
        File png = File.createTempFile("选取的图片", ".png");
        try (OutputStream out = new FileOutputStream(png)) {
            // Writes the first four bytes of the PNG signature, which is all the file holds.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        // The picker's result carries the chosen paths as a string list under select_result. Here
        // the list holds one entry.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                "select_result", new ArrayList<>(Collections.singletonList(png.getPath()))));
    }

    @Test
    public void addressesAddEditDeleteAndPick() {
        signIn();
        // Built through a controller so the screen can be paused and resumed later, which makes it
        // reload its list.
        ActivityController<AddressActivity> addresses = Robolectric.buildActivity(AddressActivity.class).setup();
        View list = root(addresses.get());
        // The user starts with two seeded addresses.
        waitForRows(list, 2);

        addresses.get().findViewById(R.id.add_address).performClick();
        AddAddressActivity add = start(AddAddressActivity.class, next(addresses.get()));
        // Saving an empty form is refused with a message asking for the recipient.
        add.findViewById(R.id.tv_edit).performClick();
        waitUntil(() -> shows(root(add), "请输入收件人"));
        type(add, R.id.et_receive_user, "陈一");
        type(add, R.id.et_receive_phone, "13912345678");
        type(add, R.id.et_receive_address, "长安街 1 号");
        add.findViewById(R.id.et_receive_area).performClick();
        // Confirming the area dialog without changing it fills in the default area that the next
        // line asserts.
        waitForAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("北京 北京 东城", ((TextView) add.findViewById(R.id.et_receive_area)).getText().toString());
        add.findViewById(R.id.tv_edit).performClick();
        waitForFinish(add);

        // Pausing and resuming reloads the list, and the new address shows up third, at position
        // 2.
        addresses.pause().resume();
        waitForRows(list, 3);
        View added = row(list, 2);
        // The list masks the middle four digits of the phone number: 13912345678 is shown as
        // 139****5678.
        assertTrue(shows(added, "139****5678"));
        // Area and street are joined with no separator after the area.
        assertTrue(shows(added, "收货地址 : 北京 北京 东城长安街 1 号"));

        added.findViewById(R.id.dz_edit).performClick();
        // The edit intent carries the full, unmasked phone number.
        Intent edit = next(addresses.get());
        assertEquals("13912345678", edit.getStringExtra("receive_phone"));
        EditAddressActivity editor = start(EditAddressActivity.class, edit);
        type(editor, R.id.et_receive_user, "陈二");
        editor.findViewById(R.id.tv_edit).performClick();
        waitForFinish(editor);
        addresses.pause().resume();
        // The list is laid out again through list() because the reload rebinds its rows. The item
        // count must stay at three, since editing replaces and does not add.
        waitUntil(() -> shows(list(list), "陈二"));
        assertEquals(3, list(list).getAdapter().getItemCount());

        // Deletes the first, seeded address, leaving the added one and one other.
        row(list, 0).findViewById(R.id.dz_delete).performClick();
        waitForRows(list, 2);
        waitUntil(() -> !shows(list(list), "收货地址 : 浙江省杭州市西湖区龙井路 18 号"));

        SelectAddressActivity select = start(SelectAddressActivity.class);
        waitForRows(root(select), 2);
        // Tapping a row finishes the select screen with result code 2001, carrying that row's
        // fields as extras. The edited recipient and the picked area come back unchanged.
        row(root(select), 1).performClick();
        assertTrue(select.isFinishing());
        assertEquals(2001, shadowOf(select).getResultCode());
        Intent picked = shadowOf(select).getResultIntent();
        assertEquals("陈二", picked.getStringExtra("receive_user"));
        assertEquals("北京 北京 东城", picked.getStringExtra("receive_area"));
        assertFalse(shows(root(select), "浙江省杭州市西湖区"));
    }
    @Test
    public void aLongAddressListScrollsOnReturnBeforeItsReload() throws Exception {
        signIn();
        // Eight addresses are added through the API, which with the two seeded ones makes ten.
        for (int i = 1; i <= 8; i++) {
            call("addUserAddress", "{\"user_id\":1,\"receive_user\":\"陈一\",\"receive_phone\":\"13912345678\","
                    + "\"receive_area\":\"北京 北京 东城\",\"receive_address\":\"长安街 " + i + " 号\"}");
        }
        ActivityController<AddressActivity> addresses = Robolectric.buildActivity(AddressActivity.class).setup();
        final RecyclerView list = (RecyclerView) addresses.get().findViewById(R.id.recyclerView);
        waitUntil(() -> list.getChildCount() > 0);
        // The scroll runs while the reload started by resume is still pending. The list must still
        // end with exactly ten items.
        addresses.pause().resume();
        list.scrollBy(0, 2000);
        waitForRows(root(addresses.get()), 10);
    }

    @Test
    public void orderTabsCancelPayAndConfirmReceipt() {
        signIn();
        // tab_index 4 opens on the last tab, and the views of all five tab fragments are read
        // here.
        MyOrderActivity orders = start(MyOrderActivity.class, new Intent().putExtra("tab_index", 4));
        final View all = fragment(orders, AllOrderFragment.class).getView();
        final View unpaid = fragment(orders, ObligationFragment.class).getView();
        final View unsent = fragment(orders, UnSendGoodsFragment.class).getView();
        final View untaken = fragment(orders, UnTakeGoodsFragment.class).getView();
        UnEvaluateFragment unevaluatedTab = fragment(orders, UnEvaluateFragment.class);
        final View unevaluated = unevaluatedTab.getView();
        // Seeded counts: nine orders in all, one unpaid, one unsent, two untaken and one
        // unevaluated.
        waitForRows(all, 9);
        waitForRows(unpaid, 1);
        waitForRows(unsent, 1);
        waitForRows(untaken, 2);
        waitForRows(unevaluated, 1);
        assertTrue(shows(row(unevaluated, 0), "D2024052011000001"));

        row(unpaid, 0).findViewById(R.id.payment).performClick();
        Intent pay = next(orders);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The pay button starts PayActivity carrying the row's order_id, which is 1 for this
        // unpaid order.
        assertEquals(1, pay.getIntExtra("order_id", 0));

        row(unpaid, 0).findViewById(R.id.cancel_order).performClick();
        waitForRows(unpaid, 0);
        // The all-orders tab does not refresh by itself after a cancel, so it is refreshed
        // explicitly before its second row is checked.
        fragment(orders, AllOrderFragment.class).requestDataRefresh();
        waitUntil(() -> shows(row(all, 1), "已取消"));
        assertTrue(shows(row(all, 1), "D2024061010150001"));

        // Confirming receipt moves the first untaken order out of that tab and to the top of the
        // unevaluated tab.
        row(untaken, 0).findViewById(R.id.confirm_order).performClick();
        waitForRows(untaken, 1);
        unevaluatedTab.requestDataRefresh();
        waitForRows(unevaluated, 2);
        assertTrue(shows(row(unevaluated, 0), "D2024060316200001"));
    }

    @Test
    public void orderDetailsShowLinesAndTotalsWithARefundEntry() {
        signIn();
        OrderInfoActivity02 info = start(OrderInfoActivity02.class, new Intent().putExtra("order_id", 4));
        waitUntil(() -> shows(root(info), "D2024052011000001"));
        // Order 4 is shown with a total of ¥236.0 over two items, free delivery and its address
        // line.
        assertTrue(shows(root(info), "¥236.0"));
        assertTrue(shows(root(info), "共2件商品  合计："));
        assertTrue(shows(root(info), "快递  免邮"));
        assertTrue(shows(root(info), "收获地址:浙江省杭州市西湖区龙井路 18 号"));
        // The goods list is a separate RecyclerView and is laid out on its own so its second line
        // gets a holder.
        RecyclerView lines = laid((RecyclerView) info.findViewById(R.id.goods_list));
        assertEquals(2, lines.getAdapter().getItemCount());
        View second = lines.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(shows(second, "白瓷盖碗"));
        assertTrue(shows(second, "¥58.0"));

        second.findViewById(R.id.refund_order).performClick();
        Intent refund = next(info);
        assertEquals(ApplyRefundActivity.class.getName(), refund.getComponent().getClassName());
        // The refund button on a goods line passes that line's order_detail_id and spec. The
        // second line of order 4 has detail id 6.
        assertEquals(6, refund.getIntExtra("order_detail_id", 0));
        assertEquals("150ml/只", refund.getStringExtra("re_goods_spec"));
    }

    @Test
    public void logisticsShowTheTracesOfAShippedOrder() {
        signIn();
        LogisticsActivity logistics = start(LogisticsActivity.class, new Intent().putExtra("order_id", 3));
        // The shipped order 3 has four traces, and its tracking number appears on the screen.
        waitForRows(root(logistics), 4);
        waitUntil(() -> shows(root(logistics), "SF1234567890123"));
        assertTrue(shows(row(root(logistics), 3), "【杭州西湖营业点】快递员正在派送，请保持电话畅通"));
        // The last trace row hides its ll_dian view.
        assertEquals(View.GONE, row(root(logistics), 3).findViewById(R.id.ll_dian).getVisibility());
    }

    @Test
    public void evaluationWithScoreTextAndPictureIsStored() throws Exception {
        signIn();
        EvaluateActivity evaluate = start(EvaluateActivity.class, new Intent().putExtra("order_id", 4));
        waitForRows(root(evaluate), 2);
        View first = row(root(evaluate), 0);
        ((RatingBar) first.findViewById(R.id.score)).setRating(4);
        ((EditText) first.findViewById(R.id.content)).setText("香气足，回甘好");
        pickPicture(evaluate, first.findViewById(R.id.commentImgs));
        // Submitting is held back until the first item's commentImgs holds a server path under
        // upload/, which means the picture upload has returned.
        waitUntil(() -> ((EvaluateAdapter) list(root(evaluate)).getAdapter()).mData.get(0).commentImgs.startsWith("upload/"));
        evaluate.findViewById(R.id.submit_buttom).performClick();
        waitForToast("评价成功");
        waitForFinish(evaluate);

        // The newest comment on goods 10 must hold the submitted text, score and an upload/
        // picture path.
        JsonObject comment = call("getGoodsCommentList", "{\"goods_id\":10,\"page\":1,\"rows\":20}")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("香气足，回甘好", comment.get("content").getAsString());
        assertEquals(4, comment.get("score").getAsInt());
        assertTrue(comment.toString().contains("upload/"));
        // Once evaluated, the order no longer appears in the order_status 3 list, which is then
        // empty.
        assertEquals(0, call("getOrderInfoList", "{\"user_id\":1,\"order_status\":3,\"page\":1,\"rows\":20}")
                .getAsJsonArray("data").size());
    }

    @Test
    public void refundNeedsAReasonAndIsStoredWithAPicture() throws Exception {
        signIn();
        OrderInfoActivity02 info = start(OrderInfoActivity02.class, new Intent().putExtra("order_id", 2));
        RecyclerView lines = (RecyclerView) info.findViewById(R.id.goods_list);
        // The adapter is set only after the order details arrive, so its presence means the data
        // has loaded.
        waitUntil(() -> lines.getAdapter() != null);
        laid(lines).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.refund_order).performClick();
        ApplyRefundActivity apply = start(ApplyRefundActivity.class, next(info));
        assertTrue(shows(root(apply), "200g/盒"));
        // Submitting with no reason chosen is refused with a toast.
        apply.findViewById(R.id.refund_buttom).performClick();
        assertEquals("请输入退款原因", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle(); // lets the debounced clicks through again

        apply.findViewById(R.id.select_refund_reason).performClick();
        Dialog reasons = ShadowDialog.getLatestDialog();
        ((RadioButton) reasons.findViewById(R.id.rb_two)).setChecked(true);
        reasons.findViewById(R.id.btn_ok).performClick();
        assertEquals("缺货", ((TextView) apply.findViewById(R.id.refund_reason)).getText().toString());
        type(apply, R.id.refund_remark, "等不及了");
        RecyclerView pictures = laid((RecyclerView) apply.findViewById(R.id.recy_refund_img));
        // The first item of the picture list is the entry that opens the picker. After one pick
        // the list holds two items.
        pickPicture(apply, pictures.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(2, laid(pictures).getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idle();
        apply.findViewById(R.id.refund_buttom).performClick();
        waitForToast("申请成功");
        assertTrue(apply.isFinishing());
        // A successful refund finishes both the apply screen and the order details screen that
        // opened it.
        assertTrue(info.isFinishing());

        // The refund is stored under order_detail_id 3, the first goods line of order 2.
        JsonObject stored = call("getRefundOrder", "{\"order_detail_id\":3}").getAsJsonObject("data");
        assertEquals("缺货", stored.get("refund_reason").getAsString());
        assertEquals("等不及了", stored.get("refund_remark").getAsString());
        assertTrue(stored.get("refund_img").getAsString().startsWith("upload/"));
    }

    @Test
    public void refundListOpensItsDetails() throws Exception {
        signIn();
        // Creates a pending refund through the API, so the list has two rows with the pending one
        // first.
        call("updateRefundInfo", "{\"order_detail_id\":3,\"refund_reason\":\"缺货\",\"refund_remark\":\"\"}");
        RefundActivity refunds = start(RefundActivity.class);
        waitForRows(root(refunds), 2);
        View pending = row(root(refunds), 0);
        assertTrue(shows(pending, "祁门红茶 一级"));
        assertTrue(shows(pending, "退款中"));
        pending.performClick();
        Intent detail = next(refunds);
        assertEquals(3, detail.getIntExtra("order_detail_id", 0));

        RefundInfoActivity info = start(RefundInfoActivity.class, detail);
        waitUntil(() -> shows(root(info), "请等待商家处理"));
        assertTrue(shows(root(info), "缺货"));
        assertTrue(shows(root(info), "¥139.0"));
        // The update button starts a new application carrying the same order_detail_id and the
        // line amount, 139.0.
        info.findViewById(R.id.update_info).performClick();
        Intent again = next(info);
        assertEquals(3, again.getIntExtra("order_detail_id", 0));
        assertEquals(139.0, again.getDoubleExtra("re_goods_amount", 0), 0.001);
    }
}
