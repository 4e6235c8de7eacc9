/*
 * Shows the tea_user_one list from the current user's bonus data in an ArrayView. It sends user_id
 * through HttpUtils.getUserBouns, the same request TeaFriendsPresenter uses for tea_user_two. The
 * dialog and progress indicator are closed in both callback overrides.
 */
package com.ixvafen.yutianyuan.presenter;

import android.view.View;

import com.ixvafen.yutianyuan.base.BaseApp;
import com.ixvafen.yutianyuan.beans.BounsBean;
import com.ixvafen.yutianyuan.beans.TeaUserOne;
import com.ixvafen.yutianyuan.network.HttpUtils;
import com.ixvafen.yutianyuan.network.SubscriberRes;
import com.ixvafen.yutianyuan.utils.AESOperator;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.view.ArrayView;

import java.util.HashMap;

public class SeniorTeaFriendsPresenter extends ListPresenter<ArrayView<TeaUserOne>> {
    @Override
    public void getList(View rootView, int page, int rows) {
        HashMap<String, Object> map = new HashMap<>();
        // page and rows are ignored; the whole bonus record is asked for on every call.
        map.put("user_id", BaseApp.getModel().getUser_id());
        String requestJson = AESOperator.getJsonString(StringUtil.toJson(map));
        HashMap<String, Object> params = new HashMap<>();
        params.put("jsonString", requestJson);
        this.view.showDialog();
        HttpUtils.getUserBouns(new SubscriberRes<BounsBean>(rootView) {
            @Override
            public void onSuccess(BounsBean data) {
                SeniorTeaFriendsPresenter.this.view.dismissDialog();
                SeniorTeaFriendsPresenter.this.view.hideProgress();
                // When tea_user_one is null or empty, addNews is skipped, so the list stays
                // unchanged and only the dialog and progress indicator close.
                if (data.tea_user_one!=null && data.tea_user_one.size()>0){
                    SeniorTeaFriendsPresenter.this.view.addNews(data.tea_user_one, data.tea_user_one.size());
                }
            }

            @Override
            public void completeDialog() {
                SeniorTeaFriendsPresenter.this.view.dismissDialog();
                SeniorTeaFriendsPresenter.this.view.hideProgress();
            }
        }, params);
    }
}
