/*
 * A main-thread Handler drives the loop. setImageViews stacks the images in this FrameLayout,
 * shows the first one and posts next, which fades the current image out and the following one in,
 * then posts itself again. onStop removes the pending post, and setImageViews calls it first, so a
 * new list never starts a second loop.
 */
package com.jd.airconditioningcontrol.ui.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner that cross-fades its images one after another in a loop.
 */
public class Gradient extends FrameLayout {

    /**
     * Each post comes 3 s after the previous one and the 1 s fade runs inside that time, so one
     * round of 3 images takes 9 s.
     */
    private static final long SHOW_TIME = 3000;
    private static final long FADE_TIME = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<ImageView> imageViews = new ArrayList<>();
    private int current;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            ImageView out = imageViews.get(current);
            // The modulo wraps the last index back to 0; for example, with 3 images, index 2
            // becomes 0.
            current = (current + 1) % imageViews.size();
            out.animate().alpha(0f).setDuration(FADE_TIME);
            imageViews.get(current).animate().alpha(1f).setDuration(FADE_TIME);
            // Reposting keeps the loop running until onStop removes it.
            handler.postDelayed(this, SHOW_TIME);
        }
    };

    public Gradient(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows these images (the list is copied), the first one at once.
     */
    public void setImageViews(List<ImageView> list) {
        // Cancels the old loop before the list is replaced, so next never indexes the list while
        // it changes.
        onStop();
        removeAllViews();
        imageViews.clear();
        imageViews.addAll(list);
        current = 0;
        for (int i = 0; i < imageViews.size(); i++) {
            ImageView imageView = imageViews.get(i);
            // All images except the first start transparent, because the last one added would
            // otherwise cover it.
            imageView.setAlpha(i == 0 ? 1f : 0f);
            addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // With zero or one image nothing is posted, so next never runs on an empty list, where the
        // % 0 would throw.
        if (imageViews.size() > 1) {
            handler.postDelayed(next, SHOW_TIME);
        }
    }

    /**
     * Stops the fading.
     */
    public void onStop() {
        // removeCallbacks only drops the pending post, so a fade already started finishes on its
        // own.
        handler.removeCallbacks(next);
    }
}
