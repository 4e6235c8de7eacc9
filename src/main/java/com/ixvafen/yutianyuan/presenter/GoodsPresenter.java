/*
 * Runs a keyword search for goods, page by page, and feeds the results into a list view. The
 * search text set through setSousuo_content is sent as "keywords" along with page and rows.
 * Results are appended when the page has items, and a no-results toast is shown otherwise.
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

public class GoodsPresenter extends ListPresenter<ArrayView<GoodsBean>> {

    /**
     * Null until setSousuo_content is called. getList sends whatever value is held at call time,
     * so set it before requesting page 1 of a new search.
     */
    private String sousuo_content;

    @Override
    public void getList(View rootView, int page, int rows) {
        Map<String, Object> params = new HashMap<>();
        params.put("keywords", sousuo_content);
        params.put("page", page);
        params.put("rows", rows);

        String jsonString = AESOperator.getJsonString(StringUtil.toJson(params));
        Map<String, Object> map = new HashMap<>();
        map.put("jsonString", jsonString);
        view.showDialog();
        HttpUtils.getGoodsSearchList(new SubscriberRes<ArrayList<GoodsBean>>(rootView) {
            @Override
            public void onSuccess(ArrayList<GoodsBean> result) {
                view.dismissDialog();
                view.hideProgress();
                if (result.size() > 0){
                    view.addNews(result,result.size());
                }else{
                    ToolsUtils.toast(view.getContext(),"无搜索结果");
                }
            }

            // Dismisses the dialog and the progress the same way as onSuccess, which covers the
            // case where this callback runs without it.
            @Override
            public void completeDialog() {
                view.dismissDialog();
                view.hideProgress();
            }
        }, map);
    }

    public void setSousuo_content(String sousuo_content) {
        this.sousuo_content = sousuo_content;
    }
}
