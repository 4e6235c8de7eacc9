package com.ixvafen.yutianyuan.view;

/**
 * Registration screen whose SMS code is checked by the server.
 */
public interface Register02View<T> {

    void showDialog();

    void dismissDialog();

    void snb(String msg);

    void verification();

    void yanZhengSuccess();

    void registerSuccess(T data);

    void updateUIPostAsyncTask();
}
