/*
 * Agreement-signing screen for a single order. initAllMembersView takes order_id from the
 * launching intent and asks the server for that order's info to get its signing URL. It then
 * enables JavaScript on the bridge web view and loads the installment agreement text into it,
 * wrapped by setWebVIewImage. The two rows below the text open WebUrlZongActivity, one with the
 * signing URL saved in url and the other with a fixed server page. Until the order-info request
 * succeeds, url stays empty and the signing row only shows a toast.
 */
package com.ixvafen.yutianyuan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.base.BasePresenter;
import com.ixvafen.yutianyuan.base.ToolBarActivity;
import com.ixvafen.yutianyuan.beans.OrderInfoBean;
import com.ixvafen.yutianyuan.network.HttpUtils;
import com.ixvafen.yutianyuan.network.SubscriberRes;
import com.ixvafen.yutianyuan.utils.AESOperator;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.utils.ToolsUtils;

import java.util.HashMap;

public class SignAgreementActivity extends ToolBarActivity {

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_sign_agreement;
    }

    @Override
    protected String provideTitle() {
        return "签署协议";
    }
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    BridgeWebView wvRecharge;
    private String order_id;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // If the extra is missing, order_id is null, and it is still put into the request map as
        // it is.
        order_id = getIntent().getStringExtra("order_id");
        getOrderInfo(rootView, order_id);

        // JavaScript must be enabled for the page's scripts and the bridge. setDefaultHandler and
        // the BridgeWebViewClient subclass are what route bridge messages between the page and the
        // app.
        wvRecharge.getSettings().setJavaScriptEnabled(true);
        wvRecharge.setDefaultHandler(new myHadlerCallBack());
        wvRecharge.setWebViewClient(new MyWebViewClient(wvRecharge));
        getFenqixieyi(rootView);
    }

    public void getFenqixieyi(View view) {
        // The request body is an empty map. As in getOrderInfo, the JSON goes through
        // AESOperator.getJsonString and is sent as the single jsonString parameter.
        String jsonString = StringUtil.toJson(new HashMap<String, Object>());
        HashMap<String, Object> par = new HashMap<>();
        par.put("jsonString", AESOperator.getJsonString(jsonString));
        HttpUtils.getFenqixieyi(new SubscriberRes<String>(view){
            @Override
            public void onSuccess(String model) {
                // The server returns an HTML fragment, which setWebVIewImage wraps in a full page;
                // the base URL and history URL are both null.
                wvRecharge.loadDataWithBaseURL(null, setWebVIewImage(model), "text/html", "utf-8", null);
            }

            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        }, par);
    }

    class MyWebViewClient extends BridgeWebViewClient {
        public MyWebViewClient(BridgeWebView webView) {
            super(webView);
        }
    }

    /**
     * 解析图片
     */
    public static String setWebVIewImage(String body) {
        // The viewport meta fits the page to the device width and turns off zoom, and the CSS caps
        // images and tables at 100% of that width with auto sizing, so wide content shrinks
        // instead of scrolling sideways. Example: a body of "<p>x</p>" is returned as
        // "<html><head>…</head><body><p>x</p></body></html>".
        String head = "<head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                "<style>table{max-width: 100%; width:auto; height:auto;}</style>" +
                "</head>";
        return "<html>" + head + "<body>" + body + "</body></html>";
    }

    class myHadlerCallBack extends DefaultHandler {
        /**
         * Bridge messages that reach the default handler are ignored: data is never read and
         * function is never called.
         */
        @Override
        public void handler(String data, CallBackFunction function) {

        }
    }

    public void onClickButton(View view) {
        switch (view.getId()) {
            case R.id.lin_tongyi:
                // This guards the initial "" value, so the signing page opens only after
                // getOrderInfo's success callback has stored a non-empty signUrl.
                if(StringUtil.isEmpty(url)){
                    ToolsUtils.toast(getContext(), "无法获取数据");
                    return;
                }
                startActivity(new Intent(getContext(), WebUrlZongActivity.class)
                        .putExtra("title", "协议")
                        .putExtra("url", url));
                break;
            case R.id.lin_fenqi_xieyi:
                startActivity(new Intent(getContext(), WebUrlZongActivity.class)
                        .putExtra("title", "分期协议")
                        .putExtra("url", HttpUtils.SERVER + "yutianyuan/h5/getH5/3"));
                break;
        }
    }

    public void getOrderInfo(View view, String order_id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("order_id", order_id);
        String jsonString = StringUtil.toJson(map);
        HashMap<String, Object> par = new HashMap<>();
        par.put("jsonString", AESOperator.getJsonString(jsonString));
        HttpUtils.getOrderInfo(new SubscriberRes<OrderInfoBean>(view) {
            @Override
            public void onSuccess(OrderInfoBean model) {
                // Only signUrl is kept from the response; it is the value onClickButton later
                // passes to WebUrlZongActivity.
                url = model.signUrl;
            }

            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        }, par);
    }

    /**
     * Starts empty so that the signing row can tell that no order info has arrived yet.
     */
    private String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind runs after super.onCreate has returned, so the bound view fields are
        // filled only from this point on.
        ButterKnife.bind(this);

    }
}
