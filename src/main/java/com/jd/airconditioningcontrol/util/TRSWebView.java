package com.jd.airconditioningcontrol.util;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The WebView the app's layouts use for articles and policies.
 */
public class TRSWebView extends WebView {

    /**
     * Layouts inflate it through this Context and AttributeSet constructor.
     */
    public TRSWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
