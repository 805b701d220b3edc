/*
 * Connects AirRepairActivity to its layout. It looks up the title, the record list and the empty
 * placeholder and stores each in the activity's field of the same name. It also sends clicks on
 * the back view and the add view to the activity's onClick. unbind clears the three fields once
 * the views are gone.
 */
package com.jd.airconditioningcontrol.ui.mine.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jd.airconditioningcontrol.R;

public class AirRepairActivity$$ViewBinder<T extends com.jd.airconditioningcontrol.ui.mine.ui.AirRepairActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup finds the view by id in source. The description string names the field or method
    // in the error ButterKnife raises when the view is missing, so every one of these ids must
    // exist in the layout.
    view = finder.findRequiredView(source, R.id.tv_usually_title, "field 'tv_usually_title'");
    target.tv_usually_title = finder.castView(view, R.id.tv_usually_title, "field 'tv_usually_title'");
    view = finder.findRequiredView(source, R.id.rv_air_repair_list, "field 'rv_air_repair_list'");
    target.rv_air_repair_list = finder.castView(view, R.id.rv_air_repair_list, "field 'rv_air_repair_list'");
    view = finder.findRequiredView(source, R.id.li_data_null, "field 'li_data_null'");
    target.li_data_null = finder.castView(view, R.id.li_data_null, "field 'li_data_null'");
    // These two views are found only to attach listeners and have no field. Both go through the
    // debouncing listener, so one shared onClick handles each of them by id.
    view = finder.findRequiredView(source, R.id.rl_usually_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.li_air_repair_add, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay on the views.
    target.tv_usually_title = null;
    target.rv_air_repair_list = null;
    target.li_data_null = null;
  }
}
