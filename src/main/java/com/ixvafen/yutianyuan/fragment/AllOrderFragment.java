/*
 * Shows order items (ObligationBean) in a swipe-refresh list. It gives the base fragment a
 * vertical linear layout, an adapter that holds the presenter and root view, and the page layout.
 * Tapping a row opens the order detail screen for that row's order id.
 */
package com.ixvafen.yutianyuan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.activity.OrderInfoActivity02;
import com.ixvafen.yutianyuan.adapter.AllOrderAdapter;
import com.ixvafen.yutianyuan.base.SwipeRefreshFragment;
import com.ixvafen.yutianyuan.beans.ObligationBean;
import com.ixvafen.yutianyuan.presenter.AllOrderPresenter;

public class AllOrderFragment extends SwipeRefreshFragment<AllOrderPresenter, AllOrderAdapter, ObligationBean>  {

    /**
     * Attaches the caller's bundle as the fragment arguments exactly as given; nothing in this
     * class reads them back.
     */
    public static AllOrderFragment newInstance(Bundle args) {
        AllOrderFragment fragment = new AllOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected AllOrderAdapter provideAdapter() {
        return new AllOrderAdapter(getContext(),presenter,rootView);
    }

    @Override
    public AllOrderPresenter createPresenter() {
        return new AllOrderPresenter();
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes adapter.mData directly, so it has to match the adapter's current
        // data list; only order_id is passed to the detail screen.
        ObligationBean bean = adapter.mData.get(position);
        startActivity(new Intent(getContext(), OrderInfoActivity02.class).putExtra("order_id", bean.order_id));
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_all_order;
    }

    @Override
    protected String provideTitle() {
        return null;
    }
}
