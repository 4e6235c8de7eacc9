/*
 * Binds a ChongZhiActivity's views for ButterKnife. The three payment-method rows and the recharge
 * button are required lookups, and each gets a debounced listener that forwards to target.onClick.
 * The three check images and the amount field are optional lookups. An optional lookup that finds
 * nothing leaves its field null instead of failing bind. unbind clears all eight fields.
 */
package com.ixvafen.yutianyuan.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.yutianyuan.R;

public class ChongZhiActivity$$ViewBinder<T extends ChongZhiActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The description mentions only the method, but the view is still cast and stored in the
        // field.
        View view = (View) finder.findRequiredView(source, R.id.ll_weixin, "method 'onClick'");
        target.ll_weixin = (LinearLayout) finder.castView(view, R.id.ll_weixin, "field 'll_weixin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // findOptionalView returns null when the id is absent, and that null is what gets stored
        // in the field.
        target.iv_weixin_img = (ImageView) finder.castView((View) finder.findOptionalView(source, R.id.iv_weixin_img, null), R.id.iv_weixin_img, "field 'iv_weixin_img'");
        View zhifubaoView = (View) finder.findRequiredView(source, R.id.ll_zhifubao, "method 'onClick'");
        target.ll_zhifubao = (LinearLayout) finder.castView(zhifubaoView, R.id.ll_zhifubao, "field 'll_zhifubao'");
        zhifubaoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.iv_zhifubao_img = (ImageView) finder.castView((View) finder.findOptionalView(source, R.id.iv_zhifubao_img, null), R.id.iv_zhifubao_img, "field 'iv_zhifubao_img'");
        View daodianView = (View) finder.findRequiredView(source, R.id.ll_daodian, "method 'onClick'");
        target.ll_daodian = (LinearLayout) finder.castView(daodianView, R.id.ll_daodian, "field 'll_daodian'");
        daodianView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.iv_daodian_img = (ImageView) finder.castView((View) finder.findOptionalView(source, R.id.iv_daodian_img, null), R.id.iv_daodian_img, "field 'iv_daodian_img'");
        // The recharge button uses the same debounced listener, which stops a fast double tap;
        // ChongZhiActivity's firstClick flag guards against later repeats.
        View chongzhiView = (View) finder.findRequiredView(source, R.id.bt_chongzhi, "method 'onClick'");
        target.bt_chongzhi = (Button) finder.castView(chongzhiView, R.id.bt_chongzhi, "field 'bt_chongzhi'");
        chongzhiView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The amount field is optional too; ChongZhiActivity reads it only when the recharge
        // button is tapped.
        target.trans_amount = (EditText) finder.castView((View) finder.findOptionalView(source, R.id.trans_amount, null), R.id.trans_amount, "field 'trans_amount'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field set in bind, required and optional alike.
        target.ll_weixin = null;
        target.iv_weixin_img = null;
        target.ll_zhifubao = null;
        target.iv_zhifubao_img = null;
        target.ll_daodian = null;
        target.iv_daodian_img = null;
        target.bt_chongzhi = null;
        target.trans_amount = null;
    }
}
