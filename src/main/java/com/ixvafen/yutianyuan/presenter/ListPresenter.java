package com.ixvafen.yutianyuan.presenter;

import android.view.View;

import com.ixvafen.yutianyuan.base.BasePresenter;
import com.ixvafen.yutianyuan.view.ArrayView;

/**
 * Base for list screens; subclasses build the request in getList and hand each page to the
 * ArrayView.
 */
public abstract class ListPresenter<V extends ArrayView> extends BasePresenter<V> {


    /**
     * 获取列表
     *
     * @param rootView 根布局
     * @param page     当前页
     * @param rows     每页长度
     */
    public abstract void getList(View rootView, int page, int rows);

}
