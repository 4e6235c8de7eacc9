/*
 * Shows one order's details: recipient, address, amounts, shipping and the goods list, plus
 * payment method, instalment figures and creation time. onCreate binds the fifteen view fields
 * through ButterKnife. initAllMembersView reads the order id from the launching Intent and asks
 * the presenter to fetch it. model, the EntityView callback taking an OrderInfoBean, writes the
 * result into those views. A static field exposes the latest initialised instance and is cleared
 * on destroy only if it still points at this one.
 */
package com.ixvafen.yutianyuan.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.adapter.OrderDetailAdapter;
import com.ixvafen.yutianyuan.base.ToolBarActivity;
import com.ixvafen.yutianyuan.beans.OrderInfoBean;
import com.ixvafen.yutianyuan.presenter.OrderInfoPresenter;
import com.ixvafen.yutianyuan.utils.TextUtil;
import com.ixvafen.yutianyuan.view.EntityView;

/**
 * 订单详情
 */
public class OrderInfoActivity extends ToolBarActivity<OrderInfoPresenter> implements EntityView<OrderInfoBean> {
    @Override
    public OrderInfoPresenter createPresenter() {
        return new OrderInfoPresenter();
    }

    TextView receive_user;
    TextView receive_phone;
    TextView receive_address;
    TextView order_actual;
    TextView order_number;
    TextView deliver_free;
    RecyclerView goods_list;
    TextView goods_account;
    TextView tvZhifuFangshi;
    TextView tvFenqiNum;
    TextView tvYihuanJine;
    TextView tvDangqiYinghuan;
    TextView tvShengyuYinghuan;
    TextView tvQuanbuJine;
    TextView tvTime;
    /**
     * Holds the most recently initialised instance. It is assigned in initAllMembersView and
     * cleared when that instance is destroyed.
     */
    public static OrderInfoActivity mOrderInfoActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields from the content hierarchy; until this runs they are null, and
        // model calls goods_list and tvZhifuFangshi directly.
        ButterKnife.bind(this);
    }

    @Override
    protected String provideTitle() {
        return "订单详情";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_order_info;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        mOrderInfoActivity=this;
        // A missing extra yields 0, which is still passed to the presenter as the order id.
        int order_id = getIntent().getIntExtra("order_id",0);
        presenter.getOrderInfo(rootView,order_id);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The identity check keeps a newer instance, which may already have replaced the field in
        // its own initAllMembersView, from being cleared when an older instance is destroyed.
        if (mOrderInfoActivity == this) {
            mOrderInfoActivity = null;
        }
    }

    @Override
    public void model(OrderInfoBean result) {
        TextUtil.setText(receive_user, result.receive_user);
        TextUtil.setText(receive_phone, result.receive_phone);
        TextUtil.setText(receive_address, "收获地址:"+result.receive_address);
        TextUtil.setText(order_actual, "¥"+result.order_actual);
        TextUtil.setText(order_number, result.order_number);
        // For example, a goods_account of 3 gives 共3件商品  合计：, that is "3 items, total:", followed
        // in the layout by the amount in order_actual.
        TextUtil.setText(goods_account, "共" + result.goods_account + "件商品  合计：");
        // A deliver_free of 0 shows the free-shipping label. Any other value is shown as a bare
        // number, so 8 becomes "8" with no currency sign.
        if (result.deliver_free==0){
            TextUtil.setText(deliver_free, "快递  免邮");
        }else {
            TextUtil.setText(deliver_free, "" + result.deliver_free);
        }
        //商品列表的初始化
        LinearLayoutManager ll = new LinearLayoutManager(this);
        goods_list.setLayoutManager(ll);
        // The adapter receives the detail list, the order id, status and actual amount, and this
        // activity. A fresh layout manager and adapter are set on every call, so a repeated result
        // replaces the list instead of adding to it.
        OrderDetailAdapter adapter = new OrderDetailAdapter(result.detailList,result.order_id,result.order_status, result.order_actual,this);
        goods_list.setAdapter(adapter);

        //创建时间
        TextUtil.setText(tvTime, result.create_time);
        //支付方式
        if ("0".equals(result.pay_type)) {
            tvZhifuFangshi.setText("微信支付");
        }else if ("1".equals(result.pay_type)) {
            tvZhifuFangshi.setText("支付宝支付");
        }else if ("2".equals(result.pay_type)) {
            tvZhifuFangshi.setText("余额支付");
        }else if ("3".equals(result.pay_type)) {
            tvZhifuFangshi.setText("银联支付");
        }else if ("4".equals(result.pay_type)) {
            tvZhifuFangshi.setText("分期支付");
        }
        // 分期期数
        TextUtil.setText(tvFenqiNum, result.fenqi_num+"期");
        //已还金额
        TextUtil.setText(tvYihuanJine, "￥"+result.havePayAmount);
        //当期应还
        TextUtil.setText(tvDangqiYinghuan, "￥"+result.currentPayAmount);
        //剩余应还
        TextUtil.setText(tvShengyuYinghuan, "￥"+result.unPayAmount);
        //全部金额
        TextUtil.setText(tvQuanbuJine, "￥"+result.order_actual);
    }

}
