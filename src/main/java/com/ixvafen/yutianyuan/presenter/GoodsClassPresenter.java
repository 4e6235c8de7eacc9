/*
 * Loads the goods categories under one parent class id into a list view. setGoods_class_id must be
 * called before getList. The id is the only request field, so the page and rows arguments from
 * ListPresenter never reach the server and every page number produces the same request.
 */
package com.ixvafen.yutianyuan.presenter;

import android.view.View;

import com.ixvafen.yutianyuan.beans.GoodsClassBeans;
import com.ixvafen.yutianyuan.network.HttpUtils;
import com.ixvafen.yutianyuan.network.SubscriberRes;
import com.ixvafen.yutianyuan.utils.AESOperator;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GoodsClassPresenter extends ListPresenter<ArrayView<GoodsClassBeans>> {

    /**
     * Stays 0 until setGoods_class_id is called, because int fields default to zero.
     */
    private int goods_class_id;

    public void setGoods_class_id(int goods_class_id) {
        this.goods_class_id = goods_class_id;
    }

    @Override
    public void getList(View rootView, int page, int rows) {
        Map<String, Object> params = new HashMap<>();
        params.put("goods_class_id", goods_class_id);

        String jsonString = AESOperator.getJsonString(StringUtil.toJson(params));
        Map<String, Object> map = new HashMap<>();
        map.put("jsonString", jsonString);
        view.showDialog();
        HttpUtils.getClass(new SubscriberRes<ArrayList<GoodsClassBeans>>(rootView) {
            @Override
            public void onSuccess(ArrayList<GoodsClassBeans> result) {
                view.dismissDialog();
                view.hideProgress();
                view.addNews(result, result.size());
            }

            // Repeats the dialog and progress teardown, so the view is left idle whichever of the
            // two callbacks the subscriber runs.
            @Override
            public void completeDialog() {
                view.dismissDialog();
                view.hideProgress();
            }
        }, map);
    }
}
