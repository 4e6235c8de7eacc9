/*
 * Lists goods as tiles on top of the shared base adapter. The base keeps the data list, context
 * and item click listener, while this class supplies the holder, the item layout and the per-row
 * binding. The footer row is switched off in the constructor, and row taps are forwarded to the
 * base's item click listener with the holder's adapter position.
 */
package com.ixvafen.yutianyuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.base.BaseAdapter;
import com.ixvafen.yutianyuan.beans.GoodsBean;
import com.ixvafen.yutianyuan.utils.TextUtil;

public class GoodsMoreAdapter extends BaseAdapter<GoodsMoreAdapter.GoodsMoreHolder, GoodsBean> {
    public GoodsMoreAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public GoodsMoreHolder createVH(View view) {
        return new GoodsMoreHolder(view);
    }

    @Override
    public void onBindViewHolder(GoodsMoreHolder holder, int position) {
        // Only item rows are filled; a null entry in mData leaves the holder showing whatever it
        // displayed before.
        if (holder.getItemViewType() == TYPE_ITEM) {
            final GoodsBean goods = mData.get(position);
            if (goods == null)
                return;
            String path = TextUtil.getImagePath(goods.goods_img);
            TextUtil.loadImage(context, path, holder.goods_img, 6);
            TextUtil.setText(holder.goods_title, goods.goods_title);
            TextUtil.setText(holder.goods_promo_price, "¥" + goods.goods_promo_price);
        }
    }


    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_goods;
    }



    public class GoodsMoreHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView goods_img;
        TextView goods_title;
        TextView goods_promo_price;


        public GoodsMoreHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener is optional; with none set, taps do nothing.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
