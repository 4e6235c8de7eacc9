/*
 * Backs the final step of a two-screen B review flow, mirroring the three-screen presenter.
 * Picture and PDF uploads report imgTuPian or pdfUrl, and both show the progress dialog before the
 * request and hide it in both callbacks. The submit sends a shorter application, and a successful
 * submit closes the B0202 and B0203 screens. uploadFilePdf encodes the file name with URLEncoder
 * rather than Uri.encode, so a space becomes a plus sign instead of %20.
 */
package com.ixvafen.yutianyuan.presenter;

import android.app.Activity;
import android.net.Uri;
import android.view.View;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.ixvafen.yutianyuan.activity.MineQualificationReviewB0202Activity;
import com.ixvafen.yutianyuan.activity.MineQualificationReviewB0203Activity;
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
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class MineQualificationReviewB0203Presenter extends BasePresenter<EntityView<MineQualificationReview03Bean>> {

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
        Map<String, RequestBody> map = new HashMap<>();
        File file = new File(filePath);
        // Quotes in the key close the part name and add a filename, for example name="uploadFile";
        // filename="c.jpg". The name is percent-encoded (UTF-8), as in uploadFilePdf.
        map.put("uploadFile\"; filename=\"" + Uri.encode(file.getName()), ToolsUtils.getBody(file));
        // Text part zizhi_img, with itself as the value; uploadFilePdf sends zizhi_pdf in its
        // place.
        map.put("zizhi_img", ToolsUtils.getBody("zizhi_img"));
        // dismissDialog runs in onSuccess and again in completeDialog.
        this.view.showDialog();
        HttpUtils.fileUpload(new SubscriberRes<String>(view) {
            @Override
            public void onSuccess(String dataBean) {
                MineQualificationReviewB0203Presenter.this.view.dismissDialog();
                MineQualificationReview03Bean mineQualificationReview03Bean = new MineQualificationReview03Bean();
                // Only imgTuPian is set here and only pdfUrl in uploadFilePdf, so each result bean
                // carries one of the two.
                mineQualificationReview03Bean.imgTuPian = dataBean;
                MineQualificationReviewB0203Presenter.this.view.model(mineQualificationReview03Bean);
            }
            @Override
            public void completeDialog() {
                super.completeDialog();
                MineQualificationReviewB0203Presenter.this.view.dismissDialog();
            }
        }, map);
    }
    //    pdf
    public void uploadFilePdf(View view, String filePath, String fileType) {
        // The try is needed because URLEncoder.encode with a charset name declares
        // UnsupportedEncodingException. If it were thrown, the catch only prints the trace and no
        // upload is started.
        try {
            Map<String, RequestBody> map = new HashMap<>();
            File file = new File(filePath);

            // 对文件名进行 URL 编码
            String encodedFileName = URLEncoder.encode(file.getName(), "UTF-8");

            // URLEncoder turns a space into a plus sign, a double quote into %22 and non-ASCII
            // characters into %XX bytes of their UTF-8 form. For example, report 1.pdf becomes
            // report+1.pdf here, where Uri.encode would give report%201.pdf.
            map.put("uploadFile\"; filename=\"" + encodedFileName, ToolsUtils.getBody(file));
            map.put("zizhi_pdf", ToolsUtils.getBody("zizhi_pdf"));
            // Shown only after the parts are built, so an encoding failure never leaves a dialog
            // open.
            this.view.showDialog();

            HttpUtils.fileUpload(new SubscriberRes<String>(view) {
                @Override
                public void onSuccess(String dataBean) {
                    MineQualificationReviewB0203Presenter.this.view.dismissDialog();
                    MineQualificationReview03Bean mineQualificationReview03Bean = new MineQualificationReview03Bean();
                    // The returned string goes to pdfUrl.
                    mineQualificationReview03Bean.pdfUrl = dataBean;
                    MineQualificationReviewB0203Presenter.this.view.model(mineQualificationReview03Bean);
                }

                @Override
                public void completeDialog() {
                    super.completeDialog();
                    MineQualificationReviewB0203Presenter.this.view.dismissDialog();
                }
            }, map);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 将 head 信息转换为 Unicode 格式的辅助方法
     */
    private static String encodeHeadInfo(String headInfo) {
        StringBuffer sb = new StringBuffer();
        int i, len = headInfo.length();
        char c;
        for (i = 0; i < len; i++) {
            c = headInfo.charAt(i);
            if (c > 31 && c < 127) {
                sb.append(c);
            } else {
                // A char is at most 0xFFFF, so %04x always gives exactly four digits and each
                // escape is six characters long.
                sb.append(String.format("\\u%04x", (int) c)); //把其他字符转换成 Unicode 形式
            }
        }
        return sb.toString();
    }


    //    上传用户资质认证信息
    public void userZizhiAuthen(View view, MineQualificationReviewBean mineQualificationReviewBean) {
        // Sends the user id and six fields: the family address, the two contacts with their
        // mobiles, and credit_img. They go to the same userZizhiAuthen endpoint that the
        // three-screen flow calls with 18 keys.
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", BaseApp.getModel().getUser_id());
        map.put("family_address", mineQualificationReviewBean.family_address);
        map.put("concat_person1", mineQualificationReviewBean.concat_person1);
        map.put("concat_mobile1", mineQualificationReviewBean.concat_mobile1);
        map.put("concat_person2", mineQualificationReviewBean.concat_person2);
        map.put("concat_mobile2", mineQualificationReviewBean.concat_mobile2);
        map.put("credit_img", mineQualificationReviewBean.credit_img);
        String json = AESOperator.getJsonString(StringUtil.toJson(map));
        HashMap<String, Object> params = new HashMap<>();
        params.put("jsonString", json);
        // Raw SubscriberRes; the response is not read.
        HttpUtils.userZizhiAuthen(new SubscriberRes(view) {
            @Override
            public void onSuccess(Object result) {
                // The toast uses this screen's context and is shown before the B-flow screens are
                // closed.
                ToolsUtils.toast(MineQualificationReviewB0203Presenter.this.view.getContext(), "提交成功");
                // Closes both B-flow steps through their static mActivity fields; a step already
                // destroyed has cleared its field and is skipped.
                if (MineQualificationReviewB0202Activity.mActivity != null) MineQualificationReviewB0202Activity.mActivity.finishActivity();
                if (MineQualificationReviewB0203Activity.mActivity != null) MineQualificationReviewB0203Activity.mActivity.finishActivity();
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
                // The loaded application rides in mineQualificationReviewBean, so it uses the same
                // model path as the upload results.
                MineQualificationReview03Bean mineQualificationReview03Bean =new MineQualificationReview03Bean();
                mineQualificationReview03Bean.mineQualificationReviewBean=dataBean;
                MineQualificationReviewB0203Presenter.this.view.model(mineQualificationReview03Bean);
            }
            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        }, params);
    }

}
