/*
 * Shows a short toast for an error and returns whether it was a Volley network error. showError
 * and showException both lead into showErrorMessage. That method picks a message from the
 * exception type and falls back to a default when the text is blank. It toasts directly on the
 * main thread and posts the toast there when called from another thread.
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
import com.syvetor.basis.net.StarbabaServerError;

/**
 * 错误处理器
 */
public class ErrorToaster {

    public static boolean showError(final Context context, Object err) {
        // Null and non-Exception values toast the default message and return false.
        if (err != null && err instanceof Exception) {
            return showException(context, (Exception) err);
        } else {
            return showErrorMessage(context, null, null);
        }
    }

    public static boolean showException(final Context context, final Exception exception) {
        return showErrorMessage(context, exception, null);
    }

    public static boolean showErrorMessage(final Context context, final Exception exception, String message) {
        // Without a context nothing is shown and false is returned.
        if (context == null) {
            return false;
        }

        boolean isNetError = false;

        // For any VolleyError the caller's message is replaced. The first matching branch wins, so
        // StarbabaServerError is tested before the generic types and keeps its own message.
        if (exception != null && exception instanceof VolleyError) {
            isNetError = true;
            if (exception instanceof StarbabaServerError) {
                message = ((StarbabaServerError) exception).getMessage();
            } else if (exception instanceof TimeoutError) {
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (exception instanceof ServerError) {
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (exception instanceof ParseError) {
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (exception instanceof NetworkError) {
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (exception instanceof AuthFailureError) {
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }

        // Null or whitespace-only text, including an empty server message, gets the default
        // message.
        if (message == null || TextUtils.isEmpty(message.trim())) {
            message = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastHelper.makeText(context, message, Toast.LENGTH_SHORT).show();
        } else {
            final String text = message;
            TaskExecutor.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (context != null) {
                        ToastHelper.makeText(context, text, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        // True only for a VolleyError, whatever message was shown.
        return isNetError;
    }
}
