package com.ixvafen.yutianyuan.view;

import android.content.Context;

/**
 * A screen that shows one loaded object.
 */
public interface EntityView<T> {

    void showDialog();

    void dismissDialog();

    Context getContext();

    void finishActivity();

    void model(T data);
}
