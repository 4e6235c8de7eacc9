/*
 * Drives identity verification in three steps: choosing an image with PictureSelector, uploading
 * each card image, and submitting the three uploaded results together. uploadFile posts a
 * multipart body and reports the server's string in an IdentityAuthenticationBean, with the field
 * chosen by the type argument. The caller therefore gathers the front, back and hand-held values
 * over three uploads before passing them to userRealnameAuthen. getuserRealnameAuthenInfo reads
 * previously submitted data back into the same view.
 */
package com.ixvafen.yutianyuan.presenter;

import android.app.Activity;
import android.net.Uri;
import android.view.View;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.ixvafen.yutianyuan.base.BaseApp;
import com.ixvafen.yutianyuan.base.BasePresenter;
import com.ixvafen.yutianyuan.beans.IdentityAuthenticationBean;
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

public class MineIdentityAuthenticationPresenter extends BasePresenter<EntityView<IdentityAuthenticationBean>> {

    /**
     * requestCode is the code the picker returns with the selected image in onActivityResult.
     */
    public void config(Activity activity, int requestCode) {
        // Uses single selection mode with no crop or rotation, so the result for requestCode
        // carries one compressed image as picked.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .minSelectNum(1)
                .previewImage(false)
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)//是否显示拍照按钮
                .enableCrop(false)//是否裁剪
                .compress(true)// 是否压缩
                .glideOverride(600, 600)
                .withAspectRatio(1, 1)
                .rotateEnabled(false)
                .forResult(requestCode);
    }

    public void uploadFile(View rootView, String imgPath, String type) {
        Map<String, RequestBody> maps = new HashMap<>();
        File file = new File(imgPath);
        // The quotes in the key close the part name and add a filename, e.g. uploadFile";
        // filename="a.jpg. The name is percent-encoded (UTF-8), so a quote or a non-ASCII
        // character cannot break the header.
        maps.put("uploadFile\"; filename=\"" + Uri.encode(file.getName()), ToolsUtils.getBody(file));
        // businessType is always "headimg" here, whatever type says; type only decides which bean
        // field receives the result.
        maps.put("businessType", ToolsUtils.getBody("headimg"));
        view.showDialog();
        HttpUtils.fileUpload(new SubscriberRes<String>(rootView) {
            @Override
            public void onSuccess(String result) {
                view.dismissDialog();
                IdentityAuthenticationBean bean = new IdentityAuthenticationBean();
                // Type "1" fills card_front and "2" fills card_back; any other value, including
                // null, goes to card_hand. Only one field is set per call, so the view receives
                // one value at a time.
                if ("1".equals(type)) {
                    bean.card_front = result;
                } else if ("2".equals(type)) {
                    bean.card_back = result;
                } else {
                    bean.card_hand = result;
                }
                view.model(bean);
            }

            @Override
            public void completeDialog() {
                // Runs the subscriber's own completion handling first, then closes the dialog
                // opened above.
                super.completeDialog();
                view.dismissDialog();
            }
        },maps);

    }

    /**
     * cardFront, cardBack and cardHand are the values returned by uploadFile; no
     * dialog is shown for this request.
     */
    public void userRealnameAuthen(View rootView, String cardFront, String cardBack, String cardHand) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("user_id", BaseApp.getModel().getUser_id());
        maps.put("card_front", cardFront);
        maps.put("card_back", cardBack);
        maps.put("card_hand", cardHand);
        String jsonString = AESOperator.getJsonString(StringUtil.toJson(maps));
        Map<String, Object> map1 = new HashMap<>();
        map1.put("jsonString", jsonString);
        // On success the view shows a toast and finishes its activity; the result object itself is
        // not read.
        HttpUtils.userRealnameAuthen(new SubscriberRes(rootView) {
            @Override
            public void onSuccess(Object result) {
                ToolsUtils.toast(view.getContext(), "上传成功");
                view.finishActivity();
            }

            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        },map1);
    }

    public void getuserRealnameAuthenInfo(View rootView) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", BaseApp.getModel().getUser_id());
        String jsonString = AESOperator.getJsonString(StringUtil.toJson(map));
        Map<String, Object> map1 = new HashMap<>();
        map1.put("jsonString", jsonString);
        HttpUtils.getuserRealnameAuthenInfo(new SubscriberRes<IdentityAuthenticationBean>(rootView) {
            @Override
            public void onSuccess(IdentityAuthenticationBean result) {
                // The returned bean goes to the same model callback that uploadFile uses, so the
                // view handles a full record and single-field beans through one method.
                view.model(result);
            }

            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        },map1);
    }
}
