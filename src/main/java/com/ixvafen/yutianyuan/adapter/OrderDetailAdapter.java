/*
 * Lists the goods lines of a single order. Each line shows image, title, spec, quantity and price,
 * plus a refund button that opens ApplyRefundActivity. The adapter extends RecyclerView.Adapter
 * directly, so it inflates ui_item_order_detail itself and takes its size from detailList. The
 * order id, status and paid amount are fixed for the adapter and shared by all of its rows.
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
import com.ixvafen.yutianyuan.activity.ApplyRefundActivity;
import com.ixvafen.yutianyuan.beans.OrderDetail;
import com.ixvafen.yutianyuan.utils.TextUtil;

import java.util.ArrayList;

public class OrderDetailAdapter extends RecyclerView.Adapter<OrderDetailAdapter.OrderDetailHolder> {
    /**
     * Stored by reference, not copied. getItemCount and onBindViewHolder both read it, so it must
     * not be null.
     */
    private ArrayList<OrderDetail> detailList;
    private int order_id;
    private Context context;
    private int order_status;
    private double order_actual;

    public OrderDetailAdapter(ArrayList<OrderDetail> detailList, int order_id, int order_status, double order_actual,Context context) {
        this.detailList = detailList;
        this.order_id = order_id;
        this.context = context;
        this.order_status = order_status;
        this.order_actual = order_actual;
    }
    @Override
    public OrderDetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView add the row itself, while the parent
        // still supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_item_order_detail, parent, false);
        return new OrderDetailHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderDetailHolder holder, int position) {
        final OrderDetail orderDetail = detailList.get(position);
        String img_path = TextUtil.getImagePath(orderDetail.goods_img);
        TextUtil.loadImage(context, img_path, holder.goods_img, 6);
        TextUtil.setText(holder.goods_title, orderDetail.goods_title);
        TextUtil.setText(holder.goods_spec, orderDetail.goods_spec);
        // Quantity 2 shows as "x2", and a price of 9.9 shows as "¥9.9".
        TextUtil.setText(holder.goods_num, "x" + orderDetail.goods_num);
        TextUtil.setText(holder.goods_price, "¥" + orderDetail.goods_price);
        // Statuses 1, 2 and 3 make the refund button visible. Any other status leaves its
        // visibility as it already was, from the layout or an earlier bind.
        if (order_status == 1) {
            holder.refund_order.setVisibility(View.VISIBLE);
        }else if (order_status == 2){
            holder.refund_order.setVisibility(View.VISIBLE);
        }else if (order_status == 3) {
            holder.refund_order.setVisibility(View.VISIBLE);
        }
        // The refund extras carry this line's title, spec, image and order_detail_id. The amount,
        // however, is the whole order's order_actual, not this line's price.
        holder.refund_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //申请退款
                context.startActivity(new Intent(context,ApplyRefundActivity.class)
                        .putExtra("re_goods_title", orderDetail.goods_title)
                        .putExtra("re_goods_spec", orderDetail.goods_spec)
                        .putExtra("re_goods_img", orderDetail.goods_img)
                        .putExtra("re_goods_amount", order_actual)
                        .putExtra("order_detail_id", orderDetail.order_detail_id)
                );
            }
        });
    }

    @Override
    public int getItemCount() {
        return detailList.size();
    }

    public class OrderDetailHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView goods_img;
        TextView goods_title;
        TextView goods_spec;
        TextView goods_num;
        TextView goods_price;
        TextView refund_order;

        public OrderDetailHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

        }
    }
}
