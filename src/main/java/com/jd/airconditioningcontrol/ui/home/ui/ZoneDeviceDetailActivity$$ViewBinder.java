/*
 * Connects ZoneDeviceDetailActivity to its inflated layout. bind looks up nine views by id, casts
 * each to its field's type and stores it in the activity's package-private fields. It then sends
 * clicks on three more views to the activity's single onClick method. unbind clears those nine
 * fields again, so they are null before bind runs and after unbind.
 */
package com.jd.airconditioningcontrol.ui.home.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gcssloop.widget.ArcSeekBar;
import com.jd.airconditioningcontrol.R;
import com.jd.airconditioningcontrol.ui.util.TempControlView;

/**
 * The type parameter lets ButterKnife bind this activity or a subclass of it. Fields with no
 * access modifier can be written directly from this class because it is in the same package.
 */
public class ZoneDeviceDetailActivity$$ViewBinder<T extends ZoneDeviceDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message naming the field if the id is missing from source, so
    // every one of these views must exist in the layout. castView then converts the found view to
    // the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_usually_title, "field 'tv_usually_title'");
    target.tv_usually_title = finder.castView(view, R.id.tv_usually_title, "field 'tv_usually_title'");
    view = finder.findRequiredView(source, R.id.tcv_main_temp, "field 'tcv_main_temp'");
    target.tcv_main_temp = finder.castView(view, R.id.tcv_main_temp, "field 'tcv_main_temp'");
    view = finder.findRequiredView(source, R.id.tv_zone_detail_name, "field 'tv_zone_detail_name'");
    target.tv_zone_detail_name = finder.castView(view, R.id.tv_zone_detail_name, "field 'tv_zone_detail_name'");
    view = finder.findRequiredView(source, R.id.tv_zone_detail_temp, "field 'tv_zone_detail_temp'");
    target.tv_zone_detail_temp = finder.castView(view, R.id.tv_zone_detail_temp, "field 'tv_zone_detail_temp'");
    view = finder.findRequiredView(source, R.id.tv_zone_detail_state, "field 'tv_zone_detail_state'");
    target.tv_zone_detail_state = finder.castView(view, R.id.tv_zone_detail_state, "field 'tv_zone_detail_state'");
    view = finder.findRequiredView(source, R.id.li_zone_device_down, "field 'li_zone_device_down'");
    target.li_zone_device_down = finder.castView(view, R.id.li_zone_device_down, "field 'li_zone_device_down'");
    view = finder.findRequiredView(source, R.id.li_zone_device_up, "field 'li_zone_device_up'");
    target.li_zone_device_up = finder.castView(view, R.id.li_zone_device_up, "field 'li_zone_device_up'");
    view = finder.findRequiredView(source, R.id.tv_zone_detail_number, "field 'tv_zone_detail_number'");
    target.tv_zone_detail_number = finder.castView(view, R.id.tv_zone_detail_number, "field 'tv_zone_detail_number'");
    view = finder.findRequiredView(source, R.id.arc_seek_bar, "field 'arc_seek_bar'");
    target.arc_seek_bar = finder.castView(view, R.id.arc_seek_bar, "field 'arc_seek_bar'");
    // The three clickable views are not stored. Each gets its own DebouncingOnClickListener, which
    // drops a click that arrives before an earlier one has been handled. All three forward to
    // target.onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.rl_usually_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.li_zone_device_detail, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.li_zone_device_close, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
  }

  /**
   * Only the nine stored views are cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.tv_usually_title = null;
    target.tcv_main_temp = null;
    target.tv_zone_detail_name = null;
    target.tv_zone_detail_temp = null;
    target.tv_zone_detail_state = null;
    target.li_zone_device_down = null;
    target.li_zone_device_up = null;
    target.tv_zone_detail_number = null;
    target.arc_seek_bar = null;
  }
}
