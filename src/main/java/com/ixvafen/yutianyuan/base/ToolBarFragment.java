/*
 * Splits a page's setup across two lifecycle calls. onCreateView inflates, binds, sets the title
 * and attaches the presenter. onViewCreated then passes that same view to initAllMembersView.
 * Helpers that need the host activity check getActivity first, so calls after detaching do nothing
 * instead of failing.
 */
package com.ixvafen.yutianyuan.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.yutianyuan.R;

/**
 * Base of the tab and pager fragments: onCreateView inflates and binds the page, creates the
 * presenter and attaches this fragment to it; initAllMembersView runs once the view is created.
 */
public abstract class ToolBarFragment<P extends BasePresenter> extends Fragment {

    protected P presenter;
    protected View rootView;
    protected TextView tv_head;
    protected TextView tv_edit;
    private ProgressDialog dialog;

    protected abstract int provideContentViewId();

    /**
     * The title; null keeps the layout's text.
     */
    protected abstract String provideTitle();

    public abstract P createPresenter();

    protected void initAllMembersView(View rootView) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(provideContentViewId(), container, false);
        // The two-argument bind is used because a fragment's views live in rootView, not in a
        // content view of its own.
        ButterKnife.bind(this, rootView);
        tv_head = (TextView) rootView.findViewById(R.id.tv_head);
        // Looked up but never given text here; the fragment base has no provideButton.
        tv_edit = (TextView) rootView.findViewById(R.id.tv_edit);
        String title = provideTitle();
        if (tv_head != null && title != null) {
            tv_head.setText(title);
        }
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passes the field; it is the same view that onCreateView returned.
        initAllMembersView(rootView);
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    public void showDialog() {
        // Without an activity there is no context for the dialog, so nothing is shown.
        if (getActivity() == null) {
            return;
        }
        if (dialog == null) {
            dialog = new ProgressDialog(getActivity());
            dialog.setMessage("加载中...");
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void finishActivity() {
        // Finishes the host activity, not just this fragment.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
