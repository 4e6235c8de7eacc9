package com.ixvafen.yutianyuan.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.presenter.ListPresenter;

import java.util.List;

/**
 * A fragment list that loads its first page when its view is built, reloads on a pull and loads
 * the next page at the end of the list.
 */
public abstract class SwipeRefreshFragment<P extends ListPresenter, A extends BaseAdapter, T>
        extends RecycleViewFragment<P, A, T> {

    protected SwipeRefreshLayout swipeRefreshLayout;
    private final ListPaging paging = new ListPaging();

    @Override
    protected void initAllMembersView(View rootView) {
        super.initAllMembersView(rootView);
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);
        paging.attach(swipeRefreshLayout, recyclerView, adapter, new ListPaging.Loader() {
            @Override
            public void load(int page, int rows) {
                presenter.getList(SwipeRefreshFragment.this.rootView, page, rows);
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
