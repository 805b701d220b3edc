/*
 * Binds the family list RecyclerView of SelectFamilyXpopup to its field and sends taps on the
 * settings row to the target's onClick, through a debounced listener. findRequiredView fails if
 * either id is missing from the inflated layout. unbind clears only the list field.
 */
package com.jd.airconditioningcontrol.ui.home.util;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jd.airconditioningcontrol.R;

public class SelectFamilyXpopup$$ViewBinder<T extends SelectFamilyXpopup> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.rv_select_family_list = finder.castView(view = finder.findRequiredView(source, R.id.rv_select_family_list, "field 'rv_select_family_list'"), R.id.rv_select_family_list, "field 'rv_select_family_list'");
    view = finder.findRequiredView(source, R.id.li_select_family_setting, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.rv_select_family_list = null;
  }
}
