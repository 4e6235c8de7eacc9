/*
 * Shows a result screen with one button; tapping fanhui opens BounsActivity and closes this
 * screen, so going back from there does not return here.
 */
package com.ixvafen.yutianyuan.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.base.ToolBarActivity;
import com.ixvafen.yutianyuan.presenter.OperatorPresenter;

public class OperatorActivity extends ToolBarActivity<OperatorPresenter> {

    Button fanhui;

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public OperatorPresenter createPresenter() {
        return new OperatorPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_operator;
    }

    @Override
    protected String provideTitle() {
        return "操作成功";
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fanhui:

                startActivity(new Intent(getContext(), BounsActivity.class));
                // finish follows startActivity, so the next screen is already requested before
                // this one leaves the stack.
                finish();


                break;
        }
    }

}
