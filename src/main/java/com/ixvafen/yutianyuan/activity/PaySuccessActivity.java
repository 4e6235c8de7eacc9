/*
 * Shows the result screen after an order is paid or submitted. initAllMembersView takes the
 * order_id string extra and asks PaySuccessPresenter for that order. The presenter's answer
 * arrives in model, which stores it, fills in the order number, amount, receiver and address, and
 * picks the payment label. The view-order button then opens one of two order detail screens based
 * on that stored pay_type, so it relies on model having run first.
 */
package com.ixvafen.yutianyuan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.base.ToolBarActivity;
import com.ixvafen.yutianyuan.beans.OrderInfoBean;
import com.ixvafen.yutianyuan.presenter.PaySuccessPresenter;
import com.ixvafen.yutianyuan.view.EntityView;

public class PaySuccessActivity extends ToolBarActivity<PaySuccessPresenter> implements EntityView<OrderInfoBean> {
    TextView tvOrderId;
    TextView tvMoney;
    TextView tvZhifuFangshi;
    TextView tvFenqiFangshi;
    LinearLayout linFenqiFangshi;
    TextView tvNameTel;
    TextView tvAddress;
    TextView tvState;

    private OrderInfoBean orderInfoBean;
    @Override
    public PaySuccessPresenter createPresenter() {
        return new PaySuccessPresenter();
    }

    @Override
    protected String provideTitle() {
        return "提交成功";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_pay_success;
    }

    @Override
    protected String provideButton() {
        return null;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        String orderId=getIntent().getStringExtra("order_id");
        presenter.getOrderInfo(rootView,orderId);
    }

    @Override
    public void model(OrderInfoBean model) {
        orderInfoBean=model;
        tvOrderId.setText(model.order_number);
        tvMoney.setText(model.order_actual + "元");
        tvNameTel.setText(model.receive_user+" "+model.receive_phone);
        tvAddress.setText(model.receive_address);
        linFenqiFangshi.setVisibility(View.GONE);
        tvState.setText("支付成功");
        tv_head.setText("支付成功");

        // The defaults set above are for the paid case, with the instalment row hidden. pay_type
        // "4" then switches the texts to submitted and shows the row; for example,
        // currentPayAmount 200 and fenqi_num 12 give "200x12期". Any value outside "0" to "4"
        // leaves the payment label as it was.
        if ("0".equals(model.pay_type)) {
            tvZhifuFangshi.setText("微信支付");
        } else if ("1".equals(model.pay_type)) {
            tvZhifuFangshi.setText("支付宝支付");
        } else if ("2".equals(model.pay_type)) {
            tvZhifuFangshi.setText("余额支付");
        } else if ("3".equals(model.pay_type)) {
            tvZhifuFangshi.setText("银联支付");
        } else if ("4".equals(model.pay_type)) {
            tvZhifuFangshi.setText("分期支付");
            tvState.setText("提交成功");
            tv_head.setText("提交成功");
            linFenqiFangshi.setVisibility(View.VISIBLE);
            tvFenqiFangshi.setText(model.currentPayAmount+"x"+model.fenqi_num+"期");
        }
    }

    public void onClickButton(View v) {
        switch (v.getId()) {
            case R.id.tv_chakandingdan:
                try {
                    // If model has not run yet, orderInfoBean is null; if order_id is not numeric,
                    // Integer.valueOf throws. Both cases land in the catch below, which only
                    // prints the stack trace and opens nothing.
                    if ("4".equals(orderInfoBean.pay_type)) {
                        startActivity(new Intent(getContext(), OrderInfoActivity.class).putExtra("order_id", Integer.valueOf(orderInfoBean.order_id)));
                    }else {
                        startActivity(new Intent(getContext(), OrderInfoActivity02.class).putExtra("order_id", Integer.valueOf(orderInfoBean.order_id)));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

}
