/*
 * Binds the splash layout's SurfaceView into video_show, throwing if the id is missing, and nulls
 * the field on unbind.
 */
package com.jd.airconditioningcontrol.ui.home.ui;

import android.view.SurfaceView;
import android.view.View;

import butterknife.ButterKnife;

import com.jd.airconditioningcontrol.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.video_show = finder.castView(finder.findRequiredView(source, R.id.video_show, "field 'video_show'"), R.id.video_show, "field 'video_show'");
    }

    @Override
    public void unbind(T target) {
        target.video_show = null;
    }
}
