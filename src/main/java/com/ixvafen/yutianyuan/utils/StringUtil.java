/*
 * Small static helpers for strings and JSON that share one Gson instance. StringToList and
 * ListToString turn a list into a JSON array text and back.
 */
package com.ixvafen.yutianyuan.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class StringUtil {

    private static final Gson GSON = new Gson();

    public static boolean isEmpty(String s) {
        // Whitespace-only text counts as empty, so "  " gives true and StringToList returns null
        // for it.
        return s == null || s.trim().length() == 0;
    }

    public static String toJson(Object o) {
        return GSON.toJson(o);
    }

    /**
     * Null gives "".
     */
    public static String toString(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    /**
     * The search history is kept as one JSON array text; null or "" gives null.
     */
    public static List<Object> StringToList(String s) {
        if (isEmpty(s)) {
            return null;
        }
        // The anonymous TypeToken subclass keeps the generic List<Object> type, which Gson needs
        // to build a list.
        return GSON.fromJson(s, new TypeToken<List<Object>>() {
        }.getType());
    }

    public static String ListToString(List<Object> list) {
        return GSON.toJson(list);
    }
}
