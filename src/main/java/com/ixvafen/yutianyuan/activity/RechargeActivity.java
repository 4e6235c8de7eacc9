/*
 * Shows four membership recharge tiers and three payment choices, lets the user pick one of each,
 * and submits the pick through the presenter. initAllMembersView marks the tiers the current
 * member already has and requests the card list, and success() fills in prices, titles, bonus text
 * and the card-id text views. onClick writes the selection state (type, money, pay_mode,
 * refill_card_id), and the submit branch checks it before calling userPay. successPay runs the
 * Alipay payment on a worker thread and posts the result back through mHandler. successWeixin
 * builds and sends a WeChat PayReq, and successDaoDian only shows a toast.
 */
package com.ixvafen.yutianyuan.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.base.BaseApp;
import com.ixvafen.yutianyuan.base.ToolBarActivity;
import com.ixvafen.yutianyuan.beans.RechargeBean;
import com.ixvafen.yutianyuan.beans.WeixinPay;
import com.ixvafen.yutianyuan.presenter.RechargePresenter;
import com.ixvafen.yutianyuan.utils.AuthResult;
import com.ixvafen.yutianyuan.utils.PayResult;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.utils.TextUtil;
import com.ixvafen.yutianyuan.utils.ToolsUtils;
import com.ixvafen.yutianyuan.view.RechargeView;

import java.util.List;
import java.util.Map;

public class RechargeActivity extends ToolBarActivity<RechargePresenter> implements RechargeView<RechargeBean> {

    /**
     * The what codes for mHandler messages. The worker thread in successPay sends SDK_PAY_FLAG,
     * and handleMessage switches on both values.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    RelativeLayout rl_dazhong;
    TextView tv_dazhong_money;
    TextView tv_dazhong_title;
    RelativeLayout rl_huangjin;
    ImageView iv_huangjin_goumai;
    TextView tv_huangjin_money;
    TextView tv_huangjin_title;
    TextView tv_huangjin_desc;
    RelativeLayout rl_bojin;
    ImageView iv_bojin_goumai;
    TextView tv_bojin_money;
    TextView tv_bojin_title;
    TextView tv_bojin_desc;
    RelativeLayout rl_zuanshi;
    ImageView iv_zuanshi_goumai;
    TextView tv_zuanshi_money;
    TextView tv_zuanshi_title;
    TextView tv_zuanshi_desc;
    LinearLayout ll_weixin;
    ImageView iv_weixin_img;
    LinearLayout ll_zhifubao;
    ImageView iv_zhifubao_img;
    LinearLayout ll_daodian;
    ImageView iv_daodian_img;
    Button bt_chongzhi;

    TextView dazhong_id;
    TextView huangjin_id;
    TextView bonjin_id;
    TextView zuanshi_id;
    /**
     * The selected tier, from 1 (base) to 4 (diamond). It is compared against the member type from
     * BaseApp, so it shares that numbering.
     */
    private int type = 1;
    /**
     * The selected tier's price text, copied from its money view. It stays null until the gold,
     * platinum or diamond tier is tapped.
     */
    private String money;
    /**
     * The payment method: 0 WeChat, 1 Alipay, 3 store, and -1 while none is chosen. The value is
     * passed to userPay as it is.
     */
    private int pay_mode = -1;
    /**
     * Parsed from the selected tier's id text view and sent with userPay.
     */
    private int refill_card_id;
    /**
     * Submit guard set to 1 when userPay is sent. Only an Alipay result or a sent WeChat request
     * sets it back to 0.
     */
    private int firstClick = 0;

