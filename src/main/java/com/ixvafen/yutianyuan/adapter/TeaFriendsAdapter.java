/*
 * Shows a list of TeaUserTwo entries, one row per user with an avatar, a nickname, the referee's
 * nickname and a creation time. The base adapter supplies the data list, the context, the item
 * view type and the click listener. This class picks the row layout, builds TeaFriendsHolder
 * instances and fills item rows in onBindViewHolder. A row click goes through the holder to the
 * shared item click listener, together with the row's adapter position.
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
import com.ixvafen.yutianyuan.beans.TeaUserTwo;
import com.ixvafen.yutianyuan.utils.DateUtil;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.utils.TextUtil;

import java.util.Date;

/**
 * 推荐人列表适配器
 *
 */

public class TeaFriendsAdapter extends BaseAdapter<TeaFriendsAdapter.TeaFriendsHolder,TeaUserTwo> {

    public TeaFriendsAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_teafriends_two;
    }

    @Override
    public TeaFriendsHolder createVH(View view) {
        return new TeaFriendsHolder(view);
    }

    @Override
    public void onBindViewHolder(TeaFriendsHolder holder, int position) {
        int viewType = holder.getItemViewType();
        // Only TYPE_ITEM rows are filled; a row of any other view type is left as it was laid out.
        switch (viewType) {
            case TYPE_ITEM:
                TeaUserTwo teaUser = mData.get(position);
                String head = TextUtil.getImagePath(teaUser.head_img);
                TextUtil.loadImage(context,head, holder.senior_head_img, 1);
                // A missing or empty nickname clears the text a recycled row may still show.
                if(!StringUtil.isEmpty(teaUser.referee_nikename))
                {
                    String refereeText="(推荐人："+teaUser.referee_nikename+")";
                    TextUtil.setText(holder.referee_name, refereeText);
                }else{
                    TextUtil.setText(holder.referee_name, "");
                }
                TextUtil.setText(holder.senior_user_nikename, teaUser.user_nikename);
                // Keeps the first 16 characters, which is the length of the pattern yyyy-MM-dd
                // HH:mm, so anything after the minutes is dropped; create_time must be non-null
                // and at least 16 characters long, or substring throws.
                String creatTime = teaUser.create_time.substring(0, 16).trim();

                // The prefix is parsed and then written back with the same pattern, so the row
                // shows the parsed value rather than the raw text.
                Date time = DateUtil.stringToDate(creatTime, "yyyy-MM-dd HH:mm");
                String describeTime = DateUtil.dateToString(time, "yyyy-MM-dd HH:mm");

                TextUtil.setText(holder.senior_create_time, describeTime);

                break;

        }

    }

    /**
     * Holds the four row views that ButterKnife.bind fills by id; the fields are package-private
     * so that the binder class in this package can assign them.
     */
    public class TeaFriendsHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView senior_head_img;
        TextView senior_user_nikename;
        TextView senior_create_time;
        TextView referee_name;
        public TeaFriendsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being
            // removed, and that value is passed on as is.
            if(mOnItemClickListener!=null){
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }



}
