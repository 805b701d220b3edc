/*
 * Wires SystemNewsActivity's title text, news list and empty-state layout to views found by
 * resource id, and sends taps on the back row to the activity's onClick. Every lookup is required,
 * so bind fails if the layout lacks any of these ids. unbind clears the three view fields.
 */
package com.jd.airconditioningcontrol.ui.home.ui.news;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jd.airconditioningcontrol.R;

public class SystemNewsActivity$$ViewBinder<T extends SystemNewsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_usually_title, "field 'tv_usually_title'");
    target.tv_usually_title = finder.castView(view, R.id.tv_usually_title, "field 'tv_usually_title'");
    view = finder.findRequiredView(source, R.id.rv_system_news_list, "field 'rv_system_news_list'");
    target.rv_system_news_list = finder.castView(view, R.id.rv_system_news_list, "field 'rv_system_news_list'");
    view = finder.findRequiredView(source, R.id.li_data_null, "field 'li_data_null'");
    target.li_data_null = finder.castView(view, R.id.li_data_null, "field 'li_data_null'");
    view = finder.findRequiredView(source, R.id.rl_usually_back, "method 'onClick'");
    // DebouncingOnClickListener drops repeated taps that come in quick succession before it calls
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_usually_title = null;
    target.rv_system_news_list = null;
    target.li_data_null = null;
  }
}
