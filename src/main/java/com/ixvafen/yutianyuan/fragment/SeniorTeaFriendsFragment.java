/*
 * Shows a pull-to-refresh list of TeaUserOne entries and, on tap, opens BounsConsumeActivity for
 * the chosen user. The SwipeRefreshFragment base gets its layout, vertical LinearLayoutManager,
 * adapter and presenter from the hooks below. The SeniorTeaFriendsPresenter is what fills the
 * list.
 */
package com.ixvafen.yutianyuan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.activity.BounsConsumeActivity;
import com.ixvafen.yutianyuan.adapter.SeniorTeaFriendsAdapter;
import com.ixvafen.yutianyuan.base.SwipeRefreshFragment;
import com.ixvafen.yutianyuan.beans.TeaUserOne;
import com.ixvafen.yutianyuan.presenter.SeniorTeaFriendsPresenter;

/**
 * 二级 三级
 */
public class SeniorTeaFriendsFragment extends SwipeRefreshFragment<SeniorTeaFriendsPresenter
        , SeniorTeaFriendsAdapter, TeaUserOne> {
    /**
     * Arguments are attached before the fragment is returned, so they are available to it once it
     * is added.
     */
    public static SeniorTeaFriendsFragment newInstance(Bundle args) {
        SeniorTeaFriendsFragment fragment = new SeniorTeaFriendsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_teafriends;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected SeniorTeaFriendsAdapter provideAdapter() {
        // Unlike the unpaid-order list, this adapter is built from the context alone and gets no
        // presenter or root view.
        return new SeniorTeaFriendsAdapter(getContext());
    }

    @Override
    public SeniorTeaFriendsPresenter createPresenter() {
        return new SeniorTeaFriendsPresenter();
    }

    /**
     * The tapped row's user_id is passed under the key "id"; position must be a valid index into
     * adapter.mData.
     */
    @Override
    public void onItemClick(View itemView, int position) {
        TeaUserOne beans = adapter.mData.get(position);
        startActivity(new Intent(getContext(), BounsConsumeActivity.class)
                .putExtra("id",beans.user_id));
    }


}
