/*
 * Connects WebUrlActivity to its layout: bind puts the required wv_recharge view into the
 * activity's field and sends taps on iv_col, through a debouncing listener, to the activity's
 * OnClick; unbind clears only the web view field.
 */
package com.ixvafen.yutianyuan.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.ixvafen.yutianyuan.R;

public class WebUrlActivity$$ViewBinder<T extends WebUrlActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.wv_recharge = (BridgeWebView) finder.castView((View) finder.findRequiredView(source, R.id.wv_recharge, "field 'wv_recharge'"), R.id.wv_recharge, "field 'wv_recharge'");
		// Required lookup, so a layout without iv_col fails here at bind time rather than later on
		// tap.
		View view = (View) finder.findRequiredView(source, R.id.iv_col, "method 'OnClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.OnClick(v);
			}
		});
}
	@Override public void unbind(T target) {
		target.wv_recharge = null;
	}
}
