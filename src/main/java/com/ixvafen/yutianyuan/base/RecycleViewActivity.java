package com.ixvafen.yutianyuan.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.presenter.ListPresenter;
import com.ixvafen.yutianyuan.view.ArrayView;

import java.util.List;

/**
 * A toolbar screen with a list (R.id.recyclerView). It does not load by itself: subclasses call
 * presenter.getList. Each load the presenter delivers replaces the adapter's rows.
 */
public abstract class RecycleViewActivity<P extends ListPresenter, A extends BaseAdapter, T>
        extends ToolBarActivity<P> implements ArrayView<T>, BaseAdapter.OnItemClickListener {

    protected A adapter;
    protected RecyclerView recyclerView;

    protected abstract RecyclerView.LayoutManager provideLayoutManager();

    /**
     * Called with the presenter and the bound views ready.
     */
    protected abstract A provideAdapter();

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(provideLayoutManager());
        adapter = provideAdapter();
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * A load gives the whole list, so it replaces the rows shown.
     */
    @Override
    public void addNews(List<T> list, int count) {
        adapter.mData.clear();
        adapter.addDatas(list, count);
    }

    @Override
    public void hideProgress() {
    }
}
