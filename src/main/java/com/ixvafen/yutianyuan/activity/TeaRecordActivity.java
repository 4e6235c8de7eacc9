/*
 * Record list screen built on SwipeRefreshActivity. The overrides supply TeaRecordPresenter,
 * TeaRecordAdapter for TeaRecordBean items, a LinearLayoutManager (a vertical list), the title and
 * the layout, and the base class combines them into a pull-to-refresh list. Item taps reach
 * onItemClick, which ignores them.
 */
package com.ixvafen.yutianyuan.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.adapter.TeaRecordAdapter;
import com.ixvafen.yutianyuan.base.SwipeRefreshActivity;
import com.ixvafen.yutianyuan.beans.TeaRecordBean;
import com.ixvafen.yutianyuan.presenter.TeaRecordPresenter;

public class TeaRecordActivity extends SwipeRefreshActivity<TeaRecordPresenter, TeaRecordAdapter, TeaRecordBean> {

    @Override
    public TeaRecordPresenter createPresenter() {
        return new TeaRecordPresenter();
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return "记录";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_tea_record;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected TeaRecordAdapter provideAdapter() {
        return new TeaRecordAdapter(getContext());
    }

    @Override
    public void onItemClick(View view, int position) {

    }
}
