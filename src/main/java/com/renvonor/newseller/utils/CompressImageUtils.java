/*
 * Shrinks a bitmap proportionally so its long side fits within 800 pixels and its short side
 * within 480, returning images that already fit unchanged.
 */
package com.renvonor.newseller.utils;

import android.graphics.Bitmap;

/**
 * 图片按比例压缩
 */
public class CompressImageUtils {

    /** 压缩后长边不超过 800，短边不超过 480 */
    private static final float MAX_LONG = 800f;
    private static final float MAX_SHORT = 480f;

    /**
     * 按比例缩小，已经够小的图原样返回；null 返回 null
     */
    public static Bitmap compressScale(Bitmap image) {
        if (image == null) {
            return null;
        }
        int w = image.getWidth();
        int h = image.getHeight();
        // Example: 1600x1200 gives min(800/1600, 480/1200) = min(0.5, 0.4) = 0.4, so the result is
        // 640x480.
        float scale = Math.min(MAX_LONG / Math.max(w, h), MAX_SHORT / Math.min(w, h));
        if (scale >= 1) {
            return image;
        }
        // Math.max(1, ...) keeps each side at least one pixel for very thin images.
        return Bitmap.createScaledBitmap(image, Math.max(1, (int) (w * scale)), Math.max(1, (int) (h * scale)), true);
    }
}
