/*
 * Third step of the qualification review: the user attaches one image or PDF, the presenter
 * uploads it, and the bean from the earlier steps is submitted with it. tvContent doubles as
 * state, holding either a fixed prompt or the attached file's path or address, and submit refuses
 * while the prompt is shown. Tapping the picture view opens a popup whose callbacks start either
 * the image picker (request 301) or PDFSearchActivity (request 3). onActivityResult uploads the
 * picked file, and model refreshes the preview from the entity it receives.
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
import com.ixvafen.yutianyuan.presenter.MineQualificationReview03Presenter;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.utils.TextUtil;
import com.ixvafen.yutianyuan.utils.ToolsUtils;
import com.ixvafen.yutianyuan.view.EntityView;

import java.util.List;

public class MineQualificationReview03Activity extends ToolBarActivity<MineQualificationReview03Presenter> implements EntityView<MineQualificationReview03Bean> {
    public static MineQualificationReview03Activity mActivity;
    ImageView imgTupian;
    ImageView imgDel;
    TextView tvContent;
    TextView tvXiayibu;
    private MineQualificationReviewBean bean;
    /**
     * One popup is created per activity init and reused for every tap on the picture view.
     */
    private XuanZeTuPianWenJianPopup xuanZeTuPianWenJianPopup;

    @Override
    protected String provideTitle() {
        return "资质审核";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_qualification_review03;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        mActivity = this;
        xuanZeTuPianWenJianPopup = new XuanZeTuPianWenJianPopup(getContext());
        bean = (MineQualificationReviewBean) getIntent().getSerializableExtra("MineQualificationReviewBean");
        presenter.getuserZizhiAuthenInfo(rootView);
    }

    public void onClickButton(View view) {
        switch (view.getId()) {
            case R.id.img_tupian:
                // The popup is shown first, and its callbacks are attached afterwards as a fresh
                // anonymous object on every tap.
                new XPopup.Builder(getContext())
                        .asCustom(xuanZeTuPianWenJianPopup)
                        .show();
                xuanZeTuPianWenJianPopup.setMyLinks(new XuanZeTuPianWenJianPopup.MyLinks() {
                    @Override
                    public void wenJian() {
                        Intent intent = new Intent(getContext(), PDFSearchActivity.class);
                        // Request code 3 is matched in onActivityResult together with result code
                        // 5, not RESULT_OK. PDFSearchActivity must therefore finish with 5 and an
                        // "urlPdf" extra for the PDF upload to run.
                        startActivityForResult(intent, 3);
                    }

                    @Override
                    public void tuPian() {
                        presenter.config(MineQualificationReview03Activity.this, 301);
                    }
                });
                break;
            case R.id.img_del:
                // Restores the exact prompt text that the submit check compares against. After a
                // delete, the next-step button refuses until a new file is attached.
                imgTupian.setImageResource(R.mipmap.shangchuan);
                tvContent.setText("点击上传pdf文件或者图片");
                imgDel.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_xiayibu:
                String content = tvContent.getText().toString().trim();
                // Whether a file is attached is detected by comparing the shown text with the
                // prompt literal. This literal and the one set on delete must stay identical, or a
                // cleared form would submit the prompt text as credit_img.
                if ("点击上传pdf文件或者图片".equals(content)) {
                    ToolsUtils.toast(getContext(), "请上传文件或图片");
                    return;
                }
                // Whatever tvContent shows becomes credit_img, whether an image address, a PDF
                // address or a saved value, and the whole bean from the earlier steps is then
                // sent.
                bean.credit_img = content;
                presenter.userZizhiAuthen(rootView, bean);
                break;
            default:
                break;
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

    @Override
    public MineQualificationReview03Presenter createPresenter() {
        return new MineQualificationReview03Presenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first picked item is uploaded, so the result list is expected to be non-empty
        // whenever RESULT_OK comes back.
        if (requestCode == 301 && resultCode == RESULT_OK && data != null) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            //插图
            presenter.uploadFile(rootView, selectList.get(0).getPath(), "1");
        }
        if (requestCode == 3 && resultCode == 5 && data != null) {
            String urlPdf = data.getStringExtra("urlPdf");
            presenter.uploadFilePdf(rootView, urlPdf, "1");
        }
    }

    /**
     * The three checks run in order, and each one that matches overwrites tvContent and the icon.
     * A saved credit_img therefore wins over pdfUrl, which wins over imgTuPian: an entity with
     * both imgTuPian and pdfUrl set ends up showing the file icon and the pdfUrl text.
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

        if (entity.mineQualificationReviewBean != null && !StringUtil.isEmpty(entity.mineQualificationReviewBean.credit_img)) {
            imgDel.setVisibility(View.VISIBLE);
            // A saved credit_img ending in ".pdf" shows the file icon; any other value is loaded as
            // an image. An empty one (nothing saved yet) keeps the upload prompt.
            String credit_img = entity.mineQualificationReviewBean.credit_img;
            tvContent.setText(credit_img);
            if(credit_img.endsWith(".pdf")){
                imgTupian.setImageResource(R.mipmap.wenjian_1);
            }else {
                TextUtil.loadImage(getContext(), credit_img, imgTupian, 6);
            }
        }
    }
}
