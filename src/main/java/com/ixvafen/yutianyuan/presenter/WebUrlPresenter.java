/*
 * Binds an EntityView of WebBean to BasePresenter and adds no behaviour of its own.
 */
package com.ixvafen.yutianyuan.presenter;

import com.ixvafen.yutianyuan.base.BasePresenter;
import com.ixvafen.yutianyuan.beans.WebBean;
import com.ixvafen.yutianyuan.view.EntityView;

public class WebUrlPresenter extends BasePresenter<EntityView<WebBean>> {
}
