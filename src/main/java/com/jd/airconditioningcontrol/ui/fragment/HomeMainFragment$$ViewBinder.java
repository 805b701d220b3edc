/*
 * Connects HomeMainFragment's view fields and click handling to an inflated layout through Butter
 * Knife. bind looks up each resource id in source, casts the found view to the type of the
 * matching field and stores it on target. For ten of the ids it also installs a debouncing click
 * listener that forwards the clicked view to the single target.onClick, which must tell the views
 * apart itself. unbind sets to null every field bind assigned, so any field read after that call
 * is null. The fragment's fields are the only state the two methods share.
 */
package com.jd.airconditioningcontrol.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jd.airconditioningcontrol.R;

/**
 * T is bounded by HomeMainFragment so a subclass can be bound by this same code; the fields are
 * written directly, so they must stay visible from this package rather than private.
 */
public class HomeMainFragment$$ViewBinder<T extends HomeMainFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; the listeners never read it, since each one receives
    // the clicked view as p0, so overwriting it afterwards does not change which view a handler
    // reports.
    View view;
    // findRequiredView fails with an exception naming iv_fade_anim if the id is absent from
    // source, so every id here must exist in the inflated layout, not only in R.
    view = finder.findRequiredView(source, R.id.iv_fade_anim, "field 'iv_fade_anim'");
    // castView's target type is inferred from the field being assigned; a layout view of another
    // class makes this call throw instead of storing a wrong-typed reference.
    target.iv_fade_anim = finder.castView(view, R.id.iv_fade_anim, "field 'iv_fade_anim'");
    view = finder.findRequiredView(source, R.id.rv_home_main_bottom, "field 'rv_home_main_bottom'");
    target.rv_home_main_bottom = finder.castView(view, R.id.rv_home_main_bottom, "field 'rv_home_main_bottom'");
    view = finder.findRequiredView(source, R.id.tv_home_main_cood, "field 'tv_home_main_cood'");
    target.tv_home_main_cood = finder.castView(view, R.id.tv_home_main_cood, "field 'tv_home_main_cood'");
    view = finder.findRequiredView(source, R.id.iv_home_main_cood, "field 'iv_home_main_cood'");
    target.iv_home_main_cood = finder.castView(view, R.id.iv_home_main_cood, "field 'iv_home_main_cood'");
    view = finder.findRequiredView(source, R.id.iv_home_main_hot, "field 'iv_home_main_hot'");
    target.iv_home_main_hot = finder.castView(view, R.id.iv_home_main_hot, "field 'iv_home_main_hot'");
    view = finder.findRequiredView(source, R.id.tv_home_main_hot, "field 'tv_home_main_hot'");
    target.tv_home_main_hot = finder.castView(view, R.id.tv_home_main_hot, "field 'tv_home_main_hot'");
    view = finder.findRequiredView(source, R.id.iv_home_main_chushi, "field 'iv_home_main_chushi'");
    target.iv_home_main_chushi = finder.castView(view, R.id.iv_home_main_chushi, "field 'iv_home_main_chushi'");
    view = finder.findRequiredView(source, R.id.tv_home_main_chushi, "field 'tv_home_main_chushi'");
    target.tv_home_main_chushi = finder.castView(view, R.id.tv_home_main_chushi, "field 'tv_home_main_chushi'");
    view = finder.findRequiredView(source, R.id.iv_home_main_dinuan, "field 'iv_home_main_dinuan'");
    target.iv_home_main_dinuan = finder.castView(view, R.id.iv_home_main_dinuan, "field 'iv_home_main_dinuan'");
    view = finder.findRequiredView(source, R.id.tv_home_main_dinuan, "field 'tv_home_main_dinuan'");
    target.tv_home_main_dinuan = finder.castView(view, R.id.tv_home_main_dinuan, "field 'tv_home_main_dinuan'");
    // The description names both the field and onClick because this one lookup serves the field
    // assignment and the listener below; a missing id reports both.
    view = finder.findRequiredView(source, R.id.li_home_main_cood, "field 'li_home_main_cood' and method 'onClick'");
    target.li_home_main_cood = finder.castView(view, R.id.li_home_main_cood, "field 'li_home_main_cood'");
    // DebouncingOnClickListener keeps one enabled flag shared by all its instances, so after a
    // click on any of these views further clicks anywhere are dropped until the main thread runs
    // its re-enable step; two quick taps on cood and then hot yield one onClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // Called by the debouncing listener only for a click it lets through.
        @Override
        public void doClick(View p0) {
          // p0 is the clicked view, so onClick has to switch on its id to know which of the ten
          // views fired; target is captured from the final parameter.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.li_home_main_hot, "field 'li_home_main_hot' and method 'onClick'");
    target.li_home_main_hot = finder.castView(view, R.id.li_home_main_hot, "field 'li_home_main_hot'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.li_home_main_chushi, "field 'li_home_main_chushi' and method 'onClick'");
    target.li_home_main_chushi = finder.castView(view, R.id.li_home_main_chushi, "field 'li_home_main_chushi'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.li_home_main_dinuan, "field 'li_home_main_dinuan' and method 'onClick'");
    target.li_home_main_dinuan = finder.castView(view, R.id.li_home_main_dinuan, "field 'li_home_main_dinuan'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The nei and wai image and text views get fields only; the click listeners for that pair sit
    // on li_home_main_nei and li_home_main_wai further down.
    view = finder.findRequiredView(source, R.id.iv_home_main_nei, "field 'iv_home_main_nei'");
    target.iv_home_main_nei = finder.castView(view, R.id.iv_home_main_nei, "field 'iv_home_main_nei'");
    view = finder.findRequiredView(source, R.id.tv_home_main_nei, "field 'tv_home_main_nei'");
    target.tv_home_main_nei = finder.castView(view, R.id.tv_home_main_nei, "field 'tv_home_main_nei'");
    view = finder.findRequiredView(source, R.id.iv_home_main_wai, "field 'iv_home_main_wai'");
    target.iv_home_main_wai = finder.castView(view, R.id.iv_home_main_wai, "field 'iv_home_main_wai'");
    view = finder.findRequiredView(source, R.id.tv_home_main_wai, "field 'tv_home_main_wai'");
    target.tv_home_main_wai = finder.castView(view, R.id.tv_home_main_wai, "field 'tv_home_main_wai'");
    view = finder.findRequiredView(source, R.id.tv_home_main_family_name, "field 'tv_home_main_family_name'");
    target.tv_home_main_family_name = finder.castView(view, R.id.tv_home_main_family_name, "field 'tv_home_main_family_name'");
    view = finder.findRequiredView(source, R.id.tv_home_main_temp, "field 'tv_home_main_temp'");
    target.tv_home_main_temp = finder.castView(view, R.id.tv_home_main_temp, "field 'tv_home_main_temp'");
    view = finder.findRequiredView(source, R.id.tv_home_main_pm, "field 'tv_home_main_pm'");
    target.tv_home_main_pm = finder.castView(view, R.id.tv_home_main_pm, "field 'tv_home_main_pm'");
    view = finder.findRequiredView(source, R.id.tv_home_main_voc, "field 'tv_home_main_voc'");
    target.tv_home_main_voc = finder.castView(view, R.id.tv_home_main_voc, "field 'tv_home_main_voc'");
    view = finder.findRequiredView(source, R.id.tv_home_main_co, "field 'tv_home_main_co'");
    target.tv_home_main_co = finder.castView(view, R.id.tv_home_main_co, "field 'tv_home_main_co'");
    view = finder.findRequiredView(source, R.id.tv_home_main_weather_text, "field 'tv_home_main_weather_text'");
    target.tv_home_main_weather_text = finder.castView(view, R.id.tv_home_main_weather_text, "field 'tv_home_main_weather_text'");
    view = finder.findRequiredView(source, R.id.tv_home_main_weather_temperature, "field 'tv_home_main_weather_temperature'");
    target.tv_home_main_weather_temperature = finder.castView(view, R.id.tv_home_main_weather_temperature, "field 'tv_home_main_weather_temperature'");
    view = finder.findRequiredView(source, R.id.iv_home_main_weather_icon, "field 'iv_home_main_weather_icon'");
    target.iv_home_main_weather_icon = finder.castView(view, R.id.iv_home_main_weather_icon, "field 'iv_home_main_weather_icon'");
    view = finder.findRequiredView(source, R.id.tv_home_main_close, "field 'tv_home_main_close'");
    target.tv_home_main_close = finder.castView(view, R.id.tv_home_main_close, "field 'tv_home_main_close'");
    view = finder.findRequiredView(source, R.id.tv_home_main_aqinei, "field 'tv_home_main_aqinei'");
    target.tv_home_main_aqinei = finder.castView(view, R.id.tv_home_main_aqinei, "field 'tv_home_main_aqinei'");
    view = finder.findRequiredView(source, R.id.li_home_main_nei, "field 'li_home_main_nei' and method 'onClick'");
    target.li_home_main_nei = finder.castView(view, R.id.li_home_main_nei, "field 'li_home_main_nei'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.li_home_main_wai, "field 'li_home_main_wai' and method 'onClick'");
    target.li_home_main_wai = finder.castView(view, R.id.li_home_main_wai, "field 'li_home_main_wai'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rv_home_main_type, "field 'rv_home_main_type'");
    target.rv_home_main_type = finder.castView(view, R.id.rv_home_main_type, "field 'rv_home_main_type'");
    // refreshLayout is cast to whatever type the fragment declares for it; none of its refresh
    // callbacks are set in this binder.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.view_home_fragment_read, "field 'view_home_fragment_read'");
    // No castView call: the lookup result is assigned as is, so the field takes a plain View and
    // no type check applies to it.
    target.view_home_fragment_read = view;
    // iv_home_main_news is both stored and clickable, like the li_ containers above.
    view = finder.findRequiredView(source, R.id.iv_home_main_news, "field 'iv_home_main_news' and method 'onClick'");
    target.iv_home_main_news = finder.castView(view, R.id.iv_home_main_news, "field 'iv_home_main_news'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_home_main_aqi, "field 'tv_home_main_aqi'");
    target.tv_home_main_aqi = finder.castView(view, R.id.tv_home_main_aqi, "field 'tv_home_main_aqi'");
    view = finder.findRequiredView(source, R.id.rv_home_main_link, "field 'rv_home_main_link'");
    target.rv_home_main_link = finder.castView(view, R.id.rv_home_main_link, "field 'rv_home_main_link'");
    view = finder.findRequiredView(source, R.id.tv_home_main_link, "field 'tv_home_main_link'");
    target.tv_home_main_link = finder.castView(view, R.id.tv_home_main_link, "field 'tv_home_main_link'");
    // li_home_main_guan is the last id that gets both a field and a listener.
    view = finder.findRequiredView(source, R.id.li_home_main_guan, "field 'li_home_main_guan' and method 'onClick'");
    target.li_home_main_guan = finder.castView(view, R.id.li_home_main_guan, "field 'li_home_main_guan'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_home_main_image, "field 'iv_home_main_image'");
    target.iv_home_main_image = finder.castView(view, R.id.iv_home_main_image, "field 'iv_home_main_image'");
    view = finder.findRequiredView(source, R.id.tv_home_main_weather_city, "field 'tv_home_main_weather_city'");
    target.tv_home_main_weather_city = finder.castView(view, R.id.tv_home_main_weather_city, "field 'tv_home_main_weather_city'");
    // Listener only: li_home_main_family gets no field, so the fragment can reach this view only
    // through p0 in onClick, and unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.li_home_main_family, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // iv_home_main_scan likewise gets only a listener; the lookup still fails if its id is absent
    // from the layout, even though nothing stores it.
    view = finder.findRequiredView(source, R.id.iv_home_main_scan, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls the 40 fields that bind assigned and nothing else; listeners set in bind stay on their
   * views. A field added to bind needs its own line here, or it keeps the old view after
   * unbinding.
   */
  @Override
  public void unbind(T target) {
    // Order does not matter here, since each line only drops one reference; the list mirrors the
    // order of assignments in bind.
    target.iv_fade_anim = null;
    target.rv_home_main_bottom = null;
    target.tv_home_main_cood = null;
    target.iv_home_main_cood = null;
    target.iv_home_main_hot = null;
    target.tv_home_main_hot = null;
    target.iv_home_main_chushi = null;
    target.tv_home_main_chushi = null;
    target.iv_home_main_dinuan = null;
    target.tv_home_main_dinuan = null;
    target.li_home_main_cood = null;
    target.li_home_main_hot = null;
    target.li_home_main_chushi = null;
    target.li_home_main_dinuan = null;
    target.iv_home_main_nei = null;
    target.tv_home_main_nei = null;
    target.iv_home_main_wai = null;
    target.tv_home_main_wai = null;
    target.tv_home_main_family_name = null;
    target.tv_home_main_temp = null;
    target.tv_home_main_pm = null;
    target.tv_home_main_voc = null;
    target.tv_home_main_co = null;
    target.tv_home_main_weather_text = null;
    target.tv_home_main_weather_temperature = null;
    target.iv_home_main_weather_icon = null;
    target.tv_home_main_close = null;
    target.tv_home_main_aqinei = null;
    target.li_home_main_nei = null;
    target.li_home_main_wai = null;
    target.rv_home_main_type = null;
    target.refreshLayout = null;
    // Cleared like the cast fields even though bind stored it without castView.
    target.view_home_fragment_read = null;
    target.iv_home_main_news = null;
    target.tv_home_main_aqi = null;
    target.rv_home_main_link = null;
    target.tv_home_main_link = null;
    target.li_home_main_guan = null;
    target.iv_home_main_image = null;
    // Last of the 40; li_home_main_family and iv_home_main_scan have no fields and so no lines
    // here.
    target.tv_home_main_weather_city = null;
  }
}
