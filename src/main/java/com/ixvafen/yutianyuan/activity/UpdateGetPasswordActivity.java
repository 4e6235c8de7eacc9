/*
 * Screen for changing the collection password: the button handler reads the old and new password
 * fields and hands them to UpdateGetPassworPresenter. As the EntityView<MyBean>, the activity
 * closes itself when a MyBean result is delivered to model.
 */
package com.ixvafen.yutianyuan.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.base.ToolBarActivity;
import com.ixvafen.yutianyuan.beans.MyBean;
import com.ixvafen.yutianyuan.presenter.UpdateGetPassworPresenter;
import com.ixvafen.yutianyuan.view.EntityView;

//修改领取密码
public class UpdateGetPasswordActivity extends ToolBarActivity<UpdateGetPassworPresenter> implements EntityView<MyBean>{


    @Bind(R.id.et_password)
    EditText et_password;
    @Bind(R.id.et_get_password)
    EditText et_get_password;
    @Bind(R.id.bt_getPassword)
    Button bt_getPassword;

    @OnClick(R.id.bt_getPassword)
    public void Onclick(View v){
        switch (v.getId()) {
            case R.id.bt_getPassword:
                // Both values are trimmed but not checked here, so empty strings, or identical old
                // and new values, go to the presenter unchanged.
                String password = et_password.getText().toString().trim();//旧密码
                String get_password = et_get_password.getText().toString().trim();//新密码
                presenter.getGetPassword(rootView,password,get_password);
                break;
        }
    }

    @Override
    public UpdateGetPassworPresenter createPresenter() {
        return new UpdateGetPassworPresenter();
    }

    @Override
    public void model(MyBean myBean) {//修改成功
        // Any MyBean delivered here ends the screen; the bean's content is not inspected.
        finish();
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return "领取密码";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_update_get_password;
    }
}
