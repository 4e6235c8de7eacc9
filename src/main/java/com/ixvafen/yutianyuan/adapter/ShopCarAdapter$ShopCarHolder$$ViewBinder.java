/*
 * Binds the twelve views of a shopping-cart row holder and clears them on unbind. They cover the
 * product image and texts, the select icon, the edit-mode panels and the count controls. The
 * holder's constructor reaches this class through ButterKnife.bind, which looks it up by the
 * holder's nested class name.
 */
package com.ixvafen.yutianyuan.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.yutianyuan.R;

public class ShopCarAdapter$ShopCarHolder$$ViewBinder<T extends com.ixvafen.yutianyuan.adapter.ShopCarAdapter.ShopCarHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is optional, so a missing id leaves that field null. ShopCarAdapter still calls
   * setVisibility, setOnClickListener and getText on several of these fields without checks, so
   * the cart row layout needs each of them.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.goods_img, null);
    target.goods_img = finder.castView(view, R.id.goods_img, "field 'goods_img'");
    view = finder.findOptionalView(source, R.id.goods_title, null);
    target.goods_title = finder.castView(view, R.id.goods_title, "field 'goods_title'");
    view = finder.findOptionalView(source, R.id.goods_spec, null);
    target.goods_spec = finder.castView(view, R.id.goods_spec, "field 'goods_spec'");
    view = finder.findOptionalView(source, R.id.goods_amount, null);
    target.goods_amount = finder.castView(view, R.id.goods_amount, "field 'goods_amount'");
    view = finder.findOptionalView(source, R.id.goods_num, null);
    target.goods_num = finder.castView(view, R.id.goods_num, "field 'goods_num'");
    view = finder.findOptionalView(source, R.id.bianji, null);
    target.bianji = finder.castView(view, R.id.bianji, "field 'bianji'");
    view = finder.findOptionalView(source, R.id.select_shopcar, null);
    target.select_shopcar = finder.castView(view, R.id.select_shopcar, "field 'select_shopcar'");
    view = finder.findOptionalView(source, R.id.select_delete, null);
    target.select_delete = finder.castView(view, R.id.select_delete, "field 'select_delete'");
    view = finder.findOptionalView(source, R.id.ll_visi_money, null);
    target.ll_visi_money = finder.castView(view, R.id.ll_visi_money, "field 'll_visi_money'");
    view = finder.findOptionalView(source, R.id.jia, null);
    target.jia = finder.castView(view, R.id.jia, "field 'jia'");
    view = finder.findOptionalView(source, R.id.jian, null);
    target.jian = finder.castView(view, R.id.jian, "field 'jian'");
    view = finder.findOptionalView(source, R.id.num, null);
    target.num = finder.castView(view, R.id.num, "field 'num'");
  }

  /**
   * Drops every reference that bind set; keep both lists in step when adding a view.
   */
  @Override
  public void unbind(T target) {
    target.goods_img = null;
    target.goods_title = null;
    target.goods_spec = null;
    target.goods_amount = null;
    target.goods_num = null;
    target.bianji = null;
    target.select_shopcar = null;
    target.select_delete = null;
    target.ll_visi_money = null;
    target.jia = null;
    target.jian = null;
    target.num = null;
  }
}
