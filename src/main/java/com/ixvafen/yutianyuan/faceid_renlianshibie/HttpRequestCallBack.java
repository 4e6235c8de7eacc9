package com.ixvafen.yutianyuan.faceid_renlianshibie;

/**
 * The answer of a face-check request, off the main thread. responseBody is never null.
 */
public interface HttpRequestCallBack {

    void onSuccess(String response);

    void onFailure(int statusCode, byte[] responseBody);
}
