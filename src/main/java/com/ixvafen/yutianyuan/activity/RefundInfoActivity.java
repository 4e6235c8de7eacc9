/*
 * Shows the details of one refund request and lets the user resubmit it while it is still pending.
 * initAllMembersView reads order_detail_id from the intent and asks the presenter for that refund.
 * model, the EntityView callback, fills the views and copies the raw values into the re_ fields.
 * OnClick on update_info then forwards those fields and order_detail_id to ApplyRefundActivity as
 * extras, so they are null or zero if it runs before model.
 */
package com.ixvafen.yutianyuan.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.base.ToolBarActivity;
import com.ixvafen.yutianyuan.beans.RefundInfoBean;
import com.ixvafen.yutianyuan.presenter.RefundInfoPresenter;
import com.ixvafen.yutianyuan.utils.TextUtil;
import com.ixvafen.yutianyuan.view.EntityView;

public class RefundInfoActivity extends ToolBarActivity<RefundInfoPresenter> implements EntityView<RefundInfoBean> {
    /**
     * Package-private so the generated ViewBinder can assign them.
     */
    ImageView goods_img;
    TextView goods_title;
    TextView goods_spec;
    TextView refund_reason;
    TextView goods_amount;
    TextView refund_time;
    TextView refund_num;
    TextView update_info;
    public void OnClick(View view) {
        switch (view.getId()) {
            // The extras use the stored re_ values, not the views. This passes the raw image path
            // and the unformatted amount instead of the displayed text.
            case R.id.update_info:
                // 重新申请退货
                startActivity(new Intent(this, ApplyRefundActivity.class).putExtra("re_goods_title",re_goods_title)
                        .putExtra("re_goods_spec",re_goods_spec).putExtra("re_goods_img",re_goods_img)
                .putExtra("re_refund_reason",re_refund_reason).putExtra("re_goods_amount",re_goods_amount)
                .putExtra("re_refund_remark",re_refund_remark).putExtra("re_refund_img",re_refund_img)
                .putExtra("order_detail_id",order_detail_id));
                break;
        }
    }
    /**
     * These re_ fields cache the last bean passed to model, for use in the resubmit intent.
     */
    private String re_goods_img;
    private String re_goods_title;
    private String re_goods_spec;
    private String re_refund_reason;
    private double re_goods_amount;
    private String re_refund_remark;
    private String re_refund_img;
    /**
     * Read from the intent in initAllMembersView and reused in the resubmit intent; it is 0 when
     * the extra is absent.
     */
    private int order_detail_id;
    @Override
    public void model(RefundInfoBean refundInfoBean) {
        String img_url = TextUtil.getImagePath(refundInfoBean.goods_img);
        // The raw path is kept for ApplyRefundActivity, while the view loads img_url built by
        // TextUtil.
        re_goods_img = refundInfoBean.goods_img;
        TextUtil.loadImage(this, img_url, goods_img, 6);
        TextUtil.setText(goods_title, refundInfoBean.goods_title);
        re_goods_title = refundInfoBean.goods_title;
        TextUtil.setText(goods_spec, refundInfoBean.goods_spec);
        re_goods_spec = refundInfoBean.goods_spec;
        TextUtil.setText(refund_reason, refundInfoBean.refund_reason);
        re_refund_reason = refundInfoBean.refund_reason;
        // The yen sign is added only to the displayed text.
        TextUtil.setText(goods_amount, "¥"+refundInfoBean.goods_amount);
        // Passed as the number ApplyRefundActivity reads with getDoubleExtra.
        re_goods_amount = refundInfoBean.goods_amount;
        re_refund_remark = refundInfoBean.refund_remark;
        re_refund_img = refundInfoBean.refund_img;
        TextUtil.setText(refund_time, refundInfoBean.refund_time);
        TextUtil.setText(refund_num, refundInfoBean.refund_num);
        // Status 2 (refunded) and 3 (failed) are final, so the resubmit button is hidden. Any
        // other value, including unknown codes, shows the pending text and the button.
        if (refundInfoBean.refund_status==2){
            TextUtil.setText(refund_status, "退款成功");
            update_info.setVisibility(View.GONE);
        }else if (refundInfoBean.refund_status==3){
            TextUtil.setText(refund_status, "退款失败");
            update_info.setVisibility(View.GONE);
        }else {
            TextUtil.setText(refund_status, "请等待商家处理");
            update_info.setVisibility(View.VISIBLE);
        }

    }
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
         // getIntExtra returns 0 when the extra is missing, and that 0 is then sent to the
         // presenter.
         order_detail_id = getIntent().getIntExtra("order_detail_id", 0);

        presenter.getRefundOrder(rootView,order_detail_id);
    }

    @Override
    public RefundInfoPresenter createPresenter() {
        return new RefundInfoPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_refund_info;
    }

    @Override
    protected String provideTitle() {
        return "退款详情";
    }

    @Override
    protected String provideButton() {
        return null;
    }
    /**
     * Declared after the other views but still assigned by the ViewBinder.
     */
    TextView refund_status;
}
