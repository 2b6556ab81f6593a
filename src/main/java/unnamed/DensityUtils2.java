/*
 * Converts between dp and pixels with the system display density, read on each static call or
 * captured once by an instance.
 */
package unnamed;

import android.content.res.Resources;

public class DensityUtils2 {

    public static int dipToPx(float dipValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values to nearest: 10 dp at density 2.75
        // gives 27.5 + 0.5 = 28.
        return (int) (dipValue * scale + 0.5f);
    }

    public static float pxToDip(int pxValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return pxValue / scale;    //dp
    }

    public float density;

    public DensityUtils2() {
        density = Resources.getSystem().getDisplayMetrics().density;
    }

    public float toDp(int px) {
        return px / density;
    }

    public int toPx(float dp) {
        return (int) (dp * density + 0.5f);
    }
}
