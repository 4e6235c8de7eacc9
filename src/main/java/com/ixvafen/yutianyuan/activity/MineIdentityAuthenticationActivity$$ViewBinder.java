/*
 * Wires MineIdentityAuthenticationActivity's three ID photo slots and its submit label: bind finds
 * each view by id in the source, casts it into the matching activity field, and sends its clicks
 * to onClickButton, which tells them apart by view id. unbind sets the four fields back to null.
 * The activity calls ButterKnife.bind in onCreate after super.onCreate, so the layout has to be in
 * place by then.
 */
package com.ixvafen.yutianyuan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.yutianyuan.R;

public class MineIdentityAuthenticationActivity$$ViewBinder<T extends MineIdentityAuthenticationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id fails during bind; the quoted text names the field and the click method for
    // that error.
    view = finder.findRequiredView(source, R.id.img_zhengmian, "field 'imgZhengmian' and method 'onClickButton'");
    target.imgZhengmian = finder.castView(view, R.id.img_zhengmian, "field 'imgZhengmian'");
    ((ImageView) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_fanmian, "field 'imgFanmian' and method 'onClickButton'");
    target.imgFanmian = finder.castView(view, R.id.img_fanmian, "field 'imgFanmian'");
    ((ImageView) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_shouchi, "field 'imgShouchi' and method 'onClickButton'");
    target.imgShouchi = finder.castView(view, R.id.img_shouchi, "field 'imgShouchi'");
    ((ImageView) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    // The submit label shares onClickButton with the image slots; its id leads to the three
    // non-empty checks before submitting.
    view = finder.findRequiredView(source, R.id.tv_tijiao, "field 'tvTijiao' and method 'onClickButton'");
    target.tvTijiao = finder.castView(view, R.id.tv_tijiao, "field 'tvTijiao'");
    ((TextView) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Listeners stay attached; only the activity's references are cleared.
    target.imgZhengmian = null;
    target.imgFanmian = null;
    target.imgShouchi = null;
    target.tvTijiao = null;
  }
}
