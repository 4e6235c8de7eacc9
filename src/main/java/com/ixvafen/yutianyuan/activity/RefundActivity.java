/*
 * Lists the user's return and refund orders in a swipe-refresh list. The base class ties together
 * RefundPresenter, RefundAdapter and RefundBean rows, while this class supplies the vertical
 * layout manager, adapter, presenter, layout and title. Tapping a row opens RefundInfoActivity for
 * that row's order detail.
 */
package com.ixvafen.yutianyuan.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.adapter.RefundAdapter;
import com.ixvafen.yutianyuan.base.SwipeRefreshActivity;
import com.ixvafen.yutianyuan.beans.RefundBean;
import com.ixvafen.yutianyuan.presenter.RefundPresenter;

public class RefundActivity extends SwipeRefreshActivity<RefundPresenter, RefundAdapter, RefundBean> {

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected RefundAdapter provideAdapter() {
        return new RefundAdapter(getContext());
    }

    @Override
    public RefundPresenter createPresenter() {
        return new RefundPresenter();
    }

    @Override
    public void onItemClick(View v, int pos) {
        // pos indexes adapter.mData directly. The extra key order_detail_id is the one
        // RefundInfoActivity reads, defaulting to 0.
        RefundBean bean = adapter.mData.get(pos);
        startActivity(new Intent(getContext(), RefundInfoActivity.class).putExtra("order_detail_id", bean.order_detail_id));
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_refund_order;
    }

    @Override
    protected String provideTitle() {
        return "退换货";
    }

    @Override
    protected String provideButton() {
        return null;
    }
}
