/*
 * Runs the profile, wallet, recharge, bonus, pay-code, referral and tea-record screens against the
 * running server. It checks both what they show and what the server records. Static helpers, also
 * imported by WalletRulesTest, lay out the window tall enough to bind every list row, poll for
 * texts, tap and idle the looper, read the next started activity, and decode QR images. Other
 * helpers post to the server directly as another client would, to create friends and confirm
 * recharges. They also read the server's private fields by reflection, to check records the app
 * never shows.
 */
package com.ixvafen.yutianyuan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ixvafen.yutianyuan.activity.BounsActivity;
import com.ixvafen.yutianyuan.activity.BounsConsumeActivity;
import com.ixvafen.yutianyuan.activity.BounsListActivity;
import com.ixvafen.yutianyuan.activity.BounsRecordActivity;
import com.ixvafen.yutianyuan.activity.ChongZhiActivity;
import com.ixvafen.yutianyuan.activity.ConsumeDetailActivity;
import com.ixvafen.yutianyuan.activity.GetBounsActivity;
import com.ixvafen.yutianyuan.activity.MainActivity;
import com.ixvafen.yutianyuan.activity.MyWalletActivity;
import com.ixvafen.yutianyuan.activity.MypayNumActivity;
import com.ixvafen.yutianyuan.activity.OperatorActivity;
import com.ixvafen.yutianyuan.activity.RechargeActivity;
import com.ixvafen.yutianyuan.activity.RecommendNumActivity;
import com.ixvafen.yutianyuan.activity.SettingActivity;
import com.ixvafen.yutianyuan.activity.TeaRecordActivity;
import com.ixvafen.yutianyuan.base.BaseApp;
import com.ixvafen.yutianyuan.fragment.My03Fragment;
import com.ixvafen.yutianyuan.fragment.MyFragment;
import com.ixvafen.yutianyuan.network.HttpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Profile tabs, wallet, recharge, bonuses, pay code, referral code, tea records.
 */
public class WalletJobsTest extends ServerTest {

    /** Calls the stand-in as another device would (a friend's account, a shop-side act). */
    static String api(String path, String json) throws Exception {
        // Builds the URL from the same HttpUtils.SERVER the app uses, so the call reaches the
        // server instance this test started.
        HttpURLConnection c = (HttpURLConnection) new URL(HttpUtils.SERVER + "yutianyuan/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // A null body sends an empty POST, as the confirm call below does with its number in the
        // query string. Otherwise the JSON is encrypted with StandInServer.encrypt, URL-encoded
        // and sent as the jsonString form field.
        c.getOutputStream().write(json == null ? new byte[0]
                : ("jsonString=" + URLEncoder.encode(StandInServer.encrypt(json), "UTF-8")).getBytes("UTF-8"));
        // Reading the input stream sends the request and waits for the reply. An HTTP error status
        // makes getInputStream throw, which fails the test.
        InputStream in = c.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Copies byte by byte until end of stream, and decodes only once at the end, so multi-byte
        // UTF-8 characters are never split.
        for (int b; (b = in.read()) != -1; ) out.write(b);
        return out.toString("UTF-8");
    }

    /** A field of the stand-in's state (server.shop.name), for what the app never reads back. */
    @SuppressWarnings("unchecked")
    <T> T state(String name) throws Exception {
        // Follows server.shop and then the named field. getDeclaredField finds only fields
        // declared on that exact class, so a wrong or inherited name throws NoSuchFieldException.
        // The cast to T is unchecked, so a wrong type only fails where the caller uses the result.
        Object o = server;
        for (String n : new String[]{"shop", name}) {
            Field f = o.getClass().getDeclaredField(n);
            f.setAccessible(true);
            o = f.get(o);
        }
        return (T) o;
    }

    /**
     * One reflective step, like each step of state: setAccessible lets a private field be read,
     * and only fields declared directly on the object's class are found.
     */
    static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** The activity's views laid out on a tall screen, so every list row is bound. */
    static View laidOut(Activity a) {
        View d = a.getWindow().getDecorView();
        // EXACTLY forces the decor view to 1080 by 6000 whatever its content, and layout places it
        // at that size. List adapters therefore bind rows for the whole height instead of one
        // screen.
        d.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 1080, 6000);
        return d;
    }

