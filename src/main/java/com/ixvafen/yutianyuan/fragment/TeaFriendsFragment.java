/*
 * Shows a refreshable list of TeaUserTwo rows through the SwipeRefreshFragment hooks. The hooks
 * supply a vertical layout manager, the adapter, the presenter and the layout. Tapping a row opens
 * BounsConsumeActivity for that row's user.
 */
package com.ixvafen.yutianyuan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.activity.BounsConsumeActivity;
import com.ixvafen.yutianyuan.adapter.TeaFriendsAdapter;
import com.ixvafen.yutianyuan.base.SwipeRefreshFragment;
import com.ixvafen.yutianyuan.beans.TeaUserTwo;
import com.ixvafen.yutianyuan.presenter.TeaFriendsPresenter;

public class TeaFriendsFragment extends SwipeRefreshFragment<TeaFriendsPresenter, TeaFriendsAdapter, TeaUserTwo> {

    /**
     * The given Bundle becomes the fragment's arguments, so Android keeps it when it recreates the
     * fragment.
     */
    public static TeaFriendsFragment newInstance(Bundle args) {
        TeaFriendsFragment fragment = new TeaFriendsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected TeaFriendsAdapter provideAdapter() {
        return new TeaFriendsAdapter(getContext());
    }

    @Override
    public TeaFriendsPresenter createPresenter() {
        return new TeaFriendsPresenter();
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes adapter.mData directly, and the row's user_id is sent under the
        // "id" key.
        TeaUserTwo userTwo = adapter.mData.get(position);
        startActivity(new Intent(getContext(), BounsConsumeActivity.class)
                .putExtra("id", userTwo.user_id));
    }

    /**
     * Returns null, so no title is given for this list.
     */
    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_teafriends;
    }
}
