/*
 * Attaches InvriteMemberActivity's title, avatar, name and QR image fields to their views by
 * resource id. It routes taps on the back area to the activity's onClick. unbind releases the four
 * field references.
 */
package com.jd.airconditioningcontrol.ui.home.ui.family;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jd.airconditioningcontrol.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class InvriteMemberActivity$$ViewBinder<T extends com.jd.airconditioningcontrol.ui.home.ui.family.InvriteMemberActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Each findRequiredView fails with the quoted description when the id is missing from the
   * inflated layout. The back tap goes through a DebouncingOnClickListener, so rapid repeats are
   * suppressed before onClick runs.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.tv_usually_title, "field 'tv_usually_title'");
    target.tv_usually_title = finder.castView(view, R.id.tv_usually_title, "field 'tv_usually_title'");
    view = finder.findRequiredView(source, R.id.rv_invrite_member_head, "field 'rv_invrite_member_head'");
    target.rv_invrite_member_head = finder.castView(view, R.id.rv_invrite_member_head, "field 'rv_invrite_member_head'");
    view = finder.findRequiredView(source, R.id.tv_invrite_member_name, "field 'tv_invrite_member_name'");
    target.tv_invrite_member_name = finder.castView(view, R.id.tv_invrite_member_name, "field 'tv_invrite_member_name'");
    view = finder.findRequiredView(source, R.id.rv_invrite_member_code, "field 'rv_invrite_member_code'");
    target.rv_invrite_member_code = finder.castView(view, R.id.rv_invrite_member_code, "field 'rv_invrite_member_code'");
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
   * Clears the four view references so the target no longer holds its views. The back-area
   * listener is left in place.
   */
  @Override public void unbind(T target) {
    target.tv_usually_title = null;
    target.rv_invrite_member_head = null;
    target.tv_invrite_member_name = null;
    target.rv_invrite_member_code = null;
  }
}
