/*
 * Wires the settings screen's title view and six click targets onto a SettingMainActivity
 * instance. bind finds each required view and stores the title in its field. The back, info,
 * logout, clear-cache, policy and about rows each get a debouncing listener that forwards to the
 * target's onClick, which tells them apart by view id. unbind clears only the title field.
 */
package com.jd.airconditioningcontrol.ui.mine.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jd.airconditioningcontrol.R;

public class SettingMainActivity$$ViewBinder<T extends com.jd.airconditioningcontrol.ui.mine.ui.SettingMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_usually_title, "field 'tv_usually_title'");
    target.tv_usually_title = finder.castView(view, R.id.tv_usually_title, "field 'tv_usually_title'");
    // The description names the handler method, so a layout without this id fails with a message
    // pointing at the onClick binding.
    view = finder.findRequiredView(source, R.id.rl_usually_back, "method 'onClick'");
    // The debouncing listener drops a click that follows another too closely, before onClick's
    // AntiShake check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.li_setting_main_info, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.li_setting_main_out, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.li_setting_main_clear, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.li_setting_main_ploicy, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.li_setting_main_about, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
  }

  /**
   * tv_usually_title is the only bound field; the listeners stay attached to their views after
   * unbind.
   */
  @Override
  public void unbind(T target) {
    target.tv_usually_title = null;
  }
}
