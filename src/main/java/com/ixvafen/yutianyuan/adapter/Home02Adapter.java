/*
 * Shows home-page products from the base adapter's data list as cards with image, title and promo
 * price. Tapping a card's container opens a web page for that product, passing the product id and,
 * when the app model holds a non-zero user id, that id too. The footer row is turned off, and taps
 * on the row itself go to the base class's item click listener.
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
import com.ixvafen.yutianyuan.beans.HomeBean;
import com.ixvafen.yutianyuan.utils.TextUtil;

public class Home02Adapter extends BaseAdapter<Home02Adapter.Home2Holder, HomeBean> {
    public Home02Adapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public Home2Holder createVH(View view) {
        return new Home2Holder(view);
    }

    @Override
    public void onBindViewHolder(Home2Holder holder, int position) {
        if (holder.getItemViewType() == TYPE_ITEM) {
            final HomeBean data = mData.get(position);
            if (data == null)
                return;
            String path = TextUtil.getImagePath(data.goods_img);
            TextUtil.loadImage(context, path, holder.imgTu, 6);
            TextUtil.setText(holder.tvName, data.goods_title);
            TextUtil.setText(holder.tvJiage, "￥" + data.goods_promo_price);
            // A new listener is set on every bind because holders are recycled. It captures this
            // row's data, so it always opens the product now shown.
            holder.lin_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url;
                    // A user id of 0 leaves the user_id parameter empty: goods_id 15 gives
                    // "...pro_info.html?goods_id=15&user_id=", while user 42 gives
                    // "...&user_id=42".
                    if (BaseApp.getModel().getUser_id() == 0)
                        url = HttpUtils.SERVER + "yutianyuan/static/html5/pro_info.html?goods_id=" + data.goods_id + "&user_id=";
                    else url = HttpUtils.SERVER + "yutianyuan/static/html5/pro_info.html?goods_id=" + data.goods_id + "&user_id=" + BaseApp.getModel().getUser_id() ;
                    // Sends a fixed title string and the built URL as extras to the web view
                    // screen.
                    context.startActivity(new Intent(context, WebUrlActivity.class).putExtra("title","产品详情").putExtra("url", url));
                }
            });
        }
    }


    @Override
    public int provideItemLayoutId() {
        return R.layout.item_home_footer;
    }



    public class Home2Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imgTu;
        TextView tvName;
        TextView tvJiage;
        LinearLayout lin_all;


        public Home2Holder(View itemView) {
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
