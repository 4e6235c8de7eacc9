/*
 * Backs a refreshable order list of ObligationBean rows. The base SwipeRefreshFragment calls these
 * hooks for a vertical layout manager, the adapter, the presenter and the content layout. A tap on
 * a row opens OrderInfoActivity02 with that order's id.
 */
package com.ixvafen.yutianyuan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.activity.OrderInfoActivity02;
import com.ixvafen.yutianyuan.adapter.UnSendGoodsAdapter;
import com.ixvafen.yutianyuan.base.SwipeRefreshFragment;
import com.ixvafen.yutianyuan.beans.ObligationBean;
import com.ixvafen.yutianyuan.presenter.UnSendGoodsPresenter;

//待发货
public class UnSendGoodsFragment extends SwipeRefreshFragment<UnSendGoodsPresenter, UnSendGoodsAdapter, ObligationBean> {

    /**
     * The caller's Bundle is set as the fragment's arguments, which Android keeps when it
     * recreates the fragment.
     */
    public static UnSendGoodsFragment newInstance(Bundle args) {
        UnSendGoodsFragment fragment = new UnSendGoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected UnSendGoodsAdapter provideAdapter() {
        return new UnSendGoodsAdapter(getContext());
    }

    @Override
    public UnSendGoodsPresenter createPresenter() {
        return new UnSendGoodsPresenter();
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes adapter.mData, and the row's order_id is sent under the "order_id"
        // key.
        ObligationBean bean = adapter.mData.get(position);
        startActivity(new Intent(getContext(), OrderInfoActivity02.class)
        .putExtra("order_id", bean.order_id));
    }

    /**
     * Returning null leaves this list without a title of its own.
     */
    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_unsend_order;
    }
}
