package com.ixvafen.yutianyuan.view;

import android.content.Context;

import java.util.List;

/**
 * A list screen: each loaded page is handed on through addNews.
 */
public interface ArrayView<T> {

    void showDialog();

    void dismissDialog();

    Context getContext();

    /**
     * @param count the size of this page only
     */
    void addNews(List<T> list, int count);

    void hideProgress();
}
