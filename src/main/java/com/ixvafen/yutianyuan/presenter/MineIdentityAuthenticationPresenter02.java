/*
 * Drives a real-name identity check. config opens an image picker. ocridcard sends an ID card
 * photo for recognition and reports the name and number. uploadFile uploads a card side or a face
 * photo and reports the string the server returns. userRealnameAuthen submits the collected
 * values. Every result reaches the screen through the inherited view field's model method, and
 * each bean sets only the fields its own call produced, so earlier values must be kept by the
 * caller until submission. getuserRealnameAuthenInfo loads a saved record through the same model
 * method.
 */
package com.ixvafen.yutianyuan.presenter;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.ixvafen.yutianyuan.base.BaseApp;
import com.ixvafen.yutianyuan.base.BasePresenter;
import com.ixvafen.yutianyuan.beans.IdentityAuthenticationBean;
import com.ixvafen.yutianyuan.beans.ShenFenZhengOCRBean;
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

public class MineIdentityAuthenticationPresenter02 extends BasePresenter<EntityView<IdentityAuthenticationBean>> {

    /**
     * Opens the PictureSelector gallery for a single image, with a camera entry, compression on
     * and cropping off. The chosen file comes back to the activity's onActivityResult under
     * request code type, so each photo slot can pass its own type to tell results apart.
     */
    public void config(Activity context, int type) {
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage()).minSelectNum(1)
                .previewImage(false).selectionMode(PictureConfig.SINGLE).isCamera(true).enableCrop(false)
                .compress(true).glideOverride(600, 600).withAspectRatio(1, 1)
                .rotateEnabled(false).forResult(type);
    }
//    身份证照片识别
    public void ocridcard(View view, String filePath) {
        // Multipart parts keyed by header name; the file part and the businessType text part go to
        // HttpUtils.ocridcard in one request.
        Map<String, RequestBody> map = new HashMap<>();
        File file = new File(filePath);
        // The key carries its own quotes. Placed inside name="..." of the part header, it yields
        // name="uploadFile"; filename="a.jpg" for a file a.jpg. The name is percent-encoded
        // (UTF-8), so a double quote or a non-ASCII character cannot end or break the header.
        map.put("uploadFile\"; filename=\"" + Uri.encode(file.getName()), ToolsUtils.getBody(file));
        // The business type is the fixed text headimg, the same value uploadFile sends.
        map.put("businessType", ToolsUtils.getBody("headimg"));
        HttpUtils.ocridcard(new SubscriberRes<String>(view) {
            @Override
            public void onSuccess(String dataBean) {
                // The response is a raw JSON string, parsed here with Gson; the name and number
                // are each read through getResult() of a nested object.
                ShenFenZhengOCRBean shenFenZhengOCRBean = new Gson().fromJson(dataBean, ShenFenZhengOCRBean.class);
                // Only idcard_name and idcard_number are filled and every other field keeps its
                // default, so recognition delivers just these two values.
                IdentityAuthenticationBean identityAuthenticationBean = new IdentityAuthenticationBean();
                identityAuthenticationBean.idcard_name = shenFenZhengOCRBean.getName().getResult();
                identityAuthenticationBean.idcard_number = shenFenZhengOCRBean.getIdcard_number().getResult();
                // Qualified with the outer class to reach the presenter's view field, because the
                // method's View parameter is also named view.
                MineIdentityAuthenticationPresenter02.this.view.model(identityAuthenticationBean);
            }

            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        }, map);
    }

//    照片上传
    public void uploadFile(View view, String filePath,String fileType) {
        // Anything thrown inside this try is caught below and shown as a short toast with the
        // exception's message.
        try {
            Map<String, RequestBody> map = new HashMap<>();
            File file = new File(filePath);
            map.put("uploadFile\"; filename=\"" + Uri.encode(file.getName()), ToolsUtils.getBody(file));
            map.put("businessType", ToolsUtils.getBody("headimg"));
            HttpUtils.fileUpload(new SubscriberRes<String>(view) {
                @Override
                public void onSuccess(String dataBean) {
                    IdentityAuthenticationBean identityAuthenticationBean = new IdentityAuthenticationBean();
                    // fileType picks the field for the returned string: "1" fills card_front, "2"
                    // fills card_back, and any other value, null included, fills face_img. For
                    // example, fileType "3" ends in face_img. Calling equals on the literal keeps
                    // a null fileType from throwing.
                    if("1".equals(fileType)){
                        identityAuthenticationBean.card_front = dataBean;
                    }else if("2".equals(fileType)){
                        identityAuthenticationBean.card_back = dataBean;
                    }else {
                        identityAuthenticationBean.face_img = dataBean;
                    }
                    MineIdentityAuthenticationPresenter02.this.view.model(identityAuthenticationBean);
                }

                @Override
                public void completeDialog() {
                    super.completeDialog();
                }
            }, map);
        } catch (Exception e) {
            // this.view is the presenter's screen, not the View parameter, so the toast uses the
            // screen's context.
            Toast.makeText(this.view.getContext(),e.getMessage(),Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
    //    上传用户认证信息
    public void userRealnameAuthen(View view,String card_front,String card_back,String face_img,String idcard_name,String idcard_number) {
        // Sends the user id from the app-wide model plus the five values gathered by the earlier
        // calls, each under its server field name.
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", BaseApp.getModel().getUser_id());
        map.put("card_front", card_front);
        map.put("card_back", card_back);
        map.put("face_img", face_img);
        map.put("idcard_name", idcard_name);
        map.put("idcard_number", idcard_number);
        // The map is serialised to JSON and passed through AESOperator.getJsonString, and the
        // result is the only request parameter, under jsonString. Every request in this file
        // except the two multipart uploads is wrapped this way.
        String json = AESOperator.getJsonString(StringUtil.toJson(map));
        HashMap<String, Object> params = new HashMap<>();
        params.put("jsonString", json);
        // Raw SubscriberRes, so the response arrives as an Object and is not read; success alone
        // triggers the toast and finishActivity.
        HttpUtils.userRealnameAuthen(new SubscriberRes(view) {
            @Override
            public void onSuccess(Object result) {
                ToolsUtils.toast(MineIdentityAuthenticationPresenter02.this.view.getContext(),"上传成功");
                MineIdentityAuthenticationPresenter02.this.view.finishActivity();
            }

            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        }, params);
    }
    //    获取用户认证信息
    public void getuserRealnameAuthenInfo(View view) {
        // Sends only the user id; the server's IdentityAuthenticationBean goes to the screen
        // unchanged.
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", BaseApp.getModel().getUser_id());
        String json = AESOperator.getJsonString(StringUtil.toJson(map));
        HashMap<String, Object> params = new HashMap<>();
        params.put("jsonString", json);
        HttpUtils.getuserRealnameAuthenInfo(new SubscriberRes<IdentityAuthenticationBean>(view) {
            @Override
            public void onSuccess(IdentityAuthenticationBean identityAuthenticationBean) {
                MineIdentityAuthenticationPresenter02.this.view.model(identityAuthenticationBean);
            }

            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        }, params);
    }
}
