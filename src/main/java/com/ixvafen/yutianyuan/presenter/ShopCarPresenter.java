/*
 * Loads, deletes and updates shopping cart items for the current user. It tells other parts of the
 * app about changes through LocalBroadcastManager, using the Context given at construction.
 * getList pages the cart into the ArrayView and then broadcasts SHOPCARXUANZE. deleteShopCar
 * broadcasts DELETESHOPCAR with a position instead of changing the list itself. updateShopCarGoods
 * only sends the new quantity.
 */
package com.ixvafen.yutianyuan.presenter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.ixvafen.yutianyuan.base.BaseApp;
import com.ixvafen.yutianyuan.beans.ShopCarBean;
import com.ixvafen.yutianyuan.network.HttpUtils;
import com.ixvafen.yutianyuan.network.SubscriberRes;
import com.ixvafen.yutianyuan.utils.AESOperator;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class ShopCarPresenter extends ListPresenter<ArrayView<ShopCarBean>> {

    /**
     * Needed for LocalBroadcastManager.getInstance, whose broadcasts reach only receivers
     * registered inside this app's process.
     */
    private Context context;

    public ShopCarPresenter(Context context){
        this.context = context;
    }

    @Override
    public void getList(View view, int page, int rows) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", BaseApp.getModel().getUser_id());
        map.put("page", page);
        map.put("rows", rows);
        String requestJson = AESOperator.getJsonString(StringUtil.toJson(map));
        HashMap<String, Object> params = new HashMap<>();
        params.put("jsonString", requestJson);
        this.view.showDialog();
        HttpUtils.getShopCarList(new SubscriberRes<ArrayList<ShopCarBean>>(view) {
            @Override
            public void onSuccess(ArrayList<ShopCarBean> data) {
                ShopCarPresenter.this.view.dismissDialog();
                ShopCarPresenter.this.view.hideProgress();
                ShopCarPresenter.this.view.addNews(data, data.size());
                //发送广播更新商品选择
                Intent intent = new Intent("android.intent.action.SHOPCARXUANZE");
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }

            @Override
            public void completeDialog() {
                ShopCarPresenter.this.view.dismissDialog();
                ShopCarPresenter.this.view.hideProgress();
            }
        }, params);
    }

    /**
     * position is final so the anonymous callback can capture it. It is not sent to the server; it
     * only comes back as the "position" extra of the broadcast.
     */
    public void deleteShopCar(View view, int shopcar_id, final int position) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("shopcar_id", shopcar_id);
        String requestJson = AESOperator.getJsonString(StringUtil.toJson(map));
        HashMap<String, Object> params = new HashMap<>();
        params.put("jsonString", requestJson);
        this.view.showDialog();
        HttpUtils.deleteShopCar(new SubscriberRes<String>(view) {
            @Override
            public void onSuccess(String data) {
                // Only the dialog is closed here. Removing the row is left to whoever receives the
                // DELETESHOPCAR broadcast.
                ShopCarPresenter.this.view.dismissDialog();
                Intent intent = new Intent("android.intent.action.DELETESHOPCAR");
                intent.putExtra("position",position);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
        }, params);
    }

    /**
     * 修改购物车商品数量
     * @param view
     * @param shopcar_id
     * @param goods_num
     */
    public void updateShopCarGoods(View view,int shopcar_id,int goods_num){
        // No dialog is shown and the reply is not read, so a quantity change reaches the server
        // without blocking the screen or changing local data.
        HashMap<String, Object> map = new HashMap<>();
        map.put("shopcar_id", shopcar_id);
        map.put("goods_num", goods_num);
        String requestJson = AESOperator.getJsonString(StringUtil.toJson(map));
        HashMap<String, Object> params = new HashMap<>();
        params.put("jsonString", requestJson);
        HttpUtils.updateShopCarGoods(new SubscriberRes<String>(view) {
            @Override
            public void onSuccess(String data) {
            }
        }, params);
    }
}
