// The maker's common library (PictureSelector 2.x, repackaged), written here with only the members the app calls.
// forResult opens the system image picker (ACTION_GET_CONTENT, image/*); obtainMultipleResult reads its
// result Intent with the options of the last forResult, as the real library's config singleton does.
package com.jd.commonlibrary.picture;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.jd.commonlibrary.luban.Luban;
import com.jd.commonlibrary.picture.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Of the options, only maxSelectNum, enableCrop, withAspectRatio and compress change what is
 * returned.
 */
public class PictureSelector {
    /**
     * Set by forResult and read by obtainMultipleResult. It keeps the last Activity until the next
     * forResult replaces it.
     */
    private static PictureSelector last;
    private final Activity activity;
    /**
     * Stays 9 unless maxSelectNum is called. Above 1, the picker allows several images.
     */
    private int maxSelectNum = 9;
    private boolean enableCrop;
    private int aspectX;
    private int aspectY;
    private boolean compress;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** Only images are picked, the one type the app asks for. */
    public PictureSelector openGallery(int mimeType) {
        return this;
    }

    /** GIFs, the camera button and preview belong to the real picker's own screen; the system picker decides. */
    public PictureSelector isGif(boolean gif) {
        return this;
    }

    public PictureSelector isCamera(boolean camera) {
        return this;
    }

    public PictureSelector previewImage(boolean preview) {
        return this;
    }

    public PictureSelector maxSelectNum(int max) {
        maxSelectNum = max;
        return this;
    }

    public PictureSelector minSelectNum(int min) {
        return this;
    }

    /** The crop is a centred crop to withAspectRatio, done together with compress(true). */
    public PictureSelector enableCrop(boolean crop) {
        enableCrop = crop;
        return this;
    }

    public PictureSelector withAspectRatio(int x, int y) {
        aspectX = x;
        aspectY = y;
        return this;
    }

    public PictureSelector compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public void forResult(int requestCode) {
        // Set before the picker opens, so the result is read with these options. A later forResult
        // from any screen replaces them.
        last = this;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1);
        activity.startActivityForResult(intent, requestCode);
    }

    /** The picked images (at most maxSelectNum) from the result's clipData or data; empty for a null Intent. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        // With no forResult before, there are no options, so the list is empty.
        if (data == null || last == null) return result;
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        // Several picks arrive as clipData. A single pick may come only as data.
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        Context context = last.activity;
        // The system picker has no limit, so picks beyond maxSelectNum are dropped here.
        for (Uri uri : uris.subList(0, Math.min(uris.size(), last.maxSelectNum))) {
            try {
                File file = toFile(context, uri);
                String compressPath = null;
                if (last.compress) {
                    // The ratio counts only with enableCrop. 0 tells Luban.compress not to crop.
                    // This runs on the caller's thread and has no 100 KB pass-through.
                    int x = last.enableCrop ? last.aspectX : 0;
                    int y = last.enableCrop ? last.aspectY : 0;
                    compressPath = Luban.compress(context, file, x, y).getPath();
                }
                // Without compress, compressPath is null.
                result.add(new LocalMedia(file.getPath(), compressPath));
            } catch (IOException e) {
                // An unreadable pick is left out, as the real picker never offers it.
            }
        }
        return result;
    }

    /** A file Uri gives its path; any other Uri is copied into the cache dir. */
    private static File toFile(Context context, Uri uri) throws IOException {
        // A file Uri is used in place and not copied.
        if ("file".equals(uri.getScheme())) return new File(uri.getPath());
        // The .jpg name is kept whatever the real format, because decoding reads the content, not
        // the extension.
        File out = new File(context.getCacheDir(), "picture_" + System.nanoTime() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            // openInputStream may return null. The try still closes the output stream.
            if (in == null) throw new IOException("Cannot open " + uri);
            byte[] buffer = new byte[8192];
            // read returns -1 at end of stream, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) os.write(buffer, 0, n);
        }
        return out;
    }
}
