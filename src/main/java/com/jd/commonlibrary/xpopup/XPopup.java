// The maker's common library (XPopup 2.x, repackaged), written here with only the members the app calls.
package com.jd.commonlibrary.xpopup;

import android.content.Context;
import android.view.View;

import com.jd.commonlibrary.xpopup.core.BasePopupView;
import com.jd.commonlibrary.xpopup.enums.PopupPosition;

public class XPopup {
    public static class Builder {
        /**
         * Stays null unless atView is called. AttachPopupView needs it set.
         */
        private View atView;
        /**
         * Popups close on an outside tap unless this is turned off.
         */
        private boolean dismissOnTouchOutside = true;

        /** The popup shows over the Activity its own constructor was given. */
        public Builder(Context context) {
        }

        public Builder atView(View view) {
            atView = view;
            return this;
        }

        /** Attached popups always sit below the anchor, the only position the app uses. */
        public Builder popupPosition(PopupPosition position) {
            return this;
        }

        /** Popups are removed on dismiss and may be shown again, so this needs no action. */
        public Builder isDestroyOnDismiss(boolean destroy) {
            return this;
        }

        /** Popups never move with the soft keyboard here. */
        public Builder moveUpToKeyboard(boolean moveUp) {
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            dismissOnTouchOutside = dismiss;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            // The options reach the popup only here. A popup shown without asCustom keeps no
            // anchor and closes on an outside tap.
            popupView.setOptions(atView, dismissOnTouchOutside);
            return popupView;
        }
    }
}
