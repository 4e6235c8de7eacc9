/*
 * Saves the user's bank details through the general user-info update endpoint. Once the server
 * accepts them, the new account number is written into the shared BaseApp model and the view is
 * told it succeeded.
 */
package com.ixvafen.yutianyuan.presenter;

import android.view.View;

import com.ixvafen.yutianyuan.base.BaseApp;
import com.ixvafen.yutianyuan.base.BasePresenter;
import com.ixvafen.yutianyuan.beans.BoundBankBeans;
import com.ixvafen.yutianyuan.beans.LoginBean;
import com.ixvafen.yutianyuan.network.HttpUtils;
import com.ixvafen.yutianyuan.network.SubscriberRes;
import com.ixvafen.yutianyuan.utils.AESOperator;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.view.StateView;

import java.util.HashMap;
import java.util.Map;

public class BoundBankPresenter extends BasePresenter<StateView<BoundBankBeans>> {
    /**
     * bank_account is final so the success callback can copy it into the model; bank_name and
     * identity_number are sent but not stored locally.
     */
    public void updateBankAccount(View rootView, String bank_name, String identity_number, final String bank_account) {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", BaseApp.getModel().getUser_id());
        params.put("bank_name", bank_name);
        params.put("identity_number", identity_number);
        params.put("bank_account", bank_account);
        String jsonString = AESOperator.getJsonString(StringUtil.toJson(params));
        Map<String, Object> map = new HashMap<>();
        map.put("jsonString", jsonString);
        view.showDialog();
        HttpUtils.updateUserInfo(new SubscriberRes<LoginBean>(rootView) {
            @Override
            public void onSuccess(LoginBean result) {
                view.dismissDialog();
                //更新配置文件实体数据
                BaseApp.getModel().setBankAccount(bank_account);
                BaseApp.getModel().getBankAccount();//尝试获取
                // The LoginBean the server returns is not used; success is reported only after the
                // local model holds the new account.
                view.success();
            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        }, map);
    }
}
