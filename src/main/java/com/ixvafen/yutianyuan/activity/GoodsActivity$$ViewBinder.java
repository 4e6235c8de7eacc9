/*
 * Binds the search input and the search trigger onto GoodsActivity fields through required lookups
 * and routes taps on the trigger to the activity's onClick through a debouncing listener; unbind
 * nulls both fields.
 */
package com.ixvafen.yutianyuan.activity;

import android.view.View;

import com.ixvafen.yutianyuan.R;

public class GoodsActivity$$ViewBinder<T extends com.ixvafen.yutianyuan.activity.GoodsActivity> implements butterknife.ButterKnife.ViewBinder<T> {
	@Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.goods_content, "field 'goods_content'");
		target.goods_content = finder.castView(view, R.id.goods_content, "field 'goods_content'");
		// Only goods_text gets a listener; goods_content is just read and filled by the activity.
		view = finder.findRequiredView(source, R.id.goods_text, "field 'goods_text' and method 'onClick'");
		target.goods_text = finder.castView(view, R.id.goods_text, "field 'goods_text'");
		view.setOnClickListener(
			new butterknife.internal.DebouncingOnClickListener() {
				@Override public void doClick(
					android.view.View clicked
				) {
					target.onClick(clicked);
				}
			});
	}

	@Override public void unbind(T target) {
		target.goods_content = null;
		target.goods_text = null;
	}
}
