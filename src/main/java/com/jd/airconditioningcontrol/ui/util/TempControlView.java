package com.jd.airconditioningcontrol.ui.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Room-temperature dial of the zone detail screen; laid out from XML only.
 */
public class TempControlView extends View {

    /**
     * This is the constructor layout inflation calls.
     */
    public TempControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
