/*
 * Binds the change-address layout to a ChangeAddressActivity. bind stores the title, right-hand
 * text, area text and detail edit text in the target's fields. Clicks on the right-hand text, the
 * back view and the area row all go through debouncing listeners to one onClick method, which
 * tells them apart by view ID. unbind nulls the four fields but leaves the listeners attached.
 */
package com.jd.airconditioningcontrol.ui.home.ui.family;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jd.airconditioningcontrol.R;

public class ChangeAddressActivity$$ViewBinder<T extends ChangeAddressActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.tv_usually_title = finder.castView(finder.findRequiredView(source, R.id.tv_usually_title, "field 'tv_usually_title'"), R.id.tv_usually_title, "field 'tv_usually_title'");
        // The right-hand text is both a field and a click target, so it is looked up once and the
        // same View is cast into the field and given a listener.
        View view = finder.findRequiredView(source, R.id.tv_usually_right, "field 'tv_usually_right' and method 'onClick'");
        target.tv_usually_right = finder.castView(view, R.id.tv_usually_right, "field 'tv_usually_right'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.tv_create_family_area = finder.castView(finder.findRequiredView(source, R.id.tv_create_family_area, "field 'tv_create_family_area'"), R.id.tv_create_family_area, "field 'tv_create_family_area'");
        target.et_create_family_detail = finder.castView(finder.findRequiredView(source, R.id.et_create_family_detail, "field 'et_create_family_detail'"), R.id.et_create_family_detail, "field 'et_create_family_detail'");
        // view is reused for the back view and the area row, which only take clicks and have no
        // field.
        view = finder.findRequiredView(source, R.id.rl_usually_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.li_create_family_area, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tv_usually_title = null;
        target.tv_usually_right = null;
        target.tv_create_family_area = null;
        target.et_create_family_detail = null;
    }
}
