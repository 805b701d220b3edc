// The maker's common library (PictureSelector 2.x, repackaged), written here with only the members the app calls.
package com.jd.commonlibrary.picture.config;

public class PictureMimeType {
    /**
     * openGallery ignores this value, so the number only has to exist.
     */
    public static int ofImage() {
        return 1;
    }
}
