/*
 * Shows the goods of one order as RecyclerView rows. Each OrderDetail in the supplied list becomes
 * a row with image, title, spec, quantity and price, and tapping any row opens the order detail
 * screen. The order id is held once by the adapter, so every row of the same adapter opens the
 * same order. Holders are inner classes and read the adapter's context and order id directly.
 */
package com.ixvafen.yutianyuan.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.activity.OrderInfoActivity02;
import com.ixvafen.yutianyuan.beans.OrderDetail;
import com.ixvafen.yutianyuan.utils.TextUtil;

import java.util.ArrayList;

public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.GoodsListHolder> {
    private ArrayList<OrderDetail> detailList;
    private int order_id;
    private Context context;

    public GoodsListAdapter(ArrayList<OrderDetail> detailList, int order_id, Context context) {
        this.detailList = detailList;
        this.order_id = order_id;
        this.context = context;
    }

    @Override
    public GoodsListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_item_goods_list, parent, false);
        return new GoodsListHolder(v);
    }

    /**
     * Fills the row from the detail at the same index, and quantity and price get a prefix:
     * goods_num 3 shows "x3" and goods_price 12.5 shows "¥12.5".
     */
    @Override
    public void onBindViewHolder(GoodsListHolder holder, int position) {
        OrderDetail orderDetail = detailList.get(position);
        String path = TextUtil.getImagePath(orderDetail.goods_img);
        TextUtil.loadImage(context, path, holder.goods_img, 6);
        TextUtil.setText(holder.goods_title, orderDetail.goods_title);
        TextUtil.setText(holder.goods_spec, orderDetail.goods_spec);
        TextUtil.setText(holder.goods_num, "x" + orderDetail.goods_num);
        TextUtil.setText(holder.goods_price, "¥" + orderDetail.goods_price);
    }

    @Override
    public int getItemCount() {
        return detailList.size();
    }

    public class GoodsListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView goods_img;
        TextView goods_title;
        TextView goods_spec;
        TextView goods_num;
        TextView goods_price;
        public GoodsListHolder(View itemView) {
            super(itemView);
            // Populates the view fields from itemView, which must happen before onBindViewHolder
            // writes to them.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        /**
         * Ignores the clicked position and passes the adapter-wide order_id.
         */
        @Override
        public void onClick(View v) {
            context.startActivity(new Intent(context, OrderInfoActivity02.class).putExtra("order_id", order_id));
        }
    }
}
