/*
 * Robolectric tests of the instalment credit screens, each run from its activity against the
 * server while a second path, api, calls the same server directly to set up data or check what a
 * screen stored. The static helpers build on one another: file and photo write pictures into
 * external files, pick feeds such a file to a screen's picker and waits for the upload, and tab,
 * row and waitForRow find an order's row in a status screen's fragment lists. A typical test signs
 * in, places an order with creditOrder, optionally approves it through verifyIdentity, and then
 * opens the screen under test. Several waits poll the main looper, so the helpers idle it after
 * clicks before reading views or dialogs.
 */
package com.ixvafen.yutianyuan;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvafen.yutianyuan.activity.MainActivity;
import com.ixvafen.yutianyuan.activity.MineAuditStatusActivity;
import com.ixvafen.yutianyuan.activity.MineCompletionStatusActivity;
import com.ixvafen.yutianyuan.activity.MineRepaymentActivity;
import com.ixvafen.yutianyuan.activity.MineSesameCreditActivity;
import com.ixvafen.yutianyuan.activity.PayFenQiActivity;
import com.ixvafen.yutianyuan.activity.SignAgreementActivity;
import com.ixvafen.yutianyuan.activity.WebUrlZongActivity;
import com.ixvafen.yutianyuan.activity.MineQualificationReviewB0202Activity;
import com.ixvafen.yutianyuan.activity.MineQualificationReviewB0203Activity;
import com.ixvafen.yutianyuan.network.HttpUtils;
import com.ixvafen.yutianyuan.activity.MineIdentityAuthenticationActivity;
import com.ixvafen.yutianyuan.activity.MineIdentityAuthenticationActivity02;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The instalment credit jobs, each from its screen against the stand-in server.
 */
public class CreditJobsTest extends ServerTest {