    /**
     * A Handler built with no Looper uses the thread that creates it, here the main thread. So
     * payment results posted from the worker thread can show Toasts and finish the activity.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // PayResult wraps the map that payV2 returned. Only the status is checked, and
                    // resultInfo is read but not used.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(RechargeActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // The guard is cleared before finishing, on success as well as on failure.
                        firstClick=0;
                        finishActivity();
                    } else {
                        // Cleared so that the user can try the payment again.
                        firstClick=0;
                        Toast.makeText(RechargeActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                // Reports the status, result code and auth code from an AuthResult in a Toast. The
                // screen's state is left unchanged.
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(RechargeActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(RechargeActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Each tier branch sets the theme border on the tapped tier and a solid background on the
     * other three, then updates the buy markers and records type, money and refill_card_id. Each
     * payment branch checks one image, unchecks the other two and sets pay_mode. The submit branch
     * validates the selection.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_dazhong://大众会员
                rl_dazhong.setBackgroundDrawable(getResources().getDrawable(R.drawable.radius_biankuang_themecolor));//用户选中边框
                rl_huangjin.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_rec_theme_solid));
                rl_bojin.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_rec_theme_solid));
                rl_zuanshi.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_rec_theme_solid));
                // Picking the base tier clears the buy markers only on tiers above the member's
                // current type, so the opened markers from initAllMembersView stay. For member
                // type 2, only the platinum and diamond markers are cleared.
                if (BaseApp.getModel().getMemberType() == 1) {//大众会员
                    iv_huangjin_goumai.setImageResource(0);
                    iv_bojin_goumai.setImageResource(0);
                    iv_zuanshi_goumai.setImageResource(0);
                }else if(BaseApp.getModel().getMemberType() == 2){//黄金适配
                    iv_bojin_goumai.setImageResource(0);
                    iv_zuanshi_goumai.setImageResource(0);
                }else if(BaseApp.getModel().getMemberType() == 3){
                    iv_zuanshi_goumai.setImageResource(0);
                }
                // money is not assigned in this branch.
                type = 1;
                // The layout starts each id text at "0", so a tier tapped before success() has
                // filled it (or after the list failed to load) gives 0 here.
                refill_card_id=Integer.valueOf(dazhong_id.getText().toString().trim());//获取id
                break;
            case R.id.rl_huangjin://黄金会员
                rl_huangjin.setBackgroundDrawable(getResources().getDrawable(R.drawable.radius_biankuang_themecolor));//用户选中边框
                rl_dazhong.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_rec_theme_solid));
                rl_bojin.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_rec_theme_solid));
                rl_zuanshi.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_rec_theme_solid));
                if (BaseApp.getModel().getMemberType() == 1) {//大众会员
                    // A tier above the member's current type shows the buy marker, and other tiers
                    // above that type are cleared. For member type 2 this branch changes only
                    // platinum and diamond, so gold's opened marker stays.
                    iv_huangjin_goumai.setImageDrawable(getResources().getDrawable(R.mipmap.cz_woyaogoumai));
                    iv_zuanshi_goumai.setImageResource(0);
                    iv_bojin_goumai.setImageResource(0);
                }else if(BaseApp.getModel().getMemberType() == 2){//黄金适配
                    iv_zuanshi_goumai.setImageResource(0);
                    iv_bojin_goumai.setImageResource(0);
                }else if(BaseApp.getModel().getMemberType() == 3){
                    iv_zuanshi_goumai.setImageResource(0);
                }
                type = 2;
                money = tv_huangjin_money.getText().toString().trim();
                refill_card_id=Integer.valueOf(huangjin_id.getText().toString().trim());//获取id
                break;
            case R.id.rl_bojin://铂金会员
                rl_huangjin.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_rec_theme_solid));
                rl_dazhong.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_rec_theme_solid));
                rl_bojin.setBackgroundDrawable(getResources().getDrawable(R.drawable.radius_biankuang_themecolor));//用户选中边框
                rl_zuanshi.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_rec_theme_solid));
                if (BaseApp.getModel().getMemberType() == 1) {//大众会员
                    iv_bojin_goumai.setImageDrawable(getResources().getDrawable(R.mipmap.cz_woyaogoumai));
                    iv_zuanshi_goumai.setImageResource(0);
                    iv_huangjin_goumai.setImageResource(0);
                }else if(BaseApp.getModel().getMemberType() == 2){//黄金适配
                    // For a gold member (type 2), platinum is an upgrade, so it gets the buy
                    // marker and diamond is cleared.
                    iv_bojin_goumai.setImageDrawable(getResources().getDrawable(R.mipmap.cz_woyaogoumai));
                    iv_zuanshi_goumai.setImageResource(0);
                }else if(BaseApp.getModel().getMemberType() == 3){
                    iv_zuanshi_goumai.setImageResource(0);
                }
                type = 3;
                money = tv_bojin_money.getText().toString().trim();
                refill_card_id=Integer.valueOf(bonjin_id.getText().toString().trim());//获取id
                break;
            case R.id.rl_zuanshi://钻石会员
                rl_huangjin.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_rec_theme_solid));
                rl_dazhong.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_rec_theme_solid));
                rl_bojin.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_rec_theme_solid));
                rl_zuanshi.setBackgroundDrawable(getResources().getDrawable(R.drawable.radius_biankuang_themecolor));//用户选中边框
                if (BaseApp.getModel().getMemberType() == 1) {//大众会员
                    iv_zuanshi_goumai.setImageDrawable(getResources().getDrawable(R.mipmap.cz_woyaogoumai));
                    iv_bojin_goumai.setImageResource(0);
                    iv_huangjin_goumai.setImageResource(0);
                }else if(BaseApp.getModel().getMemberType() == 2){//黄金适配
                    iv_zuanshi_goumai.setImageDrawable(getResources().getDrawable(R.mipmap.cz_woyaogoumai));
                    iv_bojin_goumai.setImageResource(0);
                }else if(BaseApp.getModel().getMemberType() == 3){
                    // Diamond is above every type checked here, so it gets the buy marker for
                    // member types 1 to 3.
                    iv_zuanshi_goumai.setImageDrawable(getResources().getDrawable(R.mipmap.cz_woyaogoumai));
                }
                type = 4;
                money = tv_zuanshi_money.getText().toString().trim();
                refill_card_id=Integer.valueOf(zuanshi_id.getText().toString().trim());//获取id
                break;
            case R.id.ll_weixin://微信支付
                iv_weixin_img.setImageDrawable(getResources().getDrawable(R.mipmap.ck_checked));
                iv_zhifubao_img.setImageDrawable(getResources().getDrawable(R.mipmap.ck_checked0));
                iv_daodian_img.setImageDrawable(getResources().getDrawable(R.mipmap.ck_checked0));
                pay_mode = 0;
                break;
            case R.id.ll_zhifubao://支付宝
                iv_weixin_img.setImageDrawable(getResources().getDrawable(R.mipmap.ck_checked0));
                iv_zhifubao_img.setImageDrawable(getResources().getDrawable(R.mipmap.ck_checked));
                iv_daodian_img.setImageDrawable(getResources().getDrawable(R.mipmap.ck_checked0));
                pay_mode = 1;
                break;
            case R.id.ll_daodian://到店支付
                iv_weixin_img.setImageDrawable(getResources().getDrawable(R.mipmap.ck_checked0));
                iv_zhifubao_img.setImageDrawable(getResources().getDrawable(R.mipmap.ck_checked0));
                iv_daodian_img.setImageDrawable(getResources().getDrawable(R.mipmap.ck_checked));
                pay_mode = 3;
                break;
            case R.id.bt_chongzhi://充值
                // Only a higher tier may be bought. For member type 2, gold (type 2) gets this
                // toast and platinum (type 3) goes on. Since type starts at 1, a member of type 1
                // or above sees this toast until a higher tier is tapped.
                if(type<=BaseApp.getModel().getMemberType()){
                    ToolsUtils.toast(RechargeActivity.this, "当前选择的等级不能进行升级");
                }else {
                    // This catches the case where no priced tier has been tapped yet, since money
                    // is only filled by the gold, platinum and diamond branches.
                    if (StringUtil.isEmpty(money)) {
                        ToolsUtils.toast(RechargeActivity.this, "请选择充值卡");

                    } else if (pay_mode == -1) {
                        ToolsUtils.toast(RechargeActivity.this, "请选择充值方式");
                    } else {
                        // firstClick blocks a second userPay while the first is in flight.
                        // Debouncing only covers taps within one frame.
                        if (firstClick == 0) {
                            firstClick = 1;
                            // Passes the price text, the payment code and the parsed card id to
                            // the presenter.
                            presenter.userPay(rootView, money, pay_mode, refill_card_id);
                        } else {
                            ToolsUtils.toast(RechargeActivity.this, "请不要重复点击充值");
                        }
                    }
                }
                break;
        }
    }

    @Override
    public RechargePresenter createPresenter() {
        return new RechargePresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_recharge;
    }

    @Override
    protected String provideTitle() {
        return "充值";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    /**
     * Runs after the base setup, so the bound views already exist. Member types 2 to 4 show the
     * opened image on every paid tier up to their own, and type 1 changes nothing.
     */
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        int memberType = BaseApp.getModel().getMemberType();
        if (memberType == 2) {//黄金会员
            iv_huangjin_goumai.setImageDrawable(getResources().getDrawable(R.mipmap.cz_yikaitong));
        } else if (memberType == 3) {//铂金会员
            iv_huangjin_goumai.setImageDrawable(getResources().getDrawable(R.mipmap.cz_yikaitong));
            iv_bojin_goumai.setImageDrawable(getResources().getDrawable(R.mipmap.cz_yikaitong));
        }else if (memberType == 4) {//钻石会员
            iv_huangjin_goumai.setImageDrawable(getResources().getDrawable(R.mipmap.cz_yikaitong));
            iv_bojin_goumai.setImageDrawable(getResources().getDrawable(R.mipmap.cz_yikaitong));
            iv_zuanshi_goumai.setImageDrawable(getResources().getDrawable(R.mipmap.cz_yikaitong));
        }
        // The list request is made after the markers are set. Its data arrives in success().
        presenter.getRefillCardDeclareList(rootView);
    }

    /**
     * Expects at least four cards in tier order. A shorter list throws IndexOutOfBoundsException
     * at get(). count is not used.
     */
    @Override
    public void success(List<RechargeBean> rechargeBeen, int count) {
        // The list order is mapped to the tiers: index 0 is base, 1 gold, 2 platinum and 3
        // diamond, the same order as type 1 to 4.
        RechargeBean dzhy = rechargeBeen.get(0);
        RechargeBean hjhy = rechargeBeen.get(1);
        RechargeBean bjhy = rechargeBeen.get(2);
        RechargeBean zshy = rechargeBeen.get(3);
        /*大众会员*/
        TextUtil.setText(dazhong_id, StringUtil.toString(dzhy.refill_card_id));
        TextUtil.setText(huangjin_id, StringUtil.toString(hjhy.refill_card_id));
        TextUtil.setText(bonjin_id, StringUtil.toString(bjhy.refill_card_id));
        TextUtil.setText(zuanshi_id, StringUtil.toString(zshy.refill_card_id));
        TextUtil.setText(tv_dazhong_money, StringUtil.toString(dzhy.refill_money));
        TextUtil.setText(tv_dazhong_title, dzhy.refill_title);
        /*黄金会员*/
        TextUtil.setText(tv_huangjin_money, StringUtil.toString(hjhy.refill_money));
        TextUtil.setText(tv_huangjin_title, hjhy.refill_title);
        // The bonus line is made of the tier label, the direct bonus ratio, "%", the indirect
        // label, the indirect ratio and "%". With ratios 10 and 5 it reads as the direct bonus
        // text followed by 10%, then the indirect text followed by 5%.
        StringBuilder sb = new StringBuilder();
        sb.append("黄金会员直推会员消费奖金");
        sb.append(hjhy.lower_bonus_ratio);
        sb.append("%");
        sb.append("间推会员消费奖金");
        sb.append(hjhy.last_bonus_radio);
        sb.append("%");
        TextUtil.setText(tv_huangjin_desc, sb.toString());
        /*铂金会员*/
        TextUtil.setText(tv_bojin_money, StringUtil.toString(bjhy.refill_money));
        TextUtil.setText(tv_bojin_title, bjhy.refill_title);
        StringBuilder sb1 = new StringBuilder();
        sb1.append("铂金会员直推会员消费奖金");
        sb1.append(bjhy.lower_bonus_ratio);
        sb1.append("%");
        sb1.append("间推会员消费奖金");
        sb1.append(bjhy.last_bonus_radio);
        sb1.append("%");
        TextUtil.setText(tv_bojin_desc, sb1.toString());
        /*钻石会员*/
        TextUtil.setText(tv_zuanshi_money, StringUtil.toString(zshy.refill_money));
        TextUtil.setText(tv_zuanshi_title, zshy.refill_title);
        StringBuilder sb2 = new StringBuilder();
        sb2.append("钻石会员直推会员消费奖金");
        sb2.append(zshy.lower_bonus_ratio);
        sb2.append("%");
        sb2.append("间推会员消费奖金");
        sb2.append(zshy.last_bonus_radio);
        sb2.append("%");
        TextUtil.setText(tv_zuanshi_desc, sb2.toString());

    }

    @Override
    public void successPay(final String orderInfo) {
        Log.e("TAG", orderInfo);
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(RechargeActivity.this);
                // payV2 blocks until the Alipay flow ends, so it must stay off the main thread.
                // Its result map is the msg.obj that PayResult reads in handleMessage.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The result is posted to the main-thread handler because Toasts and
                // finishActivity must run there.
                mHandler.sendMessage(msg);
            }
        };
        // 在子线程中调用支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void successWeixin(WeixinPay model) {
        // Registers with the WeChat API, copies each field of the server's payment data into a
        // PayReq and sends it. The fields are passed on unchanged, so the server must supply all
        // of them.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp("YOUR_WX_APP_ID");// 注册appid
        PayReq req = new PayReq();
        req.appId = model.appid;
        req.partnerId = model.partnerid;
        req.prepayId = model.prepayid;
        req.packageValue = model.packages;
        req.nonceStr = model.noncestr;
        req.timeStamp = model.timestamp;
        req.sign = model.sign;
        wxApi.sendReq(req);
        // The guard is released once the request is handed to WeChat, not when the payment
        // finishes, so another submit tap can start a new userPay.
        firstClick = 0;
    }

    @Override
    public void successDaoDian(String msg) {
        ToolsUtils.toast(getContext(), "到店支付申请成功");
    }


}
