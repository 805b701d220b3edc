/*
 * Finds the two views of the scene-list screen in an inflated layout and stores them in a
 * ScenarioFragment's fields, then clears those fields again on unbind. While bound, the fragment
 * can use its list and refresh layout.
 */
package com.jd.airconditioningcontrol.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.jd.airconditioningcontrol.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ScenarioFragment$$ViewBinder<T extends ScenarioFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is what the error message shows when the layout has no view with this
    // id.
    view = finder.findRequiredView(source, R.id.rv_scene_list, "field 'rv_scene_list'");
    target.rv_scene_list = finder.castView(view, R.id.rv_scene_list, "field 'rv_scene_list'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields means the fragment does not keep its old views after unbind.
    target.rv_scene_list = null;
    target.refreshLayout = null;
  }
}
