/*
 * Shows a list of FenQiPlanBean entries in a RecyclerView, one item_fenqi row per entry, and
 * reports row taps by position. The adapter keeps a reference to the caller's list, so
 * getItemCount and onBindViewHolder read whatever that list holds at the time. onCreateViewHolder
 * inflates a row, and the holder's constructor binds its views through ButterKnife before
 * onBindViewHolder fills in the text. The listener is called without a null check, so it must be
 * set through setOnIemClickListener before any row is tapped.
 */
package com.ixvafen.yutianyuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.beans.FenQiPlanBean;

import java.util.ArrayList;

public class FenQiAdapter extends RecyclerView.Adapter<FenQiAdapter.FenQiHolder> {
    private Context context;
    private ArrayList<FenQiPlanBean> fenQiPlanBeans;

    private OnIemClickListener onIemClickListener;

    public interface OnIemClickListener {
        void onClick(int position);
    }

    public void setOnIemClickListener(OnIemClickListener onIemClickListener) {
        this.onIemClickListener = onIemClickListener;
    }
    public FenQiAdapter(Context context, ArrayList<FenQiPlanBean> fenQiPlanBeans) {
        this.context = context;
        this.fenQiPlanBeans = fenQiPlanBeans;
    }


    @Override
    public FenQiHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row layout params from the
        // parent while leaving it to RecyclerView to attach the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fenqi, parent, false);
        return new FenQiHolder(view);
    }


    @Override
    public void onBindViewHolder(FenQiHolder holder, final int position) {
        final FenQiPlanBean fenqi = fenQiPlanBeans.get(position);
        // A null entry returns before anything is set, so the row keeps the text and listener it
        // held from an earlier binding.
        if (fenqi == null) {
            return;
        }
        holder.tv_shoufu.setText(fenqi.fenqi_shoufu + "首付");
        // The price and count are joined around an x, so fenqi_price 100 and fenqi_num 12 show as
        // ￥100x12 followed by the fixed suffix.
        holder.tv_content.setText("￥" + fenqi.fenqi_price + "x" + fenqi.fenqi_num + "期");
        holder.lin_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured when the row was bound; it is not read again at
                // tap time.
                onIemClickListener.onClick(position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return fenQiPlanBeans.size();
    }

    public class FenQiHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_shoufu;
        TextView tv_content;
        LinearLayout lin_item;

        public FenQiHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The holder registers itself for clicks on the whole row, but its handler is empty;
            // taps are handled by the listener that onBindViewHolder sets on lin_item.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

        }
    }
}
