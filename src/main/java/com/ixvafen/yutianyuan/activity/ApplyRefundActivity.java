/*
 * Refund request screen. initAllMembersView reads the order-detail id and any pre-filled goods and
 * refund values from the intent. It also sets up a horizontal image strip whose header starts a
 * permission check and then the image picker. Picker results replace the path list, and tapping an
 * image removes it. Submitting requires a reason, then uploads the images with the request or
 * sends the request alone. When the presenter reports success, successFile closes any open
 * order-detail screen and this one.
 */
package com.ixvafen.yutianyuan.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yancy.imageselector.ImageLoader;
import com.yancy.imageselector.ImageSelector;
import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.adapter.RecyclerRefundImgAdapter;
import com.ixvafen.yutianyuan.base.ToolBarActivity;
import com.ixvafen.yutianyuan.presenter.ApplyRefundPresenter;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.utils.TextUtil;
import com.ixvafen.yutianyuan.utils.ToolsUtils;
import com.ixvafen.yutianyuan.view.ApplyRefundView;
import com.ixvafen.yutianyuan.widget.SelectTwoDialog;

import java.util.ArrayList;
import java.util.List;

public class ApplyRefundActivity extends ToolBarActivity<ApplyRefundPresenter> implements ApplyRefundView, ImageLoader {
    ImageView goods_img;

    TextView goods_title;
    TextView goods_spec;
    TextView refund_reason;
    TextView goods_amount;
    TextView refund_remark;
    TextView money;


    RecyclerView recy_refund_img;
    private RecyclerRefundImgAdapter recyclerRefundImgAdapter;

    LinearLayout refund_buttom;
    TextView select_refund_reason;

    /**
     * Sent with every refund request. It is 0 when the intent has no "order_detail_id" extra.
     */
    private int order_detail_id;

    /**
     * Selected image paths, kept in step with the adapter. This list alone decides whether submit
     * uploads images.
     */
    public ArrayList<String> list = new ArrayList<>();

    String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Refilled on each getPermission call with the permissions that are not yet granted.
     */
    List<String> mPermissionList = new ArrayList<>();


    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_apply_refund;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.refund_buttom:  //申请提交
                String refund_reason = this.refund_reason.getText().toString().trim();
                String refund_remark = this.refund_remark.getText().toString().trim();

                // The reason is mandatory. The remark may be empty and is passed as "".
                if (StringUtil.isEmpty(refund_reason)) {
                    ToolsUtils.toast(this, "请输入退款原因");
                    return;
                }

                // At least one image path sends the list with uploadImages. An empty list uses
                // applyRefund with no images.
                if (list.size() > 0) {
                    presenter.uploadImages(rootView, order_detail_id, refund_reason, refund_remark, list);
                } else {
                    presenter.applyRefund(rootView, order_detail_id, refund_reason, refund_remark);
                }
                break;

