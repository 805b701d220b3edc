/*
 * Binds the four views of a ZoneDeviceXpopup from its inflated layout and sends clicks on the icon
 * row, the cancel control and the submit control to the target's onClick. bind must run before the
 * popup touches those fields. findRequiredView fails when an id is missing from the layout, and
 * the quoted description names the field or method that needed it.
 */
package com.jd.airconditioningcontrol.ui.home.util;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jd.airconditioningcontrol.R;

public class ZoneDeviceXpopup$$ViewBinder<T extends ZoneDeviceXpopup> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_zone_device_icon, "field 'iv_zone_device_icon'");
    target.iv_zone_device_icon = finder.castView(view, R.id.iv_zone_device_icon, "field 'iv_zone_device_icon'");
    view = finder.findRequiredView(source, R.id.tv_zone_device_name, "field 'tv_zone_device_name'");
    target.tv_zone_device_name = finder.castView(view, R.id.tv_zone_device_name, "field 'tv_zone_device_name'");
    view = finder.findRequiredView(source, R.id.et_zone_device_name, "field 'et_zone_device_name'");
    target.et_zone_device_name = finder.castView(view, R.id.et_zone_device_name, "field 'et_zone_device_name'");
    view = finder.findRequiredView(source, R.id.tv_zone_device_initial, "field 'tv_zone_device_initial'");
    target.tv_zone_device_initial = finder.castView(view, R.id.tv_zone_device_initial, "field 'tv_zone_device_initial'");
    view = finder.findRequiredView(source, R.id.li_zone_device_icon, "method 'onClick'");
    // All three listeners call the same target.onClick, so that method tells the controls apart by
    // the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zone_device_cancel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zone_device_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the four view fields are cleared here; the click listeners set in bind stay on their
   * views.
   */
  @Override
  public void unbind(T target) {
    target.iv_zone_device_icon = null;
    target.tv_zone_device_name = null;
    target.et_zone_device_name = null;
    target.tv_zone_device_initial = null;
  }
}
