/*
 * Manages the profile screen's avatar and sex. config opens PictureSelector for a single cropped
 * square image. uploadImage sends the chosen file as multipart and, on success, saves the returned
 * path to the model. It then posts the path as head_img through updateUserInfo. updateSex maps the
 * chosen label to 0 or 1, sends it, and mirrors the value into BaseApp's model once the server
 * accepts it.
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
import com.ixvafen.yutianyuan.beans.LoginBean;
import com.ixvafen.yutianyuan.beans.UserInfoBean;
import com.ixvafen.yutianyuan.network.HttpUtils;
import com.ixvafen.yutianyuan.network.SubscriberRes;
import com.ixvafen.yutianyuan.utils.AESOperator;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.utils.ToolsUtils;
import com.ixvafen.yutianyuan.view.EntityView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UserInfoPresenter extends BasePresenter<EntityView<UserInfoBean>> {

    public void config(Activity activity) {
        // The picked image comes back to the activity's result callback under request code 10086.
        // The caller must check that same code to find the path for uploadImage.
        PictureSelector.create(activity).openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .minSelectNum(1)// 最小选择数量
                .previewImage(false)// 是否可预览图片
                .selectionMode(PictureConfig.SINGLE)// 单选
                .isCamera(true)// 是否显示拍照按钮
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .glideOverride(600, 600)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .rotateEnabled(false)// 裁剪是否可旋转图片  true or false
                .forResult(10086);
    }

    /**
     * path must name a readable local file, normally the cropped image from config. Its name
     * becomes the multipart filename.
     */
    public void uploadImage(View rootView, String path) {
        // A raw Map is used because its values are request bodies from ToolsUtils.getBody, not
        // plain strings.
        Map map = new HashMap<>();
        File file = new File(path);
        // The key closes the part name with a quote and appends a filename parameter, so the
        // multipart header carries the file's name, percent-encoded (UTF-8) so that a quote or a
        // non-ASCII character cannot break the header.
        map.put("uploadFile\"; filename=\"" + Uri.encode(file.getName()), ToolsUtils.getBody(file));
        // businessType is sent as its own part with the fixed value headimg, beside the file part.
        map.put("businessType", ToolsUtils.getBody("headimg"));
        view.showDialog();
        // The dialog opened here stays up across both requests. Only the inner updateUserInfo
        // success closes it.
        HttpUtils.fileUpload(new SubscriberRes<String>(rootView) {
            @Override
            public void onSuccess(String imagePath) {
                // The model takes the new image path as soon as the upload succeeds, before the
                // profile update is confirmed. It is not reverted if the second call fails.
                BaseApp.getModel().setImagePath(imagePath);
                Map<String, Object> map = new HashMap<>();
                map.put("user_id", BaseApp.getModel().getUser_id());
                map.put("head_img", imagePath);
                String json = StringUtil.toJson(map);
                String jsonString = AESOperator.getJsonString(json);
                Map<String, Object> map1 = new HashMap<>();
                map1.put("jsonString", jsonString);
                // This second request ties the uploaded path to the user. It can start only once
                // the first call has returned imagePath.
                HttpUtils.updateUserInfo(new SubscriberRes<LoginBean>(rootView) {
                    @Override
                    public void onSuccess(LoginBean mBaseMessage) {
                        view.dismissDialog();
                        // The view gets null rather than a UserInfoBean, serving only as a signal
                        // that the avatar changed.
                        view.model(null);

                    }
                }, map1);


            }
        }, map);

    }

    /**
     * currentSelectString must not be null, since equals is called on it.
     */
    public void updateSex(View rootView, final String currentSelectString) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", BaseApp.getModel().getUser_id());
        // Only the exact label "男" gives 0. Any other text, including an empty string, gives 1.
        if (currentSelectString.equals("男")) {
            map.put("user_sex",0);
        } else {
            map.put("user_sex",1);
        }

        String json = StringUtil.toJson(map);
        String jsonString = AESOperator.getJsonString(json);
        Map<String, Object> map1 = new HashMap<>();
        map1.put("jsonString", jsonString);
        view.showDialog();
        HttpUtils.updateUserInfo(new SubscriberRes<LoginBean>(rootView) {
            @Override
            public void onSuccess(LoginBean mBaseMessage) {
                view.dismissDialog();
                // The label is compared again instead of reusing the map value, so the model gets
                // the same 0 or 1 that was sent.
                if (currentSelectString.equals("男")) {
                    BaseApp.getModel().setSex(0);
                } else {
                    BaseApp.getModel().setSex(1);
                }

            }
        }, map1);
    }
}
