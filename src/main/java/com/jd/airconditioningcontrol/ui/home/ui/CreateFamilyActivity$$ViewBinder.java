/*
 * Binds the create-family screen's views into the activity's fields and sends clicks on six views
 * to the activity's single onClick method, which tells them apart by view id. Every lookup goes
 * through findRequiredView, so a layout without one of these ids makes bind throw with the quoted
 * field or method description. Each click goes through a DebouncingOnClickListener before it
 * reaches the activity. unbind clears the five field references, but the listeners stay attached
 * to the views.
 */
package com.jd.airconditioningcontrol.ui.home.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jd.airconditioningcontrol.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The generic bound lets the same binder serve CreateFamilyActivity and any subclass, since it
 * only touches fields and onClick declared there.
 */
public class CreateFamilyActivity$$ViewBinder<T extends CreateFamilyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.et_create_family_sale = finder.castView(finder.findRequiredView(source, R.id.et_create_family_sale, "field 'et_create_family_sale'"), R.id.et_create_family_sale, "field 'et_create_family_sale'");
        target.et_create_family_name = finder.castView(finder.findRequiredView(source, R.id.et_create_family_name, "field 'et_create_family_name'"), R.id.et_create_family_name, "field 'et_create_family_name'");
        // One lookup serves as both field and click target, so the description string names both
        // the field and onClick.
        View view = finder.findRequiredView(source, R.id.tv_create_family_area, "field 'tv_create_family_area' and method 'onClick'");
        target.tv_create_family_area = finder.castView(view, R.id.tv_create_family_area, "field 'tv_create_family_area'");
        // Every listener forwards the clicked view unchanged, and the activity's switch on
        // view.getId() decides what happens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_create_family_detail = finder.castView(finder.findRequiredView(source, R.id.et_create_family_detail, "field 'et_create_family_detail'"), R.id.et_create_family_detail, "field 'et_create_family_detail'");
        // The local view variable is reused for the image view, which is both a field and a click
        // target.
        view = finder.findRequiredView(source, R.id.rv_create_family_image, "field 'rv_create_family_image' and method 'onClick'");
        target.rv_create_family_image = finder.castView(view, R.id.rv_create_family_image, "field 'rv_create_family_image'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.iv_create_family_random, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // The random-name button is looked up only to attach a listener and is not stored on
            // the activity.
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.li_create_family_area, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.tv_create_family_submit, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.rl_usually_back, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the fields are nulled. Views that exist only as click targets, such as the submit
     * button, keep no reference in the activity.
     */
    @Override
    public void unbind(T target) {
        target.et_create_family_sale = null;
        target.et_create_family_name = null;
        target.tv_create_family_area = null;
        target.et_create_family_detail = null;
        target.rv_create_family_image = null;
    }
}
