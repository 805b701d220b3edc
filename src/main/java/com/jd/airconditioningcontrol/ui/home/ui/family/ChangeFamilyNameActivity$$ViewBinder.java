/*
 * Binds the change-name layout to a ChangeFamilyNameActivity. The title, right-hand text and name
 * edit text go into the target's fields. Clicks on the right-hand text and the back view reach
 * onClick through debouncing listeners, and unbind clears only the three fields.
 */
package com.jd.airconditioningcontrol.ui.home.ui.family;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jd.airconditioningcontrol.R;

public class ChangeFamilyNameActivity$$ViewBinder<T extends ChangeFamilyNameActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.tv_usually_title = finder.castView(finder.findRequiredView(source, R.id.tv_usually_title, "field 'tv_usually_title'"), R.id.tv_usually_title, "field 'tv_usually_title'");
        // Looks up the right-hand text once, then casts it into the field and gives it the click
        // listener.
        View view = finder.findRequiredView(source, R.id.tv_usually_right, "field 'tv_usually_right' and method 'onClick'");
        target.tv_usually_right = finder.castView(view, R.id.tv_usually_right, "field 'tv_usually_right'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.et_change_family_name = finder.castView(finder.findRequiredView(source, R.id.et_change_family_name, "field 'et_change_family_name'"), R.id.et_change_family_name, "field 'et_change_family_name'");
        // The back view has no field; only its click is wired.
        view = finder.findRequiredView(source, R.id.rl_usually_back, "method 'onClick'");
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
        target.et_change_family_name = null;
    }
}
