package com.ixvafen.yutianyuan.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * The paging of the pull-to-refresh lists: page 1 first, a pull reloads page 1 with the old rows
 * cleared, the end of the list loads the next page until a page comes back short.
 */
class ListPaging {

    interface Loader {
        void load(int page, int rows);
    }

    static final int ROWS = 20;

    private int page = 1;
    private boolean loading;
    private boolean hasMore = true;
    private SwipeRefreshLayout layout;
    private BaseAdapter adapter;
    private Loader loader;

    void attach(SwipeRefreshLayout layout, RecyclerView list, BaseAdapter adapter, Loader loader) {
        this.layout = layout;
        this.adapter = adapter;
        this.loader = loader;
        if (layout != null) {
            layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    refresh();
                }
            });
        }
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && !loading && hasMore && !recyclerView.canScrollVertically(1)) {
                    loading = true;
                    ListPaging.this.loader.load(++page, ROWS);
                }
            }
        });
        loading = true;
        loader.load(page, ROWS);
    }

    void refresh() {
        page = 1;
        hasMore = true;
        loading = true;
        adapter.mData.clear();
        adapter.notifyDataSetChanged();
        loader.load(page, ROWS);
    }

    /**
     * Page 1 (also a presenter's own reload after a change) replaces the rows; later pages append.
     */
    @SuppressWarnings("unchecked")
    void deliver(List<?> rows, int count) {
        if (page == 1) {
            adapter.mData.clear();
        }
        adapter.addDatas(rows, count);
        hasMore = count >= ROWS;
    }

    void stop() {
        loading = false;
        if (layout != null) {
            layout.setRefreshing(false);
        }
    }
}
