/*
 * Connects PolicyDetailActivity to its layout. bind stores the web view and title views in the
 * activity's fields and routes back-row clicks, through a debouncing listener, to the activity's
 * onClick. Each lookup is required, so a missing id makes bind fail. unbind nulls both fields and
 * nothing else, leaving the web view itself to the activity.
 */
package com.jd.airconditioningcontrol.ui.mine.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jd.airconditioningcontrol.R;
import com.jd.airconditioningcontrol.util.TRSWebView;

public class PolicyDetailActivity$$ViewBinder<T extends PolicyDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.trs_policy_webview, "field 'trs_policy_webview'");
    target.trs_policy_webview = finder.castView(view, R.id.trs_policy_webview, "field 'trs_policy_webview'");
    view = finder.findRequiredView(source, R.id.tv_usually_title, "field 'tv_usually_title'");
    target.tv_usually_title = finder.castView(view, R.id.tv_usually_title, "field 'tv_usually_title'");
    view = finder.findRequiredView(source, R.id.rl_usually_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.trs_policy_webview = null;
    target.tv_usually_title = null;
  }
}
