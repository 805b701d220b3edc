/*
 * Connects the login-by-phone screen's layout to its activity. bind looks up each required view in
 * the source, stores the two text inputs and the get-code button in the target's fields, and
 * routes clicks on six views to the single target.onClick, which tells them apart by view id.
 * unbind clears only those three fields.
 */
package com.jd.airconditioningcontrol.ui.login.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jd.airconditioningcontrol.R;

/**
 * T is generic, so the same binder serves LoginByphoneActivity and any subclass of it.
 */
public class LoginByphoneActivity$$ViewBinder<T extends LoginByphoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Butter Knife puts the description string in the error it raises when a required view is
    // missing, so a layout without one of these ids fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.et_login_phone_number, "field 'et_login_phone_number'");
    target.et_login_phone_number = finder.castView(view, R.id.et_login_phone_number, "field 'et_login_phone_number'");
    view = finder.findRequiredView(source, R.id.et_login_phone_code, "field 'et_login_phone_code'");
    target.et_login_phone_code = finder.castView(view, R.id.et_login_phone_code, "field 'et_login_phone_code'");
    // This view both fills a field and gets a listener, so its description names both, and the
    // same view reference is reused for the listener below.
    view = finder.findRequiredView(source, R.id.tv_login_phone_getcode, "field 'tv_login_phone_getcode' and method 'onClick'");
    target.tv_login_phone_getcode = finder.castView(view, R.id.tv_login_phone_getcode, "field 'tv_login_phone_getcode'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, then forwards the click to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login_phone_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login_phone_other, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login_click_user, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login_click_policy, "method 'onClick'");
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
  }

  /**
   * Only the field-backed views are cleared; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.et_login_phone_number = null;
    target.et_login_phone_code = null;
    target.tv_login_phone_getcode = null;
  }
}
