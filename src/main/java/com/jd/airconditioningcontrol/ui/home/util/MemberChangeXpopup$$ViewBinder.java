/*
 * Binds MemberChangeXpopup's two option icons by resource id. Taps on the two option rows and on
 * the cancel and submit rows all reach the popup's one onClick through debouncing listeners. All
 * six lookups are required, so a content layout missing any of these ids makes bind fail. unbind
 * clears only the two icon fields.
 */
package com.jd.airconditioningcontrol.ui.home.util;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jd.airconditioningcontrol.R;

public class MemberChangeXpopup$$ViewBinder<T extends MemberChangeXpopup> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_member_change_one, "field 'iv_member_change_one'");
    target.iv_member_change_one = finder.castView(view, R.id.iv_member_change_one, "field 'iv_member_change_one'");
    view = finder.findRequiredView(source, R.id.iv_member_change_two, "field 'iv_member_change_two'");
    target.iv_member_change_two = finder.castView(view, R.id.iv_member_change_two, "field 'iv_member_change_two'");
    // Each row gets a separate listener object, but all of them call the same onClick, which
    // branches on the clicked view's id.
    view = finder.findRequiredView(source, R.id.li_member_change_one, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.li_member_change_two, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cancel and submit rows are bound for clicks only and have no field on the popup.
    view = finder.findRequiredView(source, R.id.li_member_change_cancel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.li_member_change_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only fields are cleared here, since the rows reached through listeners were never stored on
   * the popup.
   */
  @Override
  public void unbind(T target) {
    target.iv_member_change_one = null;
    target.iv_member_change_two = null;
  }
}
