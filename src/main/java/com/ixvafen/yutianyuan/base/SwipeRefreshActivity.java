package com.ixvafen.yutianyuan.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.presenter.ListPresenter;

import java.util.List;

/**
 * A list screen that loads its first page by itself, reloads on a pull and loads the next page
 * when the list is scrolled to its end.
 */
public abstract class SwipeRefreshActivity<P extends ListPresenter, A extends BaseAdapter, T>
        extends RecycleViewActivity<P, A, T> {

    protected SwipeRefreshLayout swipeRefreshLayout;
    private final ListPaging paging = new ListPaging();

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        paging.attach(swipeRefreshLayout, recyclerView, adapter, new ListPaging.Loader() {
            @Override
            public void load(int page, int rows) {
                presenter.getList(rootView, page, rows);
            }
        });
    }

    public void requestDataRefresh() {
        paging.refresh();
    }

    @Override
    public void addNews(List<T> list, int count) {
        paging.deliver(list, count);
    }

    @Override
    public void hideProgress() {
        paging.stop();
    }
}
