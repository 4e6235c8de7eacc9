/*
 * Shows the shopping cart as ui_item_shopcar rows and lets the user change each item in place.
 * Each bind sets the row's edit-mode panels and select icon from the ShopCarBean flags and fills
 * the texts. It also attaches fresh click listeners that write straight into the bean in mData.
 * The select icon toggles isSelector and reports to MySelectListener, the delete panel asks that
 * listener to delete, the two count buttons change goods_num, and the product image opens a web
 * detail page. Count changes stay in memory in this class.
 */
package com.ixvafen.yutianyuan.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.yutianyuan.network.HttpUtils;
import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.activity.WebUrlActivity;
import com.ixvafen.yutianyuan.base.BaseAdapter;
import com.ixvafen.yutianyuan.base.BaseApp;
import com.ixvafen.yutianyuan.beans.ShopCarBean;
import com.ixvafen.yutianyuan.utils.TextUtil;

import java.util.List;

public class ShopCarAdapter extends BaseAdapter<ShopCarAdapter.ShopCarHolder, ShopCarBean> {

    /**
     * Must be set through setSelectListener before the user taps select or delete, because both
     * handlers call it without a null check.
     */
    private MySelectListener mySelectListener;

    public void setSelectListener(MySelectListener selectListener) {
        mySelectListener = selectListener;
    }

    /**
     * The adapter changes only isSelector before calling selector and removes nothing before
     * calling deleteShopCar, so removal and any list refresh belong to the implementer.
     */
    public interface MySelectListener {
        void selector(List<ShopCarBean> list, int position);//多选时使用此方法

        void deleteShopCar(int position);
    }

    public ShopCarAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    public class ShopCarHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView goods_img;
        TextView goods_title;
        TextView goods_spec;
        TextView goods_amount;
        TextView goods_num;
        LinearLayout bianji;
        ImageView select_shopcar;
        LinearLayout select_delete;
        LinearLayout ll_visi_money;
        ImageView jia;
        ImageView jian;
        TextView num;

        public ShopCarHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    @Override
    public ShopCarHolder createVH(View itemView) {
        return new ShopCarHolder(itemView);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_shopcar;
    }

    @Override
    public void onBindViewHolder(final ShopCarHolder holder, int position) {
        final int item_type = holder.getItemViewType();
        if (item_type == TYPE_ITEM) {
            // The click listeners below capture data and this call's position; each bind replaces
            // the listeners left on a recycled row, since a view keeps only one click listener.
            final ShopCarBean data = mData.get(position);
            if (data == null)
                return;
            // Both branches set all three panels, so a recycled row never keeps the previous
            // item's mode. Edit mode hides the price block and shows bianji and the delete panel.
            if (!data.isEdit) {
                holder.ll_visi_money.setVisibility(View.VISIBLE);
                holder.bianji.setVisibility(View.GONE);
                holder.select_delete.setVisibility(View.GONE);
            } else {
                holder.ll_visi_money.setVisibility(View.GONE);
                holder.bianji.setVisibility(View.VISIBLE);
                holder.select_delete.setVisibility(View.VISIBLE);
            }
            // 0 means unchecked (ck_checked0); any other value shows the checked icon.
            if (data.isSelector == 0) {
                holder.select_shopcar.setImageDrawable(context.getResources().getDrawable(R.mipmap.ck_checked0));
            } else {
                holder.select_shopcar.setImageDrawable(context.getResources().getDrawable(R.mipmap.ck_checked));
            }
            TextUtil.setText(holder.goods_title, data.goods_title);
            TextUtil.setText(holder.goods_spec, data.goods_spec);
            TextUtil.setText(holder.goods_amount, "" + data.goods_amount);
            TextUtil.setText(holder.goods_num, "" + data.goods_num);
            // The count goes into both goods_num and num, and the count buttons later read num's
            // text as the current count.
            TextUtil.setText(holder.num, "" + data.goods_num);

            String path = TextUtil.getImagePath(data.goods_img);
            TextUtil.loadImage(context, path, holder.goods_img, 6);
            //多选
            holder.select_shopcar.setOnClickListener(new View.OnClickListener() {
                // Flips isSelector between 0 and 1 on the bean at the bound position and swaps the
                // icon to match. It then passes the whole live mData list to selector, so the
                // listener sees the new state.
                @Override
                public void onClick(View view) {
                    if (data.isSelector == 0) {
                        mData.get(position).isSelector = 1;
                        holder.select_shopcar.setImageDrawable(context.getResources()
                                .getDrawable(R.mipmap.ck_checked));
                    } else {
                        mData.get(position).isSelector = 0;
                        holder.select_shopcar.setImageDrawable(context.getResources()
                                .getDrawable(R.mipmap.ck_checked0));
                    }
                    mySelectListener.selector(mData, position);
                }
            });

            //删除
            holder.select_delete.setOnClickListener(new View.OnClickListener() {
                // Only reports the position; the row stays until the listener changes mData and
                // notifies the adapter.
                @Override
                public void onClick(View view) {
                    mySelectListener.deleteShopCar(position);
                }
            });
            //添加
            holder.jia.setOnClickListener(new View.OnClickListener() {
                // Takes the count from num's text, so "2" becomes 3, shown in num and stored in
                // goods_num. There is no upper limit, and the goods_num view keeps the old count
                // until the row is bound again.
                @Override
                public void onClick(View view) {
                    int num = Integer.parseInt(holder.num.getText().toString().trim()) + 1;
                    TextUtil.setText(holder.num, "" + num);
                    mData.get(position).goods_num = num;
                }
            });
            //删减
            holder.jian.setOnClickListener(new View.OnClickListener() {
                // Decrements only while the count is above 1, so "3" becomes 2 and "1" stays 1.
                @Override
                public void onClick(View view) {
                    String numberText = holder.num.getText().toString().trim();
                    if (Integer.parseInt(numberText) > 1) {
                        int num = Integer.parseInt(numberText) - 1;
                        TextUtil.setText(holder.num, "" + num);
                        mData.get(position).goods_num = num;
                    }
                }
            });

            holder.goods_img.setOnClickListener(new View.OnClickListener() {
                // Builds the detail-page address from HttpUtils.SERVER, the bean's goods_id and
                // the current user id, then opens WebUrlActivity with it as "url" and 产品详情
                // (product details) as "title".
                @Override
                public void onClick(View view) {
                    String url = HttpUtils.SERVER + "yutianyuan/static/html5/pro_info.html?goods_id="
                            + data.goods_id + "&user_id=" + BaseApp.getModel().getUser_id();
                    context.startActivity(new Intent(context, WebUrlActivity.class).putExtra("title", "产品详情")
                            .putExtra("url", url));
                }
            });
        }
    }
}
