// Stand-in for JsBridge's reply callback, which no registry serves: onCallBack(answer) passes the
// answer back to the page that sent the message.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
