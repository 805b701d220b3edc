/*
 * Binds SystemNewsDetailActivity's web view and title text by resource id and sends back-row taps,
 * through a debouncing listener, to the activity's onCLick. The capital L must match the method
 * name in that class. unbind clears the two view fields.
 */
package com.jd.airconditioningcontrol.ui.home.ui.news;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jd.airconditioningcontrol.R;

public class SystemNewsDetailActivity$$ViewBinder<T extends SystemNewsDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tw_system_news_link, "field 'tw_system_news_link'");
    target.tw_system_news_link = finder.castView(view, R.id.tw_system_news_link, "field 'tw_system_news_link'");
    view = finder.findRequiredView(source, R.id.tv_usually_title, "field 'tv_usually_title'");
    target.tv_usually_title = finder.castView(view, R.id.tv_usually_title, "field 'tv_usually_title'");
    // This is a required lookup, so a layout without rl_usually_back makes bind fail.
    view = finder.findRequiredView(source, R.id.rl_usually_back, "method 'onCLick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tw_system_news_link = null;
    target.tv_usually_title = null;
  }
}
