/*
 * Shows a list of refund image paths, with an optional caller-supplied header view at position 0.
 * When a header is present, every data row moves down by one. getItemViewType, getItemCount and
 * getRealPosition all check whether mHeaderView is null, which keeps list positions and mDatas
 * indices in step. Clicks go to a single OnItemClickListener: the header calls headViewClick, and
 * each row's delete icon reports its data index and path.
 */
package com.ixvafen.yutianyuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.utils.TextUtil;

import java.util.ArrayList;

public class RecyclerRefundImgAdapter extends RecyclerView.Adapter<RecyclerRefundImgAdapter.RecyclerRefundImgHolder> {
    /**
     * View-type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_NORMAL = 1;

    private View mHeaderView;

    private OnItemClickListener mListener;

    private ArrayList<String> mDatas = new ArrayList<>();

    private Context context;

    public RecyclerRefundImgAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * notifyItemInserted(0) tells RecyclerView that a new row appeared at the top, so the data
     * rows after it shift down.
     */
    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        notifyItemInserted(0);
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    /**
     * Empties the list without notifying, so nothing redraws until a later notify such as the one
     * in addDatas.
     */
    public void clearDatas() {
        mDatas.clear();
    }

    public void addDatas(ArrayList<String> datas) {
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (mHeaderView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public RecyclerRefundImgHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header's click listener is attached when its holder is created, and it reads
        // mListener only at click time.
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            mHeaderView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.headViewClick(context);
                }
            });
            return new RecyclerRefundImgHolder(mHeaderView);
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_item_refund_img_list, parent, false);
        return new RecyclerRefundImgHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerRefundImgHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEADER) {
            return;
        }

        // With a header, layout position 3 maps to mDatas index 2; without a header the two
        // numbers match.
        final int pos = getRealPosition(holder);
        final String data = mDatas.get(pos);
        TextUtil.loadImage(context, data, holder.iv_img, 6);
        holder.video_del.setVisibility(pos < mDatas.size() ? View.VISIBLE : View.GONE);
        // The delete listener is attached only if mListener is set at bind time. pos and data are
        // captured, so a click reports the index as it was at this bind.
        if (mListener == null) {
            return;
        }
        holder.video_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemClick(pos, data);
            }
        });
    }

    public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        return mHeaderView == null ? position : position - 1;
    }

    @Override
    public int getItemCount() {
        // For example, four paths with a header give five rows, and without a header four.
        return mHeaderView == null ? mDatas.size() : mDatas.size() + 1;
    }

    class RecyclerRefundImgHolder extends RecyclerView.ViewHolder {
        ImageView iv_img;
        ImageView video_del;

        public RecyclerRefundImgHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            if (itemView == mHeaderView) {
                return;
            }
        }
    }

    /**
     * Callbacks for delete-icon clicks on data rows (index into mDatas and the path) and for
     * header clicks (the adapter's context).
     */
    public interface OnItemClickListener {
        void onItemClick(int position, String data);
        void headViewClick(Context context);
    }
}
