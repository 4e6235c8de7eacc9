/*
 * Declares no members and extends BasePresenter raw, without a view type argument.
 */
package com.ixvafen.yutianyuan.presenter;

import com.ixvafen.yutianyuan.base.BasePresenter;

public class SettingPresenter extends BasePresenter {
}
