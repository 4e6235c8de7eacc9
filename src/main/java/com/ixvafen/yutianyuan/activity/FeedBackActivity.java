/*
 * Collects free-text feedback and sends it through FeedBackPresenter. The StateView callbacks
 * decide what happens next: success closes the screen, and verification does nothing.
 */
package com.ixvafen.yutianyuan.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.base.ToolBarActivity;
import com.ixvafen.yutianyuan.beans.AddressBean;
import com.ixvafen.yutianyuan.presenter.FeedBackPresenter;
import com.ixvafen.yutianyuan.view.StateView;

public class FeedBackActivity extends ToolBarActivity<FeedBackPresenter> implements StateView<AddressBean> {

    Button bt_feedback;
    EditText et_content;

    @Override
    public void verification() {

    }

    @Override
    public void success() {
        finish();
    }

    @Override
    protected String provideTitle() {
        return "意见反馈";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public FeedBackPresenter createPresenter() {
        return new FeedBackPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_feed_back;
    }


    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.bt_feedback:
                // The text is trimmed and handed straight to the presenter; nothing here checks it
                // for emptiness first.
                String content = et_content.getText().toString().trim();
                presenter.addFeedback(rootView,content);
                break;
        }
    }
}
