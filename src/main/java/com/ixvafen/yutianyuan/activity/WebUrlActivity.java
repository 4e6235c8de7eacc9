/*
 * Shows a web page named by the launching intent's "url" and "title" extras in a JS-bridge web
 * view and acts on messages the page sends. initAllMembersView turns on JavaScript, installs the
 * bridge handler and client, then loads the page. Each bridge message carries a flg code that
 * opens login, the comment list, order confirmation or a customer-service chat. The chat path
 * first asks for external-storage write permission and continues from onRequestPermissionsResult
 * once it is granted.
 */
package com.ixvafen.yutianyuan.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.base.BaseApp;
import com.ixvafen.yutianyuan.base.ToolBarActivity;
import com.ixvafen.yutianyuan.beans.BridgeBean;
import com.ixvafen.yutianyuan.presenter.WebUrlPresenter;

public class WebUrlActivity extends ToolBarActivity<WebUrlPresenter> {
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
        return R.layout.ui_activity_webview;
    }

    @Override
    public WebUrlPresenter createPresenter() {
        return new WebUrlPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only if it still points here, so destroying an older instance does not wipe the
        // reference a newer one has set.
        if (mWebUrlActivity == this) {
            mWebUrlActivity = null;
        }
    }

    // Bound by WebUrlActivity$$ViewBinder
    BridgeWebView wv_recharge;
    private AlertDialog dialog;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        mWebUrlActivity = this;
        wv_recharge.getSettings().setJavaScriptEnabled(true);
        // Set before loadUrl so the page loads with the bridge client and default handler already
        // in place.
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the web view's history first; only when there is no earlier page does the key
        // fall through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wv_recharge.canGoBack()) {
            wv_recharge.goBack();//返回上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    class myHadlerCallBack extends DefaultHandler {
        @Override
        public void handler(String data, CallBackFunction function) {
            // Messages without a callback are ignored. The JSON is parsed into BridgeBean and flg
            // picks the action: 0 login, 1 comments for goods_id, 2 order confirmation with id,
            // count, spec and price passed as strings, 3 customer-service chat; any other value
            // does nothing.
            if (function != null) {
                BridgeBean bridgeBean = new Gson().fromJson(data, BridgeBean.class);
                if (bridgeBean.flg == 0) {
                    startActivity(Login02Activity.class);
                } else if (bridgeBean.flg == 1) {
                    startActivity(new Intent(getContext(), MoreCommentActivity.class)
                            .putExtra("goods_id", bridgeBean.goods_id + ""));
                } else if (bridgeBean.flg == 2) {
                    startActivity(new Intent(getContext(), AffirmOrderActivity.class)
                            .putExtra("goods_id", bridgeBean.goods_id + "")
                            .putExtra("goods_num", bridgeBean.goods_num + "")
                            .putExtra("goods_spec", bridgeBean.goods_spec + "")
                            .putExtra("goods_current_price", bridgeBean.goods_current_price + ""));
                } else if (bridgeBean.flg == 3) {
                    conversationZ();
                }
            }
        }
    }

    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_col:
                // Finishes the registered main screen if there is one, closes this screen, then
                // opens a fresh MainActivity with flag 1, so the user lands on a new main screen
                // rather than the old one.
                if (MainActivity.mMainActivity != null) {
                    MainActivity.mMainActivity.finish();
                }
                finishActivity();
                startActivity(new Intent(this, MainActivity.class)
                        .putExtra("flag", 1));
                break;
        }
    }


    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 1;

    public void conversationZ() {
        conversationWrapper();
    }

    /**
     * If write permission is missing this only requests it and returns; the chat then opens from
     * onRequestPermissionsResult. When it is already granted the chat opens at once, tagged with
     * the user's id as a string.
     */
    private void conversationWrapper() {

        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
        } else {
            conversation();
        }
    }

    private void conversation() {
        Intent intent = new MQIntentBuilder(getContext()).setCustomizedId(BaseApp.getModel().getUser_id() + "")
                .build();
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[]
            grantResults) {
        switch (requestCode) {
            case WRITE_EXTERNAL_STORAGE_REQUEST_CODE:
                // On grant the wrapper runs again, finds the permission now granted and opens the
                // chat; a denial, or an empty result from an interrupted request, leaves the user
                // on the page.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    conversationWrapper();
                }
                break;
            default:
                break;
        }
    }
}
