/*
 * Backs the goods-review screen: it loads the goods of one order, opens a photo picker, uploads
 * photos and submits the reviews. setOrder_id must be called before getList, because order_id is
 * the only field of that request and otherwise stays 0. Upload and submit results go out as local
 * broadcasts on the constructor's context, not through the view. A screen must register for those
 * actions with the same LocalBroadcastManager to react to them.
 */
package com.ixvafen.yutianyuan.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageLoader;
import com.yancy.imageselector.ImageSelector;
import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.activity.EvaluateActivity;
import com.ixvafen.yutianyuan.base.BaseApp;
import com.ixvafen.yutianyuan.beans.EvaluateBeans;
import com.ixvafen.yutianyuan.network.HttpUtils;
import com.ixvafen.yutianyuan.network.SubscriberRes;
import com.ixvafen.yutianyuan.utils.AESOperator;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.utils.ToolsUtils;
import com.ixvafen.yutianyuan.view.ArrayView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EvaluatePresenter extends ListPresenter<ArrayView<EvaluateBeans>> {
    /**
     * Used for the local broadcasts and the success toast; the photo picker's colours are read
     * from view.getContext() instead.
     */
    public Context context;

    private int order_id;

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public EvaluatePresenter(Context context) {
        this.context = context;
    }

    @Override
    public void getList(View v, int page, int rows) {
            Map<String,Object> map = new HashMap<>();
            map.put("order_id",order_id);
            String jsonString = AESOperator.getJsonString(StringUtil.toJson(map));
            Map<String, Object> maps = new HashMap<>();
            maps.put("jsonString",jsonString);
            view.showDialog();
            // The list arrives whole and goes to addNews with its own size; result.size() assumes
            // a non-null list.
            HttpUtils.getCommentGoodsInfo(new SubscriberRes<ArrayList<EvaluateBeans>>(v) {
                @Override
                public void onSuccess(ArrayList<EvaluateBeans> result) {
                    view.dismissDialog();
                    view.addNews(result,result.size());
                }

                @Override
                public void completeDialog() {
                    view.dismissDialog();
                }
            },maps);

    }



    /*选择照片*/
    public void config(EvaluateActivity activity, ImageLoader imageLoader, int requestCode){
        // Opens the selector for up to 5 images, with a camera entry and an empty starting
        // selection. The title and toolbar colours come from the view's context.
        ImageSelector.open(activity,new ImageConfig
                .Builder(imageLoader)
                .steepToolBarColor(ContextCompat.getColor(view.getContext(),R.color.theme_color))
                .titleBgColor(ContextCompat.getColor(view.getContext(),R.color.theme_color))
                .titleSubmitTextColor(ContextCompat.getColor(view.getContext(),R.color.theme_lgray))
                .titleTextColor(ContextCompat.getColor(view.getContext(),R.color.theme_lgray))
                .mutiSelectMaxSize(5)
                .showCamera()
                .pathList(new ArrayList<String>())
                .filePath("/ImageSelector/Pictures")
                .build());
    }


    public void uploadImages(View v,List<String> imgPaths){
        // The map holds request bodies built by ToolsUtils.getBody: a businessType part with the
        // text headimg, then one part per file. With an empty imgPaths only businessType is sent.
        Map map = new HashMap<>();
        map.put("businessType", ToolsUtils.getBody("headimg"));

        for (int i = 0; i < imgPaths.size(); i++) {
            File file = new File(imgPaths.get(i));
            // The key holds a filename clause after the part name, so each file is its own
            // uploadFile part, its name percent-encoded (UTF-8) so that a quote or a non-ASCII
            // character cannot break the header. Two files with the same name share one key, and
            // only the last is kept.
            map.put("uploadFile\"; filename=\"" + Uri.encode(file.getName()), ToolsUtils.getBody(file));
        }
        view.showDialog();
        HttpUtils.fileUpload(new SubscriberRes<String>(v) {
            @Override
            public void onSuccess(String imgUrl) {
                view.dismissDialog();
                // One broadcast is sent per upload call, carrying the single string the server
                // returned for all the files together.
                Intent intent = new Intent("android.intent.action.EVALUATEPOSITIONIMG");
                intent.putExtra("imgUrl", imgUrl);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
        }, map);
    }

    public void addCommentGoods(View v,List<EvaluateBeans> list){
        Map<String,Object> map = new HashMap<>();
        map.put("list",list);
        map.put("user_id",BaseApp.getModel().getUser_id());
        // Unlike the other requests here, this passes the map itself to getJsonString(Map) rather than
        // a JSON string.
        String jsonString = AESOperator.getJsonString(map);
        Map<String,Object> maps = new HashMap<>();
        maps.put("jsonString",jsonString);
        view.showDialog();
        HttpUtils.addCommentGoods(new SubscriberRes<String>(v){
            @Override
            public void onSuccess(String result) {
                view.dismissDialog();
                // A toast confirms success, then a broadcast with no extras tells listeners the
                // review went through; the view itself only gets dismissDialog.
                ToolsUtils.toast(context,"评价成功");
                Intent intent = new Intent("android.intent.action.EVALUATEPOSITIONSUCCESS");
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        },maps);
    }
}
