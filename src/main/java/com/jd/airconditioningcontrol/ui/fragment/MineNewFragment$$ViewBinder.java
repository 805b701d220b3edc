/*
 * Wires MineNewFragment to its inflated layout. bind looks up six views by id, casts each to the
 * type of the matching field and stores it on the target. It then attaches click listeners to the
 * info row and the settings icon that forward to the target's onClick. unbind clears the same six
 * fields, so the fragment must not touch them after it runs. Every lookup uses findRequiredView,
 * so a layout missing any of these ids fails during bind instead of leaving a null field.
 */
package com.jd.airconditioningcontrol.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jd.airconditioningcontrol.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MineNewFragment$$ViewBinder<T extends MineNewFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is what the finder puts in its error message when the id is absent or
    // the view cannot be cast to the field's type.
    view = finder.findRequiredView(source, R.id.rv_mine_new_bottom, "field 'rv_mine_new_bottom'");
    target.rv_mine_new_bottom = finder.castView(view, R.id.rv_mine_new_bottom, "field 'rv_mine_new_bottom'");
    view = finder.findRequiredView(source, R.id.rv_mine_main_head, "field 'rv_mine_main_head'");
    target.rv_mine_main_head = finder.castView(view, R.id.rv_mine_main_head, "field 'rv_mine_main_head'");
    view = finder.findRequiredView(source, R.id.tv_mine_main_name, "field 'tv_mine_main_name'");
    target.tv_mine_main_name = finder.castView(view, R.id.tv_mine_main_name, "field 'tv_mine_main_name'");
    view = finder.findRequiredView(source, R.id.vp_mine_new_air, "field 'vp_mine_new_air'");
    target.vp_mine_new_air = finder.castView(view, R.id.vp_mine_new_air, "field 'vp_mine_new_air'");
    view = finder.findRequiredView(source, R.id.topicIndicator, "field 'topicIndicator'");
    target.topicIndicator = finder.castView(view, R.id.topicIndicator, "field 'topicIndicator'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.li_mine_main_info, "method 'onClick'");
    // Both listeners go to the same target.onClick, which tells the two views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_mine_main_setting, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the six view fields are cleared; the click listeners set in bind stay on their views.
    target.rv_mine_new_bottom = null;
    target.rv_mine_main_head = null;
    target.tv_mine_main_name = null;
    target.vp_mine_new_air = null;
    target.topicIndicator = null;
    target.refreshLayout = null;
  }
}
