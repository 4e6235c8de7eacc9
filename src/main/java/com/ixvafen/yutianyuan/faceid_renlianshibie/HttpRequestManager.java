/*
 * Sends two kinds of multipart POST to the face-check server through one shared OkHttp client.
 * getBizToken builds a form of sign, version, type and identity fields with an optional image;
 * verify builds a form with a token and a binary data part. Both go through post, which puts the
 * server address in front of the path and turns the OkHttp outcome into exactly one
 * HttpRequestCallBack call. Neither method blocks: the callback runs later on an OkHttp worker
 * thread.
 */
package com.ixvafen.yutianyuan.faceid_renlianshibie;

import android.content.Context;

import com.ixvafen.yutianyuan.network.HttpUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts the face-check requests (multipart forms) and reports the answer off the main thread.
 */
public class HttpRequestManager {

    /**
     * Created when the class loads, so every caller shares this one instance and its single
     * client, with the client's connection pool and dispatcher.
     */
    private static final HttpRequestManager INSTANCE = new HttpRequestManager();
    private final OkHttpClient client = new OkHttpClient();

    /**
     * The face-check server: the setting yutianyuan.faceid, else the app's server, whose stand-in
     * answers the faceid/ paths. Request URLs are paths on it.
     */
    public static String server() {
        // Read again for every request, so a change to the property or to HttpUtils.SERVER applies
        // to the next call.
        return System.getProperty("yutianyuan.faceid", HttpUtils.SERVER);
    }

    public static HttpRequestManager getInstance() {
        return INSTANCE;
    }

    public void getBizToken(Context context, String url, String sign, String signVersion, String bizType,
                            int detectType, String idcardName, String idcardNumber, String imageRef1,
                            byte[] imageBest, HttpRequestCallBack callBack) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("sign", sign)
                .addFormDataPart("sign_version", signVersion)
                .addFormDataPart("liveness_type", bizType)
                .addFormDataPart("comparison_type", String.valueOf(detectType))
                .addFormDataPart("idcard_name", idcardName == null ? "" : idcardName)
                .addFormDataPart("idcard_number", idcardNumber == null ? "" : idcardNumber)
                .addFormDataPart("image_ref1", imageRef1 == null ? "" : imageRef1);
        // The image part is left out when imageBest is null; otherwise it goes as a file part
        // whose name and filename are both image_best.
        if (imageBest != null) {
            body.addFormDataPart("image_best", "image_best",
                    RequestBody.create(MediaType.parse("application/octet-stream"), imageBest));
        }
        post(url, body.build(), callBack);
    }

    public void verify(Context context, String url, String sign, String signVersion, String bizToken,
                       byte[] megliveData, HttpRequestCallBack callBack) {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("sign", sign)
                .addFormDataPart("sign_version", signVersion)
                .addFormDataPart("biz_token", bizToken)
                .addFormDataPart("meglive_data", "meglive_data",
                        RequestBody.create(MediaType.parse("application/octet-stream"), megliveData))
                .build();
        post(url, body, callBack);
    }

    private void post(String url, RequestBody body, final HttpRequestCallBack callBack) {
        client.newCall(new Request.Builder().url(server() + url).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // -1 marks a transport failure as distinct from any HTTP status. String.valueOf
                // turns a null message into the text "null", so the byte array is never null;
                // getBytes uses the platform charset.
                callBack.onFailure(-1, String.valueOf(e.getMessage()).getBytes());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The whole body is read before the status is checked, so the failure path also
                // receives what the server sent.
                byte[] bytes = response.body().bytes();
                // isSuccessful covers codes 200 to 299; any other code, such as 500, goes to
                // onFailure with that code and the raw body bytes.
                if (response.isSuccessful()) {
                    callBack.onSuccess(new String(bytes, "UTF-8"));
                } else {
                    callBack.onFailure(response.code(), bytes);
                }
            }
        });
    }
}
