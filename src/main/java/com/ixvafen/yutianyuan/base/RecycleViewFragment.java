package com.ixvafen.yutianyuan.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.presenter.ListPresenter;
import com.ixvafen.yutianyuan.view.ArrayView;

import java.util.List;

/**
 * A fragment page with a list (R.id.recyclerView). It does not load by itself; each page the
 * presenter delivers replaces the adapter's rows.
 */
public abstract class RecycleViewFragment<P extends ListPresenter, A extends BaseAdapter, T>
        extends ToolBarFragment<P> implements ArrayView<T>, BaseAdapter.OnItemClickListener {

    protected A adapter;
    protected RecyclerView recyclerView;

    protected abstract RecyclerView.LayoutManager provideLayoutManager();

    /**
     * Called with the presenter and the bound views ready.
     */
    protected abstract A provideAdapter();

    @Override
    protected void initAllMembersView(View rootView) {
        super.initAllMembersView(rootView);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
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
