package com.ixvafen.yutianyuan.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Seals a request for the jsonString field: Base64 of AES/CBC/PKCS5Padding over the UTF-8 JSON.
 * The server opens it with the same key and IV.
 */
public class AESOperator {

    private static final String KEY = "q7Lm2Xv9Rt4Wb8Ke";
    private static final String IV = "Nc3Hp6Zs1Yd5Fg0J";

    public static String getJsonString(String json) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE,
                    new SecretKeySpec(KEY.getBytes(StandardCharsets.US_ASCII), "AES"),
                    new IvParameterSpec(IV.getBytes(StandardCharsets.US_ASCII)));
            byte[] sealed = cipher.doFinal(json.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(sealed, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getJsonString(Map<String, Object> map) {
        return getJsonString(StringUtil.toJson(map));
    }
}
