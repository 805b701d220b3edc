/*
 * Fills MainActivity's home_rg_tab_bottom and rb_tab_first from the layout: bind finds each view
 * by id in source and casts it to the field's type, and unbind sets both fields back to null.
 */
package com.jd.airconditioningcontrol;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and its message names the field.
    view = finder.findRequiredView(source, R.id.home_rg_tab_bottom, "field 'home_rg_tab_bottom'");
    target.home_rg_tab_bottom = finder.castView(view, R.id.home_rg_tab_bottom, "field 'home_rg_tab_bottom'");
    view = finder.findRequiredView(source, R.id.rb_tab_first, "field 'rb_tab_first'");
    target.rb_tab_first = finder.castView(view, R.id.rb_tab_first, "field 'rb_tab_first'");
  }

  @Override public void unbind(T target) {
    target.home_rg_tab_bottom = null;
    target.rb_tab_first = null;
  }
}
