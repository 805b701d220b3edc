/*
 * Binds the icon-grid RecyclerView of a ZoneIconListXpopup during bind, failing if the layout
 * lacks that id.
 */
package com.jd.airconditioningcontrol.ui.home.util;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.jd.airconditioningcontrol.R;

public class ZoneIconListXpopup$$ViewBinder<T extends ZoneIconListXpopup> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_zone_device_icon, "field 'rv_zone_device_icon'");
    target.rv_zone_device_icon = finder.castView(view, R.id.rv_zone_device_icon, "field 'rv_zone_device_icon'");
  }

  /**
   * Clears the grid field; ZoneIconListXpopup has no click bindings to undo.
   */
  @Override
  public void unbind(T target) {
    target.rv_zone_device_icon = null;
  }
}
