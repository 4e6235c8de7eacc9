/*
 * Backs a refreshable order list of ObligationBean rows through the SwipeRefreshFragment hooks.
 * Its adapter is also given the presenter and the root view. A tap on a row opens
 * OrderInfoActivity02 with that order's id.
 */
package com.ixvafen.yutianyuan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.activity.OrderInfoActivity02;
import com.ixvafen.yutianyuan.adapter.UnTakeGoodsAdapter;
import com.ixvafen.yutianyuan.base.SwipeRefreshFragment;
import com.ixvafen.yutianyuan.beans.ObligationBean;
import com.ixvafen.yutianyuan.presenter.UnTakeGoodsPresenter;

//待收货
public class UnTakeGoodsFragment extends SwipeRefreshFragment<UnTakeGoodsPresenter, UnTakeGoodsAdapter, ObligationBean> {

    /**
     * The Bundle becomes the fragment's arguments, which Android keeps if the fragment is
     * recreated.
     */
    public static UnTakeGoodsFragment newInstance(Bundle args) {
        UnTakeGoodsFragment fragment = new UnTakeGoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected UnTakeGoodsAdapter provideAdapter() {
        // Unlike the sibling lists, this adapter gets presenter and rootView, so both must already
        // be set when the base class calls this hook.
        return new UnTakeGoodsAdapter(getContext(),presenter,rootView);
    }

    @Override
    public UnTakeGoodsPresenter createPresenter() {
        return new UnTakeGoodsPresenter();
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes adapter.mData, and the row's order_id is passed under the
        // "order_id" key.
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
        return R.layout.ui_fragment_untake_order;
    }
}
