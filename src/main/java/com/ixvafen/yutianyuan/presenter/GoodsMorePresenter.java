/*
 * Fetches one page of goods in a given class for a paged list. The class id set through
 * setGoods_class_id is sent with page and rows, wrapped as the "jsonString" form field. A
 * non-empty page is appended to the view, while an empty one only shows a toast.
 */
package com.ixvafen.yutianyuan.presenter;

import android.view.View;

import com.ixvafen.yutianyuan.beans.GoodsBean;
import com.ixvafen.yutianyuan.network.HttpUtils;
import com.ixvafen.yutianyuan.network.SubscriberRes;
import com.ixvafen.yutianyuan.utils.AESOperator;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.utils.ToolsUtils;
import com.ixvafen.yutianyuan.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GoodsMorePresenter extends ListPresenter<ArrayView<GoodsBean>> {

    /**
     * Defaults to 0 until set. It is read again on each getList call, so changing it affects only
     * later pages.
     */
    private int goods_class_id;



    public void setGoods_class_id(int goods_class_id) {
        this.goods_class_id = goods_class_id;
    }

    @Override
    public void getList(View rootView, int page, int rows) {
        Map<String, Object> params = new HashMap<>();
        params.put("goods_class_id", goods_class_id);
        params.put("page", page);
        params.put("rows", rows);

        String jsonString = AESOperator.getJsonString(StringUtil.toJson(params));
        Map<String, Object> map = new HashMap<>();
        map.put("jsonString", jsonString);
        view.showDialog();
        HttpUtils.getGoodsList(new SubscriberRes<ArrayList<GoodsBean>>(rootView) {
            @Override
            public void onSuccess(ArrayList<GoodsBean> result) {
                view.dismissDialog();
                view.hideProgress();
                // An empty page adds nothing to the view, so reaching the end of the list, or a
                // class with no goods, produces the no-results toast instead.
                if (result.size() > 0){
                    view.addNews(result,result.size());
                }else{
                    ToolsUtils.toast(view.getContext(),"无搜索结果");
                }
            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
                view.hideProgress();
            }
        }, map);
    }
}
