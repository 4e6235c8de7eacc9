/*
 * Loads the home screen in one request keyed by the logged-in user id and splits the response
 * among three consumers. The category list goes to the list view, and the activity list drives
 * both the banner and the static HomeFragment.activityList. The whole response is then passed to
 * the MyDataLink callback. Both setters must be called before the response arrives, because
 * onSuccess uses the banner whenever activities are present and calls the link on every success.
 */
package com.ixvafen.yutianyuan.presenter;

import android.view.View;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.ixvafen.yutianyuan.base.BaseApp;
import com.ixvafen.yutianyuan.beans.ArrayBean;
import com.ixvafen.yutianyuan.beans.HomeBean;
import com.ixvafen.yutianyuan.fragment.HomeFragment;
import com.ixvafen.yutianyuan.network.HttpUtils;
import com.ixvafen.yutianyuan.network.SubscriberRes;
import com.ixvafen.yutianyuan.utils.AESOperator;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.utils.ToolsUtils;
import com.ixvafen.yutianyuan.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HomePresenter extends ListPresenter<ArrayView<HomeBean>> {

    private ConvenientBanner<String> convenientBanner;
    private MyDataLink myDataLink;


    public void setMyDataLink(MyDataLink myDataLink) {
        this.myDataLink = myDataLink;
    }

    public void setConvenientBanner(ConvenientBanner<String> convenientBanner) {
        this.convenientBanner = convenientBanner;
    }

    /**
     * page and rows are not sent, so the request depends only on the current user.
     */
    @Override
    public void getList(View rootView, int page, int rows) {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", BaseApp.getModel().getUser_id());

        String jsonString = AESOperator.getJsonString(StringUtil.toJson(params));
        Map<String, Object> map = new HashMap<>();
        map.put("jsonString", jsonString);
        view.showDialog();
        HttpUtils.homepage(new SubscriberRes<ArrayBean<HomeBean>>(rootView) {
            @Override
            public void onSuccess(ArrayBean<HomeBean> result) {
                view.dismissDialog();
                if (result.goodsOneClassList != null && result.goodsOneClassList.size() > 0) {
                    view.addNews(result.goodsOneClassList, result.goodsOneClassList.size());
                }
                if (result.activityList != null && result.activityList.size() > 0) {
                    ArrayList<String> networkImages = new ArrayList<String>();
                    // Stored in the same order as the image URLs built below, so banner position i
                    // matches entry i of this list.
                    HomeFragment.activityList = result.activityList;
                    for (HomeBean activity : result.activityList
                    ) {
                        // For example, an img_url of "a.png" becomes HttpUtils.SERVER followed by
                        // "yutianyuan/a.png".
                        networkImages.add(HttpUtils.SERVER + "yutianyuan/" + activity.img_url);
                    }
                    ToolsUtils.initBannerSetting(convenientBanner, networkImages);
                }
                // Runs even when both lists are null or empty, so the callback sees every
                // successful response.
                myDataLink.link(result);
            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        }, map);
    }

    public interface MyDataLink {
        void link(ArrayBean<HomeBean> arrayBean);
    }
}
