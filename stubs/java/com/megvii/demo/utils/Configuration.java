// Stand-in for the Megvii (Face++) ID-card demo's settings helper, which no registry serves: keeps
// the orientation and card side in SharedPreferences and a per-install UUID for licence requests.
package com.megvii.demo.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class Configuration {
    private static final String PREFS = "megvii_configuration";

    private Configuration() {
    }

    public static void setIsVertical(Context context, boolean vertical) {
        prefs(context).edit().putBoolean("isVertical", vertical).apply();
    }

    /** 1 = front (portrait side), 2 = back. */
    public static void setCardType(Context context, int cardType) {
        prefs(context).edit().putInt("cardType", cardType).apply();
    }

    public static synchronized String getUUID(Context context) {
        SharedPreferences prefs = prefs(context);
        String uuid = prefs.getString("uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
