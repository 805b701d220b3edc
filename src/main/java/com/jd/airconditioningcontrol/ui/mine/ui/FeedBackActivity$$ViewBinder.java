/*
 * Wires FeedBackActivity to its layout. bind stores the title text view and the feedback input by
 * id in the activity's fields. It attaches debouncing click listeners to the back button and the
 * upload button, both calling the activity's onCLick with the clicked view. unbind clears only the
 * two field references.
 */
package com.jd.airconditioningcontrol.ui.mine.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jd.airconditioningcontrol.R;

public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_usually_title, "field 'tv_usually_title'");
    target.tv_usually_title = finder.castView(view, R.id.tv_usually_title, "field 'tv_usually_title'");
    view = finder.findRequiredView(source, R.id.et_feed_back_content, "field 'et_feed_back_content'");
    target.et_feed_back_content = finder.castView(view, R.id.et_feed_back_content, "field 'et_feed_back_content'");
    // The same local view is reused for each lookup, so each listener is attached before the next
    // lookup replaces it.
    view = finder.findRequiredView(source, R.id.rl_usually_back, "method 'onCLick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    // Both buttons route into the same onCLick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.tv_feed_back_upload, "method 'onCLick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_usually_title = null;
    target.et_feed_back_content = null;
  }
}
