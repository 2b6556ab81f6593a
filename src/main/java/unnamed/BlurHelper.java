/*
 * Blurs a bitmap with the stack-blur library's native implementation and returns the blurred
 * bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

import com.enrique.stackblur.NativeBlurProcess;

public class BlurHelper {
    public static Bitmap blur2(Bitmap bitmap, int radius) {
        Bitmap blurred = new NativeBlurProcess().blur(bitmap, radius);
        return blurred;
    }
}
