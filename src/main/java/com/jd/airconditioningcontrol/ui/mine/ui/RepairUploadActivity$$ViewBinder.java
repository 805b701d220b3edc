/*
 * Wires the repair-upload screen's views and click handlers onto a RepairUploadActivity instance.
 * bind looks up six required views in the source and stores each in the matching target field,
 * cast to that field's declared type. It then attaches debouncing click listeners to the back
 * button, the repair-type row and the submit button, and all three forward to the target's
 * onCLick. unbind clears the six fields but leaves the listeners attached to their views.
 */
package com.jd.airconditioningcontrol.ui.mine.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jd.airconditioningcontrol.R;
import com.jd.airconditioningcontrol.util.NoScrollGridView;

public class RepairUploadActivity$$ViewBinder<T extends com.jd.airconditioningcontrol.ui.mine.ui.RepairUploadActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // every one of these views must exist in activity_repair_upload.
    view = finder.findRequiredView(source, R.id.tv_usually_title, "field 'tv_usually_title'");
    target.tv_usually_title = finder.castView(view, R.id.tv_usually_title, "field 'tv_usually_title'");
    view = finder.findRequiredView(source, R.id.tv_repair_upload_type, "field 'tv_repair_upload_type'");
    target.tv_repair_upload_type = finder.castView(view, R.id.tv_repair_upload_type, "field 'tv_repair_upload_type'");
    view = finder.findRequiredView(source, R.id.tv_repair_upload_address, "field 'tv_repair_upload_address'");
    target.tv_repair_upload_address = finder.castView(view, R.id.tv_repair_upload_address, "field 'tv_repair_upload_address'");
    view = finder.findRequiredView(source, R.id.et_repair_upload_desc, "field 'et_repair_upload_desc'");
    // The cast goes to the field's declared type, which is TextView for et_repair_upload_desc and
    // EditText for et_repair_upload_content.
    target.et_repair_upload_desc = finder.castView(view, R.id.et_repair_upload_desc, "field 'et_repair_upload_desc'");
    view = finder.findRequiredView(source, R.id.et_repair_upload_content, "field 'et_repair_upload_content'");
    target.et_repair_upload_content = finder.castView(view, R.id.et_repair_upload_content, "field 'et_repair_upload_content'");
    view = finder.findRequiredView(source, R.id.ng_repair_upload_pic, "field 'ng_repair_upload_pic'");
    target.ng_repair_upload_pic = finder.castView(view, R.id.ng_repair_upload_pic, "field 'ng_repair_upload_pic'");
    // Here the description names the handler method rather than a field, so a missing view reports
    // which click binding failed.
    view = finder.findRequiredView(source, R.id.rl_usually_back, "method 'onCLick'");
    // DebouncingOnClickListener drops a click that arrives right after another, before onCLick's
    // own AntiShake check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onCLick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.li_repair_upload_type, "method 'onCLick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onCLick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_repair_upload_submit, "method 'onCLick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onCLick(v);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on their views and
   * still hold the target.
   */
  @Override
  public void unbind(T target) {
    target.tv_usually_title = null;
    target.tv_repair_upload_type = null;
    target.tv_repair_upload_address = null;
    target.et_repair_upload_desc = null;
    target.et_repair_upload_content = null;
    target.ng_repair_upload_pic = null;
  }
}
