/*
 * Lists saved delivery addresses for the user to pick from, one ui_item_select_address row for
 * each AddressBean in mData. Binding writes the receiver's name, a phone string passed through
 * TextUtil.hidePhone, and a combined address line. Tapping anywhere on a row hands its adapter
 * position to the base adapter's item click listener, which decides what picking an address does.
 */
package com.ixvafen.yutianyuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.base.BaseAdapter;
import com.ixvafen.yutianyuan.beans.AddressBean;
import com.ixvafen.yutianyuan.utils.TextUtil;

public class SelectAddressAdapter extends BaseAdapter<SelectAddressAdapter.SelectAddressHolder, AddressBean> {

    public SelectAddressAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    public class SelectAddressHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView receive_user;
        TextView receive_phone;
        TextView receive_address;

        public SelectAddressHolder(View itemView) {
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
    public SelectAddressHolder createVH(View itemView) {
        return new SelectAddressHolder(itemView);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_select_address;
    }

    @Override
    public void onBindViewHolder(final SelectAddressHolder holder, int position) {
        final int item_type = holder.getItemViewType();
        if (item_type == TYPE_ITEM) {
            AddressBean data = mData.get(position);
            // A null entry returns before any view is written. Area and address are joined with no
            // separator after the 收货地址 (delivery address) prefix, so area "A区" and address "B路"
            // display as "收货地址 : A区B路".
            if (data == null)
                return;
            //收货人姓名
            TextUtil.setText(holder.receive_user, data.receive_user);
            //收货人电话
            TextUtil.setText(holder.receive_phone, TextUtil.hidePhone(data.receive_phone));
            //收货人地址
            TextUtil.setText(holder.receive_address, "收货地址 : " + data.receive_area + data.receive_address);
        }
    }
}