            case R.id.select_refund_reason:  //退款原因
                selectReason();
                break;
        }
    }

    public void selectReason() {
        // Offers two fixed reasons and preselects the current label text. Confirming writes the
        // selection back into refund_reason, which submit then reads.
        final SelectTwoDialog dialog = new SelectTwoDialog(getContext());
        dialog.setContentString("多拍/拍错/不想要", "缺货");
        dialog.setCurrentSelectString(refund_reason.getText().toString().trim());
        dialog.setOnActionListener(new SelectTwoDialog.ActionListenter() {
            @Override
            public void selectOk() {
                refund_reason.setText(dialog.getCurrentSelectString());
            }
        });
        dialog.show();
    }


    @Override
    public ApplyRefundPresenter createPresenter() {
        return new ApplyRefundPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

        //点击输入框,键盘整体上移
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);


        Intent intent = getIntent();
        order_detail_id = intent.getIntExtra("order_detail_id", 0);

        if (!StringUtil.isEmpty(intent.getStringExtra("re_goods_title"))) {
            TextUtil.setText(goods_title, intent.getStringExtra("re_goods_title"));
        }
        if (!StringUtil.isEmpty(intent.getStringExtra("re_goods_spec"))) {
            TextUtil.setText(goods_spec, intent.getStringExtra("re_goods_spec"));
        }
        if (!StringUtil.isEmpty(intent.getStringExtra("re_goods_img"))) {
            String img = TextUtil.getImagePath(intent.getStringExtra("re_goods_img"));
            TextUtil.loadImage(getContext(), img, goods_img, 6);
        }
        if (!StringUtil.isEmpty(intent.getStringExtra("re_refund_reason"))) {
            TextUtil.setText(refund_reason, intent.getStringExtra("re_refund_reason"));
        }
        // A double joined with "" is never empty, so this branch always runs. An intent without
        // the extra shows ¥0.0 and 0.0.
        if (!StringUtil.isEmpty(intent.getDoubleExtra("re_goods_amount", 0) + "")) {
            TextUtil.setText(goods_amount, "¥" + intent.getDoubleExtra("re_goods_amount", 0));
            TextUtil.setText(money, intent.getDoubleExtra("re_goods_amount", 0) + "");
        }
        if (!StringUtil.isEmpty(intent.getStringExtra("re_refund_remark"))) {
            TextUtil.setText(refund_remark, intent.getStringExtra("re_refund_remark"));
        }


        // The inflated header is the add-image tile. Its click is routed to headViewClick and then
        // to getPermission.
        View headView = LayoutInflater.from(this).inflate(R.layout.ui_item_refund_img_list, null);
        recyclerRefundImgAdapter = new RecyclerRefundImgAdapter(this);
        recyclerRefundImgAdapter.setHeaderView(headView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recy_refund_img.setLayoutManager(linearLayoutManager);
        recy_refund_img.setAdapter(recyclerRefundImgAdapter);
        recyclerRefundImgAdapter.setOnItemClickListener(new RecyclerRefundImgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String data) {
                // Removes the tapped path, then refills the adapter from the whole list so the two
                // stay in the same order.
                list.remove(position);
                recyclerRefundImgAdapter.clearDatas();
                recyclerRefundImgAdapter.addDatas(list);
                recyclerRefundImgAdapter.notifyDataSetChanged();
            }

            @Override
            public void headViewClick(Context context) {
                getPermission();
            }
        });

    }


    public void getPermission() {
        // Cleared first so permissions granted since the last tap are not requested again.
        mPermissionList.clear();
        //逐个判断你要的权限是否已经通过
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(getContext(), permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);//添加还未授予的权限
            }
        }

        // The picker opens only when camera and storage are both granted. Otherwise only the
        // missing permissions are requested, with request code 1.
        if (mPermissionList.isEmpty()) {//未授予的权限为空，表示都授予了
            //请求 拍照
            presenter.config(this, this, 5);
        } else {
            //请求权限
            String[] permissions = mPermissionList.toArray(new String[mPermissionList.size()]);//将List转为数组
            ActivityCompat.requestPermissions(this, permissions, 1);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == ImageSelector.IMAGE_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> pathList = data.getStringArrayListExtra("select_result");

            // The picker returns the full selection, so the list and adapter are emptied before
            // the new paths are added rather than appended to.
            list.clear();
            recyclerRefundImgAdapter.clearDatas();
            list.addAll(pathList);
            recyclerRefundImgAdapter.addDatas(list);
        }
    }


    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        TextUtil.loadImage(context, path, imageView, 6);
    }

    @Override
    public void successFile(String data) {
        // Also closes the order detail screen the refund was opened from, through the static
        // reference of whichever detail screen has been shown.
        if (OrderInfoActivity.mOrderInfoActivity != null) OrderInfoActivity.mOrderInfoActivity.finish();
        if (OrderInfoActivity02.mOrderInfoActivity != null) OrderInfoActivity02.mOrderInfoActivity.finish();
        if (OrderInfoActivity_beifen.mOrderInfoActivity != null) OrderInfoActivity_beifen.mOrderInfoActivity.finish();
        finish();
        ToolsUtils.toast(this, "申请成功");
    }


}
