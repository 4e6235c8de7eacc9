/*
 * Pages through a user's bonus transactions. The user_id set through setUserId is sent with page
 * and rows. The transDetailList of the reply fills the list, and the whole reply is also sent as a
 * local broadcast.
 */
package com.ixvafen.yutianyuan.presenter;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.ixvafen.yutianyuan.beans.BounsConsumeBean;
import com.ixvafen.yutianyuan.network.HttpUtils;
import com.ixvafen.yutianyuan.network.SubscriberRes;
import com.ixvafen.yutianyuan.utils.AESOperator;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.view.ArrayView;

import java.util.HashMap;
import java.util.Map;

public class BounsConsumePresenter extends ListPresenter<ArrayView<BounsConsumeBean>> {
    /**
     * Defaults to 0 until setUserId is called; getList sends whatever value the field holds at
     * that moment.
     */
    private int user_id;

    public int setUserId(int user_id) {
        this.user_id = user_id;
        return user_id;
    }

    @Override
    public void getList(View rootView, int page, int rows) {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("page", page);
        params.put("rows", rows);
        String jsonString = AESOperator.getJsonString(StringUtil.toJson(params));
        Map<String, Object> map = new HashMap<>();
        map.put("jsonString", jsonString);
        view.showDialog();
        HttpUtils.getUserBounsconsume(new SubscriberRes<BounsConsumeBean>(rootView) {
            @Override
            public void onSuccess(BounsConsumeBean result) {
                view.dismissDialog();
                view.hideProgress();
                view.addNews(result.transDetailList, result.transDetailList.size());
                // The bean goes out under the extra key "BounsConsumeBean" through
                // LocalBroadcastManager, after the list has been updated. Only receivers
                // registered in this app for this same action string get it.
                Intent intent = new Intent("android.intent.action.ADDRESS");
                intent.putExtra("BounsConsumeBean", result);
                LocalBroadcastManager.getInstance(rootView.getContext()).sendBroadcast(intent);
            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
                view.hideProgress();
            }
        }, map);
    }

}
