/*
 * Shows one order's recipient, address, amounts, shipping and goods list in the
 * ui_activity_order_info_beifen layout. initAllMembersView reads the order id from the launching
 * Intent and asks the presenter to fetch it. model, the EntityView callback taking an
 * OrderInfoBean, writes the result into the eight view fields. The latest initialised instance is
 * kept in a static field.
 */
package com.ixvafen.yutianyuan.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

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
public class OrderInfoActivity_beifen extends ToolBarActivity<OrderInfoPresenter> implements EntityView<OrderInfoBean> {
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

    /**
     * Assigned in initAllMembersView to the instance most recently initialised.
     */
    public static OrderInfoActivity_beifen mOrderInfoActivity;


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
        return R.layout.ui_activity_order_info_beifen;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        mOrderInfoActivity=this;
        // order_id defaults to 0 when the Intent carries no such extra, and that 0 is still sent
        // to the presenter.
        int order_id = getIntent().getIntExtra("order_id",0);
        presenter.getOrderInfo(rootView,order_id);
    }

    @Override
    public void model(OrderInfoBean result) {
        TextUtil.setText(receive_user, result.receive_user);
        TextUtil.setText(receive_phone, result.receive_phone);
        TextUtil.setText(receive_address, "收获地址:"+result.receive_address);
        TextUtil.setText(order_actual, "¥"+result.order_actual);
        TextUtil.setText(order_number, result.order_number);
        // A goods_account of 3 gives 共3件商品  合计：, that is "3 items, total:", with the amount shown
        // separately in order_actual.
        TextUtil.setText(goods_account, "共" + result.goods_account + "件商品  合计：");
        // Zero shows the free-shipping label. Any other value prints as a bare number, so 12 shows
        // as "12".
        if (result.deliver_free==0){
            TextUtil.setText(deliver_free, "快递  免邮");
        }else {
            TextUtil.setText(deliver_free, "" + result.deliver_free);
        }
        //商品列表的初始化
        LinearLayoutManager ll = new LinearLayoutManager(this);
        goods_list.setLayoutManager(ll);
        // A new layout manager and adapter are installed on each call, so a second result replaces
        // the list rather than appending to it.
        OrderDetailAdapter adapter = new OrderDetailAdapter(result.detailList,result.order_id,result.order_status, result.order_actual,this);
        goods_list.setAdapter(adapter);
    }

}
