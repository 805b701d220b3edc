/*
 * Connects SelectRepairtypeXpopup to its layout. bind stores the wheel view found by id in the
 * popup's field and routes both the cancel and submit buttons to the popup's single onClick, which
 * tells them apart by view id. unbind clears the field again.
 */
package com.jd.airconditioningcontrol.ui.mine.util;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.contrarywind.view.WheelView;
import com.jd.airconditioningcontrol.R;

public class SelectRepairtypeXpopup$$ViewBinder<T extends SelectRepairtypeXpopup> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws if the id is absent from the inflated layout, so the layout must
        // contain all three ids.
        target.wv_address_prov = finder.castView(finder.findRequiredView(source, R.id.wv_address_prov, "field 'wv_address_prov'"), R.id.wv_address_prov, "field 'wv_address_prov'");
        ((View)finder.findRequiredView(source, R.id.bt_area_cancel, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((View)finder.findRequiredView(source, R.id.bt_area_submit, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.wv_address_prov = null;
    }
}
