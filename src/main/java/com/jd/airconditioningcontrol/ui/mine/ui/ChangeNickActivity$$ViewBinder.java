/*
 * Connects ChangeNickActivity to its layout by storing the nickname input, the title and the
 * right-hand title text in the activity's fields. Clicks on that right-hand text and on the back
 * view go to the activity's onClick, debounced by ButterKnife's listener. unbind clears the three
 * fields.
 */
package com.jd.airconditioningcontrol.ui.mine.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jd.airconditioningcontrol.R;

public class ChangeNickActivity$$ViewBinder<T extends com.jd.airconditioningcontrol.ui.mine.ui.ChangeNickActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_change_nick_input, "field 'et_change_nick_input'");
    target.et_change_nick_input = finder.castView(view, R.id.et_change_nick_input, "field 'et_change_nick_input'");
    view = finder.findRequiredView(source, R.id.tv_usually_title, "field 'tv_usually_title'");
    target.tv_usually_title = finder.castView(view, R.id.tv_usually_title, "field 'tv_usually_title'");
    // This view is both stored in a field and given a click listener. Its description names both,
    // so a missing id reports the field and the method together.
    view = finder.findRequiredView(source, R.id.tv_usually_right, "field 'tv_usually_right' and method 'onClick'");
    target.tv_usually_right = finder.castView(view, R.id.tv_usually_right, "field 'tv_usually_right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_usually_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Listeners stay attached; only the field references are dropped.
   */
  @Override
  public void unbind(T target) {
    target.et_change_nick_input = null;
    target.tv_usually_title = null;
    target.tv_usually_right = null;
  }
}
