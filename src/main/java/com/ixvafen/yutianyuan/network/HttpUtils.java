/*
 * Maps each API name to a POST at SERVER + "yutianyuan/app/" + name. Each public wrapper picks a
 * name and a result type. post turns a parameter map into a URL-encoded form, upload turns ready
 * part bodies into a multipart form, and both pass to send, which enqueues the request on one
 * shared OkHttp client. Every outcome is handed over on the main thread through MAIN: the response
 * text goes to SubscriberRes.deliver, which reads the JSON envelope, and a connection failure goes
 * to fail. Each wrapper returns at once without waiting for the answer.
 */
package com.ixvafen.yutianyuan.network;

import android.os.Handler;
import android.os.Looper;

import com.ixvafen.yutianyuan.beans.AboutUsBeans;
import com.ixvafen.yutianyuan.beans.AddressBean;
import com.ixvafen.yutianyuan.beans.AffirmOrderBeans;
import com.ixvafen.yutianyuan.beans.ArrayBean;
import com.ixvafen.yutianyuan.beans.BounsBean;
import com.ixvafen.yutianyuan.beans.BounsConsumeBean;
import com.ixvafen.yutianyuan.beans.BounsListBean;
import com.ixvafen.yutianyuan.beans.BounsRecordBean;
import com.ixvafen.yutianyuan.beans.ConsumeDetailBean;
import com.ixvafen.yutianyuan.beans.EvaluateBeans;
import com.ixvafen.yutianyuan.beans.FenQiPlanBean;
import com.ixvafen.yutianyuan.beans.GetBounsBean;
import com.ixvafen.yutianyuan.beans.GoodsBean;
import com.ixvafen.yutianyuan.beans.GoodsClassBeans;
import com.ixvafen.yutianyuan.beans.HomeBean;
import com.ixvafen.yutianyuan.beans.IdentityAuthenticationBean;
import com.ixvafen.yutianyuan.beans.LoginBean;
import com.ixvafen.yutianyuan.beans.LogisticsBeans;
import com.ixvafen.yutianyuan.beans.MineAuditStatusBean;
import com.ixvafen.yutianyuan.beans.MineQualificationReviewBean;
import com.ixvafen.yutianyuan.beans.MineRepaymentBean;
import com.ixvafen.yutianyuan.beans.MoreCommentBeans;
import com.ixvafen.yutianyuan.beans.MyBean;
import com.ixvafen.yutianyuan.beans.MypayNumBeans;
import com.ixvafen.yutianyuan.beans.ObligationBean;
import com.ixvafen.yutianyuan.beans.OrderDataBeans;
import com.ixvafen.yutianyuan.beans.OrderInfoBean;
import com.ixvafen.yutianyuan.beans.PickUpStationBean;
import com.ixvafen.yutianyuan.beans.RechargeBean;
import com.ixvafen.yutianyuan.beans.RecommendNumBeans;
import com.ixvafen.yutianyuan.beans.RefundBean;
import com.ixvafen.yutianyuan.beans.RefundInfoBean;
import com.ixvafen.yutianyuan.beans.ShopCarBean;
import com.ixvafen.yutianyuan.beans.SystemNewsBean;
import com.ixvafen.yutianyuan.beans.TeaRecordBean;
import com.ixvafen.yutianyuan.beans.WeixinPay;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The server's API: each call posts its parameters (the sealed jsonString, or multipart parts)
 * to SERVER + "yutianyuan/app/" + its name and hands the answer to the subscriber on the main
 * thread.
 */
public class HttpUtils {

    /**
     * The server address, the one setting every address of the app goes through.
     */
    public static String SERVER = System.getProperty("yutianyuan.server", "http://127.0.0.1:8080/");

