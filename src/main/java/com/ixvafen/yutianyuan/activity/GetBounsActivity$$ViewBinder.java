/*
 * Binds the five views of the bonus-claim screen onto the target activity's fields through the
 * ButterKnife finder, and wires three of them to the activity's onclick method through debouncing
 * listeners. bind must run after the layout is inflated, because each lookup is required and fails
 * when its id is absent; unbind clears the same five fields afterwards.
 */
package com.ixvafen.yutianyuan.activity;

import android.view.View;

import com.ixvafen.yutianyuan.R;

public class GetBounsActivity$$ViewBinder<T extends com.ixvafen.yutianyuan.activity.GetBounsActivity> implements butterknife.ButterKnife.ViewBinder<T> {
	@Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// A required lookup fails here when the id is missing, and the quoted text names the field
		// and method in that error.
		view = finder.findRequiredView(source, R.id.bouns_jilu, "field 'bouns_jilu' and method 'onclick'");
		target.bouns_jilu = finder.castView(view, R.id.bouns_jilu, "field 'bouns_jilu'");
		view.setOnClickListener(
			new butterknife.internal.DebouncingOnClickListener() {
				@Override public void doClick(
					android.view.View clicked
				) {
					target.onclick(clicked);
				}
			});
		view = finder.findRequiredView(source, R.id.get_bouns, "field 'get_bouns' and method 'onclick'");
		target.get_bouns = finder.castView(view, R.id.get_bouns, "field 'get_bouns'");
		view.setOnClickListener(
			new butterknife.internal.DebouncingOnClickListener() {
				@Override public void doClick(
					android.view.View clicked
				) {
					target.onclick(clicked);
				}
			});
		view = finder.findRequiredView(source, R.id.bang_bank, "field 'bang_bank' and method 'onclick'");
		target.bang_bank = finder.castView(view, R.id.bang_bank, "field 'bang_bank'");
		view.setOnClickListener(
			new butterknife.internal.DebouncingOnClickListener() {
				@Override public void doClick(
					android.view.View clicked
				) {
					target.onclick(clicked);
				}
			});
		// The balance and amount views get no listener; the activity only reads and writes their
		// text.
		view = finder.findRequiredView(source, R.id.yue, "field 'yue'");
		target.yue = finder.castView(view, R.id.yue, "field 'yue'");
		view = finder.findRequiredView(source, R.id.get_money, "field 'get_money'");
		target.get_money = finder.castView(view, R.id.get_money, "field 'get_money'");
	}

	/**
	 * Only the field references are cleared; the listeners set in bind stay attached to the views.
	 */
	@Override public void unbind(T target) {
		target.bouns_jilu = null;
		target.get_bouns = null;
		target.bang_bank = null;
		target.yue = null;
		target.get_money = null;
	}
}
