/*
 * Supports the order-confirmation screen. shopCarSettle (cart items) or goodsPurchase (a single
 * product) asks the server for a draft order and hands the AffirmOrderBeans to the view.
 * getPickupStation loads self-pickup points into a bean of the same type, and shopCarConfirmOrder
 * posts a filled-in draft and opens the next screen. Each request shows the progress dialog first
 * and dismisses it both in onSuccess and in completeDialog. The Context from the constructor is
 * kept only to start activities once an order is placed.
 */
package com.ixvafen.yutianyuan.presenter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ixvafen.yutianyuan.activity.PayActivity;
import com.ixvafen.yutianyuan.activity.PaySuccessActivity;
import com.ixvafen.yutianyuan.base.BaseApp;
import com.ixvafen.yutianyuan.base.BasePresenter;
import com.ixvafen.yutianyuan.beans.AffirmOrderBeans;
import com.ixvafen.yutianyuan.beans.OrderDataBeans;
import com.ixvafen.yutianyuan.beans.PickUpStationBean;
import com.ixvafen.yutianyuan.network.HttpUtils;
import com.ixvafen.yutianyuan.network.SubscriberRes;
import com.ixvafen.yutianyuan.utils.AESOperator;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.view.EntityView;

import java.util.HashMap;
import java.util.Map;

public class AffirmOrderPresenter extends BasePresenter<EntityView<AffirmOrderBeans>> {
    /**
     * Used only in shopCarConfirmOrder's callback, to start PayActivity or PaySuccessActivity.
     */
    private Context context;

    public AffirmOrderPresenter(Context context) {
        this.context = context;
    }

    public void shopCarSettle(View rootView, String shopcar_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", BaseApp.getModel().getUser_id());
        params.put("shopcar_id", shopcar_id);
        String jsonString = AESOperator.getJsonString(StringUtil.toJson(params));
        Map<String, Object> map = new HashMap<>();
        map.put("jsonString", jsonString);
        view.showDialog();
        HttpUtils.shopCarSettle(new SubscriberRes<AffirmOrderBeans>(rootView) {
            @Override
            public void onSuccess(AffirmOrderBeans result) {
                view.dismissDialog();
                // A null result only closes the dialog and leaves the view's data untouched.
                if (result != null) {
                    view.model(result);
                }
            }

            // Overridden so the dialog is also dismissed through the subscriber's completeDialog
            // path, as well as in onSuccess.
            @Override
            public void completeDialog() {
                super.completeDialog();
                view.dismissDialog();
            }
        }, map);
    }

