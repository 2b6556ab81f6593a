/*
 * Static pass-through to Android's Toast.makeText; the caller still has to call show() on the
 * result.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示：系统 Toast。
 */
public final class ToastHelper {

    private ToastHelper() {
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }
}
