/*
 * Backs the refund request screen. config opens a multi-image picker. A refund is submitted with
 * photos through uploadImages or without them through applyRefund. uploadImages chains two
 * requests: the chosen files are uploaded as multipart parts, then the string the upload returns
 * is sent as refund_img in an updateRefundInfo call with the same order_detail_id, reason and
 * remark. Both paths end by passing the server's reply to view.successFile.
 */
package com.ixvafen.yutianyuan.presenter;

import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageLoader;
import com.yancy.imageselector.ImageSelector;
import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.activity.ApplyRefundActivity;
import com.ixvafen.yutianyuan.base.BasePresenter;
import com.ixvafen.yutianyuan.network.HttpUtils;
import com.ixvafen.yutianyuan.network.SubscriberRes;
import com.ixvafen.yutianyuan.utils.AESOperator;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.utils.ToolsUtils;
import com.ixvafen.yutianyuan.view.ApplyRefundView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ApplyRefundPresenter extends BasePresenter<ApplyRefundView> {
    public void config(ApplyRefundActivity activity, ImageLoader imageLoader, int requestCode) {
        // The picker allows up to five images, offers the camera, starts with no preselected paths
        // and saves photos under /ImageSelector/Pictures. Its colors are resolved from theme
        // resources through view.getContext().
        ImageSelector.open(activity, new ImageConfig.Builder(imageLoader)
                .steepToolBarColor(ContextCompat.getColor(view.getContext(), R.color.theme_color))
                .titleBgColor(ContextCompat.getColor(view.getContext(), R.color.theme_color))
                .titleSubmitTextColor(ContextCompat.getColor(view.getContext(), R.color.theme_lgray))
                .titleTextColor(ContextCompat.getColor(view.getContext(), R.color.theme_lgray))
                .mutiSelectMaxSize(5)
                .showCamera()
                .pathList(new ArrayList<String>())
                .filePath("/ImageSelector/Pictures")
                .build());
    }

    public void uploadImages(View rootView, final int order_detail_id, final String refundreason, final
    String refundremark, ArrayList<String> list) {
        // This is a raw Map because its values are built by ToolsUtils.getBody rather than being
        // plain objects; businessType is sent with the value "headimg".
        Map map = new HashMap<>();
        map.put("businessType", ToolsUtils.getBody("headimg"));
        for (int i = 0; i < list.size(); i++) {
            String path = list.get(i);
            // Each file becomes its own entry keyed by its file name, so two paths with the same
            // file name map to one key and only the last is kept.
            File file = new File(path);
            // The quote marks in the key end the part name and add a filename attribute to the
            // multipart part header; the name is percent-encoded (UTF-8) so that a quote or a
            // non-ASCII character cannot break it. An empty list uploads only businessType.
            map.put("uploadFile\"; filename=\"" + Uri.encode(file.getName()), ToolsUtils.getBody(file));
        }
        // The dialog shown here stays up across both requests and is dismissed only in the
        // callbacks of the second request.
        view.showDialog();
        HttpUtils.fileUpload(new SubscriberRes<String>(rootView) {
            @Override
            public void onSuccess(final String refund_img) {
                Map<String, Object> params = new HashMap<>();
                params.put("order_detail_id", order_detail_id);
                params.put("refund_reason", refundreason);//退款服务
                params.put("refund_remark", refundremark);//退款说明
                params.put("refund_img", refund_img);//图片集合
                String jsonString = AESOperator.getJsonString(StringUtil.toJson(params));
                // This local shadows the enclosing method's upload map and holds only the
                // jsonString payload for the refund update.
                Map<String, Object> map = new HashMap<>();
                map.put("jsonString", jsonString);
                HttpUtils.updateRefundInfo(new SubscriberRes<String>(rootView) {
                    @Override
                    public void onSuccess(String result) {
                        view.dismissDialog();
                        view.successFile(result);
                    }

                    @Override
                    public void completeDialog() {
                        view.dismissDialog();
                    }
                }, map);
            }
        }, map);
    }

    /**
     * Makes the same update call as the second step of uploadImages but without refund_img, for a
     * refund with no photos.
     */
    public void applyRefund(View rootView, int order_detail_id, String refund_reason, String refund_remark) {
        Map<String, Object> params = new HashMap<>();
        params.put("order_detail_id", order_detail_id);
        params.put("refund_reason", refund_reason);
        params.put("refund_remark", refund_remark);
        String jsonString = AESOperator.getJsonString(StringUtil.toJson(params));
        Map<String, Object> map = new HashMap<>();
        map.put("jsonString", jsonString);
        view.showDialog();
        HttpUtils.updateRefundInfo(new SubscriberRes<String>(rootView) {
            @Override
            public void onSuccess(String result) {
                view.dismissDialog();
                view.successFile(result);
            }
        }, map);
    }
}
