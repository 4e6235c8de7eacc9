/*
 * Connects HomeFragment's views once its layout is inflated. bind looks up required views by id
 * and stores two of them in the fragment's fields. It routes clicks on home_sousuo and lin_kefu to
 * the fragment's single onClick through debouncing listeners. unbind clears the two fields again.
 */
package com.ixvafen.yutianyuan.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.yutianyuan.R;

public class HomeFragment$$ViewBinder<T extends com.ixvafen.yutianyuan.fragment.HomeFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails when the id is absent from the inflated layout, so the layout
		// must keep all three ids.
		view = finder.findRequiredView(source, R.id.recycle_view03, "field 'recycleView03'");
		target.recycleView03 = finder.castView(view, R.id.recycle_view03, "field 'recycleView03'");
		view = finder.findRequiredView(source, R.id.home_sousuo, "field 'home_sousuo' and method 'onClick'");
		target.home_sousuo = finder.castView(view, R.id.home_sousuo, "field 'home_sousuo'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// lin_kefu only gets a click listener and no field, so unbind has nothing to clear for it.
		view = finder.findRequiredView(source, R.id.lin_kefu, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind(T target) {
		target.recycleView03 = null;
		target.home_sousuo = null;
	}
}
