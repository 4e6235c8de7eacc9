package com.ixvafen.yutianyuan.view;

/**
 * Registration screen with the SMS code step.
 */
public interface RegisterView<T> {

    void showDialog();

    void dismissDialog();

    void snb(String msg);

    void verification();

    void registerSuccess(T data);

    void updateUIPostAsyncTask();
}
