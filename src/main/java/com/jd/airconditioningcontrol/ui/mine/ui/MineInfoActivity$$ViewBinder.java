/*
 * Connects MineInfoActivity to its layout. bind finds five views by id and stores them in the
 * activity's fields. It then makes clicks on the back, head, nickname and sex rows all call the
 * activity's single onClick, which tells them apart by view id. unbind clears the five fields
 * again, but the click listeners stay attached to their views.
 */
package com.jd.airconditioningcontrol.ui.mine.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jd.airconditioningcontrol.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MineInfoActivity$$ViewBinder<T extends MineInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout missing one of these ids makes bind fail at once
    // instead of leaving a null field. The quoted text names the field in that failure.
    view = finder.findRequiredView(source, R.id.tv_usually_title, "field 'tv_usually_title'");
    target.tv_usually_title = finder.castView(view, R.id.tv_usually_title, "field 'tv_usually_title'");
    view = finder.findRequiredView(source, R.id.rv_mine_info_head, "field 'rv_mine_info_head'");
    target.rv_mine_info_head = finder.castView(view, R.id.rv_mine_info_head, "field 'rv_mine_info_head'");
    view = finder.findRequiredView(source, R.id.tv_mine_info_name, "field 'tv_mine_info_name'");
    target.tv_mine_info_name = finder.castView(view, R.id.tv_mine_info_name, "field 'tv_mine_info_name'");
    view = finder.findRequiredView(source, R.id.tv_mine_info_sex, "field 'tv_mine_info_sex'");
    target.tv_mine_info_sex = finder.castView(view, R.id.tv_mine_info_sex, "field 'tv_mine_info_sex'");
    view = finder.findRequiredView(source, R.id.tv_mine_info_phone, "field 'tv_mine_info_phone'");
    target.tv_mine_info_phone = finder.castView(view, R.id.tv_mine_info_phone, "field 'tv_mine_info_phone'");
    // Every row gets its own DebouncingOnClickListener, which ignores further clicks until the
    // current one has been handled. A quick double tap therefore does not, for example, open the
    // sex popup twice.
    view = finder.findRequiredView(source, R.id.rl_usually_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.li_mine_info_head, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.li_mine_info_nick, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.li_mine_info_sex, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here; the views bound for clicks keep listeners that still hold
   * the target.
   */
  @Override public void unbind(T target) {
    target.tv_usually_title = null;
    target.rv_mine_info_head = null;
    target.tv_mine_info_name = null;
    target.tv_mine_info_sex = null;
    target.tv_mine_info_phone = null;
  }
}
