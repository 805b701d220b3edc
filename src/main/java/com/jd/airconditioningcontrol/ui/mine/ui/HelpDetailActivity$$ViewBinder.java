/*
 * Wires HelpDetailActivity to its layout. bind stores the header title, the article title and the
 * web view by id in the activity's fields. It routes back-button clicks through a debouncing
 * listener to the activity's onClick. unbind sets all three fields to null and leaves the listener
 * in place.
 */
package com.jd.airconditioningcontrol.ui.mine.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jd.airconditioningcontrol.R;
import com.jd.airconditioningcontrol.util.TRSWebView;

public class HelpDetailActivity$$ViewBinder<T extends HelpDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_usually_title, "field 'tv_usually_title'");
    target.tv_usually_title = finder.castView(view, R.id.tv_usually_title, "field 'tv_usually_title'");
    // The article title is a separate view from the header title bound above, and the layout must
    // hold both ids.
    view = finder.findRequiredView(source, R.id.tv_help_main_detail_title, "field 'tv_help_main_detail_title'");
    target.tv_help_main_detail_title = finder.castView(view, R.id.tv_help_main_detail_title, "field 'tv_help_main_detail_title'");
    view = finder.findRequiredView(source, R.id.tw_help_main_detail_link, "field 'tw_help_main_detail_link'");
    target.tw_help_main_detail_link = finder.castView(view, R.id.tw_help_main_detail_link, "field 'tw_help_main_detail_link'");
    // The back button is looked up only to attach its listener, so no field keeps it.
    view = finder.findRequiredView(source, R.id.rl_usually_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_usually_title = null;
    target.tv_help_main_detail_title = null;
    target.tw_help_main_detail_link = null;
  }
}
