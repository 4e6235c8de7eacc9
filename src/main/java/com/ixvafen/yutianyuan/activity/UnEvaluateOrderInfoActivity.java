/*
 * Order-detail screen for an order that has not yet been evaluated. Its only behaviour is the
 * evaluate button, which the view binder wires to onClick and which opens EvaluateActivity through
 * the base class's class-taking startActivity, without passing any extras.
 */
package com.ixvafen.yutianyuan.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.base.ToolBarActivity;
import com.ixvafen.yutianyuan.presenter.UnEvaluateOrderInfoPresenter;

//未评价订单详情
public class UnEvaluateOrderInfoActivity extends ToolBarActivity<UnEvaluateOrderInfoPresenter> {
    @Bind(R.id.evaluate_buttom)
    TextView evaluate_buttom;

    @OnClick({R.id.evaluate_buttom})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.evaluate_buttom:
                startActivity(EvaluateActivity.class);//评价
                break;
        }
    }

    @Override
    public UnEvaluateOrderInfoPresenter createPresenter() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return "订单详情";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_unevaluate_order_info;
    }
}
