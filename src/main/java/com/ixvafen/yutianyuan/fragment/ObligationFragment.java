/*
 * Lists unpaid orders in a pull-to-refresh list and opens an order's detail screen on tap. The
 * SwipeRefreshFragment base is supplied with the layout, a vertical LinearLayoutManager, an
 * ObligationAdapter and an ObligationPresenter through the provide and create hooks.
 */
package com.ixvafen.yutianyuan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.activity.OrderInfoActivity02;
import com.ixvafen.yutianyuan.adapter.ObligationAdapter;
import com.ixvafen.yutianyuan.base.SwipeRefreshFragment;
import com.ixvafen.yutianyuan.beans.ObligationBean;
import com.ixvafen.yutianyuan.presenter.ObligationPresenter;

/**
 * 待支付
 */
public class ObligationFragment extends SwipeRefreshFragment<ObligationPresenter
        , ObligationAdapter, ObligationBean> {
    public static ObligationFragment newInstance(Bundle args) {
        ObligationFragment fragment = new ObligationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_obligation_order;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected ObligationAdapter provideAdapter() {
        // The adapter receives the presenter and rootView as they are when this hook runs. If
        // either is not yet assigned then, the adapter gets null.
        return new ObligationAdapter(getContext(),presenter,rootView);
    }

    @Override
    public ObligationPresenter createPresenter() {
        return new ObligationPresenter();
    }

    /**
     * position indexes adapter.mData directly, so it must be a valid index into the adapter's
     * current data. The chosen bean's order_id travels to OrderInfoActivity02 under the key
     * "order_id".
     */
    @Override
    public void onItemClick(View itemView, int position) {
        ObligationBean bean = adapter.mData.get(position);
            startActivity(new Intent(getContext(),OrderInfoActivity02.class)
                    .putExtra("order_id",bean.order_id));
    }

}