    /**
     * Lays the window out again on each poll, since rows bound after a reply show up only after a
     * new layout. It succeeds only when every given text is shown at the same time.
     */
    static void waitShows(final Activity a, final String... texts) {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (String t : texts) if (!shows(laidOut(a), t)) return false;
                return true;
            }
        });
    }

    /** A tap as a user makes it: the bound (debounced) listeners take the next tap after the looper ran. */
    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling runs the work the click posted, such as a started activity or a toast, before the
        // caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Same as the activity tap, but searches the dialog's own window, which an activity's
     * findViewById does not reach.
     */
    static void tap(android.app.Dialog d, int id) {
        d.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns null when nothing was started instead of failing on a null intent, so callers can
     * compare the result with assertEquals.
     */
    static String opened(Activity a) {
        Intent i = next(a);
        return i == null ? null : i.getComponent().getClassName();
    }

    /** The text of the QR code an ImageView shows. */
    static String qr(ImageView v) throws Exception {
        // Expects a BitmapDrawable; any other drawable type throws ClassCastException.
        Bitmap b = ((BitmapDrawable) v.getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // Every pixel that is not opaque black becomes opaque white, so grey or coloured pixels
        // cannot confuse the binarizer. For example, 0xff101010 turns white, while 0xff000000
        // stays black.
        for (int i = 0; i < px.length; i++) px[i] = px[i] == 0xff000000 ? px[i] : 0xffffffff;
        // PURE_BARCODE makes the reader treat the image as a plain code with nothing around it.
        // decode throws if no code can be read.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), px))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    @Test
    public void profileTabsShowTheUserAndOpenTheirEntries() throws Exception {
        // Marks user 1's real-name verification on the server before signing in, so the profile
        // tab later reports the user as verified.
        api("app/userRealnameAuthen", "{\"user_id\":1,\"card_front\":\"f.png\",\"card_back\":\"b.png\"}");
        signIn();
        // The flag extra 2 opens MainActivity on the tab whose name and masked phone the wait
        // below checks.
        final MainActivity main = start(MainActivity.class, new Intent().putExtra("flag", 2));
        waitShows(main, "茶友小林", "138****8000");
        // The identity reply comes apart from the profile's, with nothing on screen to show it.
        final java.lang.reflect.Field state = My03Fragment.class.getDeclaredField("renZhengState");
        state.setAccessible(true);
        // Polls the private renZhengState of each attached My03Fragment until one holds "1", so
        // the tap below meets the verified state and does not race its reply.
        waitUntil(() -> {
            for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof My03Fragment && "1".equals(state.get(f))) return true;
            }
            return false;
        });
        tap(main, R.id.lin_shimingrenzheng);
        waitForToast("您已经通过实名认证");
        tap(main, R.id.setting);
        assertEquals(SettingActivity.class.getName(), opened(main));

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final MyFragment my = new MyFragment();
        // commitNow adds the fragment synchronously, so its views exist before the wait begins.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, my).commitNow();
        waitShows(host, "5199.0");
        // getCreatedFromResId tells which mipmap the member-type icon was loaded from, so the
        // badge is checked without comparing pixels.
        assertEquals(R.mipmap.dazhong, shadowOf(((ImageView) host.findViewById(R.id.member_type)).getDrawable()).getCreatedFromResId());
        tap(host, R.id.my_wallet);
        assertEquals(MyWalletActivity.class.getName(), opened(host));
        tap(host, R.id.shengdengji);
        assertEquals(RechargeActivity.class.getName(), opened(host));
    }

    @Test
    public void walletShowsTheBalanceAndTheSignedConsumeDetails() {
        signIn();
        MyWalletActivity wallet = start(MyWalletActivity.class);
        // 5199.0 is the server's balance for the user, the same value WalletRulesTest expects to
        // stay unchanged after unpaid recharges.
        waitShows(wallet, "5199.0");
        tap(wallet, R.id.wallert_consumedetail);
        // The intent is taken from the wallet and then started by hand, so any extras it carries
        // reach ConsumeDetailActivity.
        Intent i = next(wallet);
        assertEquals(ConsumeDetailActivity.class.getName(), i.getComponent().getClassName());
        ConsumeDetailActivity details = start(ConsumeDetailActivity.class, i);
        waitShows(details, "退款 便携旅行茶具套装", "128.0", "2024-04-18 09:00:00", "订单支付 D2024060809300001", "139.0");
    }

    @Test
    public void inStoreRechargeIsRecordedAndAnEmptyAmountRefused() throws Exception {
        signIn();
        // Member type 1 is set locally, so the rl_huangjin tier counts as an upgrade and the
        // request is allowed.
        BaseApp.getModel().setMemberType(1);
        RechargeActivity recharge = start(RechargeActivity.class);
        waitShows(recharge, "大众会员卡", "黄金会员卡", "铂金会员卡", "钻石会员卡");
        tap(recharge, R.id.rl_huangjin);
        tap(recharge, R.id.ll_daodian);
        tap(recharge, R.id.bt_chongzhi);
        waitForToast("到店支付申请成功");
        // The app shows no record of the request, so it is checked in the server's list: card 2
        // after rl_huangjin, pay mode 3 after ll_daodian, and state "0".
        List<?> recharges = state("recharges");
        assertEquals(1, recharges.size());
        assertEquals(2, field(recharges.get(0), "refill_card_id"));
        assertEquals(3, field(recharges.get(0), "pay_mode"));
        assertEquals("0", field(recharges.get(0), "state"));

        ChongZhiActivity chongZhi = start(ChongZhiActivity.class);
        tap(chongZhi, R.id.ll_zhifubao);
        tap(chongZhi, R.id.bt_chongzhi);
        waitForToast("请输入金额");
        // The empty amount is refused before any request, so the server's list still has one
        // entry.
        assertEquals(1, ((List<?>) state("recharges")).size());
        ((EditText) chongZhi.findViewById(R.id.trans_amount)).setText("200");
        tap(chongZhi, R.id.ll_daodian);
        tap(chongZhi, R.id.bt_chongzhi);
        waitForToast("到店支付申请成功");
        // The typed "200" is stored as the double 200.0, and ll_daodian again gives pay mode 3.
        assertEquals(200.0, (Double) field(((List<?>) state("recharges")).get(1), "amount"), 0);
        assertEquals(3, field(((List<?>) state("recharges")).get(1), "pay_mode"));
    }

    @Test
    public void friendsBonusIsShownAndAClaimIsRecorded() throws Exception {
        // Registers a friend with the test user's phone as referee. The next call assumes the
        // server gave this friend id 4.
        api("app/Register", "{\"login_name\":\"13600136001\",\"password\":\"123456\",\"referee_phone\":\"13800138000\"}");
        // The regex keeps only the value of the data field from the JSON reply; a reply that does
        // not match is returned unchanged.
        String number = api("app/userPay", "{\"user_id\":4,\"pay_type\":0,\"pay_mode\":3,\"refill_card_id\":1}")
                .replaceAll(".*\"data\":\"([^\"]+)\".*", "$1");
        // Confirms the recharge as the shop side would, with a null body so only the query carries
        // the number, before the test user signs in.
        api("admin/confirmRecharge?number=" + number, null);
        signIn();
        final BounsActivity bouns = start(BounsActivity.class);
        // 5% of the friend's 1000.00 card on top of the seed's 292.56 income less 100.00 claimed
        waitShows(bouns, "茶友6001", "242.56", "342.56", "50.0");
        tap(bouns, R.id.getbouns);
        Intent claim = next(bouns);
        // The claimable 242.56 traces as 292.56 + 50.0 = 342.56 income, less 100.00 already
        // claimed. It is passed on as a string extra.
        assertEquals("242.56", claim.getStringExtra("user_bonus"));

        // A bank account is set so the claim screen's bank check passes; WalletRulesTest covers
        // the refusal for an empty account.
        BaseApp.getModel().setBankAccount("6222020200112233445");
        final GetBounsActivity get = start(GetBounsActivity.class, claim);
        ((EditText) get.findViewById(R.id.get_money)).setText("40");
        tap(get, R.id.get_bouns);
        // The password dialog is the latest one shown after the tap, and its field is searched in
        // the dialog's own window.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.pay_password)).setText(PASSWORD);
        tap(dialog, R.id.btn_save);
        // Waits for the claim to finish the activity, which needs a server reply, before reading
        // the next intent.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return get.isFinishing();
            }
        });
        Intent op = next(get);
        assertEquals(OperatorActivity.class.getName(), op.getComponent().getClassName());
        OperatorActivity operator = start(OperatorActivity.class, op);
        tap(operator, R.id.fanhui);
        // Leaving OperatorActivity must start BounsActivity, which is checked through the intent
        // it starts.
        assertEquals(BounsActivity.class.getName(), opened(operator));

        BounsRecordActivity record = start(BounsRecordActivity.class);
        // The 40 claim shows with two decimals in the record list and as 40.0 in the bonus list,
        // next to the line for the friend's card purchase.
        waitShows(record, "¥ 40.00", "等待审核");
        BounsListActivity list = start(BounsListActivity.class);
        waitShows(list, "奖金提现", "40.0", "好友 茶友6001 购买大众会员卡 1000.00 元");
    }

    @Test
    public void friendConsumptionOpensFromTheTeaFriendsTab() {
        signIn();
        final BounsActivity bouns = start(BounsActivity.class);
        waitShows(bouns, "茶友阿明", "茶友小雨", "(推荐人：茶友阿明)");
        View row = null;
        // getTouchables lists the clickable views of the laid-out tree. A row is chosen only when
        // it shows this friend but not the other, which rules out containers holding both rows. If
        // several rows match, the last one wins; if none match, performClick throws
        // NullPointerException.
        for (View v : laidOut(bouns).getTouchables()) {
            if (shows(v, "茶友阿明") && !shows(v, "茶友小雨")) row = v;
        }
        row.performClick();
        Intent i = next(bouns);
        assertEquals(BounsConsumeActivity.class.getName(), i.getComponent().getClassName());
        // The row passes friend id 2 as the id extra, and the started screen then shows that
        // friend's consumption.
        assertEquals(2, i.getIntExtra("id", 0));
        BounsConsumeActivity consume = start(BounsConsumeActivity.class, i);
        waitShows(consume, "茶友阿明", "5000.0", "388.0", "西湖旗舰店 到店消费", "到店支付");
    }

    @Test
    public void payCodeShowsAQrCodeOfTheServersUrl() throws Exception {
        signIn();
        final MypayNumActivity pay = start(MypayNumActivity.class);
        // Polls until the view holds a BitmapDrawable, the only drawable type qr can read.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((ImageView) pay.findViewById(R.id.payCode)).getDrawable() instanceof BitmapDrawable;
            }
        });
        // The code must encode the pay page for user 1 under the same server base, so a different
        // SERVER changes the code too.
        assertEquals(HttpUtils.SERVER + "yutianyuan/h5/payCode?user_id=1", qr((ImageView) pay.findViewById(R.id.payCode)));
    }

    @Test
    public void referralScreenShowsAQrCodeOfTheRegisterUrlAndShares() throws Exception {
        signIn();
        final RecommendNumActivity rec = start(RecommendNumActivity.class);
        waitShows(rec, "我是：茶友小林");
        // The referral code encodes the register page with the user's phone as referee_phone, the
        // same parameter the friend registration in the bonus test sends.
        assertEquals(HttpUtils.SERVER + "yutianyuan/h5/register?referee_phone=" + PHONE,
                qr((ImageView) rec.findViewById(R.id.referralCode)));
        tap(rec, R.id.get_teafriends);
        Intent share = next(rec);
        // The share button must start a chooser. The intent's text is the assertion message, so a
        // failure shows what was started instead.
        assertTrue(share.toString(), share.getAction().equals(Intent.ACTION_CHOOSER));
    }

    @Test
    public void teaRecordsListTheServersEntries() {
        signIn();
        TeaRecordActivity tea = start(TeaRecordActivity.class);
        // Each record is checked by its product line and by its date in year.month.day form.
        waitShows(tea, "西湖龙井 明前特级 250g/罐 x1", "2024.04.15", "祁门红茶 一级 200g/盒 x1", "2024.06.08");
    }
}