    /** A file on the device with the given bytes. */
    static File file(String dir, String name, byte[] bytes) throws IOException {
        // Files live under the app's external files directory in the named subfolder, which mkdirs
        // creates if needed.
        File d = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), dir);
        d.mkdirs();
        File f = new File(d, name);
        FileOutputStream out = new FileOutputStream(f);
        out.write(bytes);
        out.close();
        return f;
    }

    static File photo(String name) throws IOException {
        // The last byte comes from the name's hash, so photos with different names mostly get
        // different contents.
        return file("DCIM", name, new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, (byte) name.hashCode()});
    }

    /** Calls the stand-in server as the app does (a plain-JSON envelope) and gives its data. */
    static JsonObject api(String method, String json) throws IOException {
        // Posts to the same path the app uses, with the JSON as the URL-encoded form field
        // jsonString, and returns the whole answer; callers read its data member themselves.
        HttpURLConnection c = (HttpURLConnection) new URL(HttpUtils.SERVER + "yutianyuan/app/" + method).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("jsonString=" + URLEncoder.encode(json, "UTF-8")).getBytes("UTF-8"));
        JsonObject answer = JsonParser.parseReader(new InputStreamReader(c.getInputStream(), "UTF-8")).getAsJsonObject();
        // Fails the test on any code other than 200, with the full answer as the message so the
        // server's reason shows.
        assertEquals(answer.toString(), 200, answer.get("code").getAsInt());
        return answer;
    }

    static TextView text(Activity activity, int id) {
        return (TextView) activity.findViewById(id);
    }

    static void waitForText(final TextView view, final String prefix) {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Matches on a prefix, so callers can wait for values whose endings they cannot
                // know, such as an uploaded path.
                return view.getText().toString().startsWith(prefix);
            }
        });
    }

    /** Opens the region picker of the row and confirms the preset region. */
    static void pickRegion(Activity activity, int rowId) {
        activity.findViewById(rowId).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits for the dialog to be showing, not just created, before pressing its
                // positive button.
                return ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing();
            }
        });
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Resetting drops the confirmed dialog so a later pickRegion cannot find and press this
        // old one.
        ShadowAlertDialog.reset();
    }

    /** Places an instalment order of two of goods 3 (118.00 each) as the order confirmation sends it. */
    static String creditOrder() throws IOException {
        // Two of goods 3 at 118.00 make 236.00, paid in 3 instalments (fenqi_num); the returned
        // order_number is what the status lists show.
        return api("shopCarConfirmOrder", "{\"user_id\":1,\"goodsList\":[{\"goods_id\":3,\"goods_num\":2,\"goods_spec\":\"250g/盒\"}],"
                + "\"pay_methed\":\"1\",\"pay_type\":\"4\",\"fenqi_num\":\"3\",\"deliver_type\":\"1\",\"receive_user\":\"林晓\","
                + "\"receive_phone\":\"13800138000\",\"receive_address\":\"杭州市西湖区龙井路 18 号\"}")
                .getAsJsonObject("data").get("order_number").getAsString();
    }

    /** Stores the user's identity, after which the stand-in approves the user's orders under review. */
    static void verifyIdentity() throws IOException {
        api("userRealnameAuthen", "{\"user_id\":1,\"card_front\":\"upload/f.png\",\"card_back\":\"upload/b.png\",\"card_hand\":\"upload/h.png\"}");
    }

    /** The list of the status tab whose fragment was made with the given type. */
    static RecyclerView tab(FragmentActivity activity, String type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Each status tab's fragment carries its type in its arguments; the first fragment
            // whose type matches is taken.
            if (type.equals(f.getArguments().getString("type"))) {
                return (RecyclerView) f.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no tab " + type);
    }

    /** The row of the list showing the text, or null. */
    static View row(RecyclerView list, String text) {
        // Only rows currently attached to the list are searched, so a row scrolled off screen
        // counts as missing.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Waits until every list of the status screen has its answer and the row shows in the tab. */
    static View waitForRow(final FragmentActivity activity, final String type, final String text) {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Any dialog still showing is taken as a list still loading, so the row is only
                // looked for once all loading has ended.
                for (Dialog d : ShadowDialog.getShownDialogs()) {
                    if (d.isShowing()) {
                        return false;
                    }
                }
                return row(tab(activity, type), text) != null;
            }
        });
        return row(tab(activity, type), text);
    }

    /** Clicks the view (and then the given view of the popup it opens), answers the picker it starts with the file, and waits for the upload. */
    static void pick(Activity activity, File picked, int viewId, int... popupIds) {
        activity.findViewById(viewId).performClick();
        // Idles the main looper so a popup opened by the click exists before its views are
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        for (int id : popupIds) {
            ShadowDialog.getLatestDialog().findViewById(id).performClick();
        }
        // The next started intent is the picker; its result carries the file as a file Uri, as a
        // chosen photo would.
        Intent pick = next(activity);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The upload is done once the latest dialog exists and has been hidden.
                Dialog d = ShadowDialog.getLatestDialog();
                return d != null && !d.isShowing();
            }
        });
    }

    @Test
    public void identityNeedsThePhotosThenVerifiesTheUser() throws IOException {
        signIn();
        final MineIdentityAuthenticationActivity identity = start(MineIdentityAuthenticationActivity.class);
        // Submitting with no photos stops at the first missing picture, the ID card front.
        identity.findViewById(R.id.tv_tijiao).performClick();
        waitForToast("请上传身份证正面");
        pick(identity, photo("front.png"), R.id.img_zhengmian);
        pick(identity, photo("back.png"), R.id.img_fanmian);
        pick(identity, photo("手持照.png"), R.id.img_shouchi);
        identity.findViewById(R.id.tv_tijiao).performClick();
        waitForToast("上传成功");
        assertTrue(identity.isFinishing());

        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.ll_wode).performClick();
        // The mine tab loads the verification state after a delay, so the row is tapped again on
        // every poll, with the toast log cleared each time, until it answers that the user is
        // already verified.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ShadowToast.reset();
                main.findViewById(R.id.lin_shimingrenzheng).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return "您已经通过实名认证".equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    @Test
    public void idCardScanEndsInTheNoLicenceBranch() {
        signIn();
        MineIdentityAuthenticationActivity02 identity = start(MineIdentityAuthenticationActivity02.class);
        identity.findViewById(R.id.img_zhengmian).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Without a cached licence the scan tap only shows the toast about starting authorisation.
        assertEquals("没有缓存的授权信息，开始授权", ShadowToast.getTextOfLatestToast());
        for (Intent started = next(identity); started != null; started = next(identity)) {
            // Yields null unless a started intent targets a class named with IDCardDetect, so any
            // started detector fails the test.
            assertNull(started.getComponent() == null ? null : started.getComponent().getClassName().contains("IDCardDetect") ? started : null);
        }
    }

    @Test
    public void qualificationStepsCarryTheFormToTheServer() throws IOException {
        signIn();
        MineQualificationReviewB0202Activity family = start(MineQualificationReviewB0202Activity.class);
        // The first contact arrives prefilled from the server, and waiting for it ensures the form
        // has loaded before the test edits it.
        waitForText(text(family, R.id.et_concat_person1), "林建国");
        pickRegion(family, R.id.lin_diqv02);
        text(family, R.id.et_family_detail_address).setText("龙井路 18 号");
        text(family, R.id.et_concat_person2).setText("王五");
        family.findViewById(R.id.tv_xiayibu).performClick();
        // The next screen is started with the intent the first step sent, so it carries the family
        // form along.
        MineQualificationReviewB0203Activity upload = start(MineQualificationReviewB0203Activity.class, next(family));
        upload.findViewById(R.id.tv_xiayibu).performClick();
        waitForToast("请上传文件或图片");
        pick(upload, photo("征信报告.png"), R.id.img_tupian, R.id.lin_tupian);
        // The content label shows the server's upload path once the picture is stored, and that
        // path must end up as credit_img.
        waitForText(text(upload, R.id.tv_content), "upload/");
        String creditImg = text(upload, R.id.tv_content).getText().toString();
        upload.findViewById(R.id.tv_xiayibu).performClick();
        waitForToast("提交成功");
        assertTrue(family.isFinishing() && upload.isFinishing());
        JsonObject stored = api("getuserZizhiAuthenInfo", "{\"user_id\":1}").getAsJsonObject("data");
        // The stored family address is the picked region's text followed by the detail address.
        assertEquals(text(family, R.id.et_family_address).getText() + "龙井路 18 号", stored.get("family_address").getAsString());
        assertEquals("王五", stored.get("concat_person2").getAsString());
        assertEquals(creditImg, stored.get("credit_img").getAsString());
        assertEquals("1", stored.get("status").getAsString());
    }

    @Test
    public void auditStatusShowsTheOrderInItsStateAndOpensItsAgreement() throws IOException {
        signIn();
        String number = "订单编号：" + creditOrder();
        MineAuditStatusActivity audit = start(MineAuditStatusActivity.class);
        // A new order waits for review in tab "1" and appears in neither "2" nor "3".
        waitForRow(audit, "1", number);
        assertNull(row(tab(audit, "2"), number));
        assertNull(row(tab(audit, "3"), number));

        // Once the identity is stored the order under review is approved, so a freshly opened
        // screen shows it in tab "2" only.
        verifyIdentity();
        audit = start(MineAuditStatusActivity.class);
        View approved = waitForRow(audit, "2", number);
        assertNull(row(tab(audit, "1"), number));
        assertEquals(View.VISIBLE, approved.findViewById(R.id.tv_qian_shu).getVisibility());
        approved.findViewById(R.id.tv_qian_shu).performClick();
        Intent sign = next(audit);
        assertEquals(SignAgreementActivity.class.getName(), sign.getComponent().getClassName());
        // Maps the order_id the sign screen received back to an order number, proving the link
        // opens this very order.
        assertEquals(number, "订单编号：" + api("getOrderInfo", "{\"order_id\":\"" + sign.getStringExtra("order_id") + "\"}")
                .getAsJsonObject("data").get("order_number").getAsString());
    }

    @Test
    public void completionStatusListsTheApprovedOrderAndOpensItsRepayment() throws IOException {
        signIn();
        String number = "订单编号：" + creditOrder();
        verifyIdentity();
        MineCompletionStatusActivity completion = start(MineCompletionStatusActivity.class);
        // An approved order is listed as running in tab "1" of the completion screen.
        View running = waitForRow(completion, "1", number);
        assertNull(row(tab(completion, "2"), number));
        assertEquals(View.VISIBLE, running.findViewById(R.id.tv_qian_shu).getVisibility());
        running.findViewById(R.id.tv_qian_shu).performClick();
        Intent repay = next(completion);
        assertEquals(MineRepaymentActivity.class.getName(), repay.getComponent().getClassName());
        // The plan has one entry per instalment, 3 as ordered.
        assertEquals("3", String.valueOf(api("getRepaymentPlan", "{\"user_id\":1,\"order_id\":\"" + repay.getStringExtra("order_id") + "\"}")
                .getAsJsonObject("data").getAsJsonArray("payPlan").size()));
    }

    @Test
    public void repayingOnePeriodByAlipayEndsUnpaid() throws IOException {
        signIn();
        creditOrder();
        verifyIdentity();
        // The first running order on the completion list is the one just placed and approved.
        String orderId = api("getCompleteOrderInfoList", "{\"user_id\":1,\"complete_status\":\"1\",\"page\":1,\"rows\":20}")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("order_id").getAsString();
        ActivityController<MineRepaymentActivity> screen = Robolectric.buildActivity(MineRepaymentActivity.class,
                new Intent().putExtra("order_id", orderId)).create();
        final MineRepaymentActivity plan = screen.get();
        // A tap on pay before the plan has arrived does nothing.
        plan.findViewById(R.id.tv_huandangqi).performClick();
        assertNull(next(plan));
        // Runs the rest of the lifecycle, after which the plan is requested.
        screen.start().postCreate(null).resume().visible();
        // 236.00 in all: 10% down with period 1, the rest over 3 periods plus 0.5% a month.
        waitForText(text(plan, R.id.tv_total_money), "239.18");
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView periods = (RecyclerView) plan.findViewById(R.id.recycle_view01);
        assertEquals(3, periods.getAdapter().getItemCount());
        assertTrue(shows(row(periods, "[1/3 期]"), "95.46"));
        assertTrue(shows(row(periods, "[3/3 期]"), "71.86"));

        plan.findViewById(R.id.tv_huandangqi).performClick();
        PayFenQiActivity pay = start(PayFenQiActivity.class, next(plan));
        // The pay screen receives period 1's amount, 95.46.
        assertEquals("95.46", text(pay, R.id.tv_content02).getText().toString());
        pay.findViewById(R.id.ll_zhifubao).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pay.findViewById(R.id.payment).performClick();
        waitForToast("支付失败");
        // A failed payment keeps the pay screen open, and the plan on the server still has all 3
        // periods.
        assertFalse(pay.isFinishing());
        assertEquals(3, api("getRepaymentPlan", "{\"user_id\":1,\"order_id\":\"" + orderId + "\"}")
                .getAsJsonObject("data").getAsJsonArray("payPlan").size());
    }

    @Test
    public void agreementShowsTheServersTextAndSigningLink() throws IOException {
        signIn();
        creditOrder();
        // A new order not yet approved is the first on the review list with auth_status "1".
        String orderId = api("getAuthenOrderInfoList", "{\"user_id\":1,\"auth_status\":\"1\",\"page\":1,\"rows\":20}")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("order_id").getAsString();
        final String text = api("getFenqixieyi", "{}").get("data").getAsString();
        final SignAgreementActivity sign = start(SignAgreementActivity.class, new Intent().putExtra("order_id", orderId));
        final WebView page = (WebView) sign.findViewById(R.id.wv_recharge);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The agreement text is loaded as HTML data into the WebView, so its last
                // loadDataWithBaseURL must contain the server's text.
                return shadowOf(page).getLastLoadDataWithBaseURL() != null
                        && shadowOf(page).getLastLoadDataWithBaseURL().data.contains(text);
            }
        });
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The agree tap is repeated on every poll until it starts WebUrlZongActivity with
                // the signing page for this order, since it has no effect until the screen is
                // ready.
                sign.findViewById(R.id.lin_tongyi).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                Intent started = next(sign);
                return started != null && WebUrlZongActivity.class.getName().equals(started.getComponent().getClassName())
                        && started.getStringExtra("url").equals(HttpUtils.SERVER + "yutianyuan/h5/sign?order_id=" + orderId);
            }
        });
    }

    @Test
    public void sesameCreditScreenOpens() {
        signIn();
        MineSesameCreditActivity sesame = start(MineSesameCreditActivity.class);
        // Only checks that the screen opens and shows its title text somewhere in its view tree.
        assertTrue(shows(sesame.getWindow().getDecorView(), "芝麻信用"));
    }
}
