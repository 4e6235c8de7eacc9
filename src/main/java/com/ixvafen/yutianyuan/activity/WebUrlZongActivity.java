/*
 * Shows a titled web page from the intent's "title" and "url" extras in a JS-bridge web view, with
 * JavaScript on and the bridge client installed before loading. Bridge messages from the page are
 * accepted but ignored, Back steps through the page history first, and a static field tracks the
 * live instance.
 */
package com.ixvafen.yutianyuan.activity;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.base.ToolBarActivity;
import com.ixvafen.yutianyuan.presenter.WebUrlPresenter;

public class WebUrlZongActivity extends ToolBarActivity<WebUrlPresenter> {
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 1;
    public static Activity mWebUrlActivity;

    @Override
    protected String provideTitle() {
        return getIntent().getStringExtra("title");
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_webview_zong;
    }

    @Override
    public WebUrlPresenter createPresenter() {
        return new WebUrlPresenter();
    }

    // Bound by WebUrlZongActivity$$ViewBinder
    BridgeWebView wv_recharge;
    private AlertDialog dialog;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // This static is separate from WebUrlActivity.mWebUrlActivity despite the same name;
        // onDestroy clears it only if it still refers to this instance.
        mWebUrlActivity = this;
        wv_recharge.getSettings().setJavaScriptEnabled(true);
        wv_recharge.setDefaultHandler(new myHadlerCallBack());
        wv_recharge.setWebViewClient(new MyWebViewClient(wv_recharge));

        wv_recharge.loadUrl(getIntent().getStringExtra("url"));
    }

    class MyWebViewClient extends BridgeWebViewClient {


        public MyWebViewClient(BridgeWebView webView) {
            super(webView);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebUrlActivity == this) {
            mWebUrlActivity = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous web page while one exists; otherwise default key handling
        // applies.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wv_recharge.canGoBack()) {
            wv_recharge.goBack();//返回上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    class myHadlerCallBack extends DefaultHandler {
        /**
         * Accepts every message from the page and does nothing, so the page's callback is never
         * invoked.
         */
        @Override
        public void handler(String data, CallBackFunction function) {

        }
    }
}
