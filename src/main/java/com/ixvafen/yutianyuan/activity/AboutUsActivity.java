/*
 * Shows a text description fetched by its presenter. Setup calls getAboutUs with rootView, the
 * presenter answers through model, and model copies the bean's us_describe into the about_us view.
 * The screen has a fixed title and provideButton returns null.
 */
package com.ixvafen.yutianyuan.activity;

import android.widget.TextView;

import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.base.ToolBarActivity;
import com.ixvafen.yutianyuan.beans.AboutUsBeans;
import com.ixvafen.yutianyuan.presenter.AboutUsPresenter;
import com.ixvafen.yutianyuan.utils.TextUtil;
import com.ixvafen.yutianyuan.view.EntityView;

public class AboutUsActivity extends ToolBarActivity<AboutUsPresenter> implements EntityView<AboutUsBeans> {

  TextView about_us;

  @Override protected int provideContentViewId() {
    return R.layout.ui_activity_about_us;
  }

  @Override protected String provideTitle() {
    return "关于我们";
  }

  @Override protected void initAllMembersView() {
    super.initAllMembersView();
    presenter.getAboutUs(rootView);
  }

  @Override protected String provideButton() {
    return null;
  }

  @Override public AboutUsPresenter createPresenter() {
    return new AboutUsPresenter();
  }

  /**
   * Called with the presenter's AboutUsBeans result; only us_describe is read, and it is written
   * into about_us through TextUtil.setText.
   */
  @Override public void model(AboutUsBeans model) {
    TextUtil.setText(about_us,model.us_describe);
  }
}
