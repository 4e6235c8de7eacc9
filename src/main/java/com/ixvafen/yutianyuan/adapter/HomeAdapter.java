/*
 * Shows product categories below a header view. Each HomeBean supplies a category name, remark and
 * image, and either of two areas in the row opens that category's goods screen. Adapter positions
 * are one ahead of mData indices because the header sits at position 0. Row text alternates
 * between black and white by position, and taps on the row itself go to the base class's item
 * click listener with the adapter position, which still includes the header offset.
 */
package com.ixvafen.yutianyuan.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.activity.GoodsClassActivity;
import com.ixvafen.yutianyuan.base.BaseAdapter;
import com.ixvafen.yutianyuan.beans.HomeBean;
import com.ixvafen.yutianyuan.utils.TextUtil;

public class HomeAdapter extends BaseAdapter<HomeAdapter.HomeHolder, HomeBean> {

    /**
     * Hands the header view to the base class and disables the footer.
     */
    public HomeAdapter(Context context, View headerView) {
        super(context, headerView);
        setShowFooter(false);
    }

    @Override
    public HomeHolder createVH(View view) {
        return new HomeHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeHolder holder, int position) {
        // Rows of any other view type are left untouched here.
        if (holder.getItemViewType() == TYPE_ITEM) {
            // position 0 is taken by the header view
            final HomeBean data = mData.get(position - 1);
            if (data == null)
                return;
            // The category name is written to both goods_class_name and tv_mingcheng, and the
            // remark goes to tv_beizhu.
            TextUtil.setText(holder.goods_class_name, data.goods_class_name);
            TextUtil.setText(holder.tv_mingcheng, data.goods_class_name);
            TextUtil.setText(holder.tv_beizhu, data.remark);
            String path = TextUtil.getImagePath(data.img_url);
            TextUtil.loadImage(context, path, holder.img_url, 6);
            // Odd adapter positions get black text and even ones white. The first data row sits at
            // position 1 (mData index 0) and is black; the second, at position 2, is white. Both
            // branches set the colour, so a recycled holder never keeps the previous row's colour.
            if (position % 2 == 1){
                holder.tv_mingcheng.setTextColor(context.getResources().getColor(R.color.black));
                holder.tv_beizhu.setTextColor(context.getResources().getColor(R.color.black));
            }else {
                holder.tv_mingcheng.setTextColor(context.getResources().getColor(R.color.white));
                holder.tv_beizhu.setTextColor(context.getResources().getColor(R.color.white));
            }
            // Both listeners start the same screen with the same three extras. They are reassigned
            // on each bind so a recycled holder opens the category it currently shows.
            holder.click_sale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, GoodsClassActivity.class)
                            .putExtra("goods_class_id", data.goods_class_id)
                            .putExtra("goods_class_name", data.goods_class_name)
                            .putExtra("img_url", data.img_url));
                }
            });
            holder.fl_goodsclass.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, GoodsClassActivity.class)
                            .putExtra("goods_class_id", data.goods_class_id)
                            .putExtra("goods_class_name", data.goods_class_name)
                            .putExtra("img_url", data.img_url));
                }
            });
        }
    }


    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_home;
    }

    public class HomeHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView goods_class_name;
        TextView top_long;
        TextView buttom_long;
        TextView tag_text;
        ImageView img_url;
        LinearLayout click_sale;
        FrameLayout fl_goodsclass;
        TextView tv_mingcheng;
        TextView tv_beizhu;


        public HomeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
