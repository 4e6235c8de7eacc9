package com.ixvafen.yutianyuan.utils;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.network.HttpUtils;

import java.io.File;

public class TextUtil {

    /**
     * Null-safe for the view and the value; a null value shows "".
     */
    public static void setText(TextView view, String text) {
        if (view != null) {
            view.setText(text == null ? "" : text);
        }
    }

    /**
     * A stored relative path becomes a URL on the server; URLs and local files stay as they are.
     */
    public static String getImagePath(String path) {
        if (StringUtil.isEmpty(path) || path.startsWith("http") || path.startsWith("/")) {
            return path;
        }
        return HttpUtils.SERVER + "yutianyuan/" + path;
    }

    /**
     * Loads a URL, a stored relative path or a local file into the view; style 1 is an avatar, 6 a
     * goods or photo image.
     */
    public static void loadImage(Context context, String url, ImageView imageView, int style) {
        if (imageView == null || StringUtil.isEmpty(url)) {
            return;
        }
        url = getImagePath(url);
        if (url.startsWith("/")) {
            Glide.with(context).load(new File(url)).placeholder(R.mipmap.ic_launcher).into(imageView);
        } else {
            Glide.with(context).load(url).placeholder(R.mipmap.ic_launcher).into(imageView);
        }
    }

    /**
     * 13812345678 shows as 138****5678.
     */
    public static String hidePhone(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /**
     * A mainland mobile number: 11 digits starting with 13–19.
     */
    public static boolean isMobile(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }
}
