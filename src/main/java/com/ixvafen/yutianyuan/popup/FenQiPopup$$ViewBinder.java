/*
 * Connects a FenQiPopup to its inflated layout: it stores the RecyclerView in the popup's
 * recycleView01 field and routes taps on tv_qv_xiao to onClickButton, and unbind clears that field
 * again.
 */
package com.ixvafen.yutianyuan.popup;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.yutianyuan.R;

public class FenQiPopup$$ViewBinder<T extends FenQiPopup> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if this id is absent from the layout.
        view = (View) finder.findRequiredView(source, R.id.recycle_view01, "field 'recycleView01'");
        target.recycleView01 = finder.castView(view, R.id.recycle_view01, "field 'recycleView01'");
        view = (View) finder.findRequiredView(source, R.id.tv_qv_xiao, "method 'onClickButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickButton(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.recycleView01 = null;
    }
}
