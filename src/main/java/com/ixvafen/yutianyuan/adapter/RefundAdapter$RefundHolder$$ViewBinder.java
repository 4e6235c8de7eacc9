/*
 * Wires the twelve view fields of a refund row holder to the views in its item layout, and clears
 * them again on unbind. ButterKnife.bind(this, itemView) in the holder's constructor finds this
 * class by the holder's binary name plus $$ViewBinder and calls bind with itemView as the source.
 * That means the class name and the holder's nesting must stay in step. Fields are assigned
 * directly, which works because they are package-private in the same package.
 */
package com.ixvafen.yutianyuan.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.yutianyuan.R;

public class RefundAdapter$RefundHolder$$ViewBinder<T extends com.ixvafen.yutianyuan.adapter.RefundAdapter.RefundHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is optional: an id absent from the inflated layout leaves its field null
   * instead of throwing. castView still throws if a found view is not of the field's declared
   * type, and its message names the field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.refund_info, null);
    target.refund_info = finder.castView(view, R.id.refund_info, "field 'refund_info'");
    view = finder.findOptionalView(source, R.id.refund_num, null);
    target.refund_num = finder.castView(view, R.id.refund_num, "field 'refund_num'");
    view = finder.findOptionalView(source, R.id.goods_img, null);
    target.goods_img = finder.castView(view, R.id.goods_img, "field 'goods_img'");
    view = finder.findOptionalView(source, R.id.goods_title, null);
    target.goods_title = finder.castView(view, R.id.goods_title, "field 'goods_title'");
    view = finder.findOptionalView(source, R.id.goods_spec, null);
    target.goods_spec = finder.castView(view, R.id.goods_spec, "field 'goods_spec'");
    view = finder.findOptionalView(source, R.id.goods_price, null);
    target.goods_price = finder.castView(view, R.id.goods_price, "field 'goods_price'");
    view = finder.findOptionalView(source, R.id.goods_num, null);
    target.goods_num = finder.castView(view, R.id.goods_num, "field 'goods_num'");
    view = finder.findOptionalView(source, R.id.refund_number, null);
    target.refund_number = finder.castView(view, R.id.refund_number, "field 'refund_number'");
    view = finder.findOptionalView(source, R.id.goods_amount, null);
    target.goods_amount = finder.castView(view, R.id.goods_amount, "field 'goods_amount'");
    view = finder.findOptionalView(source, R.id.deliver_free, null);
    target.deliver_free = finder.castView(view, R.id.deliver_free, "field 'deliver_free'");
    view = finder.findOptionalView(source, R.id.refund_status, null);
    target.refund_status = finder.castView(view, R.id.refund_status, "field 'refund_status'");
    view = finder.findOptionalView(source, R.id.refund_dec, null);
    target.refund_dec = finder.castView(view, R.id.refund_dec, "field 'refund_dec'");
  }

  /**
   * Nulls each field that bind assigned, so the holder drops its view references; a field added to
   * bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.refund_info = null;
    target.refund_num = null;
    target.goods_img = null;
    target.goods_title = null;
    target.goods_spec = null;
    target.goods_price = null;
    target.goods_num = null;
    target.refund_number = null;
    target.goods_amount = null;
    target.deliver_free = null;
    target.refund_status = null;
    target.refund_dec = null;
  }
}
