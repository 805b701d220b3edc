/*
 * ButterKnife binder for AirDetailInfoActivity: bind looks up six views by id in the source and
 * stores them in the activity's package-visible fields. Each lookup is followed by a cast to the
 * field's type. It then attaches debounced click listeners to two views that both forward to the
 * activity's single onClick, and unbind clears the six view fields again.
 */
package com.jd.airconditioningcontrol.ui.home.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jd.airconditioningcontrol.R;

public class AirDetailInfoActivity$$ViewBinder<T extends AirDetailInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws if an id is missing from the inflated layout, using the quoted
        // description in its message, so a layout change that drops any of these ids fails at bind
        // time rather than later.
        View view;
        view = finder.findRequiredView(source, R.id.tv_usually_title, "field 'tv_usually_title'");
        target.tv_usually_title = finder.castView(view, R.id.tv_usually_title, "field 'tv_usually_title'");
        view = finder.findRequiredView(source, R.id.rv_air_detail_history, "field 'rv_air_detail_history'");
        target.rv_air_detail_history = finder.castView(view, R.id.rv_air_detail_history, "field 'rv_air_detail_history'");
        view = finder.findRequiredView(source, R.id.tv_air_detail_time, "field 'tv_air_detail_time'");
        target.tv_air_detail_time = finder.castView(view, R.id.tv_air_detail_time, "field 'tv_air_detail_time'");
        view = finder.findRequiredView(source, R.id.li_data_null, "field 'li_data_null'");
        target.li_data_null = finder.castView(view, R.id.li_data_null, "field 'li_data_null'");
        view = finder.findRequiredView(source, R.id.tv_air_detail_name, "field 'tv_air_detail_name'");
        target.tv_air_detail_name = finder.castView(view, R.id.tv_air_detail_name, "field 'tv_air_detail_name'");
        view = finder.findRequiredView(source, R.id.tv_air_detail_salecode, "field 'tv_air_detail_salecode'");
        target.tv_air_detail_salecode = finder.castView(view, R.id.tv_air_detail_salecode, "field 'tv_air_detail_salecode'");
        view = finder.findRequiredView(source, R.id.rl_usually_back, "method 'onClick'");
        // The back area and the plan area share target.onClick, which tells them apart by view id;
        // DebouncingOnClickListener drops clicks that come too quickly after the previous one
        // before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.li_air_detail_plan, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners set in bind stay on their views.
        target.tv_usually_title = null;
        target.rv_air_detail_history = null;
        target.tv_air_detail_time = null;
        target.li_data_null = null;
        target.tv_air_detail_name = null;
        target.tv_air_detail_salecode = null;
    }
}
