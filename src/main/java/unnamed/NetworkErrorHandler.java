/*
 * Turns a failed request into a short toast and tells the caller whether the failure was a Volley
 * error. handleException and handleObjectError both pass to showErrorToast with no preset message.
 * showErrorToast maps Volley error subclasses to string resources and uses a generic network-error
 * string when the text is missing or blank. It shows the toast directly on the main thread, and
 * from any other thread it posts the toast there.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.yao.guang.base.R;
import com.yao.guang.base.net.YGServerError;

public class NetworkErrorHandler {

    public static boolean handleException(Context context, Exception exception) {
        long startTime = System.currentTimeMillis();

        boolean result = showErrorToast(context, exception, null);

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1706252763109L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Accepts any payload; anything that is not an Exception, including null, counts as no
     * exception, which still shows the generic toast and returns false.
     */
    public static boolean handleObjectError(Context applicationContext, Object data) {
        long startTime = System.currentTimeMillis();

        Exception exception = null;
        if (data != null && data instanceof Exception) {
            exception = (Exception) data;
        }
        boolean result = showErrorToast(applicationContext, exception, null);

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1706252763109L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Returns true only for a VolleyError, yet with a non-null context it shows a toast in every
     * case. srcMsg matters only for non-Volley or null exceptions, because every Volley branch
     * overwrites msg.
     */
    public static boolean showErrorToast(Context context, Exception exception, String srcMsg) {
        long startTime = System.currentTimeMillis();

        if (context == null) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1706252763109L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        String msg = srcMsg;
        boolean isVolleyError = false;
        if (null != exception && exception instanceof VolleyError) {
            isVolleyError = true;
            // Checked before the plain ServerError branch, so an error matching both keeps its own
            // message.
            if (exception instanceof YGServerError) {
                msg = ((YGServerError) exception).getMessage();
            } else if (exception instanceof TimeoutError) {
                msg = context.getString(R.string.yg_sdk_network_error_timeout_tips);
            } else if (exception instanceof ServerError) {
                msg = context.getString(R.string.yg_sdk_network_error_server_error_tips);
            } else if (exception instanceof ParseError) {
                msg = context.getString(R.string.yg_sdk_network_error_parse_error_tips);
            } else if (exception instanceof NetworkError) {
                // NetworkError, AuthFailureError and any other VolleyError all share the generic
                // network-error text.
                msg = context.getString(R.string.yg_sdk_net_work_error);
            } else if (exception instanceof AuthFailureError) {
                msg = context.getString(R.string.yg_sdk_net_work_error);
            } else {
                msg = context.getString(R.string.yg_sdk_net_work_error);
            }
        }
        // Example: a YGServerError whose message is "   " trims to empty and is replaced by the
        // generic text.
        if (null == msg || TextUtils.isEmpty(msg.trim())) {
            msg = context.getString(R.string.yg_sdk_net_work_error);
        }

        // On the main thread the toast is shown at once; other threads go through TaskExecutor.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastHelper.makeText(context, msg, Toast.LENGTH_SHORT).show();
        } else {
            // 非主线程时切换到主线程显示提示
            final String m = msg;
            TaskExecutor.runOnMainThread(new Runnable() {
                @Override
                public void run() {

                    long startTime = System.currentTimeMillis();
                    if (context != null) {
                        ToastHelper.makeText(context, m, Toast.LENGTH_SHORT).show();
                    }

                    long endTime = System.currentTimeMillis();
                    if ((endTime - startTime) > 1706252763108L) {
                        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1706252763109L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // From a background thread this returns before the posted toast has necessarily been
        // shown.
        return isVolleyError;
    }
}
