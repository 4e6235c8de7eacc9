/*
 * Shows one review form per EvaluateBeans entry, with goods image, title, spec, a rating bar and a
 * comment box, and writes the entered text and rating back into the bean at that row's position.
 * Tapping a row's add-image button records the row in imagePosition. It then checks the camera and
 * storage permissions, either calling evaluatePresenter.config or asking for the missing ones, and
 * gives the row a fresh horizontal CommentImgsAdapter. That adapter sits in one field, so
 * setCommentsImg fills the most recently tapped row and needs a tap beforehand.
 */
package com.ixvafen.yutianyuan.adapter;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.activity.EvaluateActivity;
import com.ixvafen.yutianyuan.base.BaseAdapter;
import com.ixvafen.yutianyuan.beans.EvaluateBeans;
import com.ixvafen.yutianyuan.presenter.EvaluatePresenter;
import com.ixvafen.yutianyuan.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class EvaluateAdapter extends BaseAdapter<EvaluateAdapter.EvaluateHolder, EvaluateBeans> {

    private EvaluatePresenter evaluatePresenter;
    private EvaluateActivity evaluateActivity;
    /**
     * Row whose add-image button was tapped last. setCommentImgUrl writes to this row.
     */
    public int imagePosition;
    String[] permissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Rebuilt on each getPermission call to hold only the permissions not yet granted.
     */
    List<String> mPermissionList = new ArrayList<>();
    /**
     * Set only by the add-image tap and replaced on each tap; it stays null until the first tap.
     */
    private CommentImgsAdapter commentImgsAdapter;

    public EvaluateAdapter(Context context, EvaluateActivity evaluateActivity, EvaluatePresenter evaluatePresenter) {
        super(context);
        this.evaluateActivity = evaluateActivity;
        this.evaluatePresenter = evaluatePresenter;
        setShowFooter(false);
    }

    public void setCommentsImg(List<String> imgPaths) {
        commentImgsAdapter.addDatas(imgPaths,1);
    }

    public void setCommentImgUrl(String imgUrl) {
        // Overwrites the bean's commentImgs string, so a second call for the same row replaces the
        // first URL.
        EvaluateBeans evaluateBeans = mData.get(imagePosition);
        evaluateBeans.commentImgs = imgUrl;
    }

    @Override
    public EvaluateHolder createVH(View itemView) {
        return new EvaluateHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final EvaluateHolder holder, final int position) {
        if(holder.getItemViewType() == TYPE_ITEM){
            final EvaluateBeans evaluateBeans = mData.get(position);
            String img_url = TextUtil.getImagePath(evaluateBeans.goods_img);
            TextUtil.loadImage(context,img_url,holder.goods_img,6);
            TextUtil.setText(holder.goods_title, evaluateBeans.goods_title);
            TextUtil.setText(holder.goods_spec, evaluateBeans.goods_spec);
            // setOnClickListener replaces the listener from the row's earlier bind, so a tap uses
            // the position of this bind.
            holder.commentImgs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    imagePosition = position;
                    // The permission check runs first, but the list setup below runs on every tap
                    // whether or not permissions are granted.
                    getPermission();
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    commentImgsAdapter = new CommentImgsAdapter(context);
                    holder.commentImgsList.setLayoutManager(linearLayoutManager);
                    holder.commentImgsList.setAdapter(commentImgsAdapter);
                }
            });

            // A recycled row drops the watcher of the item it showed before and shows this item's
            // own text, so typing is written to this item only.
            if (holder.watcher != null) {
                holder.content.removeTextChangedListener(holder.watcher);
            }
            holder.content.setText(evaluateBeans.content);
            holder.watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each edit stores the trimmed text and also the current rating, rounded by
                    // Math.round: a rating of 3.5 is stored as 4, and 2.4 as 2.
                    mData.get(position).content = holder.content.getText().toString().trim();
                    mData.get(position).score = Math.round(holder.score.getRating());
                }
            };
            // The watcher is added only after setText, so filling the box with the stored text
            // does not fire it and write back to the bean.
            holder.content.addTextChangedListener(holder.watcher);

            // setOnRatingBarChangeListener replaces any earlier listener, so unlike the text
            // watcher it needs no removal when the row is rebound.
            holder.score.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                    @Override
                    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                        mData.get(position).score = Math.round(holder.score.getRating());
                    }
                });
        }
    }

    public void getPermission() {
        // Cleared first, so a permission found missing on an earlier call is not requested again
        // once it is granted.
        mPermissionList.clear();
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(context, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);
            }
        }
        if (mPermissionList.isEmpty()) {
            // With nothing missing, the call goes straight to evaluatePresenter.config; the other
            // branch stops at the request and does not reach config.
            evaluatePresenter.config(evaluateActivity, evaluateActivity,5);
        } else {//请求权限方法
            String[] permissions = mPermissionList.toArray(new String[mPermissionList.size()]);//将List转为数组
            // Request code 1 is the value the activity's onRequestPermissionsResult receives for
            // this request.
            ActivityCompat.requestPermissions(evaluateActivity, permissions, 1);
        }
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_evaluate;
    }

    public class EvaluateHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView goods_img;
        TextView goods_title;
        TextView goods_spec;
        RatingBar score;
        EditText content;
        ImageView commentImgs;
        RecyclerView commentImgsList;
        /**
         * The watcher last added to content, kept so the next bind of this holder can remove it.
         */
        TextWatcher watcher;
        public EvaluateHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
