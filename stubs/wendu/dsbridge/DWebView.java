package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for DSBridge's DWebView (DSBridge is not served), on the platform's WebView.
 * <p>
 * Java objects are added under a namespace ({@link #addJavascriptObject}); their methods marked
 * {@link JavascriptInterface} are the page's API. The page reaches them through one entry, the object
 * {@link #BRIDGE_NAME} with its {@link Bridge#call} method: the method name is {@code "namespace.method"} (no dot for
 * the object without a namespace) and the arguments are a JSON object {@code {"data": argument, "callback": name}}.
 * A method taking (argument) or no argument answers at once: the call returns {@code {"code":0,"data":result}}.
 * A method taking (argument, CompletionHandler) answers later: each setProgressData/complete runs the page's
 * function {@code name(value, finished)}. An unknown method answers {@code {"code":-1,"message":...}}.
 */
public class DWebView extends WebView {

    /** The name under which the page finds the bridge entry. */
    public static final String BRIDGE_NAME = "_dsbridge";

    private final Map<String, Object> javascriptObjects = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        super(context);
        setUp();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp();
    }

    private void setUp() {
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Bridge(), BRIDGE_NAME);
    }

    /**
     * Adds an object whose {@link JavascriptInterface} methods the page may call under the namespace.
     */
    public void addJavascriptObject(Object object, String namespace) {
        if (object != null) {
            javascriptObjects.put(namespace == null ? "" : namespace, object);
        }
    }

    /**
     * Runs a script in the page, on the main thread.
     */
    public void evaluateJavascript(final String script) {
        runOnMain(() -> DWebView.super.evaluateJavascript(script, null));
    }

    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    private static String toJson(Object value) {
        if (value == null || value == JSONObject.NULL) {
            return "null";
        }
        if (value instanceof String) {
            return JSONObject.quote((String) value);
        }
        Object wrapped = JSONObject.wrap(value);
        return wrapped == null ? JSONObject.quote(value.toString()) : wrapped.toString();
    }

    private static String answer(int code, String key, Object value) {
        JSONObject result = new JSONObject();
        try {
            result.put("code", code);
            result.put(key, value == null ? JSONObject.NULL : JSONObject.wrap(value));
        } catch (JSONException ignored) {
        }
        return result.toString();
    }

    /**
     * Turns the page's argument into the type the method declares.
     */
    private static Object convert(Object data, Class<?> type) throws JSONException {
        if (data == null || data == JSONObject.NULL) {
            return null;
        }
        if (type.isInstance(data)) {
            return data;
        }
        if (type == String.class) {
            return data.toString();
        }
        if (type == JSONObject.class && data instanceof String) {
            return new JSONObject((String) data);
        }
        if (type == JSONArray.class && data instanceof String) {
            return new JSONArray((String) data);
        }
        return null;
    }

    /**
     * The page's entry into the bridge.
     */
    public class Bridge {

        @JavascriptInterface
        public String call(String methodName, String argsJson) {
            int dot = methodName == null ? -1 : methodName.lastIndexOf('.');
            String namespace = dot < 0 ? "" : methodName.substring(0, dot);
            String name = dot < 0 ? methodName : methodName.substring(dot + 1);
            Object target = javascriptObjects.get(namespace);
            if (target == null || name == null) {
                return answer(-1, "message", "no object for " + methodName);
            }
            Object data = null;
            String callback = null;
            try {
                if (argsJson != null && !argsJson.isEmpty()) {
                    JSONObject args = new JSONObject(argsJson);
                    data = args.opt("data");
                    callback = args.optString("callback", null);
                }
                Method sync = null;
                Method async = null;
                for (Method method : target.getClass().getMethods()) {
                    if (!method.getName().equals(name) || !method.isAnnotationPresent(JavascriptInterface.class)) {
                        continue;
                    }
                    Class<?>[] types = method.getParameterTypes();
                    if (types.length == 2 && types[1] == CompletionHandler.class) {
                        async = method;
                    } else if (types.length <= 1) {
                        sync = method;
                    }
                }
                if (async != null) {
                    Object argument = convert(data, async.getParameterTypes()[0]);
                    Object result = async.invoke(target, argument, new PageCallback(callback));
                    return answer(0, "data", result);
                }
                if (sync != null) {
                    Object result = sync.getParameterTypes().length == 0 ? sync.invoke(target)
                            : sync.invoke(target, convert(data, sync.getParameterTypes()[0]));
                    return answer(0, "data", result);
                }
                return answer(-1, "message", "no method " + methodName);
            } catch (InvocationTargetException e) {
                return answer(-1, "message", String.valueOf(e.getCause()));
            } catch (Exception e) {
                return answer(-1, "message", String.valueOf(e));
            }
        }
    }

    /**
     * Hands an asynchronous method's results to the page's callback function.
     */
    private class PageCallback implements CompletionHandler<Object> {

        private final String callback;

        PageCallback(String callback) {
            this.callback = callback;
        }

        @Override
        public void complete(Object retValue) {
            send(retValue, true);
        }

        @Override
        public void complete() {
            send(null, true);
        }

        @Override
        public void setProgressData(Object value) {
            send(value, false);
        }

        private void send(Object value, boolean finished) {
            if (callback == null || callback.isEmpty()) {
                return;
            }
            evaluateJavascript(callback + "(" + toJson(value) + "," + finished + ")");
        }
    }
}
