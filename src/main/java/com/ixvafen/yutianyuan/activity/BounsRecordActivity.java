/*
 * Shows bonus claim records in a swipe-to-refresh vertical list with a fixed header view.
 * SwipeRefreshActivity calls these hooks to build the screen, and BounsRecordPresenter supplies
 * the rows to BounsRecordAdapter. No toolbar button is requested, and row taps are ignored.
 */
package com.ixvafen.yutianyuan.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.adapter.BounsRecordAdapter;
import com.ixvafen.yutianyuan.base.SwipeRefreshActivity;
import com.ixvafen.yutianyuan.beans.BounsRecordBean;
import com.ixvafen.yutianyuan.presenter.BounsRecordPresenter;

public class BounsRecordActivity extends SwipeRefreshActivity<BounsRecordPresenter, BounsRecordAdapter, BounsRecordBean> {
    @Override
    protected String provideTitle() {
        return "领取记录";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_bouns_record;
    }

    @Override
    public BounsRecordPresenter createPresenter() {
        return new BounsRecordPresenter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected BounsRecordAdapter provideAdapter() {
        // Inflated with no parent and handed to the adapter; this class keeps no reference to it
        // and never writes to it.
        View header = LayoutInflater.from(this).inflate(R.layout.ui_head_bounsrecord, null);
        return new BounsRecordAdapter(getContext(), header);
    }

    @Override
    public void onItemClick(View view, int position) {

    }
}
