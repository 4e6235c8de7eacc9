/*
 * Shows refund orders in a RecyclerView, one ui_item_refund_order row for each RefundBean held in
 * the base adapter's mData. provideItemLayoutId and createVH supply BaseAdapter with the row
 * layout and the holder type. onBindViewHolder fills an item row's texts, image and status labels
 * from the bean. A tap on the row is forwarded to the base adapter's mOnItemClickListener with the
 * holder's adapter position.
 */
package com.ixvafen.yutianyuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.base.BaseAdapter;
import com.ixvafen.yutianyuan.beans.RefundBean;
import com.ixvafen.yutianyuan.utils.TextUtil;

public class RefundAdapter extends BaseAdapter<RefundAdapter.RefundHolder, RefundBean> {

    /**
     * Passes false to setShowFooter, so this list asks the base adapter for no footer row.
     */
    public RefundAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    public class RefundHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout refund_info;
        TextView refund_num;
        ImageView goods_img;
        TextView goods_title;
        TextView goods_spec;
        TextView goods_price;
        TextView goods_num;
        TextView refund_number;
        TextView goods_amount;
        TextView deliver_free;
        TextView refund_status;
        TextView refund_dec;

        public RefundHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        /**
         * getAdapterPosition can be RecyclerView.NO_POSITION (-1) while an update is pending; the
         * value is passed on unchecked, and nothing happens when no listener is set.
         */
        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

        @Override
        public RefundHolder createVH(View itemView) {
        return new RefundHolder(itemView);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_refund_order;
    }

    @Override
    public void onBindViewHolder(final RefundHolder holder, int position) {
        // Only TYPE_ITEM rows are filled; a row of any other view type, or one whose mData entry
        // is null, is left as it was.
        final int item_type = holder.getItemViewType();
        if (item_type == TYPE_ITEM) {
            RefundBean data = mData.get(position);
            if (data == null)
                return;
            TextUtil.setText(holder.refund_num, data.refund_num);
            String path = TextUtil.getImagePath(data.goods_img);
            TextUtil.loadImage(context,path,holder.goods_img,1);
            TextUtil.setText(holder.goods_title, data.goods_title);
            TextUtil.setText(holder.goods_spec, data.goods_spec);
            TextUtil.setText(holder.goods_price, "¥"+data.goods_price);
            // Example: goods_num 3 shows "x3" here and "共3件商品     合计：" (3 items in total, sum:) in
            // refund_number, with goods_amount shown in its own view after it.
            TextUtil.setText(holder.goods_num, "x"+data.goods_num);
            TextUtil.setText(holder.refund_number,"共"+data.goods_num+"件商品     合计：");
            TextUtil.setText(holder.goods_amount,""+data.goods_amount);
            // deliver_free is blanked on every item bind, whatever the bean holds.
            TextUtil.setText(holder.deliver_free,"");
            // Status 0 shows the layout's pending text in refund_dec. Status 2 and 3 clear
            // refund_dec. Any other value (the server sends none) writes neither view.
            if(data.refund_status==0){
                // Status 0 writes the waiting-for-merchant text into refund_dec and the refunding
                // label into refund_status; status 2 and 3 show refund succeeded and refund
                // failed.
                TextUtil.setText(holder.refund_dec,"等待商家处理");
                TextUtil.setText(holder.refund_status,"退款中");
            }else if(data.refund_status==2){
                TextUtil.setText(holder.refund_dec,"");
                TextUtil.setText(holder.refund_status,"退款成功");
            }else if(data.refund_status==3){
                TextUtil.setText(holder.refund_dec,"");
                TextUtil.setText(holder.refund_status,"退款失败");
            }
        }
    }
}
