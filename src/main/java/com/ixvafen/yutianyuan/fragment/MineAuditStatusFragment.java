/*
 * Lists audit-status entries in a swipe-refresh page that reuses the all-order layout. The status
 * type given to newInstance travels in the arguments. It is pushed into the presenter while the
 * adapter is built, before the adapter receives that presenter.
 */
package com.ixvafen.yutianyuan.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.adapter.MineAuditStatusAdapter;
import com.ixvafen.yutianyuan.base.SwipeRefreshFragment;
import com.ixvafen.yutianyuan.beans.MineAuditStatusBean;
import com.ixvafen.yutianyuan.presenter.MineAuditStatusPresenter;

public class MineAuditStatusFragment extends SwipeRefreshFragment<MineAuditStatusPresenter, MineAuditStatusAdapter,MineAuditStatusBean> {

    /**
     * Writes "type" into the caller's own bundle, so the bundle is modified in place and must not
     * be null.
     */
    public static MineAuditStatusFragment newInstance(Bundle args,String type) {
        MineAuditStatusFragment fragment = new MineAuditStatusFragment();
        args.putString("type",type);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }


    @Override
    protected MineAuditStatusAdapter provideAdapter() {
        // getArguments returns null unless the fragment came from newInstance, in which case this
        // line throws a NullPointerException.
        presenter.setAuth_status(getArguments().getString("type"));
        return new MineAuditStatusAdapter(getContext(),presenter,rootView);
    }

    @Override
    public MineAuditStatusPresenter createPresenter() {
        return new MineAuditStatusPresenter();
    }

    /**
     * Row taps do nothing on this page.
     */
    @Override
    public void onItemClick(View view, int position) {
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
