/*
 * Binds the home category row's nine view fields by id: goods_class_name, top_long, buttom_long,
 * tag_text, the image, the two clickable containers, and the tv_mingcheng and tv_beizhu texts.
 * Every lookup is optional, so an id the layout lacks leaves that field null rather than failing.
 * A found view of the wrong type still fails in castView with the quoted field name.
 */
package com.ixvafen.yutianyuan.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.yutianyuan.R;

public class HomeAdapter$HomeHolder$$ViewBinder<T extends HomeAdapter.HomeHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.goods_class_name, null);
    target.goods_class_name = finder.castView(view, R.id.goods_class_name, "field 'goods_class_name'");
    view = finder.findOptionalView(source, R.id.top_long, null);
    target.top_long = finder.castView(view, R.id.top_long, "field 'top_long'");
    view = finder.findOptionalView(source, R.id.buttom_long, null);
    target.buttom_long = finder.castView(view, R.id.buttom_long, "field 'buttom_long'");
    view = finder.findOptionalView(source, R.id.tag_text, null);
    target.tag_text = finder.castView(view, R.id.tag_text, "field 'tag_text'");
    view = finder.findOptionalView(source, R.id.img_url, null);
    target.img_url = finder.castView(view, R.id.img_url, "field 'img_url'");
    view = finder.findOptionalView(source, R.id.click_sale, null);
    target.click_sale = finder.castView(view, R.id.click_sale, "field 'click_sale'");
    view = finder.findOptionalView(source, R.id.fl_goodsclass, null);
    target.fl_goodsclass = finder.castView(view, R.id.fl_goodsclass, "field 'fl_goodsclass'");
    view = finder.findOptionalView(source, R.id.tv_mingcheng, null);
    target.tv_mingcheng = finder.castView(view, R.id.tv_mingcheng, "field 'tv_mingcheng'");
    view = finder.findOptionalView(source, R.id.tv_beizhu, null);
    target.tv_beizhu = finder.castView(view, R.id.tv_beizhu, "field 'tv_beizhu'");
  }

  /**
   * Clears the same nine fields set in bind; a field added to bind must be cleared here too.
   */
  @Override
  public void unbind(T target) {
    target.goods_class_name = null;
    target.top_long = null;
    target.buttom_long = null;
    target.tag_text = null;
    target.img_url = null;
    target.click_sale = null;
    target.fl_goodsclass = null;
    target.tv_mingcheng = null;
    target.tv_beizhu = null;
  }
}
