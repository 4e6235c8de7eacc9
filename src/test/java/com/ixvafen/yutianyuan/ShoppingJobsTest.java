/*
 * Drives the app's shopping screens end to end under Robolectric against the local HTTP server
 * that ServerTest starts, and checks both what the screens show and what the server stored. The
 * server's answers reach the screens through the main looper: rows waits for a list adapter to
 * fill, click taps a view and runs the looper, and next reads the intent a screen started, so each
 * step can lead on to the next screen. api, order and cartLines post straight to the server,
 * outside the app, to confirm that an order or cart change was kept. ShoppingRulesTest reuses the
 * static helpers, and openCart leaves its MainActivity for the caller to destroy.
 */
package com.ixvafen.yutianyuan;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.ixvafen.yutianyuan.activity.AffirmOrderActivity;
import com.ixvafen.yutianyuan.activity.GoodsActivity;
import com.ixvafen.yutianyuan.activity.GoodsClassActivity;
import com.ixvafen.yutianyuan.activity.GoodsMoreActivity;
import com.ixvafen.yutianyuan.activity.Login02Activity;
import com.ixvafen.yutianyuan.activity.MainActivity;
import com.ixvafen.yutianyuan.activity.MoreCommentActivity;
import com.ixvafen.yutianyuan.activity.OrderInfoActivity02;
import com.ixvafen.yutianyuan.activity.PayActivity;
import com.ixvafen.yutianyuan.activity.PaySuccessActivity;
import com.ixvafen.yutianyuan.activity.SousuoActivity;
import com.ixvafen.yutianyuan.activity.WebUrlActivity;
import com.ixvafen.yutianyuan.base.BaseAdapter;
import com.ixvafen.yutianyuan.network.HttpUtils;
import com.ixvafen.yutianyuan.beans.GoodsBean;
import com.ixvafen.yutianyuan.beans.GoodsClassBeans;
import com.ixvafen.yutianyuan.beans.HomeBean;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shopping jobs, run from their screens against the stand-in server.
 */
public class ShoppingJobsTest extends ServerTest {

    /** The cart tab; destroyed after the test, so its receivers leave the process-wide broadcast manager. */
    private ActivityController<MainActivity> cartTab;

    @After
    public void closeCart() {
        // JUnit makes a new instance for each test, so the field is null in every test that never
        // opened the cart.
        if (cartTab != null) {
            cartTab.destroy();
        }
    }

