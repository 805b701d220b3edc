/*
 * Connects ScenarioSettingActivity's four view fields and its two clickable rows to the views in
 * the inflated layout. bind looks up each id in source and assigns the cast view to the matching
 * target field. It gives both the back row and the system row a debouncing listener that calls
 * target.onCLick, and the activity tells the two apart by view id. unbind clears the view fields
 * again.
 */
package com.jd.airconditioningcontrol.ui.scenario.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jd.airconditioningcontrol.R;

// Generated code from Butter Knife. Do not modify!
public class ScenarioSettingActivity$$ViewBinder<T extends com.jd.airconditioningcontrol.ui.scenario.ui.ScenarioSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, so a layout missing any of these
    // ids fails here rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_usually_title, "field 'tv_usually_title'");
    target.tv_usually_title = finder.castView(view, R.id.tv_usually_title, "field 'tv_usually_title'");
    view = finder.findRequiredView(source, R.id.rv_scenario_list, "field 'rv_scenario_list'");
    target.rv_scenario_list = finder.castView(view, R.id.rv_scenario_list, "field 'rv_scenario_list'");
    view = finder.findRequiredView(source, R.id.tv_scenario_setting, "field 'tv_scenario_setting'");
    target.tv_scenario_setting = finder.castView(view, R.id.tv_scenario_setting, "field 'tv_scenario_setting'");
    view = finder.findRequiredView(source, R.id.tv_scenario_detail_title, "field 'tv_scenario_detail_title'");
    target.tv_scenario_detail_title = finder.castView(view, R.id.tv_scenario_detail_title, "field 'tv_scenario_detail_title'");
    // Both click ids forward to the same onCLick method. Butter Knife's DebouncingOnClickListener
    // ignores further clicks until the current one has been handled.
    view = finder.findRequiredView(source, R.id.rl_usually_back, "method 'onCLick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onCLick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.li_scenario_system, "method 'onCLick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onCLick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the four view fields are cleared. The click listeners set in bind stay attached to
    // their views.
    target.tv_usually_title = null;
    target.rv_scenario_list = null;
    target.tv_scenario_setting = null;
    target.tv_scenario_detail_title = null;
  }
}
