/*
 * Connects ScenarioFengXpopup to its layout. bind looks up the wheel by id and stores it in the
 * popup's field, then gives the cancel and submit views click listeners that both forward to the
 * popup's single onClick. unbind clears the stored wheel field but leaves the listeners in place.
 */
package com.jd.airconditioningcontrol.ui.scenario.util;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.contrarywind.view.WheelView;
import com.jd.airconditioningcontrol.R;

public class ScenarioFengXpopup$$ViewBinder<T extends ScenarioFengXpopup>
  implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_address_prov, "field 'wv_address_prov'");
    target.wv_address_prov = finder.castView(view, R.id.wv_address_prov, "field 'wv_address_prov'");
    view = finder.findRequiredView(source, R.id.tv_zone_device_cancel, "method 'onClick'");
    // Each forward to target.onClick is wrapped in DebouncingOnClickListener, so rapid repeated
    // taps are filtered here.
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
    target.wv_address_prov = null;
  }
}
