// The maker's common library (Luban 1.x, repackaged), written here with only the members the app calls.
package com.jd.commonlibrary.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * with() creates a Builder holding one source file and one listener; launch() runs the size check
 * and compress on a new thread and posts the outcome to the main looper.
 */
public class Luban {
    /** Files up to this size (KB) are passed through unchanged, as Luban's default ignoreBy. */
    private static final int IGNORE_KB = 100;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private File file;
        /**
         * Must be set before launch, which calls it without a null check.
         */
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(File file) {
            this.file = file;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        /** Compresses on a worker thread; the listener is called on the main thread. */
        public void launch() {
            final Handler main = new Handler(Looper.getMainLooper());
            // onStart runs on the thread that calls launch, before the worker starts.
            listener.onStart();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Example: a 150 KB file exceeds 100 * 1024 = 102400 bytes and is
                        // compressed with no crop; an 80 KB file is returned as is.
                        final File result = file.length() > IGNORE_KB * 1024 ? compress(context, file, 0, 0) : file;
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onSuccess(result);
                            }
                        });
                    } catch (final IOException e) {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onError(e);
                            }
                        });
                    }
                }
            }).start();
        }
    }

    /**
     * Writes a JPEG copy of the image into cacheDir/luban_disk_cache, sampled down with Luban's
     * inSampleSize rule, centre-cropped to ratioX:ratioY when both are > 0 (PictureSelector's crop).
     */
    public static File compress(Context context, File source, int ratioX, int ratioY) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the size that sampleSize needs; the second decodes pixels
        // already scaled down by it.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getPath(), options);
        options.inSampleSize = sampleSize(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
        if (bitmap == null) throw new IOException("Not an image: " + source);
        if (ratioX > 0 && ratioY > 0) {
            // Example: 1000x600 cropped to 1:1 gives w = min(1000, 600) = 600 and h = min(600,
            // 1000) = 600, starting at x = 200, y = 0.
            int w = Math.min(bitmap.getWidth(), bitmap.getHeight() * ratioX / ratioY);
            int h = Math.min(bitmap.getHeight(), bitmap.getWidth() * ratioY / ratioX);
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2, w, h);
        }
        File dir = new File(context.getCacheDir(), "luban_disk_cache");
        dir.mkdirs();
        // The name joins the current millis with a random 0-999, so repeated calls normally get
        // distinct files.
        File out = new File(dir, System.currentTimeMillis() + "" + (int) (Math.random() * 1000) + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // JPEG quality 60 regardless of the source format.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
        }
        return out;
    }

    /** Luban's size rule: keeps the long side around 1280-1664 px. */
    private static int sampleSize(int width, int height) {
        // Odd sides are rounded up to even first.
        int longSide = Math.max(width + width % 2, height + height % 2);
        int shortSide = Math.min(width + width % 2, height + height % 2);
        float scale = (float) shortSide / longSide;
        // Example: 4000x3000 has scale 0.75, so with a long side of 4000, under 4990, the result
        // is 2.
        if (scale <= 1 && scale > 0.5625) {
            if (longSide < 1664) return 1;
            if (longSide < 4990) return 2;
            if (longSide < 10240) return 4;
        }
        // Example: a 12800 px square passes the first branch without returning and lands here:
        // 12800 / 1280 = 10.
        if (scale > 0.5) return Math.max(1, longSide / 1280);
        // Example: 3000x1000 has scale 1/3, so 3000 / 3840 rounds up to 1.
        return (int) Math.ceil(longSide / (1280.0 / scale));
    }
}
