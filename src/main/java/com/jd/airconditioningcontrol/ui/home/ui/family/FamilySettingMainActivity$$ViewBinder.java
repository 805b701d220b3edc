/*
 * Attaches FamilySettingMainActivity's family list and title fields to their views by resource id.
 * It also sends taps on the create button and the back area to the activity's onClick. ButterKnife
 * calls bind once the layout exists and unbind when releasing the target.
 */
package com.jd.airconditioningcontrol.ui.home.ui.family;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jd.airconditioningcontrol.R;

public class FamilySettingMainActivity$$ViewBinder<T extends com.jd.airconditioningcontrol.ui.home.ui.family.FamilySettingMainActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Each findRequiredView fails with the quoted field or method description if the id is absent
   * from the layout. The DebouncingOnClickListener wrappers drop repeat taps that arrive in quick
   * succession before they reach onClick.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.rv_family_setting_list, "field 'rv_family_setting_list'");
    target.rv_family_setting_list = finder.castView(view, R.id.rv_family_setting_list, "field 'rv_family_setting_list'");
    view = finder.findRequiredView(source, R.id.tv_usually_title, "field 'tv_usually_title'");
    target.tv_usually_title = finder.castView(view, R.id.tv_usually_title, "field 'tv_usually_title'");
    view = finder.findRequiredView(source, R.id.tv_family_setting_create, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_usually_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the two field references are cleared. The click listeners set in bind stay on their
   * views.
   */
  @Override public void unbind(T target) {
    target.rv_family_setting_list = null;
    target.tv_usually_title = null;
  }
}
