package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 工具。
 */
public class ToastHelper {

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }
}
