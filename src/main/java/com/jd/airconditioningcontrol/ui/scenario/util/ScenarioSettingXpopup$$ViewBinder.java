/*
 * Connects ScenarioSettingXpopup to its layout. bind looks up the close and open toggles, the
 * wheel and the name text by id and stores them in the popup's fields. The two toggles plus the
 * cancel and submit views all get click listeners that forward to the single target.onClick, which
 * tells them apart by view id. unbind nulls the four stored fields only.
 */
package com.jd.airconditioningcontrol.ui.scenario.util;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.contrarywind.view.WheelView;
import com.jd.airconditioningcontrol.R;

public class ScenarioSettingXpopup$$ViewBinder<T extends ScenarioSettingXpopup>
  implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The close and open views are needed twice, as fields for restyling and as click sources, so
    // one lookup serves both.
    view = finder.findRequiredView(source, R.id.tv_scenario_setting_close, "field 'tv_scenario_setting_close' and method 'onClick'");
    target.tv_scenario_setting_close = finder.castView(view, R.id.tv_scenario_setting_close, "field 'tv_scenario_setting_close'");
    // DebouncingOnClickListener wraps each forward to target.onClick, so rapid repeated taps are
    // filtered before the popup's own AntiShake check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_scenario_setting_open, "field 'tv_scenario_setting_open' and method 'onClick'");
    target.tv_scenario_setting_open = finder.castView(view, R.id.tv_scenario_setting_open, "field 'tv_scenario_setting_open'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wv_address_prov, "field 'wv_address_prov'");
    target.wv_address_prov = finder.castView(view, R.id.wv_address_prov, "field 'wv_address_prov'");
    view = finder.findRequiredView(source, R.id.tv_scenario_setting_name, "field 'tv_scenario_setting_name'");
    target.tv_scenario_setting_name = finder.castView(view, R.id.tv_scenario_setting_name, "field 'tv_scenario_setting_name'");
    // Cancel and submit are looked up only to attach listeners. No field keeps them, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_zone_device_cancel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zone_device_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_scenario_setting_close = null;
    target.tv_scenario_setting_open = null;
    target.wv_address_prov = null;
    target.tv_scenario_setting_name = null;
  }
}
