/*
 * Reads dimension resources through the application's Resources: the int variant returns the value
 * converted to whole pixels, and the float variant returns it unrounded.
 */
package unnamed;

import androidx.annotation.DimenRes;

public class DimenUtils {
    public static int getDimensionPixelSize2(@DimenRes int id) {
        return AppUtils3.getApplication().getResources().getDimensionPixelSize(id);
    }

    public static float getDimension2(@DimenRes int id) {
        return AppUtils3.getApplication().getResources().getDimension(id);
    }
}
