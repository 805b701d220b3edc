/*
 * Wires three views of the one-click login screen to the activity's single onClick method. Each
 * view is looked up by id and wrapped in a debouncing listener, so repeated taps in quick
 * succession are ignored; onClick then switches on the view id.
 */
package com.jd.airconditioningcontrol.ui.login.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jd.airconditioningcontrol.R;

public class LoginOneclickActivity$$ViewBinder<T extends com.jd.airconditioningcontrol.ui.login.ui.LoginOneclickActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the layout, and the string names this
    // binding in that error message.
    view = finder.findRequiredView(source, R.id.tv_login_click_other, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_usually_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login_click_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}
