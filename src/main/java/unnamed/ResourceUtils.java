/*
 * Holds two static helpers: one conditionally appends a decoded suffix to a URL, and the other
 * loads a drawable with bounds already set.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ResourceUtils {
    public static String ensureSuffix(String url) {
        // Appends only when url contains the first decoded string and neither of the next two; in
        // every other case url is returned unchanged.
        if (url.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!url.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (!url.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return url + StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
        }
        return url;
    }

    public static Drawable loadDrawable(Context context, int id) {
        Drawable drawable = context.getResources().getDrawable(id);
        // Sizes the drawable to its intrinsic width and height so it can be drawn without further
        // setBounds calls.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }
}
