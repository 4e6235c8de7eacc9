/*
 * Lists system messages in a vertical RecyclerView. The list handling is inherited from
 * RecycleViewActivity, and this class supplies only the layout manager, adapter, layout, title and
 * presenter. Each time the screen comes to the front, onResume empties the adapter's data and asks
 * the presenter for the list again, so the messages are reloaded after returning from another
 * screen. Tapping an item does nothing.
 */
package com.ixvafen.yutianyuan.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.adapter.MineSystemNewsAdapter;
import com.ixvafen.yutianyuan.base.RecycleViewActivity;
import com.ixvafen.yutianyuan.beans.SystemNewsBean;
import com.ixvafen.yutianyuan.presenter.MineSystemNewsPresenter;

public class MineSystemNewsActivity extends RecycleViewActivity<MineSystemNewsPresenter, MineSystemNewsAdapter, SystemNewsBean> {


    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected MineSystemNewsAdapter provideAdapter() {
        return new MineSystemNewsAdapter(getContext());
    }

    @Override
    protected String provideTitle() {
        return "系统消息";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_list02;
    }

    @Override
    public MineSystemNewsPresenter createPresenter() {
        return new MineSystemNewsPresenter();
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Emptying first keeps rows from an earlier visit from staying next to the newly fetched
        // ones.
        adapter.mData.clear();
        presenter.getList(rootView, 1, 200);
    }
}
