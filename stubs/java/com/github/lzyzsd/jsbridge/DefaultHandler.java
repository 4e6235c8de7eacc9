// Stand-in for JsBridge's default message handler, which no registry serves: BridgeWebView hands it
// every message a page sends, on the main thread. This base answers nothing; the app overrides
// handler().
package com.github.lzyzsd.jsbridge;

public class DefaultHandler {
    public void handler(String data, CallBackFunction function) {
    }
}
