/*
 * Hooks four views of the activity's layout to NoFamilyActivity.onCLick when ButterKnife binds the
 * activity. Each view is looked up by id and given a DebouncingOnClickListener, so all four share
 * one handler that tells them apart by view id.
 */
package com.jd.airconditioningcontrol.ui.login.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jd.airconditioningcontrol.R;

public class NoFamilyActivity$$ViewBinder<T extends NoFamilyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent from the layout, and
    // the description string names the handler in that error.
    view = finder.findRequiredView(source, R.id.tv_no_family_out, "method 'onCLick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCLick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_no_family_join, "method 'onCLick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCLick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_no_family_new, "method 'onCLick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCLick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_no_family_tutorial, "method 'onCLick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCLick(v);
      }
    });
  }

  /**
   * Left empty because bind only sets listeners and assigns no fields on the target that would
   * need clearing.
   */
  @Override
  public void unbind(T target) {
  }
}
