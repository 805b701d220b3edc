/*
 * Binds the splash layout to a SplashVideoActivity. bind stores the required image view in
 * iv_splash_video and sends clicks on the enter text view to onCLick through a debouncing
 * listener. unbind clears only the image field and leaves that listener attached.
 */
package com.jd.airconditioningcontrol.ui.home.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jd.airconditioningcontrol.R;

public class SplashVideoActivity$$ViewBinder<T extends SplashVideoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.iv_splash_video = finder.castView(finder.findRequiredView(source, R.id.iv_splash_video, "field 'iv_splash_video'"), R.id.iv_splash_video, "field 'iv_splash_video'");
        View view = finder.findRequiredView(source, R.id.tv_splash_video_in, "method 'onCLick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCLick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.iv_splash_video = null;
    }
}
