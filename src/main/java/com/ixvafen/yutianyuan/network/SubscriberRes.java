package com.ixvafen.yutianyuan.network;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvafen.yutianyuan.base.BaseApp;
import com.ixvafen.yutianyuan.base.ToolBarActivity;
import com.ixvafen.yutianyuan.base.ToolBarFragment;
import com.ixvafen.yutianyuan.utils.ToolsUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * The answer to one request, on the main thread. A response {"code":200,"data":…} calls
 * onSuccess with data read as T (null when absent); any other code, an unreadable answer or a
 * failed connection shows the message and calls completeDialog instead.
 */
public abstract class SubscriberRes<T> {

    /**
     * The view that made the request.
     */
    protected View rootView;

    public SubscriberRes(View rootView) {
        this.rootView = rootView;
    }

    public abstract void onSuccess(T data);

    /**
     * Runs on every path where onSuccess does not: closes the loading dialog of the screen (the
     * fragment whose view, or else the activity) that made the request.
     */
    public void completeDialog() {
        if (rootView == null) {
            return;
        }
        Context context = rootView.getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) context).getSupportFragmentManager().getFragments()) {
                if (fragment instanceof ToolBarFragment && fragment.getView() == rootView) {
                    ((ToolBarFragment) fragment).dismissDialog();
                    return;
                }
            }
        }
        if (context instanceof ToolBarActivity) {
            ((ToolBarActivity) context).dismissDialog();
        }
    }

    void deliver(String responseText) {
        T parsed;
        try {
            JsonObject envelope = new JsonParser().parse(responseText).getAsJsonObject();
            if (envelope.get("code").getAsInt() != 200) {
                fail(envelope.has("msg") ? envelope.get("msg").getAsString() : "请求失败");
                return;
            }
            JsonElement payload = envelope.get("data");
            parsed = payload == null || payload.isJsonNull() ? null : new Gson().<T>fromJson(payload, resultType());
        } catch (RuntimeException e) {
            fail("数据解析错误");
            return;
        }
        onSuccess(parsed);
    }

    void fail(String message) {
        ToolsUtils.toast(rootView != null ? rootView.getContext() : BaseApp.getContext(), message);
        completeDialog();
    }

    /**
     * T as the anonymous subclass names it; Object for a raw use.
     */
    private Type resultType() {
        Type superclass = getClass().getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            return ((ParameterizedType) superclass).getActualTypeArguments()[0];
        }
        return Object.class;
    }
}
