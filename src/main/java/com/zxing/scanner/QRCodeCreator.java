/*
 * Renders text as a QR code bitmap of the requested size, one black or white opaque pixel per
 * matrix cell, using UTF-8 so non-ASCII text encodes; it returns null instead of throwing when the
 * input is unusable.
 */
package com.zxing.scanner;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws a QR code with zxing core into a black-on-white bitmap.
 */
public class QRCodeCreator {

    /**
     * @return the code at width x height pixels, or null when the text can't be encoded
     */
    public static Bitmap createQRImage(String content, int width, int height) {
        // Empty text or a zero or negative side is refused before zxing is called, so a zero-sized
        // pixel array or bitmap is never made.
        if (content == null || content.length() == 0 || width <= 0 || height <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            // Pixels are stored row by row: with width 200, the cell at x 3, y 2 goes to index 2 *
            // 200 + 3 = 403, which is why setPixels below gets width as its stride.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Set cells become opaque black (alpha ff) and unset cells opaque white, so
                    // the code stays readable on any background.
                    pixels[y * width + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            // Encoding failures, such as text too long for a QR code, come back as null rather
            // than an exception, matching the early return above.
            return null;
        }
    }
}
