/*
 * Wires the back row, submit and other-login views to the target's onClick, where the view id
 * picks the action. Each view is looked up in source and given a debouncing listener that forwards
 * the clicked view.
 */
package com.jd.airconditioningcontrol.ui.login.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jd.airconditioningcontrol.R;

public class LoginByaliActivity$$ViewBinder<T extends LoginByaliActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rl_usually_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.tv_login_click_submit, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.tv_login_click_other, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Nothing is released here, so the listeners stay on the views and keep their reference to
     * target.
     */
    @Override
    public void unbind(T target) {
    }
}
