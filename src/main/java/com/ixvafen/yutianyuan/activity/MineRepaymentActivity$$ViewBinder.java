/*
 * Connects MineRepaymentActivity to its layout. bind looks up the plan list and the total-amount
 * text by id and stores them in the activity's fields. It sends clicks on both pay buttons to the
 * single onClickButton, which tells them apart by view id. Each lookup stops binding with an error
 * naming the member if the layout lacks that id. unbind clears only the two view fields and leaves
 * the listeners on the views.
 */
package com.ixvafen.yutianyuan.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.yutianyuan.R;

public class MineRepaymentActivity$$ViewBinder<T extends MineRepaymentActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recycle_view01, "field 'recycleView01'");
        target.recycleView01 = finder.castView(view, R.id.recycle_view01, "field 'recycleView01'");
        view = finder.findRequiredView(source, R.id.tv_total_money, "field 'tvTotalMoney'");
        target.tvTotalMoney = finder.castView(view, R.id.tv_total_money, "field 'tvTotalMoney'");
        // Both buttons share one handler. The debouncing listener drops a click that arrives
        // before the previous one has been handled.
        view = finder.findRequiredView(source, R.id.tv_huanquankuan, "method 'onClickButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickButton(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_huandangqi, "method 'onClickButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickButton(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.recycleView01 = null;
        target.tvTotalMoney = null;
    }
}
