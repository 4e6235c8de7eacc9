// Stand-in for JsBridge's WebViewClient, which no registry serves: pages and links open inside the
// BridgeWebView it belongs to (the bridge object itself is installed by BridgeWebView).
package com.github.lzyzsd.jsbridge;

import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {
    protected final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }
}
