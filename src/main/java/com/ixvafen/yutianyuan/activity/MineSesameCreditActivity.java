/*
 * Shows a fixed screen with its own title and layout and no toolbar button; createPresenter
 * supplies no presenter, so nothing here loads data.
 */
package com.ixvafen.yutianyuan.activity;

import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.base.BasePresenter;
import com.ixvafen.yutianyuan.base.ToolBarActivity;

/**
 * description:芝麻信用
 */
public class MineSesameCreditActivity extends ToolBarActivity {


    @Override
    protected String provideTitle() {
        return "芝麻信用";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_sesame_credit;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }
}
