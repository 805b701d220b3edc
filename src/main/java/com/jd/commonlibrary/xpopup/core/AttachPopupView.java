// The maker's common library (XPopup 2.x, repackaged), written here with only the members the app calls.
package com.jd.commonlibrary.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

/** A popup placed just below its atView anchor, left-aligned with it and kept on screen. */
public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    void place(LayoutParams params, ViewGroup parent) {
        params.gravity = Gravity.TOP | Gravity.START;
        int[] anchor = new int[2];
        int[] origin = new int[2];
        // Both positions are in window coordinates, so their difference is the anchor's offset
        // inside parent.
        atView.getLocationInWindow(anchor);
        parent.getLocationInWindow(origin);
        // Measured now because the clamp below needs the content width before layout. The parent
        // width bounds it.
        content.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(parent.getWidth(), MeasureSpec.EXACTLY), 0, params.width),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // Example: parent 1080, content 400, anchor x 900 gives min(900, 680) = 680. Content wider
        // than the parent starts at 0.
        params.leftMargin = Math.max(0, Math.min(anchor[0] - origin[0], parent.getWidth() - content.getMeasuredWidth()));
        // The top edge sits at the anchor's bottom edge and is not clamped.
        params.topMargin = anchor[1] - origin[1] + atView.getHeight();
    }
}
