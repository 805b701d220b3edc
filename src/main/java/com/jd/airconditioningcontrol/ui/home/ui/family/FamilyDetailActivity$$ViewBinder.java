/*
 * Connects the family detail screen's views to the activity's fields and sends clicks on them to
 * the activity's single onClick handler. bind looks up each required view by id in the source,
 * casts it into the matching field, and gives each clickable view a debouncing listener that
 * forwards the clicked view. unbind clears the stored fields again. The delete and invite buttons
 * are both stored and clickable, while the back, name, address and image rows only get listeners.
 * bind must run before the activity reads any of these fields, and they are null again after
 * unbind.
 */
package com.jd.airconditioningcontrol.ui.home.ui.family;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jd.airconditioningcontrol.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The type bound lets this binder serve FamilyDetailActivity and its subclasses. It reads and
 * writes the target's package-private fields directly, so it has to stay in the same package.
 */
public class FamilyDetailActivity$$ViewBinder<T extends com.jd.airconditioningcontrol.ui.home.ui.family.FamilyDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each lookup is required, so an id missing from the
    // layout makes bind fail instead of leaving a null field, and the text argument names the
    // field or method in that error.
    View view;
    view = finder.findRequiredView(source, R.id.tv_usually_title, "field 'tv_usually_title'");
    target.tv_usually_title = finder.castView(view, R.id.tv_usually_title, "field 'tv_usually_title'");
    view = finder.findRequiredView(source, R.id.tv_family_detail_name, "field 'tv_family_detail_name'");
    target.tv_family_detail_name = finder.castView(view, R.id.tv_family_detail_name, "field 'tv_family_detail_name'");
    view = finder.findRequiredView(source, R.id.tv_family_detail_sale, "field 'tv_family_detail_sale'");
    target.tv_family_detail_sale = finder.castView(view, R.id.tv_family_detail_sale, "field 'tv_family_detail_sale'");
    view = finder.findRequiredView(source, R.id.tv_family_detail_address, "field 'tv_family_detail_address'");
    target.tv_family_detail_address = finder.castView(view, R.id.tv_family_detail_address, "field 'tv_family_detail_address'");
    view = finder.findRequiredView(source, R.id.rv_family_detail_list, "field 'rv_family_detail_list'");
    target.rv_family_detail_list = finder.castView(view, R.id.rv_family_detail_list, "field 'rv_family_detail_list'");
    // The description names both a field and a method because this view is stored in a field and
    // also gets a click listener, unlike the fields bound above.
    view = finder.findRequiredView(source, R.id.tv_family_detail_delete, "field 'tv_family_detail_delete' and method 'onClick'");
    target.tv_family_detail_delete = finder.castView(view, R.id.tv_family_detail_delete, "field 'tv_family_detail_delete'");
    // The debouncing wrapper drops rapid repeat clicks before doClick runs. The activity's onClick
    // applies its own AntiShake check on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_family_detail_invite, "field 'tv_family_detail_invite' and method 'onClick'");
    target.tv_family_detail_invite = finder.castView(view, R.id.tv_family_detail_invite, "field 'tv_family_detail_invite'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_family_detail_mac, "field 'tv_family_detail_mac'");
    target.tv_family_detail_mac = finder.castView(view, R.id.tv_family_detail_mac, "field 'tv_family_detail_mac'");
    view = finder.findRequiredView(source, R.id.rv_create_family_image, "field 'rv_create_family_image'");
    target.rv_create_family_image = finder.castView(view, R.id.rv_create_family_image, "field 'rv_create_family_image'");
    // This row container is only a click target and has no field, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.rl_usually_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.li_family_detail_name, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.li_family_detail_address, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.li_family_detail_image, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the nine stored fields are nulled here, and the click listeners set in bind are not
    // removed.
    target.tv_usually_title = null;
    target.tv_family_detail_name = null;
    target.tv_family_detail_sale = null;
    target.tv_family_detail_address = null;
    target.rv_family_detail_list = null;
    target.tv_family_detail_delete = null;
    target.tv_family_detail_invite = null;
    target.tv_family_detail_mac = null;
    target.rv_create_family_image = null;
  }
}
