/*
 * Binds the repair detail screen's views. bind looks up six required views in the source by
 * resource id and casts each into the matching activity field. It also attaches a debounced click
 * listener to the back row, which forwards to the activity's onClick. unbind clears those six
 * fields, so the activity may use them only between bind and unbind.
 */
package com.jd.airconditioningcontrol.ui.mine.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jd.airconditioningcontrol.R;

public class RepairDetailActivity$$ViewBinder<T extends RepairDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // layout, so a missing view stops binding rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_usually_title, "field 'tv_usually_title'");
    target.tv_usually_title = finder.castView(view, R.id.tv_usually_title, "field 'tv_usually_title'");
    view = finder.findRequiredView(source, R.id.tv_repair_detail_type, "field 'tv_repair_detail_type'");
    target.tv_repair_detail_type = finder.castView(view, R.id.tv_repair_detail_type, "field 'tv_repair_detail_type'");
    view = finder.findRequiredView(source, R.id.tv_repair_detail_address, "field 'tv_repair_detail_address'");
    target.tv_repair_detail_address = finder.castView(view, R.id.tv_repair_detail_address, "field 'tv_repair_detail_address'");
    view = finder.findRequiredView(source, R.id.tv_repair_detail_content, "field 'tv_repair_detail_content'");
    target.tv_repair_detail_content = finder.castView(view, R.id.tv_repair_detail_content, "field 'tv_repair_detail_content'");
    view = finder.findRequiredView(source, R.id.rv_repair_detail_pic, "field 'rv_repair_detail_pic'");
    target.rv_repair_detail_pic = finder.castView(view, R.id.rv_repair_detail_pic, "field 'rv_repair_detail_pic'");
    view = finder.findRequiredView(source, R.id.rv_repair_detail_review, "field 'rv_repair_detail_review'");
    target.rv_repair_detail_review = finder.castView(view, R.id.rv_repair_detail_review, "field 'rv_repair_detail_review'");
    view = finder.findRequiredView(source, R.id.rl_usually_back, "method 'onClick'");
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
    // thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listener stays attached to the back row view.
    target.tv_usually_title = null;
    target.tv_repair_detail_type = null;
    target.tv_repair_detail_address = null;
    target.tv_repair_detail_content = null;
    target.rv_repair_detail_pic = null;
    target.rv_repair_detail_review = null;
  }
}
