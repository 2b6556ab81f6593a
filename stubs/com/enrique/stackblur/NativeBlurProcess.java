package com.enrique.stackblur;

import android.graphics.Bitmap;

/**
 * Stand-in for android-stackblur's native blur (the library is not served): a box blur in Java, one horizontal and
 * one vertical pass of the given radius over a copy of the bitmap. Only the member the app calls.
 */
public class NativeBlurProcess {

    public Bitmap blur(Bitmap original, float radius) {
        int r = Math.max(1, Math.round(radius));
        int width = original.getWidth();
        int height = original.getHeight();
        int[] pixels = new int[width * height];
        original.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] pass = new int[pixels.length];
        boxBlur(pixels, pass, width, height, r, 1, width);
        boxBlur(pass, pixels, height, width, r, width, 1);
        Bitmap blurred = original.copy(Bitmap.Config.ARGB_8888, true);
        blurred.setPixels(pixels, 0, width, 0, 0, width, height);
        return blurred;
    }

    /**
     * Averages each pixel with its neighbours within r along one direction (step), line by line (lineStep).
     */
    private static void boxBlur(int[] in, int[] out, int length, int lines, int r, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < length; i++) {
                int a = 0, red = 0, green = 0, blue = 0, count = 0;
                for (int k = Math.max(0, i - r); k <= Math.min(length - 1, i + r); k++) {
                    int c = in[base + k * step];
                    a += c >>> 24;
                    red += (c >> 16) & 0xFF;
                    green += (c >> 8) & 0xFF;
                    blue += c & 0xFF;
                    count++;
                }
                out[base + i * step] = (a / count) << 24 | (red / count) << 16 | (green / count) << 8 | (blue / count);
            }
        }
    }
}
