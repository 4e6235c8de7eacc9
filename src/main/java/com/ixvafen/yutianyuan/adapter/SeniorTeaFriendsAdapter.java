/*
 * Lists tea friends as ui_item_teafriends rows, each showing a TeaUserOne's avatar, nickname and
 * creation time. The time string is cut to minute precision and passed through DateUtil before
 * display. Row taps go to the base adapter's item click listener along with the adapter position.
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
import com.ixvafen.yutianyuan.beans.TeaUserOne;
import com.ixvafen.yutianyuan.utils.DateUtil;
import com.ixvafen.yutianyuan.utils.TextUtil;

import java.util.Date;

public class SeniorTeaFriendsAdapter extends BaseAdapter<SeniorTeaFriendsAdapter.SeniorTeaFriendsHolder, TeaUserOne> {

    public SeniorTeaFriendsAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    public class SeniorTeaFriendsHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView senior_head_img;
        TextView senior_user_nikename;
        TextView senior_create_time;

        public SeniorTeaFriendsHolder(View itemView) {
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
    public SeniorTeaFriendsHolder createVH(View itemView) {
        return new SeniorTeaFriendsHolder(itemView);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_teafriends;
    }

    @Override
    public void onBindViewHolder(SeniorTeaFriendsHolder holder, int position) {
        final int item_type = holder.getItemViewType();
        if (item_type == TYPE_ITEM) {
            // Entries must be non-null and carry a create_time of at least 16 characters; a null
            // entry, a null time or a shorter string throws during binding.
            TeaUserOne result = mData.get(position);
            String imageurl = TextUtil.getImagePath(result.head_img);
            TextUtil.loadImage(context, imageurl, holder.senior_head_img, 1);
            TextUtil.setText(holder.senior_user_nikename, result.user_nikename);
            // substring(0, 16) keeps the yyyy-MM-dd HH:mm prefix, so a value of the form
            // yyyy-MM-dd HH:mm:ss loses its :ss part before parsing.
            String time = result.create_time.substring(0, 16).trim();
            Date date = DateUtil.stringToDate(time, "yyyy-MM-dd HH:mm");
            // Parsing and formatting use the same pattern; what is shown for a string that fails
            // to parse depends on DateUtil.
            String describeTime = DateUtil.dateToString(date, "yyyy-MM-dd HH:mm");
            TextUtil.setText(holder.senior_create_time, describeTime);
        }
    }
}
