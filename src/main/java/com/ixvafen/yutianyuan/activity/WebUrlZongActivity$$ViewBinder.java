/*
 * Binds the required wv_recharge view from the layout into WebUrlZongActivity's field and clears
 * it again on unbind; no click handlers are wired.
 */
package com.ixvafen.yutianyuan.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.ixvafen.yutianyuan.R;

public class WebUrlZongActivity$$ViewBinder<T extends WebUrlZongActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.wv_recharge = (BridgeWebView) finder.castView((View) finder.findRequiredView(source, R.id.wv_recharge, "field 'wv_recharge'"), R.id.wv_recharge, "field 'wv_recharge'");
}
	@Override public void unbind(T target) {
		target.wv_recharge = null;
	}
}
