/*
 * Shows a list of saved delivery addresses in a RecyclerView and handles the two actions on each
 * row. The base adapter inflates ui_item_address and calls createVH, whose AddressHolder binds its
 * views through ButterKnife. onBindViewHolder then fills each row from the AddressBean at the same
 * position in mData. Deleting goes through the AddressPresenter given to the constructor, and
 * editing opens EditAddressActivity with the row's fields as extras.
 */
package com.ixvafen.yutianyuan.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.activity.EditAddressActivity;
import com.ixvafen.yutianyuan.base.BaseAdapter;
import com.ixvafen.yutianyuan.beans.AddressBean;
import com.ixvafen.yutianyuan.presenter.AddressPresenter;
import com.ixvafen.yutianyuan.utils.TextUtil;

public class AddressAdapter extends BaseAdapter<AddressAdapter.AddressHolder, AddressBean> {
    /**
     * Shared by every row and used only when a delete button is tapped, so a null presenter fails
     * only at that tap.
     */
    AddressPresenter addressPresenter;
    public AddressAdapter(Context context,AddressPresenter addressPresenter) {
        super(context);
        this.addressPresenter=addressPresenter;
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_address;
    }

    @Override
    public AddressHolder createVH(View view) {
        return new AddressHolder(view);
    }
    /**
     * An inner, non-static class so it can reach the adapter's mOnItemClickListener. A tap
     * anywhere on the row reports the row's adapter position.
     */
    public class AddressHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.dz_delete)
        LinearLayout dz_delete;
        @Bind(R.id.dz_edit)
        LinearLayout dz_edit;
        @Bind(R.id.receive_user)
        TextView receive_user;
        @Bind(R.id.receive_phone)
        TextView receive_phone;
        @Bind(R.id.receive_address)
        TextView receive_address;
        public AddressHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener is optional; with none set, row taps do nothing.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    @Override
    public void onBindViewHolder(final AddressHolder holder, int position) {
        // only item rows (view type 1) are bound
        if (holder.getItemViewType() != TYPE_ITEM){
            return;
        }
        // The adapter position is used directly as the mData index. A null bean returns early and
        // leaves the recycled row showing whatever it held before.
        final AddressBean data = mData.get(position);
        if(data==null)return;
        TextUtil.setText(holder.receive_user, data.receive_user);
        // The phone number is displayed only after passing through TextUtil.hidePhone, while the
        // edit extras below carry the raw number.
        TextUtil.setText(holder.receive_phone,TextUtil.hidePhone(data.receive_phone));
        // The label reads "Delivery address : " and is followed by the area and the street address
        // joined with no separator.
        TextUtil.setText(holder.receive_address,"收货地址 : "+data.receive_area+data.receive_address);
        // Listeners are replaced on every bind and capture this bind's bean, so a recycled row
        // deletes or edits the address it currently shows. The delete button itself is handed to
        // the presenter along with address_id.
        holder.dz_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressPresenter.deleteAddress(holder.dz_delete,data.address_id);
            }
        });
        holder.dz_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The five extras carry the unmasked stored values so the edit screen can prefill
                // them. The extra keys match the bean's field names.
                context.startActivity(new Intent(context, EditAddressActivity.class)
                .putExtra("address_id",data.address_id)
                .putExtra("receive_user",data.receive_user)
                .putExtra("receive_phone",data.receive_phone)
                .putExtra("receive_area",data.receive_area)
                .putExtra("receive_address",data.receive_address));
            }
        });

    }

}
