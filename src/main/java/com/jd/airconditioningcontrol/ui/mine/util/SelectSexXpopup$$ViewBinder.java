/*
 * Routes taps on the two sex options in SelectSexXpopup's layout to its onCLick method through
 * debouncing listeners. No fields are bound, so unbind has nothing to clear.
 */
package com.jd.airconditioningcontrol.ui.mine.util;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jd.airconditioningcontrol.R;

public class SelectSexXpopup$$ViewBinder<T extends SelectSexXpopup> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        ((View)finder.findRequiredView(source, R.id.tv_info_sex_1, "method 'onCLick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The called name must match onCLick exactly, with the capital L, as declared in
                // the popup.
                target.onCLick(p0);
            }
        });
        ((View)finder.findRequiredView(source, R.id.tv_info_sex_2, "method 'onCLick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCLick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
    }
}
