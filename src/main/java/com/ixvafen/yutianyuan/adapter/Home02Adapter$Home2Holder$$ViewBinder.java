/*
 * Binds the home product card's image, name, price text and container fields by view id, and nulls
 * them all on unbind. Each lookup is optional, so a layout lacking one of these ids leaves that
 * field null, while a view of the wrong type still fails when cast.
 */
package com.ixvafen.yutianyuan.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.yutianyuan.R;

public class Home02Adapter$Home2Holder$$ViewBinder<T extends Home02Adapter.Home2Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.img_tu, null);
    target.imgTu = finder.castView(view, R.id.img_tu, "field 'imgTu'");
    view = finder.findOptionalView(source, R.id.tv_name, null);
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findOptionalView(source, R.id.tv_jiage, null);
    target.tvJiage = finder.castView(view, R.id.tv_jiage, "field 'tvJiage'");
    view = finder.findOptionalView(source, R.id.lin_all, null);
    target.lin_all = finder.castView(view, R.id.lin_all, "field 'lin_all'");
  }

  @Override
  public void unbind(T target) {
    target.imgTu = null;
    target.tvName = null;
    target.tvJiage = null;
    target.lin_all = null;
  }
}
