/*
 * Supplies the pieces that SwipeRefreshActivity needs to show a refreshable list of consumption
 * records: the title, a ConsumeDetailPresenter, a vertical LinearLayoutManager, a
 * ConsumeDetailAdapter and the layout resource.
 */
package com.ixvafen.yutianyuan.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.adapter.ConsumeDetailAdapter;
import com.ixvafen.yutianyuan.base.SwipeRefreshActivity;
import com.ixvafen.yutianyuan.beans.ConsumeDetailBean;
import com.ixvafen.yutianyuan.presenter.ConsumeDetailPresenter;

public class ConsumeDetailActivity extends SwipeRefreshActivity<ConsumeDetailPresenter,ConsumeDetailAdapter,ConsumeDetailBean> {

    @Override
    protected String provideTitle() {
        return "消费明细";
    }

    @Override
    public ConsumeDetailPresenter createPresenter() {
        return new ConsumeDetailPresenter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected String provideButton() {
        // Returning null means this screen's toolbar has no action button.
        return null;
    }
    @Override
    protected ConsumeDetailAdapter provideAdapter() {
        return new ConsumeDetailAdapter(getContext());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_consume_detail;
    }

    @Override
    public void onItemClick(View view, int position) {

    }
}
