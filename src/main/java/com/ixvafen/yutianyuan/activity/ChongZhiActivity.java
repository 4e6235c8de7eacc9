/*
 * Runs the recharge screen. The user picks one of three payment rows, enters an amount and taps
 * recharge; onClick checks the input and sends pay_mode and the amount to ChongZhiPresenter. The
 * presenter answers through one of the RechargeView callbacks. successPay runs the Alipay order on
 * a worker thread and posts the result to mHandler on the main thread, successWeixin builds and
 * sends a WeChat PayReq, and successDaoDian shows a toast. The shared firstClick flag blocks a
 * second userPay call until the WeChat request is sent or the Alipay result is handled.
 */
package com.ixvafen.yutianyuan.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.base.ToolBarActivity;
import com.ixvafen.yutianyuan.beans.ChongZhiBean;
import com.ixvafen.yutianyuan.beans.WeixinPay;
import com.ixvafen.yutianyuan.presenter.ChongZhiPresenter;
import com.ixvafen.yutianyuan.utils.AuthResult;
import com.ixvafen.yutianyuan.utils.PayResult;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.utils.ToolsUtils;
import com.ixvafen.yutianyuan.view.RechargeView;

import java.util.List;
import java.util.Map;

public class ChongZhiActivity extends ToolBarActivity<ChongZhiPresenter> implements RechargeView<ChongZhiBean> {
    /**
     * Values of Message.what that mHandler switches on.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Stays -1 until a payment row is tapped; the rows set 0, 1 or 3, and the value goes to the
     * presenter unchanged.
     */
    private int pay_mode = -1;


    LinearLayout ll_weixin;
    ImageView iv_weixin_img;
    LinearLayout ll_zhifubao;
    ImageView iv_zhifubao_img;
    LinearLayout ll_daodian;
    ImageView iv_daodian_img;
    Button bt_chongzhi;
    EditText trans_amount;


    /**
     * Set to 1 when userPay is sent, to block a second request. It is reset after the WeChat
     * request is sent or after an Alipay result.
     */
    private int firstClick = 0;

    /**
     * Part of RechargeView; this screen leaves it empty.
     */
    @Override
    public void success(List<ChongZhiBean> model, int count) {

    }

    @Override
    protected String provideTitle() {
        return "充值";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_chong_zhi;
    }


    /**
     * Click handler for the four views bound by the ViewBinder.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            // Each row puts the checked image on its own icon and the unchecked image on the other
            // two, so exactly one row looks selected, then stores its pay_mode.
            case R.id.ll_weixin:
                iv_weixin_img.setImageDrawable(getResources().getDrawable(R.mipmap.ck_checked));
                iv_zhifubao_img.setImageDrawable(getResources().getDrawable(R.mipmap.ck_checked0));
                iv_daodian_img.setImageDrawable(getResources().getDrawable(R.mipmap.ck_checked0));
                pay_mode = 0;
                break;
            case R.id.ll_zhifubao:
                iv_weixin_img.setImageDrawable(getResources().getDrawable(R.mipmap.ck_checked0));
                iv_zhifubao_img.setImageDrawable(getResources().getDrawable(R.mipmap.ck_checked));
                iv_daodian_img.setImageDrawable(getResources().getDrawable(R.mipmap.ck_checked0));
                pay_mode = 1;
                break;
            case R.id.ll_daodian:
                iv_weixin_img.setImageDrawable(getResources().getDrawable(R.mipmap.ck_checked0));
                iv_zhifubao_img.setImageDrawable(getResources().getDrawable(R.mipmap.ck_checked0));
                iv_daodian_img.setImageDrawable(getResources().getDrawable(R.mipmap.ck_checked));
                pay_mode = 3;
                break;
            case R.id.bt_chongzhi:
                // Empty or unreadable input such as "." stays at 0. For example, "12.5" becomes 12.5.
                String amountText = trans_amount.getText().toString().trim();
                double totalMoney=0;
                if (!StringUtil.isEmpty(amountText)) {
                    try {
                        totalMoney=Double.parseDouble(amountText);
                    } catch (NumberFormatException e) {
                        totalMoney=0;
                    }
                }
                // A typed zero such as "0.00" is rejected the same way as empty or unparsable
                // input.
                if (totalMoney == 0) {
                    ToolsUtils.toast(getContext(), "请输入金额");
                    return;
                }
                // The amount is checked before the payment mode, so with both missing the user
                // sees only the amount prompt.
                if (pay_mode == -1) {
                    ToolsUtils.toast(this, "请选择充值方式");
                    return;
                }
                // The flag is set before the request, so a tap that arrives while the presenter is
                // still working gets the repeat-tap toast instead of placing a second order.
                if (firstClick == 0) {
                    firstClick = 1;
                    presenter.userPay(rootView, pay_mode, totalMoney);
                } else {
                    ToolsUtils.toast(this, "请不要重复点击充值");
                }
                break;
            default:
                break;
        }

    }






    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
    }

    @Override
    public ChongZhiPresenter createPresenter() {
        return new ChongZhiPresenter();
    }


    /**
     * Alipay path: the order string from the presenter is passed as-is to PayTask.payV2.
     */
    @Override
    public void successPay(String orderInfo) {
        Log.e("TAG", orderInfo);
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(ChongZhiActivity.this);
                // payV2 blocks until the payment flow returns its result map; the true argument
                // asks the SDK to show its loading indicator.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The result goes through mHandler because toasts and closing the screen must
                // happen on the main thread, not on this worker thread.
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void successWeixin(WeixinPay pay) {
        // The app id is registered on the API object before sending. The PayReq fields are copied
        // one-to-one from WeixinPay, whose packages field maps to packageValue.
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        PayReq request = new PayReq();
        request.appId = pay.appid;
        request.partnerId = pay.partnerid;
        request.prepayId = pay.prepayid;
        request.packageValue = pay.packages;
        request.nonceStr = pay.noncestr;
        request.timeStamp = pay.timestamp;
        request.sign = pay.sign;
        api.sendReq(request);
        // The flag is cleared as soon as the request is handed to WeChat, not when the WeChat
        // payment finishes.
        firstClick = 0;
    }

    @Override
    public void successDaoDian(String orderInfo) {
        // Shows only a toast; the screen stays open.
        ToolsUtils.toast(getContext(), "到店支付申请成功");
    }


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressLint("SetTextI18n")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(ChongZhiActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        firstClick = 0;
                        finishActivity();
                    } else {
                        // Cleared so that the user can try the payment again.
                        firstClick = 0;
                        Toast.makeText(ChongZhiActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                // Reads an AuthResult the same way and shows its auth code in a toast whether the
                // check passes or fails.
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);

                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(ChongZhiActivity.this, "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(ChongZhiActivity.this, "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

}
