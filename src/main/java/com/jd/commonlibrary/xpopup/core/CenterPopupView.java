// The maker's common library (XPopup 2.x, repackaged), written here with only the members the app calls.
package com.jd.commonlibrary.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

/** A dialog centred over the dim background; a match_parent width becomes 86% of the screen. */
public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    void place(LayoutParams params, ViewGroup parent) {
        params.gravity = Gravity.CENTER;
        if (params.width == LayoutParams.MATCH_PARENT) {
            // Example: a screen 1080 px wide gives 928 px (928.8 truncated). Other widths are
            // kept.
            params.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.86f);
        }
    }
}