    public void shopCarConfirmOrder(View rootView, AffirmOrderBeans affirmOrderBeans) {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", BaseApp.getModel().getUser_id());
        // The whole request is built from the draft bean; only shopcar_id is added conditionally.
        params.put("order_number", affirmOrderBeans.order_number);
        // Concatenating with "" sends deliver_free, order_actual and goods_account as text, so a
        // numeric 12.5 goes out as "12.5".
        params.put("deliver_free", "" + affirmOrderBeans.deliver_free);//运费
        params.put("order_actual", "" + affirmOrderBeans.order_actual);
        params.put("order_remark", affirmOrderBeans.order_remark);
        params.put("goods_account", "" + affirmOrderBeans.goods_account);
        params.put("receive_user", affirmOrderBeans.receive_user);
        params.put("receive_phone", affirmOrderBeans.receive_phone);
        params.put("receive_address", affirmOrderBeans.receive_address);
        // shopcar_id is added only when it is non-empty, so an order with no cart id leaves the
        // key out instead of sending an empty value.
        if (!StringUtil.isEmpty(affirmOrderBeans.shopcar_id)) {
            params.put("shopcar_id", affirmOrderBeans.shopcar_id);
        }
        // goodsList is put in as the object itself, not as a string; encoding it is left to
        // getJsonString.
        params.put("goodsList", affirmOrderBeans.goodsList);
        params.put("pay_methed", affirmOrderBeans.pay_methed);
        params.put("pay_type", affirmOrderBeans.pay_type);
        params.put("fenqi_num", affirmOrderBeans.fenqi_num);
        params.put("fenqi_type", affirmOrderBeans.fenqi_type);
        params.put("deliver_type", affirmOrderBeans.deliver_type);
        params.put("self_pick_address", affirmOrderBeans.self_pick_address);
        params.put("self_pick_shop_name", affirmOrderBeans.self_pick_shop_name);
        // Unlike the other calls, the map itself is passed to getJsonString(Map) without being turned
        // into JSON by StringUtil.toJson first.
        String jsonString = AESOperator.getJsonString(params);
        Map<String, Object> map = new HashMap<>();
        map.put("jsonString", jsonString);
        view.showDialog();
        HttpUtils.shopCarConfirmOrder(new SubscriberRes<OrderDataBeans>(rootView) {
            @Override
            public void onSuccess(OrderDataBeans orderDataBean) {
                view.dismissDialog();
                if (orderDataBean != null) {
                    // Writing "1".equals(...) keeps a null pay_methed from throwing. "1" opens
                    // PayActivity with the order id, number, actual amount and goods total; any
                    // other value, such as "2" or null, goes straight to PaySuccessActivity.
                    if ("1".equals(affirmOrderBeans.pay_methed)) {
                        context.startActivity(new Intent(context, PayActivity.class).putExtra("order_id", orderDataBean.order_id).putExtra("order_number", orderDataBean.order_number).putExtra("order_actual", orderDataBean.order_actual).putExtra("goods_account", orderDataBean.goods_account));
                    } else {
                        // This branch converts order_id to a String before putting it in the
                        // Intent, while the PayActivity branch puts the raw field.
                        context.startActivity(new Intent(context, PaySuccessActivity.class).putExtra("order_id", orderDataBean.order_id + ""));
                    }
                }
            }

            @Override
            public void completeDialog() {
                super.completeDialog();
                view.dismissDialog();
            }
        }, map);
    }

    /**
     * Follows the same flow as shopCarSettle but for one product: the id, quantity, spec and
     * current price are sent as given, and the server returns the draft order.
     */
    public void goodsPurchase(View rootView, String goods_id, String goods_num, String goods_spec, String goods_current_price) {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", BaseApp.getModel().getUser_id());
        params.put("goods_id", goods_id);
        params.put("goods_num", goods_num);
        params.put("goods_spec", goods_spec);
        params.put("goods_current_price", goods_current_price);
        String jsonString = AESOperator.getJsonString(StringUtil.toJson(params));
        Map<String, Object> map = new HashMap<>();
        map.put("jsonString", jsonString);
        view.showDialog();
        HttpUtils.goodsPurchase(new SubscriberRes<AffirmOrderBeans>(rootView) {
            @Override
            public void onSuccess(AffirmOrderBeans result) {
                view.dismissDialog();
                if (result != null) {
                    view.model(result);
                }
            }

            @Override
            public void completeDialog() {
                super.completeDialog();
                view.dismissDialog();
            }
        }, map);
    }

    //获取自提点
    public void getPickupStation(View rootView) {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", BaseApp.getModel().getUser_id());
        String jsonString = AESOperator.getJsonString(StringUtil.toJson(params));

        Map<String, Object> map = new HashMap<>();
        map.put("jsonString", jsonString);

        view.showDialog();
        HttpUtils.getPickupStation(new SubscriberRes<PickUpStationBean>(rootView) {
            @Override
            public void onSuccess(PickUpStationBean result) {
                view.dismissDialog();
                if (result != null) {
                    // The pickup data is wrapped in an otherwise new AffirmOrderBeans so it can go
                    // through the same model callback as a draft order; all other fields keep
                    // their defaults.
                    AffirmOrderBeans beans = new AffirmOrderBeans();
                    beans.pickUpStationBean = result;
                    view.model(beans);
                }
            }

            @Override
            public void completeDialog() {
                super.completeDialog();
                view.dismissDialog();
            }
        }, map);
    }
}
