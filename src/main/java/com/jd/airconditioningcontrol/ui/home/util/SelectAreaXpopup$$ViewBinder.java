/*
 * Binds the three address wheels of SelectAreaXpopup to its fields and sends taps on both the
 * submit and cancel buttons to the target's onClick. DebouncingOnClickListener drops rapid repeat
 * taps. findRequiredView fails if any of these five ids is absent from the inflated layout. unbind
 * clears only the wheel fields and leaves the button listeners attached.
 */
package com.jd.airconditioningcontrol.ui.home.util;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jd.airconditioningcontrol.R;

public class SelectAreaXpopup$$ViewBinder<T extends SelectAreaXpopup> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.wv_address_prov = finder.castView(view = finder.findRequiredView(source, R.id.wv_address_prov, "field 'wv_address_prov'"), R.id.wv_address_prov, "field 'wv_address_prov'");
    target.wv_address_city = finder.castView(view = finder.findRequiredView(source, R.id.wv_address_city, "field 'wv_address_city'"), R.id.wv_address_city, "field 'wv_address_city'");
    target.wv_address_area = finder.castView(view = finder.findRequiredView(source, R.id.wv_address_area, "field 'wv_address_area'"), R.id.wv_address_area, "field 'wv_address_area'");
    // Both buttons share one handler, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.bt_area_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_area_cancel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.wv_address_prov = null;
    target.wv_address_city = null;
    target.wv_address_area = null;
  }
}