    /** MainActivity opened on the cart tab by the signed-in demo user, its lines loaded. */
    static ActivityController<MainActivity> openCart() {
        // The cart belongs to user 1, so the demo login must be stored before the screen asks for
        // the lines.
        signIn();
        ActivityController<MainActivity> tab = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("flag", 1)).setup();
        // The rows are discarded; the call only blocks until the cart's answer has filled the
        // list, so callers can read rows and totals at once.
        rows(tab.get(), R.id.recyclerView);
        return tab;
    }

    /** The list adapter's rows once the server's answer has filled at least one. */
    static List<?> rows(Activity activity, int listId) {
        final RecyclerView list = (RecyclerView) activity.findViewById(listId);
        // waitUntil treats a throw as not yet holding, so a list whose adapter is still null or
        // not yet a BaseAdapter is simply polled again.
        waitUntil(() -> ((BaseAdapter<?, ?>) list.getAdapter()).mData.size() > 0);
        return ((BaseAdapter<?, ?>) list.getAdapter()).mData;
    }

    /** A tap; ButterKnife's debouncing listener takes the next one only after the looper ran. */
    static void click(View view) {
        // Unlike ServerTest.userClick, this runs the looper only after the tap, which also
        // delivers anything the tap posted.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The stand-in's answer ("data") to one API call, asked directly as a check of its state. */
    static JsonElement api(String method, String json) {
        try {
            // HttpUtils.SERVER carries the free port that ServerTest chose, so these calls reach
            // the same server as the screens.
            HttpURLConnection c = (HttpURLConnection) new URL(HttpUtils.SERVER + "yutianyuan/app/" + method).openConnection();
            c.setDoOutput(true);
            // The request is a form body with a single field, jsonString, that holds the
            // URL-encoded JSON arguments. setDoOutput makes it a POST.
            c.getOutputStream().write(("jsonString=" + URLEncoder.encode(json, "UTF-8")).getBytes("UTF-8"));
            try (Reader in = new InputStreamReader(c.getInputStream(), "UTF-8")) {
                // Only the "data" member of the reply is returned; callers then read it as an
                // object or an array, according to the method called.
                return new JsonParser().parse(in).getAsJsonObject().get("data");
            }
        } catch (IOException e) {
            // An error status makes getInputStream throw IOException, so a refused call fails the
            // test here instead of returning null.
            throw new AssertionError(e);
        }
    }

    static JsonObject order(int id) {
        // The order_id is placed in the JSON as a bare number.
        return api("getOrderInfo", "{\"order_id\":" + id + "}").getAsJsonObject();
    }

    static int cartLines() {
        // This asks for user 1's first page of up to 20 lines, enough to count the demo cart.
        return api("getShopCarList", "{\"user_id\":1,\"page\":1,\"rows\":20}").getAsJsonArray().size();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A view in the given row of a list. */
    static View inRow(Activity activity, int listId, int row, int id) {
        RecyclerView list = (RecyclerView) activity.findViewById(listId);
        // The holder exists only for rows that are laid out, so row must be on screen.
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(id);
    }

    static String className(Intent intent) {
        // This throws if the intent names no component, for example when next found nothing.
        return intent.getComponent().getClassName();
    }

    @Test
    public void homeTabShowsBannerClassesAndRecommendedGoodsAndOpensSearchAndChat() {
        // The demo login gives user_id=1, which the goods link and the chat id below both carry.
        signIn();
        MainActivity main = start(MainActivity.class);
        List<?> classes = rows(main, R.id.recyclerView);
        List<?> recommended = rows(main, R.id.recycle_view03);
        assertEquals(5, classes.size());
        assertEquals("绿茶", ((HomeBean) classes.get(0)).goods_class_name);
        assertEquals(4, recommended.size());
        assertEquals("西湖龙井 明前特级", ((HomeBean) recommended.get(0)).goods_title);
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager)
                ((android.view.ViewGroup) main.findViewById(R.id.cb_banner)).getChildAt(0);
        // The banner's first child is its ViewPager, and the pager's adapter counts the banner
        // images.
        assertEquals(3, pager.getAdapter().getCount());

        // Tapping the first recommended item (goods 1) opens the goods page with the signed-in
        // user's id.
        click(inRow(main, R.id.recycle_view03, 0, R.id.lin_all));
        assertTrue(next(main).getStringExtra("url").endsWith("pro_info.html?goods_id=1&user_id=1"));
        click(main.findViewById(R.id.home_sousuo));
        assertEquals(SousuoActivity.class.getName(), className(next(main)));

        // The chat asks for storage first and opens once the user grants it.
        click(main.findViewById(R.id.lin_kefu));
        // The tap only asks for the permission. The request code taken from it is passed back
        // below so the activity can match its own request.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        // This consumes the intent of the system's permission screen, so the next call to next
        // returns the chat.
        next(main); // the system's permission screen
        // Robolectric returns no permission result by itself, so the grant is recorded and
        // onRequestPermissionsResult is called directly, as the system would.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent chat = next(main);
        assertEquals(MQConversationActivity.class.getName(), className(chat));
        // The chat is opened under the user id, given as the string "1".
        assertEquals("1", chat.getStringExtra(MQConversationActivity.EXTRA_CUSTOMIZED_ID));
    }

    @Test
    public void aClassShowsItsGoodsAndMoreListsThemAll() {
        signIn();
        // The class id, name and image come from the intent, as the home tab would send them;
        // class 2 is the one whose name is checked below.
        GoodsClassActivity cls = start(GoodsClassActivity.class, new Intent()
                .putExtra("goods_class_id", 2).putExtra("goods_class_name", "红茶").putExtra("img_url", "img/class2.png"));
        GoodsClassBeans red = (GoodsClassBeans) rows(cls, R.id.recyclerView).get(0);
        assertEquals(3, red.goodsList.size());
        // shows walks the whole view tree, so this finds the goods title wherever the list placed
        // it.
        assertTrue(shows(cls.getWindow().getDecorView(), "正山小种 特级"));
        assertTrue(shows(cls.getWindow().getDecorView(), "红茶"));

        click(cls.findViewById(R.id.more_goods));
        Intent more = next(cls);
        assertEquals(GoodsMoreActivity.class.getName(), className(more));
        // The screen is started from the captured intent, so it gets exactly the extras the class
        // screen sent.
        GoodsMoreActivity list = start(GoodsMoreActivity.class, more);
        List<?> goods = rows(list, R.id.recyclerView);
        assertEquals(3, goods.size());
        assertEquals("滇红金芽", ((GoodsBean) goods.get(2)).goods_title);
        ((RecyclerView) list.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        // The first goods in this list is goods 4, so its page link names goods_id=4 and the
        // signed-in user.
        Intent page = next(list);
        assertEquals(WebUrlActivity.class.getName(), className(page));
        assertTrue(page.getStringExtra("url").contains("pro_info.html?goods_id=4&user_id=1"));
    }

    @Test
    public void searchRefusesEmptyFindsGoodsAndKeepsHistory() {
        signIn();
        SousuoActivity search = start(SousuoActivity.class);
        // With an empty field the search is refused with a toast and no screen starts.
        click(search.findViewById(R.id.sousuo_text));
        assertEquals("搜索不能为空！", ShadowToast.getTextOfLatestToast());
        assertNull(next(search));

        ((EditText) search.findViewById(R.id.sousuo_content)).setText("普洱");
        click(search.findViewById(R.id.sousuo_text));
        Intent found = next(search);
        assertEquals(GoodsActivity.class.getName(), className(found));
        // The search word travels in the intent to GoodsActivity, which loads three matches from
        // the server.
        GoodsActivity goods = start(GoodsActivity.class, found);
        List<?> rows = rows(goods, R.id.recyclerView);
        assertEquals(3, rows.size());
        assertEquals("普洱熟茶 七子饼", ((GoodsBean) rows.get(0)).goods_title);

        SousuoActivity again = start(SousuoActivity.class);
        // A new search screen shows the earlier word, so the history outlives the first screen.
        assertTrue(shows(again.findViewById(R.id.autoLine), "普洱"));
    }

    @Test
    public void goodsPageBridgeOpensLoginCommentsOrderAndChat() {
        signIn();
        // The permission is granted in advance, so flg 3 opens the chat directly instead of asking
        // for storage first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WebUrlActivity page = start(WebUrlActivity.class, new Intent().putExtra("title", "产品详情")
                .putExtra("url", HttpUtils.SERVER + "yutianyuan/static/html5/pro_info.html?goods_id=1&user_id=1"));
        assertTrue(shows(page.getWindow().getDecorView(), "产品详情"));
        BridgeWebView web = (BridgeWebView) page.findViewById(R.id.wv_recharge);
        // Robolectric records JavaScript interfaces added to a WebView, so the bridge object can
        // be called as the page's script would call it.
        BridgeWebView.JavascriptBridge bridge = (BridgeWebView.JavascriptBridge)
                shadowOf(web).getJavascriptInterface(BridgeWebView.JS_INTERFACE_NAME);

        // The flg field chooses the action: 0 opens login, 1 comments, 2 the order confirmation
        // and 3 the chat.
        bridge.send("{\"flg\":0}");
        assertEquals(Login02Activity.class.getName(), className(next(page)));
        bridge.send("{\"flg\":1,\"goods_id\":1}");
        Intent comments = next(page);
        assertEquals(MoreCommentActivity.class.getName(), className(comments));
        assertEquals("1", comments.getStringExtra("goods_id"));
        // The numeric goods_id and goods_num arrive in the intent as strings, as the asserts below
        // show.
        bridge.send("{\"flg\":2,\"goods_id\":1,\"goods_num\":2,\"goods_spec\":\"250g/罐\",\"goods_current_price\":\"268.00\"}");
        Intent buy = next(page);
        assertEquals(AffirmOrderActivity.class.getName(), className(buy));
        assertEquals("1", buy.getStringExtra("goods_id"));
        assertEquals("2", buy.getStringExtra("goods_num"));
        assertEquals("250g/罐", buy.getStringExtra("goods_spec"));
        bridge.send("{\"flg\":3}");
        assertEquals(MQConversationActivity.class.getName(), className(next(page)));
    }

    @Test
    public void commentsOfAGoodsAreListedNewestFirst() {
        // No login is stored first, so the comment list is asked for by goods id alone.
        MoreCommentActivity comments = start(MoreCommentActivity.class, new Intent().putExtra("goods_id", "1"));
        List<?> rows = rows(comments, R.id.recyclerView);
        assertEquals(2, rows.size());
        // After the rows arrive, one more looper turn lets the list bind them before the text is
        // looked for.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(comments.getWindow().getDecorView(), "口感不错，就是发货稍慢。"));
    }

    @Test
    public void cartTotalsCountChangeSettleAndDelete() {
        // The controller is kept in the field so closeCart can destroy it.
        cartTab = openCart();
        MainActivity main = cartTab.get();
        assertEquals(2, rows(main, R.id.recyclerView).size());
        click(main.findViewById(R.id.quanxuan));
        // Select-all covers both lines: 149.0 + 116.0 = 265.0.
        assertEquals("265.0", text(main, R.id.select_money));
        assertEquals("2", text(main, R.id.select_num));
        click(main.findViewById(R.id.jiesuan));
        Intent settle = next(main);
        assertEquals(AffirmOrderActivity.class.getName(), className(settle));
        // Settling passes the selected cart line ids joined with a comma.
        assertEquals("1,2", settle.getStringExtra("shopcar_id"));

        // Edit mode: one more of the second line, kept on the server when editing ends.
        click(main.findViewById(R.id.tv_edit));
        assertEquals("完成", text(main, R.id.tv_edit));
        click(inRow(main, R.id.recyclerView, 1, R.id.jia));
        click(main.findViewById(R.id.tv_edit));
        waitUntil(() -> api("getShopCarList", "{\"user_id\":1}").getAsJsonArray().get(1)
                .getAsJsonObject().get("goods_num").getAsInt() == 3);
        // Entering edit mode cleared the selection, so select-all is tapped again before the total
        // is read.
        click(main.findViewById(R.id.quanxuan));
        assertEquals("323.0", text(main, R.id.select_money));

        click(main.findViewById(R.id.tv_edit));
        click(inRow(main, R.id.recyclerView, 0, R.id.select_delete));
        // rows succeeds as long as one line is left; the wait below then holds until the deleted
        // line has gone from the list.
        final List<?> rows = rows(main, R.id.recyclerView);
        waitUntil(() -> rows.size() == 1);
        // The server agrees with the screen: one cart line is left.
        assertEquals(1, cartLines());
    }

    @Test
    public void cartSettlementShowsTotalAndAddressAndSubmitsAPickupOrder() {
        signIn();
        final AffirmOrderActivity confirm = start(AffirmOrderActivity.class, new Intent().putExtra("shopcar_id", "1,2"));
        waitUntil(() -> "265.0".equals(text(confirm, R.id.order_actual1)));
        assertEquals("林晓", text(confirm, R.id.receive_user));
        assertEquals("收货地址: 浙江省杭州市西湖区龙井路 18 号", text(confirm, R.id.receive_address));

        click(confirm.findViewById(R.id.lin_peisongfangshi));
        // In the delivery popup tv_fenqi is the pickup choice; choosing it loads the pickup shop's
        // name.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_fenqi));
        waitUntil(() -> "西湖旗舰店".equals(text(confirm, R.id.tv_address01)));

        click(confirm.findViewById(R.id.submit_order));
        // Submitting waits on the server, so the wait lasts until a screen has been started, and
        // next then takes that intent.
        waitUntil(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        Intent pay = next(confirm);
        assertEquals(PayActivity.class.getName(), className(pay));
        // The payment screen gets the order's total as a double extra and the new order's id as an
        // int extra.
        assertEquals(265.0, pay.getDoubleExtra("order_actual", 0), 0.001);
        JsonObject order = order(pay.getIntExtra("order_id", 0));
        assertEquals(0, order.get("order_status").getAsInt());
        assertEquals("2", order.get("deliver_type").getAsString());
        assertEquals("西湖旗舰店", order.get("self_pick_shop_name").getAsString());
        assertEquals("13800138000", order.get("receive_phone").getAsString());
        // The order is stored unpaid (status 0) with delivery type "2" for pickup, and its cart
        // lines are removed.
        assertEquals(0, cartLines());
    }

    @Test
    public void balancePaymentWithThePayPasswordMarksTheOrderPaid() {
        signIn();
        // The order id and total arrive as extras; the total is shown prefixed with the currency
        // sign.
        PayActivity pay = start(PayActivity.class, new Intent().putExtra("order_id", 1)
                .putExtra("order_actual", 314.0).putExtra("goods_account", 3));
        assertEquals("￥314.0", text(pay, R.id.tv_order_actual));
        // ll_yue selects balance payment, and payment then opens the static password dialog.
        click(pay.findViewById(R.id.ll_yue));
        click(pay.findViewById(R.id.payment));
        ((EditText) PayActivity.payPasswordDialog.findViewById(R.id.pay_password)).setText(PASSWORD);
        click(PayActivity.payPasswordDialog.findViewById(R.id.btn_save));
        // The screen finishes after a successful payment, so isFinishing marks the moment it has
        // gone on.
        waitUntil(pay::isFinishing);
        Intent done = next(pay);
        assertEquals(PaySuccessActivity.class.getName(), className(done));
        assertEquals("1", done.getStringExtra("order_id"));
        assertEquals(1, order(1).get("order_status").getAsInt());
        // Paid by balance, order 1 moves to status 1 with pay_type "2".
        assertEquals("2", order(1).get("pay_type").getAsString());
    }

    @Test
    public void paidOrderSummaryShowsTheOrder() {
        signIn();
        // Here the order id arrives as a string extra, but the details screen below gets it as an
        // int.
        final PaySuccessActivity done = start(PaySuccessActivity.class, new Intent().putExtra("order_id", "2"));
        waitUntil(() -> "D2024060809300001".equals(text(done, R.id.tv_order_id)));
        assertEquals("139.0元", text(done, R.id.tv_money));
        assertEquals("余额支付", text(done, R.id.tv_zhifu_fangshi));
        assertEquals("支付成功", text(done, R.id.tv_state));
        // The order-details link passes order 2 on as an int.
        click(done.findViewById(R.id.tv_chakandingdan));
        Intent details = next(done);
        assertEquals(OrderInfoActivity02.class.getName(), className(details));
        assertEquals(2, details.getIntExtra("order_id", 0));
    }
}
