/*
 * Lets the user pick one of three pay modes, each shown by a check image, and pays through
 * PayPresenter. The presenter answers through the PayView callbacks successAliPay, successWeixin
 * or successYuEPay. For Alipay, the SDK result travels from a worker thread through mHandler back
 * to the UI thread. For WeChat, sending the request only records the pay type on BaseApp. An
 * Alipay status of "9000" and a finished balance payment both end in paid(), which opens
 * PaySuccessActivity and closes this screen.
 */
package com.ixvafen.yutianyuan.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.base.BaseApp;
import com.ixvafen.yutianyuan.base.ToolBarActivity;
import com.ixvafen.yutianyuan.beans.WeixinPay;
import com.ixvafen.yutianyuan.presenter.PayPresenter;
import com.ixvafen.yutianyuan.utils.PayResult;
import com.ixvafen.yutianyuan.utils.ToolsUtils;
import com.ixvafen.yutianyuan.view.PayView;
import com.ixvafen.yutianyuan.widget.PayPasswordDialog;

import java.util.Map;

/**
 * Pays an order: WeChat (pay mode 0) and Alipay (1) through their SDKs, or the balance (2) with
 * the pay password. A paid order opens PaySuccessActivity.
 */
public class PayActivity extends ToolBarActivity<PayPresenter> implements PayView {

    /**
     * Shown for a balance payment; PayPresenter closes it when the payment is refused.
     */
    public static PayPasswordDialog payPasswordDialog;

    /**
     * Tags the Message that carries the Alipay result so handleMessage can recognise it.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Both the index into checks and the mode sent to the presenter; select keeps the two in step.
     */
    private int pay_mode = 0;
    /**
     * Stays 0 when the intent lacks the extra, and onClickButton then refuses to pay.
     */
    private int order_id;
    private double order_actual;
    /**
     * Index order matches pay_mode: 0 WeChat, 1 Alipay, 2 balance.
     */
    private ImageView[] checks;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_pay;
    }

    @Override
    protected String provideTitle() {
        return "支付";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public PayPresenter createPresenter() {
        return new PayPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Missing extras default to 0, so a screen opened without an order cannot start a payment.
        order_id = getIntent().getIntExtra("order_id", 0);
        order_actual = getIntent().getDoubleExtra("order_actual", 0);
        ((TextView) findViewById(R.id.tv_order_actual)).setText("￥" + order_actual);
        checks = new ImageView[]{(ImageView) findViewById(R.id.iv_weixin_img),
                (ImageView) findViewById(R.id.iv_zhifubao_img), (ImageView) findViewById(R.id.iv_yue_img)};
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickButton(v);
            }
        };
        findViewById(R.id.ll_weixin).setOnClickListener(listener);
        findViewById(R.id.ll_zhifubao).setOnClickListener(listener);
        findViewById(R.id.ll_yue).setOnClickListener(listener);
        findViewById(R.id.payment).setOnClickListener(listener);
        // Starts with WeChat ticked so pay_mode and the images agree from the first draw.
        select(0);
    }

    /**
     * Ticks only the image at index mode and clears the others; a mode outside 0..2 ticks none but
     * is still stored.
     */
    private void select(int mode) {
        pay_mode = mode;
        for (int i = 0; i < checks.length; i++) {
            checks[i].setImageResource(i == mode ? R.mipmap.ck_checked : R.mipmap.ck_checked0);
        }
    }

    public void onClickButton(View v) {
        switch (v.getId()) {
            case R.id.ll_weixin:
                select(0);
                break;
            case R.id.ll_zhifubao:
                select(1);
                break;
            case R.id.ll_yue:
                select(2);
                break;
            // Checks that an order exists first, then takes the balance path, which needs a
            // password, or the SDK path.
            case R.id.payment:
                if (order_id == 0) {
                    ToolsUtils.toast(getContext(), "订单不存在");
                } else if (pay_mode == 2) {
                    payPasswordDialog = new PayPasswordDialog(this, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Reads the password from the dialog when the user confirms, with
                            // surrounding spaces trimmed.
                            presenter.userYuEPay(rootView, pay_mode, order_id, order_actual,
                                    payPasswordDialog.pay_password.getText().toString().trim());
                        }
                    });
                    payPasswordDialog.show();
                } else {
                    presenter.userPay(rootView, pay_mode, order_id, order_actual);
                }
                break;
        }
    }

    /**
     * A no-argument Handler binds to the looper of the thread that creates it, here the main
     * thread, so handleMessage may toast and start activities.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Other message codes are ignored; msg.obj is the Map that payV2 returned.
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                // Only the status "9000" counts as paid; any other status shows the failure toast
                // and leaves the screen open.
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    paid();
                } else {
                    ToolsUtils.toast(getContext(), "支付失败");
                }
            }
        }
    };

    private void paid() {
        // The order id is passed on as a String extra, not an int.
        startActivity(new Intent(getContext(), PaySuccessActivity.class).putExtra("order_id", order_id + ""));
        finish();
    }

    @Override
    public void successAliPay(final String orderInfo) {
        // payV2 blocks until the Alipay flow ends, so it runs on its own thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(PayActivity.this).payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Posts the result to the UI thread, where the toast and startActivity must run.
                mHandler.sendMessage(msg);
            }
        }).start();
    }

    @Override
    public void successWeixin(WeixinPay weixinPay) {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        // Copies the server's prepay fields one to one into the SDK request; packages becomes
        // packageValue.
        PayReq request = new PayReq();
        request.appId = weixinPay.appid;
        request.partnerId = weixinPay.partnerid;
        request.prepayId = weixinPay.prepayid;
        request.packageValue = weixinPay.packages;
        request.nonceStr = weixinPay.noncestr;
        request.timeStamp = weixinPay.timestamp;
        request.sign = weixinPay.sign;
        // A false return is reported as a failure at once. A true return only means the request
        // was handed over, so the pay type is recorded for the result that arrives later.
        if (msgApi.sendReq(request)) {
            // The result arrives outside this screen.
            BaseApp.getInstance().setPayType("1");
        } else {
            ToolsUtils.toast(getContext(), "支付失败");
        }
    }

    @Override
    public void successYuEPay(String data) {
        // Relies on the balance path having created payPasswordDialog before the presenter reports
        // success.
        payPasswordDialog.dismiss();
        paid();
    }
}
