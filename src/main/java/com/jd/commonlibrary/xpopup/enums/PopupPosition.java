// The maker's common library (XPopup 2.x, repackaged), written here with only the members the app calls.
package com.jd.commonlibrary.xpopup.enums;

/** Where an attached popup sits relative to its anchor; the app only asks for Bottom. */
public enum PopupPosition {
    /**
     * popupPosition ignores the value, so more constants would change nothing.
     */
    Bottom
}
