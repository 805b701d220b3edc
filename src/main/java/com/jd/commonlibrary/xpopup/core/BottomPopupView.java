// The maker's common library (XPopup 2.x, repackaged), written here with only the members the app calls.
package com.jd.commonlibrary.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

/** A bottom sheet: the content sits at the bottom edge over the dim background. */
public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    void place(LayoutParams params, ViewGroup parent) {
        // Only the gravity is set. Width and margins stay as the layout gives them.
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }
}
