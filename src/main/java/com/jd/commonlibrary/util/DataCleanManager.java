// The maker's common library (cache cleaner), written here with only the members the app calls.
package com.jd.commonlibrary.util;

import android.content.Context;

import java.io.File;

public class DataCleanManager {
    /** Deletes everything inside the internal and external cache dirs (the dirs themselves stay). */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        // A missing external cache (null dir) or a plain file (listFiles gives null) ends the
        // recursion.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            // Children go first, because File.delete fails on a directory that is not empty.
            deleteContents(child);
            child.delete();
        }
    }
}
