/*
 * Shows bonus detail entries in a swipe-to-refresh vertical list. The base SwipeRefreshActivity
 * drives loading through BounsListPresenter and fills BounsListAdapter. This class only supplies
 * the title, layout, presenter, layout manager and adapter, and asks for no toolbar button.
 */
package com.ixvafen.yutianyuan.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.adapter.BounsListAdapter;
import com.ixvafen.yutianyuan.base.SwipeRefreshActivity;
import com.ixvafen.yutianyuan.beans.BounsListBean;
import com.ixvafen.yutianyuan.presenter.BounsListPresenter;

public class BounsListActivity extends SwipeRefreshActivity<BounsListPresenter, BounsListAdapter, BounsListBean> {
    @Override
    protected String provideTitle() {
        return "奖金明细";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_bouns_list;
    }

    @Override
    public BounsListPresenter createPresenter() {
        return new BounsListPresenter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected BounsListAdapter provideAdapter() {
        return new BounsListAdapter(getContext());
    }
    /**
     * Required by the base class; tapping a row has no effect.
     */
    @Override
    public void onItemClick(View view, int position) {

    }

}
