/*
 * Final step of the qualification review: the user attaches one image or PDF, and the bean
 * received from the previous screen is submitted with it. Tapping the preview opens a chooser
 * popup. Its two links start either the presenter's image picker with request code 301 or
 * PDFSearchActivity with request code 3. onActivityResult hands the chosen item to the presenter's
 * upload methods, and results come back through model, which shows the file in imgTupian and
 * tvContent. tvContent doubles as state: its placeholder text means nothing is attached, and any
 * other text is submitted as credit_img.
 */
package com.ixvafen.yutianyuan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.base.ToolBarActivity;
import com.ixvafen.yutianyuan.beans.MineQualificationReview03Bean;
import com.ixvafen.yutianyuan.beans.MineQualificationReviewBean;
import com.ixvafen.yutianyuan.popup.XuanZeTuPianWenJianPopup;
import com.ixvafen.yutianyuan.presenter.MineQualificationReviewB0203Presenter;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.utils.TextUtil;
import com.ixvafen.yutianyuan.utils.ToolsUtils;
import com.ixvafen.yutianyuan.view.EntityView;

import java.util.List;

public class MineQualificationReviewB0203Activity extends ToolBarActivity<MineQualificationReviewB0203Presenter> implements EntityView<MineQualificationReview03Bean> {
    public static MineQualificationReviewB0203Activity mActivity;
    ImageView imgTupian;
    ImageView imgDel;
    TextView tvContent;
    TextView tvXiayibu;
    private MineQualificationReviewBean bean;
    private XuanZeTuPianWenJianPopup xuanZeTuPianWenJianPopup;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_qualification_review_b02_03;
    }

    @Override
    protected String provideTitle() {
        return "资质审核";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public MineQualificationReviewB0203Presenter createPresenter() {
        return new MineQualificationReviewB0203Presenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        mActivity = this;
        xuanZeTuPianWenJianPopup = new XuanZeTuPianWenJianPopup(getContext());
        // The bean built by the earlier step screens arrives under the extra key
        // MineQualificationReviewBean. Submit adds credit_img to it and sends it to the presenter.
        bean = (MineQualificationReviewBean) getIntent().getSerializableExtra("MineQualificationReviewBean");
        presenter.getuserZizhiAuthenInfo(rootView);
    }

    public void onClickButton(View view) {
        switch (view.getId()) {
            case R.id.img_tupian: {
                // The popup is shown first and its links are set afterwards. The links are
                // registered anew on each tap, on the single popup instance made in
                // initAllMembersView.
                new XPopup.Builder(getContext()).asCustom(xuanZeTuPianWenJianPopup).show();
                xuanZeTuPianWenJianPopup.setMyLinks(new XuanZeTuPianWenJianPopup.MyLinks() {
                    @Override
                    public void wenJian() {
                        Intent intent = new Intent(getContext(), PDFSearchActivity.class);
                        startActivityForResult(intent, 3);
                    }

                    @Override
                    public void tuPian() {
                        presenter.config(MineQualificationReviewB0203Activity.this, 301);
                    }
                });
                break;
            }
            case R.id.img_del: {
                // Resetting tvContent to the exact placeholder string is what marks the upload as
                // removed, since submit compares against that string.
                imgTupian.setImageResource(R.mipmap.shangchuan);
                tvContent.setText("点击上传pdf文件或者图片");
                imgDel.setVisibility(View.INVISIBLE);
                break;
            }
            case R.id.tv_xiayibu: {
                String content = tvContent.getText().toString().trim();
                // The placeholder must match the text set in the img_del case character for
                // character. Any other text, such as a value shown by model, is accepted as is.
                if ("点击上传pdf文件或者图片".equals(content)) {
                    ToolsUtils.toast(getContext(), "请上传文件或图片");
                    return;
                } else {
                    bean.credit_img = content;
                    presenter.userZizhiAuthen(rootView, bean);
                }
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择结果回调
        if (requestCode == 301 && resultCode == RESULT_OK) {
            if (data != null) {
                // Request 301 is the code passed to presenter.config. Only the first selected
                // item's path is uploaded, with the string 1 as the third argument.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                presenter.uploadFile(rootView, selectList.get(0).getPath(), "1");
            }
        }
        // PDFSearchActivity's pick is recognised by result code 5 rather than RESULT_OK, and its
        // value is read from the urlPdf extra.
        if (requestCode == 3 && resultCode == 5) {
            if (data != null) {
                String urlPdf = data.getStringExtra("urlPdf");
                presenter.uploadFilePdf(rootView, urlPdf, "1");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mActivity == this) {
            mActivity = null;
        }
    }

    /**
     * The three checks run in order and are not exclusive, so a later match overrides the text and
     * image set by an earlier one. For example, with both imgTuPian and pdfUrl set, the PDF icon
     * and pdfUrl win.
     */
    @Override
    public void model(MineQualificationReview03Bean entity) {
        if (entity.imgTuPian != null) {
            imgDel.setVisibility(View.VISIBLE);
            tvContent.setText(entity.imgTuPian);
            TextUtil.loadImage(getContext(), entity.imgTuPian, imgTupian, 6);
        }
        if (entity.pdfUrl != null) {
            imgDel.setVisibility(View.VISIBLE);
            tvContent.setText(entity.pdfUrl);
            imgTupian.setImageResource(R.mipmap.wenjian_1);
        }
        // A stored credit_img is applied last, so it takes precedence over an imgTuPian or pdfUrl
        // in the same entity.
        if (entity.mineQualificationReviewBean != null && !StringUtil.isEmpty(entity.mineQualificationReviewBean.credit_img)) {
            imgDel.setVisibility(View.VISIBLE);
            String creditImg = "" + entity.mineQualificationReviewBean.credit_img;
            tvContent.setText(creditImg);
            // Only text ending in the lower-case .pdf suffix gets the file icon; anything else is
            // loaded as an image with TextUtil.loadImage.
            if (creditImg.endsWith(".pdf")) {
                imgTupian.setImageResource(R.mipmap.wenjian_1);
            } else {
                TextUtil.loadImage(getContext(), creditImg, imgTupian, 6);
            }
        }
    }
}
