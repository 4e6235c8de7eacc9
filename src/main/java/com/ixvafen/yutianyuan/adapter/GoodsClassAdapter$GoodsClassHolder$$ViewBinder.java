/*
 * Connects the views of one GoodsClassAdapter card to the holder's fields: the category name and
 * the more button, then the container, image, title and price of each of three product slots. bind
 * looks up each id with findOptionalView and casts it to the field's type, so an absent id leaves
 * that field null instead of failing. unbind sets all fourteen fields back to null.
 */
package com.ixvafen.yutianyuan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.yutianyuan.R;

public class GoodsClassAdapter$GoodsClassHolder$$ViewBinder<T extends GoodsClassAdapter.GoodsClassHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // Because any of these fields may stay null, code that uses them must only run for views whose
    // layout holds the ids; GoodsClassAdapter.onBindViewHolder touches them only for TYPE_ITEM
    // rows.
    view = finder.findOptionalView(source, R.id.two_goods_class_name, null);
    target.two_goods_class_name = finder.castView(view, R.id.two_goods_class_name, "field 'two_goods_class_name'");

    view = finder.findOptionalView(source, R.id.more_goods, null);
    target.more_goods = finder.castView(view, R.id.more_goods, "field 'more_goods'");

    // The three slots follow the same order of container, image, title and price, matched by the
    // one, two and three suffixes.
    view = finder.findOptionalView(source, R.id.ll_goods_one, null);
    target.ll_goods_one = finder.castView(view, R.id.ll_goods_one, "field 'll_goods_one'");

    view = finder.findOptionalView(source, R.id.im_goods_one, null);
    target.im_goods_one = finder.castView(view, R.id.im_goods_one, "field 'im_goods_one'");

    view = finder.findOptionalView(source, R.id.tv_goods_title_one, null);
    target.tv_goods_title_one = finder.castView(view, R.id.tv_goods_title_one, "field 'tv_goods_title_one'");

    view = finder.findOptionalView(source, R.id.tv_goods_price_one, null);
    target.tv_goods_price_one = finder.castView(view, R.id.tv_goods_price_one, "field 'tv_goods_price_one'");

    view = finder.findOptionalView(source, R.id.ll_goods_two, null);
    target.ll_goods_two = finder.castView(view, R.id.ll_goods_two, "field 'll_goods_two'");

    view = finder.findOptionalView(source, R.id.im_goods_two, null);
    target.im_goods_two = finder.castView(view, R.id.im_goods_two, "field 'im_goods_two'");

    view = finder.findOptionalView(source, R.id.tv_goods_title_two, null);
    target.tv_goods_title_two = finder.castView(view, R.id.tv_goods_title_two, "field 'tv_goods_title_two'");

    view = finder.findOptionalView(source, R.id.tv_goods_price_two, null);
    target.tv_goods_price_two = finder.castView(view, R.id.tv_goods_price_two, "field 'tv_goods_price_two'");

    view = finder.findOptionalView(source, R.id.ll_goods_three, null);
    target.ll_goods_three = finder.castView(view, R.id.ll_goods_three, "field 'll_goods_three'");

    view = finder.findOptionalView(source, R.id.im_goods_three, null);
    target.im_goods_three = finder.castView(view, R.id.im_goods_three, "field 'im_goods_three'");

    view = finder.findOptionalView(source, R.id.tv_goods_title_three, null);
    target.tv_goods_title_three = finder.castView(view, R.id.tv_goods_title_three, "field 'tv_goods_title_three'");

    view = finder.findOptionalView(source, R.id.tv_goods_price_three, null);
    target.tv_goods_price_three = finder.castView(view, R.id.tv_goods_price_three, "field 'tv_goods_price_three'");
  }

  /**
   * unbind clears the fields in the same order bind set them, dropping the holder's references to
   * the card's views.
   */
  @Override public void unbind(final T target) {
    target.two_goods_class_name = null;
    target.more_goods = null;
    target.ll_goods_one = null;
    target.im_goods_one = null;
    target.tv_goods_title_one = null;
    target.tv_goods_price_one = null;
    target.ll_goods_two = null;
    target.im_goods_two = null;
    target.tv_goods_title_two = null;
    target.tv_goods_price_two = null;
    target.ll_goods_three = null;
    target.im_goods_three = null;
    target.tv_goods_title_three = null;
    target.tv_goods_price_three = null;
  }
}
