/*
 * Fetches one page of comments for a single goods item and feeds them to a list view. The goods id
 * is set once in the constructor and reused by every getList call. Each call puts goods_id, page
 * and rows into a map, converts it to JSON, passes that through AESOperator.getJsonString and
 * sends the result as the only jsonString field.
 */
package com.ixvafen.yutianyuan.presenter;

import android.view.View;

import com.ixvafen.yutianyuan.beans.MoreCommentBeans;
import com.ixvafen.yutianyuan.network.HttpUtils;
import com.ixvafen.yutianyuan.network.SubscriberRes;
import com.ixvafen.yutianyuan.utils.AESOperator;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

//更多评价
public class MoreCommentPresent extends ListPresenter<ArrayView<MoreCommentBeans>> {
    private String goods_id;


    public MoreCommentPresent(String goods_id) {
        this.goods_id=goods_id;
    }

    @Override
    public void getList(View rootView, int page, int rows) {
        Map<String, Object> params = new HashMap<>();
        params.put("goods_id", goods_id);
        params.put("page", page);
        params.put("rows", rows);
        String jsonString = AESOperator.getJsonString(StringUtil.toJson(params));
        HashMap<String, Object> map = new HashMap<>();
        map.put("jsonString", jsonString);
        view.showDialog();
        HttpUtils.getGoodsCommentList(new SubscriberRes<ArrayList<MoreCommentBeans>>(rootView) {
            @Override
            public void onSuccess(ArrayList<MoreCommentBeans> comments) {
                // Both this callback and completeDialog hide the dialog and the progress
                // indicator, so the list UI is cleared whichever of them runs.
                view.dismissDialog();
                view.hideProgress();
                view.addNews(comments, comments.size());
            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
                view.hideProgress();
            }
        }, map);
    }
}
