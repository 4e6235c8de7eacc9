/*
 * Backs the last step of a three-screen qualification review. config opens a single-image picker,
 * and uploadFile and uploadFilePdf upload a picture or a PDF, putting the server's string in
 * imgTuPian or pdfUrl. userZizhiAuthen submits the full application, and after a successful submit
 * all three review screens are closed through their static mActivity fields. Both upload methods
 * show the progress dialog before the request and hide it on success and again in completeDialog.
 * getuserZizhiAuthenInfo loads the saved application wrapped in a MineQualificationReview03Bean,
 * so one view type carries both uploads and loaded data.
 */
package com.ixvafen.yutianyuan.presenter;

import android.app.Activity;
import android.net.Uri;
import android.view.View;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.ixvafen.yutianyuan.activity.MineQualificationReview02Activity;
import com.ixvafen.yutianyuan.activity.MineQualificationReview03Activity;
import com.ixvafen.yutianyuan.activity.MineQualificationReviewActivity;
import com.ixvafen.yutianyuan.base.BaseApp;
import com.ixvafen.yutianyuan.base.BasePresenter;
import com.ixvafen.yutianyuan.beans.MineQualificationReview03Bean;
import com.ixvafen.yutianyuan.beans.MineQualificationReviewBean;
import com.ixvafen.yutianyuan.network.HttpUtils;
import com.ixvafen.yutianyuan.network.SubscriberRes;
import com.ixvafen.yutianyuan.utils.AESOperator;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.utils.ToolsUtils;
import com.ixvafen.yutianyuan.view.EntityView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class MineQualificationReview03Presenter extends BasePresenter<EntityView<MineQualificationReview03Bean>> {

    /**
     * Single-image picker with a camera entry, compression on and cropping off; the selection
     * returns under request code type.
     */
    public void config(Activity context, int type) {
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage()).minSelectNum(1)
                .previewImage(false).selectionMode(PictureConfig.SINGLE).isCamera(true).enableCrop(false)
                .compress(true).glideOverride(600, 600).withAspectRatio(1, 1)
                .rotateEnabled(false).forResult(type);
    }
    //    照片上传
    public void uploadFile(View view, String filePath, String fileType) {
        // One multipart request carries the file plus a text part whose key and value are both
        // zizhi_img. That text part is the only difference from the request uploadFilePdf builds.
        Map<String, RequestBody> map = new HashMap<>();
        File file = new File(filePath);
        // Quotes in the key close the part name and add a filename attribute, for example
        // name="uploadFile"; filename="b.png". The name is percent-encoded (UTF-8), so a quote or
        // a non-ASCII character cannot break the header.
        map.put("uploadFile\"; filename=\"" + Uri.encode(file.getName()), ToolsUtils.getBody(file));
        map.put("zizhi_img", ToolsUtils.getBody("zizhi_img"));
        // The dialog is shown before the call; dismissDialog runs in onSuccess and again in
        // completeDialog, so on success it is called twice.
        this.view.showDialog();
        HttpUtils.fileUpload(new SubscriberRes<String>(view) {
            @Override
            public void onSuccess(String dataBean) {
                MineQualificationReview03Presenter.this.view.dismissDialog();
                MineQualificationReview03Bean mineQualificationReview03Bean = new MineQualificationReview03Bean();
                // Only imgTuPian is set here and only pdfUrl in uploadFilePdf, so each upload
                // result bean carries exactly one of the two.
                mineQualificationReview03Bean.imgTuPian = dataBean;
                MineQualificationReview03Presenter.this.view.model(mineQualificationReview03Bean);
            }
            @Override
            public void completeDialog() {
                super.completeDialog();
                MineQualificationReview03Presenter.this.view.dismissDialog();
            }
        }, map);
    }
    //    pdf
    public void uploadFilePdf(View view, String filePath, String fileType) {
        Map<String, RequestBody> map = new HashMap<>();
        File file = new File(filePath);
        // The file name goes into the header percent-encoded (UTF-8), as in uploadFile.
        map.put("uploadFile\"; filename=\"" + Uri.encode(file.getName()), ToolsUtils.getBody(file));
        // The text part zizhi_pdf replaces zizhi_img; the file itself is sent exactly as in
        // uploadFile.
        map.put("zizhi_pdf", ToolsUtils.getBody("zizhi_pdf"));
        this.view.showDialog();
        HttpUtils.fileUpload(new SubscriberRes<String>(view) {
            @Override
            public void onSuccess(String dataBean) {
                MineQualificationReview03Presenter.this.view.dismissDialog();
                MineQualificationReview03Bean mineQualificationReview03Bean = new MineQualificationReview03Bean();
                // The returned string goes to pdfUrl instead of imgTuPian.
                mineQualificationReview03Bean.pdfUrl = dataBean;
                MineQualificationReview03Presenter.this.view.model(mineQualificationReview03Bean);
            }

            @Override
            public void completeDialog() {
                super.completeDialog();
                MineQualificationReview03Presenter.this.view.dismissDialog();
            }
        }, map);
    }

    //    上传用户资质认证信息
    public void userZizhiAuthen(View view, MineQualificationReviewBean mineQualificationReviewBean) {
        // Builds the full application from the user id plus 17 fields copied from the bean, 18
        // keys in all. Null fields are put as null values, and StringUtil.toJson decides how they
        // are written.
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", BaseApp.getModel().getUser_id());
        map.put("real_name", mineQualificationReviewBean.real_name);
        map.put("mobile", mineQualificationReviewBean.mobile);
        map.put("card_no", mineQualificationReviewBean.card_no);
        map.put("weixin_no", mineQualificationReviewBean.weixin_no);
        map.put("nick_name", mineQualificationReviewBean.nick_name);
        map.put("family_address", mineQualificationReviewBean.family_address);
        map.put("company_name", mineQualificationReviewBean.company_name);
        map.put("company_tel", mineQualificationReviewBean.company_tel);
        map.put("company_address", mineQualificationReviewBean.company_address);
        map.put("education", mineQualificationReviewBean.education);
        map.put("marriage", mineQualificationReviewBean.marriage);
        map.put("concat_person1", mineQualificationReviewBean.concat_person1);
        map.put("concat_mobile1", mineQualificationReviewBean.concat_mobile1);
        map.put("concat_person2", mineQualificationReviewBean.concat_person2);
        map.put("concat_mobile2", mineQualificationReviewBean.concat_mobile2);
        map.put("income", mineQualificationReviewBean.income);
        map.put("credit_img", mineQualificationReviewBean.credit_img);
        // Uses the same jsonString wrapping as every request here that is not a file upload.
        String json = AESOperator.getJsonString(StringUtil.toJson(map));
        HashMap<String, Object> params = new HashMap<>();
        params.put("jsonString", json);
        // Raw SubscriberRes; the response body is not read, and only success matters.
        HttpUtils.userZizhiAuthen(new SubscriberRes(view) {
            @Override
            public void onSuccess(Object result) {
                // The toast uses this screen's context and is shown before any screen is finished.
                ToolsUtils.toast(MineQualificationReview03Presenter.this.view.getContext(), "提交成功");
                // All three steps of the flow are closed through their static mActivity fields;
                // a step already destroyed has cleared its field and is skipped.
                if (MineQualificationReviewActivity.mActivity != null) MineQualificationReviewActivity.mActivity.finishActivity();
                if (MineQualificationReview02Activity.mActivity != null) MineQualificationReview02Activity.mActivity.finishActivity();
                if (MineQualificationReview03Activity.mActivity != null) MineQualificationReview03Activity.mActivity.finishActivity();

            }
            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        }, params);
    }

    //    获取用户资质认证信息
    public void getuserZizhiAuthenInfo(View view) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", BaseApp.getModel().getUser_id());
        String json = AESOperator.getJsonString(StringUtil.toJson(map));
        HashMap<String, Object> params = new HashMap<>();
        params.put("jsonString", json);
        HttpUtils.getuserZizhiAuthenInfo(new SubscriberRes<MineQualificationReviewBean>(view) {
            @Override
            public void onSuccess(MineQualificationReviewBean dataBean) {
                // The loaded application rides in the mineQualificationReviewBean field, so it
                // reaches the view through the same model method as the upload results.
                MineQualificationReview03Bean mineQualificationReview03Bean =new MineQualificationReview03Bean();
                mineQualificationReview03Bean.mineQualificationReviewBean=dataBean;
                MineQualificationReview03Presenter.this.view.model(mineQualificationReview03Bean);
            }
            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        }, params);
    }

}
