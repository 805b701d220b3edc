/*
 * Connects SettingTimeXpopup to its layout. bind stores the text field found by id in
 * et_zone_device_name and sends clicks on both the cancel and submit views through debouncing
 * listeners to the popup's one onClick, which switches on the view id. unbind nulls the field.
 */
package com.jd.airconditioningcontrol.ui.mine.util;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jd.airconditioningcontrol.R;

public class SettingTimeXpopup$$ViewBinder<T extends SettingTimeXpopup> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // castView casts the found view to the field's EditText type. A missing id or a different
        // view type makes bind throw.
        target.et_zone_device_name = finder.castView(finder.findRequiredView(source, R.id.et_zone_device_name, "field 'et_zone_device_name'"), R.id.et_zone_device_name, "field 'et_zone_device_name'");
        ((View)finder.findRequiredView(source, R.id.tv_zone_device_cancel, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((View)finder.findRequiredView(source, R.id.tv_zone_device_submit, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.et_zone_device_name = null;
    }
}
