/*
 * Runs the instalment payment screen. It reads the order and instalment figures from the launching
 * intent, lets the user pick WeChat or Alipay, and hands the order to PayFenQiPresenter. The
 * choice is kept in pay_mode. The payment button sends pay_mode together with order_id and
 * fenqi_order_ids, which initAllMembersView fills, so that method must run before any click.
 * Results come back through the PayView callbacks: Alipay's blocking call runs on a worker thread
 * and reports to mHandler on the main thread, while WeChat is sent a PayReq built from the
 * returned fields.
 */
package com.ixvafen.yutianyuan.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.base.BaseApp;
import com.ixvafen.yutianyuan.base.ToolBarActivity;
import com.ixvafen.yutianyuan.beans.PayFenQiBean;
import com.ixvafen.yutianyuan.beans.WeixinPay;
import com.ixvafen.yutianyuan.presenter.PayFenQiPresenter;
import com.ixvafen.yutianyuan.utils.ActivityUtil;
import com.ixvafen.yutianyuan.utils.AuthResult;
import com.ixvafen.yutianyuan.utils.PayResult;
import com.ixvafen.yutianyuan.utils.ToolsUtils;
import com.ixvafen.yutianyuan.view.PayView;

import java.util.Map;

public class PayFenQiActivity extends ToolBarActivity<PayFenQiPresenter> implements PayView {
    ImageView iv_weixin_img;
    ImageView iv_zhifubao_img;
    TextView tvContent01;
    TextView tvContent02;
    LinearLayout ll_weixin;
    LinearLayout ll_zhifubao;

    /**
     * Set to this instance in initAllMembersView; because it is static, any class can read it
     * without being handed the activity.
     */
    public static PayFenQiActivity mPayFenQiActivity;


    private int pay_mode = 0;    // 支付方式（0=>微信，1=>支付宝）

    /**
     * Stays 0 until initAllMembersView copies it from the intent bean; onClickButton treats 0 as
     * no order and does not call the presenter.
     */
    private int order_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public PayFenQiPresenter createPresenter() {
        return new PayFenQiPresenter();
    }

    @Override
    protected String provideTitle() {
        return "支付";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_pay_fenqi;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(PayFenQiActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // On success, ActivityUtil.finishActivitys() runs first and MainActivity
                        // is then started with extra flag=2. A failed status only shows a toast
                        // and leaves this screen open.
                        ActivityUtil.finishActivitys();
                        startActivity(new Intent(getContext(), MainActivity.class).putExtra("flag", 2));
                    } else {
                        // 该笔订单真实的支付结果，以服务端的异步通知为准
                        Toast.makeText(PayFenQiActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(PayFenQiActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(PayFenQiActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }

        ;
    };

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        this.mPayFenQiActivity = this;

        PayFenQiBean payFenQiBean=new PayFenQiBean();
        // The extra must be present: the new PayFenQiBean is replaced by the intent value, and a
        // missing extra leaves null, which throws at the order_id read.
        payFenQiBean=(PayFenQiBean)getIntent().getSerializableExtra("PayFenQiBean");
        order_id=payFenQiBean.order_id;
        fenqi_order_ids=payFenQiBean.fenqi_order_ids;
        String fenQi_num=payFenQiBean.fenQi_num;
        String fenQi_money=payFenQiBean.fenQi_money;

        // For fenQi_num "6" and fenQi_money "300.00", the two views read "共6期  实付:￥" and "300.00",
        // so the amount shows right after the currency sign.
        tvContent01.setText("共"+fenQi_num+"期  实付:￥");
        tvContent02.setText(fenQi_money);
    }

    public void onClickButton(View v) {
        switch (v.getId()) {
            // The two rows act as a radio pair. Each click puts ck_checked on the tapped row's
            // image and ck_checked0 on the other, then sets pay_mode, which the payment button
            // reads later.
            case R.id.ll_weixin:
                iv_weixin_img.setImageDrawable(getResources().getDrawable(R.mipmap.ck_checked));
                iv_zhifubao_img.setImageDrawable(getResources().getDrawable(R.mipmap.ck_checked0));

                pay_mode = 0;
                break;

            case R.id.ll_zhifubao:
                iv_weixin_img.setImageDrawable(getResources().getDrawable(R.mipmap.ck_checked0));
                iv_zhifubao_img.setImageDrawable(getResources().getDrawable(R.mipmap.ck_checked));

                pay_mode = 1;
                break;

            case R.id.payment:
                if (order_id == 0) {
                    ToolsUtils.toast(getContext(), "订单不存在");
                } else {
                    presenter.repaymentOrder(rootView, pay_mode, order_id,fenqi_order_ids);
                }
                break;
        }
    }

    /**
     * Copied from the intent bean in initAllMembersView and passed unchanged, with the order id,
     * to repaymentOrder.
     */
    private String fenqi_order_ids;

    @Override
    public void successAliPay(String payInfo) {
        Log.e("TAG", payInfo);
        final String orderInfo = payInfo;
        // payV2 blocks until the Alipay flow ends, so it runs on its own thread. The result map is
        // wrapped in a Message with what=SDK_PAY_FLAG and posted to mHandler, where the UI work
        // happens.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayFenQiActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void successWeixin(WeixinPay weixinPay) {
        // The request fields are copied one to one from the WeixinPay response, with its packages
        // value going into packageValue. registerApp is called before sendReq on the same IWXAPI
        // instance.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");

        PayReq request = new PayReq();
        request.appId = weixinPay.appid;
        request.partnerId = weixinPay.partnerid;
        request.prepayId = weixinPay.prepayid;
        request.packageValue = weixinPay.packages;
        request.nonceStr = weixinPay.noncestr;
        request.timeStamp = weixinPay.timestamp;
        request.sign = weixinPay.sign;

        msgApi.sendReq(request);
        // setPayType("1") is stored on the BaseApp singleton right after the request is sent,
        // without waiting for a WeChat result.
        BaseApp.getInstance().setPayType("1");
    }

    @Override
    public void successYuEPay(String payInfo) {

    }
}
