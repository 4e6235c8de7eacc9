package com.ixvafen.yutianyuan.utils;

import android.content.Context;
import android.widget.Toast;

import com.bigkoo.convenientbanner.ConvenientBanner;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ToolsUtils {

    public static void toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * A file part of a multipart upload.
     */
    public static RequestBody getBody(File file) {
        return RequestBody.create(MediaType.parse("application/octet-stream"), file);
    }

    /**
     * A text part of a multipart upload.
     */
    public static RequestBody getBody(String text) {
        return RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), text);
    }

    /**
     * Shows the image URLs as the banner's pages.
     */
    public static void initBannerSetting(ConvenientBanner<String> banner, ArrayList<String> images) {
        banner.setPages(images);
    }
}
