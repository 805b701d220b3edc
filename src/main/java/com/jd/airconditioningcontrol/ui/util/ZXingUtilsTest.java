package com.jd.airconditioningcontrol.ui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * QR code images.
 */
public class ZXingUtilsTest {

    private static final int SIZE = 600;

    /**
     * A SIZE x SIZE QR code of content, with logo (if not null) drawn in its centre; null if the
     * content cannot be encoded.
     */
    public static Bitmap createQRImage(Context context, String content, Bitmap logo) {
        // UTF-8 lets non-Latin text be encoded. Margin 1 keeps a quiet zone of one module around
        // the code.
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, SIZE, SIZE, hints);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
        // matrix.get takes the column first, while pixels is row-major (index y * SIZE + x).
        int[] pixels = new int[SIZE * SIZE];
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                pixels[y * SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.ARGB_8888);
        if (logo != null) {
            // The logo covers a fifth of the width; level H corrects the hidden modules.
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            // With SIZE 600, l is 240, so the logo fills the 120 px square from 240 to 360 on both
            // axes.
            int l = SIZE * 2 / 5;
            new Canvas(bitmap).drawBitmap(logo, null, new Rect(l, l, SIZE - l, SIZE - l), null);
        }
        return bitmap;
    }
}
