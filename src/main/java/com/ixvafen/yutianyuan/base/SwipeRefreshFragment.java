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
        paging.attach(swipeRefreshLayout, recyclerView, new ListPaging.Loader() {
            @Override
            public void load(int page, int rows) {
                presenter.getList(SwipeRefreshFragment.this.rootView, page, rows);
            }

            @Override
            public void clear() {
                adapter.mData.clear();
                adapter.notifyDataSetChanged();
            }
        });
    }

    public void requestDataRefresh() {
        paging.refresh();
    }

    /**
     * Page 1 (also a presenter's own reload after a change) replaces the rows; later pages append.
     */
    @Override
    public void addNews(List<T> list, int count) {
        if (paging.onFirstPage()) {
            adapter.mData.clear();
        }
        adapter.addDatas(list, count);
        paging.pageLoaded(count);
    }

    @Override
    public void hideProgress() {
        paging.stop();
    }
}
