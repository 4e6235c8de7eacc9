/*
 * Change-password screen: a click on the button reads both fields and hands them to the presenter
 * with the root view, and the success callback closes the screen. The base class gets the title,
 * no toolbar button and the layout id from the provide methods, and verification is left empty.
 */
package com.ixvafen.yutianyuan.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.base.ToolBarActivity;
import com.ixvafen.yutianyuan.beans.AddressBean;
import com.ixvafen.yutianyuan.presenter.UpdateLoginPassworPresenter;
import com.ixvafen.yutianyuan.view.StateView;

/**
 * 修改登陆密码
 */

public class UpdateLoginPasswordActivity extends ToolBarActivity<UpdateLoginPassworPresenter> implements StateView<AddressBean> {


    Button bt_update_login;
    EditText old_login;
    EditText new_login;

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_update_login:
                // Both values are trimmed, so spaces around a password are dropped before they
                // reach the presenter, and empty input is passed on as is.
                String oldPassword = old_login.getText().toString().trim();
                String newPassword = new_login.getText().toString().trim();
                presenter.updatePassword(rootView,oldPassword,newPassword);
                break;
        }
    }



    @Override
    public UpdateLoginPassworPresenter createPresenter() {
        return new UpdateLoginPassworPresenter();
    }

    @Override
    protected String provideTitle() {
        return "修改密码";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_update_login_password;
    }


    @Override
    public void verification() {

    }

    @Override
    public void success() {
        finish();
    }
}
