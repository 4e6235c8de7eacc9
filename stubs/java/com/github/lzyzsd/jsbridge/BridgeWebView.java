// Stand-in for JsBridge's BridgeWebView, which no registry serves: a WebView that exposes the
// JavaScript object window.WebViewJavascriptBridge. A page calls
//   WebViewJavascriptBridge.send(data)                 or
//   WebViewJavascriptBridge.send(data, "callbackName")
// and the message is handed, on the main thread, to the default handler with a CallBackFunction;
// an answer given to it is passed back to the page by calling window[callbackName](answer)
// (window.onBridgeResponse(answer) for the one-argument form), if that function exists.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

public class BridgeWebView extends WebView {
    public static final String JS_INTERFACE_NAME = "WebViewJavascriptBridge";
    private static final String DEFAULT_RESPONSE_FUNCTION = "onBridgeResponse";

    private volatile DefaultHandler defaultHandler = new DefaultHandler();

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new JavascriptBridge(), JS_INTERFACE_NAME);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void setDefaultHandler(DefaultHandler handler) {
        this.defaultHandler = handler != null ? handler : new DefaultHandler();
    }

    /** The object installed as window.WebViewJavascriptBridge; its methods may be called from any thread. */
    public class JavascriptBridge {
        @JavascriptInterface
        public void send(String data) {
            deliver(data, DEFAULT_RESPONSE_FUNCTION);
        }

        @JavascriptInterface
        public void send(String data, String callbackName) {
            deliver(data, callbackName == null || callbackName.isEmpty() ? DEFAULT_RESPONSE_FUNCTION : callbackName);
        }
    }

    private void deliver(final String data, final String callbackName) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                defaultHandler.handler(data, new CallBackFunction() {
                    @Override
                    public void onCallBack(String answer) {
                        respond(callbackName, answer);
                    }
                });
            }
        });
    }

    private void respond(String callbackName, String answer) {
        String fn = "window[" + JSONObject.quote(callbackName) + "]";
        String arg = answer == null ? "null" : JSONObject.quote(answer);
        final String script = "(function(){var f=" + fn + ";if(typeof f==='function'){f(" + arg + ");}})();";
        runOnMain(new Runnable() {
            @Override
            public void run() {
                evaluateJavascript(script, null);
            }
        });
    }

    private void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
