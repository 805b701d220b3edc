// The maker's common library (PictureSelector 2.x, repackaged), written here with only the members the app calls.
package com.jd.commonlibrary.picture.entity;

/** One picked image: its file path and, with compress(true), the path of its compressed JPEG copy. */
public class LocalMedia {
    private final String path;
    private final String compressPath;

    /**
     * compressPath is null when compression is off. For a non-file Uri, path points to a copy in
     * the cache dir.
     */
    public LocalMedia(String path, String compressPath) {
        this.path = path;
        this.compressPath = compressPath;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
