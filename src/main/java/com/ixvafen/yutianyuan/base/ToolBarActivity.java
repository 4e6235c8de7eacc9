/*
 * Wraps screen setup so subclasses only supply a layout, texts and a presenter, then do their own
 * work in initAllMembersView. By then presenter, rootView and the toolbar views are set. The
 * toolbar views are optional: any that the layout lacks stays null and is skipped. One progress
 * dialog is made lazily and reused by showDialog and dismissDialog, which both tolerate repeated
 * calls.
 */
package com.ixvafen.yutianyuan.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.utils.ActivityUtil;
import com.ixvafen.yutianyuan.utils.ToolsUtils;

/**
 * Base of the screens with a toolbar (back button, title, right-hand text). onCreate sets the
 * content, binds the views, creates the presenter and attaches this screen to it, then calls
 * initAllMembersView.
 */
public abstract class ToolBarActivity<P extends BasePresenter> extends AppCompatActivity {

    /**
     * Null when createPresenter returns null, for screens without a presenter.
     */
    protected P presenter;
    /**
     * The root of the inflated layout; snb uses it as the Snackbar anchor, and subclasses pass it
     * to presenters.
     */
    protected View rootView;
    protected ImageView iv_back;
    protected TextView tv_head;
    protected TextView tv_edit;
    private ProgressDialog dialog;

    protected abstract int provideContentViewId();

    /**
     * The toolbar title; null keeps the layout's text.
     */
    protected abstract String provideTitle();

    /**
     * The toolbar's right-hand text; null leaves it empty.
     */
    protected abstract String provideButton();

    public abstract P createPresenter();

    protected void initAllMembersView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.addActivity(this);
        setContentView(provideContentViewId());
        // Must follow setContentView, since ButterKnife looks the views up in the layout just set.
        ButterKnife.bind(this);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_head = (TextView) findViewById(R.id.tv_head);
        tv_edit = (TextView) findViewById(R.id.tv_edit);
        if (iv_back != null) {
            iv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        String title = provideTitle();
        if (tv_head != null && title != null) {
            tv_head.setText(title);
        }
        if (tv_edit != null) {
            // A null button text clears the view to empty.
            tv_edit.setText(provideButton());
        }
        // The first child of the content frame is the layout that setContentView inflated.
        rootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        presenter = createPresenter();
        if (presenter != null) {
            // attachView is package-private, which works here because this base class shares its
            // package with BasePresenter.
            presenter.attachView(this);
        }
        // Runs last so subclass setup sees the presenter, rootView and toolbar views already in
        // place.
        initAllMembersView();
    }

    public Context getContext() {
        return this;
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    public void snb(String msg) {
        Snackbar.make(rootView, msg, Snackbar.LENGTH_SHORT).show();
    }

    public void toast(String msg) {
        ToolsUtils.toast(this, msg);
    }

    /**
     * Repeated calls reuse one dialog and never stack a second one.
     */
    public void showDialog() {
        if (dialog == null) {
            dialog = new ProgressDialog(this);
            dialog.setMessage("加载中...");
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismissDialog() {
        // Does nothing when the dialog was never made or is already hidden.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void finishActivity() {
        finish();
    }
}
