/*
 * Shows the tea_user_two list from the current user's bonus data in an ArrayView. It sends user_id
 * through HttpUtils.getUserBouns, the same request SeniorTeaFriendsPresenter uses for
 * tea_user_one. The dialog and progress indicator are closed in both callback overrides.
 */
package com.ixvafen.yutianyuan.presenter;

import android.view.View;

import com.ixvafen.yutianyuan.base.BaseApp;
import com.ixvafen.yutianyuan.beans.BounsBean;
import com.ixvafen.yutianyuan.beans.TeaUserTwo;
import com.ixvafen.yutianyuan.network.HttpUtils;
import com.ixvafen.yutianyuan.network.SubscriberRes;
import com.ixvafen.yutianyuan.utils.AESOperator;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.view.ArrayView;

import java.util.HashMap;

public class TeaFriendsPresenter extends ListPresenter<ArrayView<TeaUserTwo>> {
    @Override
    public void getList(View rootView, int page, int rows) {
        HashMap<String, Object> map = new HashMap<>();
        // page and rows are not sent, so each call fetches the same bonus record.
        map.put("user_id", BaseApp.getModel().getUser_id());
        String requestJson = AESOperator.getJsonString(StringUtil.toJson(map));
        HashMap<String, Object> params = new HashMap<>();
        params.put("jsonString", requestJson);
        this.view.showDialog();
        HttpUtils.getUserBouns(new SubscriberRes<BounsBean>(rootView) {
            @Override
            public void onSuccess(BounsBean data) {
                TeaFriendsPresenter.this.view.dismissDialog();
                TeaFriendsPresenter.this.view.hideProgress();
                // When tea_user_two is null or empty, addNews is not called, and the screen only
                // loses its dialog and progress indicator.
                if (data.tea_user_two!=null && data.tea_user_two.size()>0){
                    TeaFriendsPresenter.this.view.addNews(data.tea_user_two, data.tea_user_two.size());
                }
            }

            @Override
            public void completeDialog() {
                TeaFriendsPresenter.this.view.dismissDialog();
                TeaFriendsPresenter.this.view.hideProgress();
            }
        }, params);
    }
}
