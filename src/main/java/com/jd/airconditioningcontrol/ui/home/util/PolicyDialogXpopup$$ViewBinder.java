/*
 * Binds the policy dialog's views to a PolicyDialogXpopup instance. The title text view goes into
 * its field, and both the cancel and submit views route clicks to the target's onCLick.
 * DebouncingOnClickListener drops rapid repeat taps. findRequiredView fails when an id is missing
 * from the inflated layout, so all three ids must exist in it.
 */
package com.jd.airconditioningcontrol.ui.home.util;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jd.airconditioningcontrol.R;

public class PolicyDialogXpopup$$ViewBinder<T extends PolicyDialogXpopup> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.tv_policy_dialog_title = finder.castView(view = finder.findRequiredView(source, R.id.tv_policy_dialog_title, "field 'tv_policy_dialog_title'"), R.id.tv_policy_dialog_title, "field 'tv_policy_dialog_title'");
    view = finder.findRequiredView(source, R.id.tv_policy_dialog_cancel, "method 'onCLick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCLick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_policy_dialog_submit, "method 'onCLick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCLick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the title field is cleared here; the click listeners set in bind stay on their views.
    target.tv_policy_dialog_title = null;
  }
}
