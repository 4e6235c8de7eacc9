/*
 * Shows a refreshable list of ObligationBean orders through the SwipeRefreshFragment hooks. The
 * hooks return a vertical layout manager, this screen's adapter and presenter, and its layout.
 * Tapping a row opens OrderInfoActivity02 for that order.
 */
package com.ixvafen.yutianyuan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.activity.OrderInfoActivity02;
import com.ixvafen.yutianyuan.adapter.UnEvaluateAdapter;
import com.ixvafen.yutianyuan.base.SwipeRefreshFragment;
import com.ixvafen.yutianyuan.beans.ObligationBean;
import com.ixvafen.yutianyuan.presenter.UnEvaluatePresenter;

public class UnEvaluateFragment extends SwipeRefreshFragment<UnEvaluatePresenter, UnEvaluateAdapter, ObligationBean> {

    /**
     * The Bundle is stored as the fragment's arguments, so Android restores it when it recreates
     * the fragment.
     */
    public static UnEvaluateFragment newInstance(Bundle args) {
        UnEvaluateFragment fragment = new UnEvaluateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected UnEvaluateAdapter provideAdapter() {
        return new UnEvaluateAdapter(getContext());
    }

    @Override
    public UnEvaluatePresenter createPresenter() {
        return new UnEvaluatePresenter();
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position is used as an index into adapter.mData, and the tapped row's order_id is
        // passed under the "order_id" key.
        ObligationBean bean = adapter.mData.get(position);
        startActivity(new Intent(getContext(), OrderInfoActivity02.class)
        .putExtra("order_id", bean.order_id));
    }

    /**
     * Returns null, so this list supplies no title of its own.
     */
    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_unevaluate_order;
    }
}
