/*
 * Shares one row model among the list adapters: mData holds the data, and extra slots are added
 * for the header and footer when present. getItemViewType picks the type from the position.
 * onCreateViewHolder builds the header, footer or inflated row view and passes each one to the
 * subclass's createVH, so createVH must accept all three. Binding rows is left to subclasses.
 */
package com.ixvafen.yutianyuan.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the list adapters. Data rows are view type 1; an optional header (type 0) takes
 * position 0 and an optional "load more" footer (type 2) the last position. Positions are not
 * translated: with a header, subclasses read mData at position - 1.
 */
public abstract class BaseAdapter<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<VH> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * getItemViewType and onCreateViewHolder both use these values; only TYPE_ITEM is visible to
     * subclasses.
     */
    private static final int TYPE_HEADER = 0;
    protected static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;

    protected Context context;
    public List<T> mData = new ArrayList<>();
    protected OnItemClickListener mOnItemClickListener;
    private View headerView;
    /**
     * The footer is shown by default; setShowFooter(false) removes its slot.
     */
    private boolean showFooter = true;

    public BaseAdapter(Context context) {
        this.context = context;
    }

    public BaseAdapter(Context context, View headerView) {
        this(context);
        this.headerView = headerView;
    }

    public abstract int provideItemLayoutId();

    public abstract VH createVH(View itemView);

    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Appends a page (a null list adds nothing) and redraws.
     */
    public void addDatas(List<T> list, int count) {
        if (list != null) {
            mData.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example: 20 rows with a header and a footer give 22 positions: header 0, data 1 to 20,
        // footer 21.
        return mData.size() + (headerView != null ? 1 : 0) + (showFooter ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // The header is tested first, so with empty data and both shown, position 0 is the header
        // and position 1 the footer.
        if (headerView != null && position == 0) {
            return TYPE_HEADER;
        }
        if (showFooter && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return createVH(headerView);
        }
        if (viewType == TYPE_FOOTER) {
            // The footer is a plain TextView built in code rather than inflated, and a new one is
            // made for each holder.
            TextView footer = new TextView(context);
            footer.setText("加载更多");
            return createVH(footer);
        }
        // Passing parent with attachToRoot false applies the row root's layout params and lets
        // RecyclerView attach the view itself.
        return createVH(LayoutInflater.from(context).inflate(provideItemLayoutId(), parent, false));
    }
}
