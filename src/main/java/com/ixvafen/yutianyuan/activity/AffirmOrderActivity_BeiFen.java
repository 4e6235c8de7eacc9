/*
 * Confirm-order screen. initAllMembersView asks the presenter to settle either a shopping cart or
 * a single item, based on the launch intent. The presenter hands back an AffirmOrderBeans through
 * model(), which fills the labels, totals and goods list and keeps the bean. Picking an address
 * starts SelectAddressActivity, and its result rewrites the receiver labels. Submitting copies the
 * labels and remark back into the kept bean and passes it to shopCarConfirmOrder.
 */
package com.ixvafen.yutianyuan.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.adapter.GoodsAffirmAdapter;
import com.ixvafen.yutianyuan.base.ToolBarActivity;
import com.ixvafen.yutianyuan.beans.AffirmOrderBeans;
import com.ixvafen.yutianyuan.presenter.AffirmOrderPresenter;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.utils.TextUtil;
import com.ixvafen.yutianyuan.utils.ToolsUtils;
import com.ixvafen.yutianyuan.view.EntityView;

import java.math.BigDecimal;

public class AffirmOrderActivity_BeiFen extends ToolBarActivity<AffirmOrderPresenter> implements EntityView<AffirmOrderBeans> {
    TextView submit_order;

    LinearLayout select_address;

    TextView receive_user;
    TextView receive_phone;
    TextView receive_address;

    TextView goods_account;
    TextView order_actual;
    TextView order_number;
    TextView deliver_free;
    TextView order_actual1;

    RecyclerView goods_affirm;

    EditText order_remark;

    /**
     * Null until model() runs. Submit then edits this same instance in place and sends it to the
     * presenter.
     */
    private AffirmOrderBeans affirmOrderBeans;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_affirm_order_beifen;
    }

    @Override
    protected String provideTitle() {
        return "确认订单";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.select_address://选择地址
                // Request code 2000 is matched in onActivityResult, together with result code
                // 2001.
                startActivityForResult(SelectAddressActivity.class, 2000);
                break;

            case R.id.submit_order://提交订单
                // Overwrites the bean stored by model(), so a tap before model() has run does
                // nothing.
                if (affirmOrderBeans == null) {
                    break;
                }
                affirmOrderBeans.receive_user = receive_user.getText().toString().trim();
                affirmOrderBeans.receive_phone = receive_phone.getText().toString().trim();
                String strAddress = receive_address.getText().toString().trim();
                // The address label always starts with "收货地址: ". With an empty address, trimming
                // leaves exactly "收货地址:", which counts as no address chosen.
                if ("收货地址:".equals(strAddress)){
                    ToolsUtils.toast(this, "请选择收货地址");
                    return;
                }
                // Drops the 6-character prefix "收货地址: ". For example, "收货地址: " + area + address
                // becomes area + address.
                affirmOrderBeans.receive_address = strAddress.substring(6, strAddress.length());
                affirmOrderBeans.order_remark = order_remark.getText().toString().trim();
                presenter.shopCarConfirmOrder(rootView, affirmOrderBeans);
                break;
        }
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        //condition: shopcar_id、or goods_id、goods_num、goods_spec、goods_current_price

        Intent intent = getIntent();
        // A non-empty cart id takes the cart path. Otherwise the four single-item extras are read
        // as strings, and any extra the intent lacks reaches goodsPurchase as null.
        String shopcar_id = intent.getStringExtra("shopcar_id");
        if (!StringUtil.isEmpty(shopcar_id)) {
            presenter.shopCarSettle(rootView, shopcar_id);
        } else {
            String goods_id = intent.getStringExtra("goods_id");
            String goods_num = intent.getStringExtra("goods_num");
            String goods_spec = intent.getStringExtra("goods_spec");
            String goods_current_price = intent.getStringExtra("goods_current_price");
            presenter.goodsPurchase(rootView, goods_id, goods_num, goods_spec, goods_current_price);
        }

    }

    @Override
    public AffirmOrderPresenter createPresenter() {
        return new AffirmOrderPresenter(getContext());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a 2001 result for request 2000 is used. Any other result, such as a cancelled
        // picker, leaves the labels as they were.
        if (requestCode == 2000 && resultCode == 2001) {
            String receive_user = data.getStringExtra("receive_user");
            String receive_phone = data.getStringExtra("receive_phone");
            String receive_address = data.getStringExtra("receive_address");
            String receive_area = data.getStringExtra("receive_area");

            TextUtil.setText(this.receive_user, receive_user);
            TextUtil.setText(this.receive_phone, receive_phone);
            // Area and address are joined into one label, so submit later sends them as a single
            // receive_address string.
            TextUtil.setText(this.receive_address, "收货地址: " + receive_area + receive_address);

        }
    }


    @Override
    public void model(AffirmOrderBeans affirmOrderBeans) {
        this.affirmOrderBeans = affirmOrderBeans;

        TextUtil.setText(receive_user, affirmOrderBeans.receive_user);
        TextUtil.setText(receive_phone, affirmOrderBeans.receive_phone);
        TextUtil.setText(receive_address, "收货地址: " + affirmOrderBeans.receive_address);

        TextUtil.setText(goods_account, "共" + affirmOrderBeans.goods_account + "件商品     实付：");
        TextUtil.setText(order_actual, "¥" + affirmOrderBeans.order_actual);

        TextUtil.setText(order_number, affirmOrderBeans.order_number);

        double goods_total = 0;

        if (affirmOrderBeans.deliver_free > 0) {
            // BigDecimal.valueOf adds the decimal forms of the two values. For example, 0.1 + 0.2
            // gives 0.3 here, where plain double addition gives 0.30000000000000004.
            goods_total = BigDecimal.valueOf(affirmOrderBeans.order_actual)
                    .add(BigDecimal.valueOf(affirmOrderBeans.deliver_free)).doubleValue();
            TextUtil.setText(deliver_free, affirmOrderBeans.deliver_free + "");
        } else {
            // A fee of zero or less shows the free-shipping text, and the total equals
            // order_actual.
            TextUtil.setText(deliver_free, "快递  免邮");
            goods_total = affirmOrderBeans.order_actual;
        }

        TextUtil.setText(order_actual1, goods_total + "");  //实付款


        // A new layout manager and adapter are built on every model() call, replacing any earlier
        // list.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        goods_affirm.setLayoutManager(manager);
        GoodsAffirmAdapter goodsAffirmAdapter = new GoodsAffirmAdapter(affirmOrderBeans.goodsList, getContext());
        goods_affirm.setAdapter(goodsAffirmAdapter);
    }


}
