/*
 * Wires the four views of the identity-authentication screen into the activity's fields and sends
 * every click to one handler, onClickButton, which tells them apart by view id. bind must run
 * before the fields are read, and unbind sets them back to null.
 */
package com.ixvafen.yutianyuan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.yutianyuan.R;

public class MineIdentityAuthenticationActivity02$$ViewBinder<T extends MineIdentityAuthenticationActivity02> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout passed as source; the quoted
    // text names the field and method in that error.
    view = finder.findRequiredView(source, R.id.img_zhengmian, "field 'imgZhengmian' and method 'onClickButton'");
    target.imgZhengmian = finder.castView(view, R.id.img_zhengmian, "field 'imgZhengmian'");
    // The debouncing listener drops repeat clicks that land in quick succession, so one tap does
    // not start the scanner twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickButton(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_fanmian, "field 'imgFanmian' and method 'onClickButton'");
    target.imgFanmian = finder.castView(view, R.id.img_fanmian, "field 'imgFanmian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickButton(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_shouchi, "field 'imgShouchi' and method 'onClickButton'");
    target.imgShouchi = finder.castView(view, R.id.img_shouchi, "field 'imgShouchi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickButton(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tijiao, "field 'tvTijiao' and method 'onClickButton'");
    target.tvTijiao = finder.castView(view, R.id.tv_tijiao, "field 'tvTijiao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickButton(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listeners stay attached to the views.
    target.imgZhengmian = null;
    target.imgFanmian = null;
    target.imgShouchi = null;
    target.tvTijiao = null;
  }
}
