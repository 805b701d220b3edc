// The maker's common library (Luban 1.x, repackaged), written here with only the members the app calls.
package com.jd.commonlibrary.luban;

import java.io.File;

/** All three are called on the main thread. */
public interface OnCompressListener {
    void onStart();

    /**
     * When the input was small enough to skip compression, file is the input File itself.
     */
    void onSuccess(File file);

    void onError(Throwable e);
}