    /**
     * One client serves every call, so all requests share its connection pool and dispatcher.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * Bound to the main looper, so subscriber code that runs through it can touch views.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Each value goes through String.valueOf, so the number 3 is sent as "3" and a null value as
     * the text "null". Fields are added in the map's iteration order.
     */
    private static void post(String method, SubscriberRes<?> subscriber, Map<String, Object> params) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            body.add(e.getKey(), String.valueOf(e.getValue()));
        }
        // The form body is sent exactly as built; any sealing of the values has to be done by the
        // caller before the map arrives here.
        send(method, subscriber, body.build());
    }

    /**
     * A part's key is its form name, or a name with a filename: uploadFile"; filename="a.png
     */
    private static void upload(String method, SubscriberRes<?> subscriber, Map<String, RequestBody> parts) {
        // FORM sets the multipart/form-data content type that form servers expect for uploads.
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, RequestBody> e : parts.entrySet()) {
            // The key is placed between quotes unchanged, which is what lets a key carry a
            // filename. For example, the key uploadFile"; filename="a.png gives form-data;
            // name="uploadFile"; filename="a.png". OkHttp adds the part's Content-Type from its
            // body.
            body.addPart(Headers.of("Content-Disposition", "form-data; name=\"" + e.getKey() + "\""), e.getValue());
        }
        // Uses the same URL scheme as a form post; only the body type differs.
        send(method, subscriber, body.build());
    }

    private static void send(String method, final SubscriberRes<?> subscriber, RequestBody body) {
        Request request = new Request.Builder().url(SERVER + "yutianyuan/app/" + method).post(body).build();
        // enqueue returns at once; exactly one of the two callbacks below runs later on an OkHttp
        // thread.
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Moved to the main thread rather than run here, because fail shows a toast and
                // dismisses a dialog.
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        subscriber.fail("网络连接失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read in full on the OkHttp thread, where blocking I/O is allowed,
                // and only the finished string crosses to the main thread. The status is not
                // checked: an error status that has a body still reaches deliver, which judges the
                // answer by its JSON code field.
                final String text = response.body().string();
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        // deliver runs on the main thread, so onSuccess and any failure toast
                        // happen there too.
                        subscriber.deliver(text);
                    }
                });
            }
        });
    }

    /**
     * The type argument in a wrapper's signature only checks the caller when compiling. deliver
     * parses data into the type argument of the subscriber's own anonymous class, as resultType
     * reads it. With SubscriberRes<String>, a data field that is a JSON string arrives as that
     * string.
     */
    public static void addCommentGoods(SubscriberRes<String> subscriber, Map<String, Object> params) {
        post("addCommentGoods", subscriber, params);
    }

    /**
     * Posts to the addFeedback path; the subscriber's data is read as whatever type its anonymous
     * class names, here declared as AddressBean.
     */
    public static void addFeedback(SubscriberRes<AddressBean> subscriber, Map<String, Object> params) {
        post("addFeedback", subscriber, params);
    }

    public static void addUserAddress(SubscriberRes<AddressBean> subscriber, Map<String, Object> params) {
        post("addUserAddress", subscriber, params);
    }

    public static void bonusClaim(SubscriberRes<GetBounsBean> subscriber, Map<String, Object> params) {
        post("bonusClaim", subscriber, params);
    }

    /**
     * With an Object type argument, Gson maps data into its generic form: objects become maps,
     * arrays become lists and numbers become Double.
     */
    public static void checkSms(SubscriberRes<Object> subscriber, Map<String, Object> params) {
        post("checkSms", subscriber, params);
    }

    public static void deleteShopCar(SubscriberRes<String> subscriber, Map<String, Object> params) {
        post("deleteShopCar", subscriber, params);
    }

    public static void deleteUserAddress(SubscriberRes<AddressBean> subscriber, Map<String, Object> params) {
        post("deleteUserAddress", subscriber, params);
    }

    /**
     * Goes through upload instead of post, so the map holds finished part bodies, and each key may
     * carry a filename as upload shows.
     */
    public static void fileUpload(SubscriberRes<String> subscriber, Map<String, RequestBody> params) {
        upload("fileUpload", subscriber, params);
    }

    /**
     * Method names are used exactly as written for the last path segment, so the capital F becomes
     * part of the URL.
     */
    public static void ForgetPassword(SubscriberRes<LoginBean> subscriber, Map<String, Object> params) {
        post("ForgetPassword", subscriber, params);
    }

    public static void getAboutUs(SubscriberRes<AboutUsBeans> subscriber, Map<String, Object> params) {
        post("getAboutUs", subscriber, params);
    }

    /**
     * A list type such as ArrayList<MineAuditStatusBean> is filled from a JSON array in data. A
     * missing or null data still gives onSuccess(null), not an empty list.
     */
    public static void getAuthenOrderInfoList(SubscriberRes<ArrayList<MineAuditStatusBean>> subscriber, Map<String, Object> params) {
        post("getAuthenOrderInfoList", subscriber, params);
    }

    /**
     * Being static and taking two parameters, this overloads Object.getClass() and does not
     * override it; the path segment is getClass.
     */
    public static void getClass(SubscriberRes<ArrayList<GoodsClassBeans>> subscriber, Map<String, Object> params) {
        post("getClass", subscriber, params);
    }

    public static void getCommentGoodsInfo(SubscriberRes<ArrayList<EvaluateBeans>> subscriber, Map<String, Object> params) {
        post("getCommentGoodsInfo", subscriber, params);
    }

    public static void getCompleteOrderInfoList(SubscriberRes<ArrayList<MineAuditStatusBean>> subscriber, Map<String, Object> params) {
        post("getCompleteOrderInfoList", subscriber, params);
    }

    public static void getFenqiPlan(SubscriberRes<ArrayList<FenQiPlanBean>> subscriber, Map<String, Object> params) {
        post("getFenqiPlan", subscriber, params);
    }

    /**
     * The agreement text comes back as the String that Gson reads from data.
     */
    public static void getFenqixieyi(SubscriberRes<String> subscriber, Map<String, Object> params) {
        post("getFenqixieyi", subscriber, params);
    }

    public static void getGetPassword(SubscriberRes<MyBean> subscriber, Map<String, Object> params) {
        post("getGetPassword", subscriber, params);
    }

    public static void getGoodsCommentList(SubscriberRes<ArrayList<MoreCommentBeans>> subscriber, Map<String, Object> params) {
        post("getGoodsCommentList", subscriber, params);
    }

    public static void getGoodsList(SubscriberRes<ArrayList<GoodsBean>> subscriber, Map<String, Object> params) {
        post("getGoodsList", subscriber, params);
    }

    public static void getGoodsSearchList(SubscriberRes<ArrayList<GoodsBean>> subscriber, Map<String, Object> params) {
        post("getGoodsSearchList", subscriber, params);
    }

    public static void getLogistics(SubscriberRes<LogisticsBeans> subscriber, Map<String, Object> params) {
        post("getLogistics", subscriber, params);
    }

    public static void getOrderInfo(SubscriberRes<OrderInfoBean> subscriber, Map<String, Object> params) {
        post("getOrderInfo", subscriber, params);
    }

    public static void getOrderInfoList(SubscriberRes<ArrayList<ObligationBean>> subscriber, Map<String, Object> params) {
        post("getOrderInfoList", subscriber, params);
    }

    public static void getPayCode(SubscriberRes<MypayNumBeans> subscriber, Map<String, Object> params) {
        post("getPayCode", subscriber, params);
    }

    public static void getPickupStation(SubscriberRes<PickUpStationBean> subscriber, Map<String, Object> params) {
        post("getPickupStation", subscriber, params);
    }

    public static void getReferralCode(SubscriberRes<RecommendNumBeans> subscriber, Map<String, Object> params) {
        post("getReferralCode", subscriber, params);
    }

    public static void getRefillCardDeclareList(SubscriberRes<ArrayList<RechargeBean>> subscriber, Map<String, Object> params) {
        post("getRefillCardDeclareList", subscriber, params);
    }

    public static void getRefundOrder(SubscriberRes<RefundInfoBean> subscriber, Map<String, Object> params) {
        post("getRefundOrder", subscriber, params);
    }

    public static void getRefundOrderList(SubscriberRes<ArrayList<RefundBean>> subscriber, Map<String, Object> params) {
        post("getRefundOrderList", subscriber, params);
    }

    public static void getRepaymentPlan(SubscriberRes<MineRepaymentBean> subscriber, Map<String, Object> params) {
        post("getRepaymentPlan", subscriber, params);
    }

    public static void getShopCarList(SubscriberRes<ArrayList<ShopCarBean>> subscriber, Map<String, Object> params) {
        post("getShopCarList", subscriber, params);
    }

    /**
     * Like checkSms, takes an Object subscriber, so any data arrives in Gson's generic form.
     */
    public static void getSms(SubscriberRes<Object> subscriber, Map<String, Object> params) {
        post("getSms", subscriber, params);
    }

    public static void getSystemNews(SubscriberRes<ArrayList<SystemNewsBean>> subscriber, Map<String, Object> params) {
        post("getSystemNews", subscriber, params);
    }

    public static void getTeaRecordList(SubscriberRes<ArrayList<TeaRecordBean>> subscriber, Map<String, Object> params) {
        post("getTeaRecordList", subscriber, params);
    }

    public static void getTransDetailList(SubscriberRes<ArrayList<ConsumeDetailBean>> subscriber, Map<String, Object> params) {
        post("getTransDetailList", subscriber, params);
    }

    public static void getUserAddressList(SubscriberRes<ArrayList<AddressBean>> subscriber, Map<String, Object> params) {
        post("getUserAddressList", subscriber, params);
    }

    public static void getUserBonusList(SubscriberRes<ArrayList<BounsListBean>> subscriber, Map<String, Object> params) {
        post("getUserBonusList", subscriber, params);
    }

    public static void getUserBouns(SubscriberRes<BounsBean> subscriber, Map<String, Object> params) {
        post("getUserBouns", subscriber, params);
    }

    public static void getUserBounsconsume(SubscriberRes<BounsConsumeBean> subscriber, Map<String, Object> params) {
        post("getUserBounsconsume", subscriber, params);
    }

    public static void getUserGetList(SubscriberRes<ArrayList<BounsRecordBean>> subscriber, Map<String, Object> params) {
        post("getUserGetList", subscriber, params);
    }

    public static void getUserInfo(SubscriberRes<MyBean> subscriber, Map<String, Object> params) {
        post("getUserInfo", subscriber, params);
    }

    public static void getuserRealnameAuthenInfo(SubscriberRes<IdentityAuthenticationBean> subscriber, Map<String, Object> params) {
        post("getuserRealnameAuthenInfo", subscriber, params);
    }

    public static void getuserZizhiAuthenInfo(SubscriberRes<MineQualificationReviewBean> subscriber, Map<String, Object> params) {
        post("getuserZizhiAuthenInfo", subscriber, params);
    }

    public static void goodsPurchase(SubscriberRes<AffirmOrderBeans> subscriber, Map<String, Object> params) {
        post("goodsPurchase", subscriber, params);
    }

    /**
     * data is read into the generic wrapper ArrayBean<HomeBean>; its shape comes from those beans,
     * not from this class.
     */
    public static void homepage(SubscriberRes<ArrayBean<HomeBean>> subscriber, Map<String, Object> params) {
        post("homepage", subscriber, params);
    }

    /**
     * Login, like Register, keeps its capital letter in the URL path.
     */
    public static void Login(SubscriberRes<LoginBean> subscriber, Map<String, Object> params) {
        post("Login", subscriber, params);
    }

    /**
     * A second multipart call like fileUpload; its parts go out exactly as given, with no form
     * encoding added here.
     */
    public static void ocridcard(SubscriberRes<String> subscriber, Map<String, RequestBody> params) {
        upload("ocridcard", subscriber, params);
    }

    public static void Register(SubscriberRes<LoginBean> subscriber, Map<String, Object> params) {
        post("Register", subscriber, params);
    }

    /**
     * Answers with a WeixinPay bean, as userWeiXinPay does, while repaymentOrderZFB below answers
     * with a plain string.
     */
    public static void repaymentOrder(SubscriberRes<WeixinPay> subscriber, Map<String, Object> params) {
        post("repaymentOrder", subscriber, params);
    }

    public static void repaymentOrderZFB(SubscriberRes<String> subscriber, Map<String, Object> params) {
        post("repaymentOrderZFB", subscriber, params);
    }

    public static void shopCarConfirmOrder(SubscriberRes<OrderDataBeans> subscriber, Map<String, Object> params) {
        post("shopCarConfirmOrder", subscriber, params);
    }

    public static void shopCarSettle(SubscriberRes<AffirmOrderBeans> subscriber, Map<String, Object> params) {
        post("shopCarSettle", subscriber, params);
    }

    /**
     * Shares LoginBean as its result type with Login and Register, so the same bean class must fit
     * all three answers.
     */
    public static void thirdLogin(SubscriberRes<LoginBean> subscriber, Map<String, Object> params) {
        post("thirdLogin", subscriber, params);
    }

    public static void updateOrderStatus(SubscriberRes<String> subscriber, Map<String, Object> params) {
        post("updateOrderStatus", subscriber, params);
    }

    public static void updatePassword(SubscriberRes<AddressBean> subscriber, Map<String, Object> params) {
        post("updatePassword", subscriber, params);
    }

    public static void updateRefundInfo(SubscriberRes<String> subscriber, Map<String, Object> params) {
        post("updateRefundInfo", subscriber, params);
    }

    public static void updateShopCarGoods(SubscriberRes<String> subscriber, Map<String, Object> params) {
        post("updateShopCarGoods", subscriber, params);
    }

    public static void updateUserAddress(SubscriberRes<AddressBean> subscriber, Map<String, Object> params) {
        post("updateUserAddress", subscriber, params);
    }

    /**
     * Reads the answer as a LoginBean, unlike getUserInfo, which reads a MyBean.
     */
    public static void updateUserInfo(SubscriberRes<LoginBean> subscriber, Map<String, Object> params) {
        post("updateUserInfo", subscriber, params);
    }

    public static void userPay(SubscriberRes<String> subscriber, Map<String, Object> params) {
        post("userPay", subscriber, params);
    }

    public static void userRealnameAuthen(SubscriberRes<Object> subscriber, Map<String, Object> params) {
        post("userRealnameAuthen", subscriber, params);
    }

    public static void userWeiXinPay(SubscriberRes<WeixinPay> subscriber, Map<String, Object> params) {
        post("userWeiXinPay", subscriber, params);
    }

    public static void userZizhiAuthen(SubscriberRes<Object> subscriber, Map<String, Object> params) {
        // Like userRealnameAuthen, takes an Object subscriber, so any data comes back in Gson's
        // generic form.
        post("userZizhiAuthen", subscriber, params);
    }
}
