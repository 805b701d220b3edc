/*
 * Connects AlarmSettingsActivity to its layout. It stores the title, the alarm grid and the family
 * name label in the activity's fields. It also routes clicks on three views to the activity's
 * onClick: back, the submit text and the family selector. Click handling is debounced by
 * ButterKnife's listener. unbind clears the three fields afterwards.
 */
package com.jd.airconditioningcontrol.ui.mine.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jd.airconditioningcontrol.R;

public class AlarmSettingsActivity$$ViewBinder<T extends com.jd.airconditioningcontrol.ui.mine.ui.AlarmSettingsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error quoting the description string if the id is absent, so the
    // layout must contain every id used here. castView then fits the view to the field's type.
    view = finder.findRequiredView(source, R.id.tv_usually_title, "field 'tv_usually_title'");
    target.tv_usually_title = finder.castView(view, R.id.tv_usually_title, "field 'tv_usually_title'");
    view = finder.findRequiredView(source, R.id.rv_alarm_setting_list, "field 'rv_alarm_setting_list'");
    target.rv_alarm_setting_list = finder.castView(view, R.id.rv_alarm_setting_list, "field 'rv_alarm_setting_list'");
    view = finder.findRequiredView(source, R.id.tv_alarm_setting_name, "field 'tv_alarm_setting_name'");
    target.tv_alarm_setting_name = finder.castView(view, R.id.tv_alarm_setting_name, "field 'tv_alarm_setting_name'");
    // The back, submit and select views get a listener but no field. One onClick serves all three
    // and tells them apart by view id.
    view = finder.findRequiredView(source, R.id.rl_usually_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_alarm_setting_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The family selector's click is what opens the popup anchored to this same view.
    view = finder.findRequiredView(source, R.id.li_alarm_setting_select, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the three fields are nulled; listeners set in bind remain on their views.
   */
  @Override
  public void unbind(T target) {
    target.tv_usually_title = null;
    target.rv_alarm_setting_list = null;
    target.tv_alarm_setting_name = null;
  }
}
