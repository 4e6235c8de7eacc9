/*
 * Empty presenter subclass of BasePresenter, used raw with no view type argument.
 */
package com.ixvafen.yutianyuan.presenter;

import com.ixvafen.yutianyuan.base.BasePresenter;

public class MyOrderPresenter extends BasePresenter {
}
