/*
 * Requests a device id through the SDK's Main class and reports it to a Callback2, or reports an
 * error when no usable id arrives within a timeout. init arms a 3000 ms timer on the main looper
 * and initialises the SDK. 200 ms later it asks for one id and, when
 * DeviceInfo2.isManufacturerMatch() holds, for a second one as well. Each listener stores its id
 * through the static setters and calls deliver. deliverResult then picks the second id over the
 * first when it is set, cancels the timer and calls onSuccess or onError. The oaid, pendingOaid
 * and waitForHms fields are the state shared between these callbacks and the timer.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

public class OaidLoader {
    public static final int CODE_TIMEOUT = 500;
    public static final int START_DELAY_MS = 200;
    public static final int TYPE_UNSET = -1;
    private static final long TIMEOUT_MS = 3000L;
    // Placeholder held by both ids until a result arrives
    private static final String UNSET_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Holds the pending timeout; deliverResult clears it once a result is chosen, so the timer is
     * cancelled at most once.
     */
    private Handler timeoutHandler;
    /**
     * When true, deliverResult holds off until pendingOaid has arrived too.
     */
    private boolean waitForHms = false;
    /**
     * onTimeout nulls this, after which deliverResult still runs but calls neither method.
     */
    private OaidLoader.Callback2 callback;
    /**
     * Id from Main.getOpenAnmsID; deliverResult does nothing while it still equals UNSET_ID.
     */
    private String oaid = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Id from Main.getHMSOpenAnmsID; preferred over oaid when it is set and non-empty.
     */
    private String pendingOaid = StringDecoder.decode(new byte[]{}, new byte[]{});
    private Runnable timeoutRunnable;

    public OaidLoader(OaidLoader.Callback2 callback) {
        this.callback = callback;
    }

    /**
     * Static setters like this one let the anonymous listeners in init write the private fields;
     * each returns the value it stored.
     */
    public static boolean setWaitForHms(OaidLoader loader, boolean waitForHms) {
        long start = System.currentTimeMillis();

        try {
            loader.waitForHms = waitForHms;
            return waitForHms;
        } finally {
            long now = System.currentTimeMillis();
            if (now - start > 1706252762618L) {
                System.out.println(now - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static String setPendingOaid(OaidLoader loader, String pendingOaid) {
        long start = System.currentTimeMillis();

        try {
            loader.pendingOaid = pendingOaid;
            return pendingOaid;
        } finally {
            long now = System.currentTimeMillis();
            if (now - start > 1706252762618L) {
                System.out.println(now - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Runs after each id arrives and acts only once every requested id is in, so with two requests
     * the first arrival returns early and the second one delivers.
     */
    private void deliverResult() {
        long start = System.currentTimeMillis();

        try {
            String unset = OaidLoader.UNSET_ID;
            if (unset.equals(this.oaid)) {
                return;
            }

            // Wait for the HMS result as well when it was requested
            if (this.waitForHms && unset.equals(this.pendingOaid)) {
                return;
            }

            // Example: with pendingOaid empty and oaid set, result falls back to oaid; with
            // pendingOaid set and non-empty, pendingOaid wins.
            String result = this.pendingOaid;
            if (unset.equals(result) || TextUtils.isEmpty(this.pendingOaid)) {
                result = this.oaid;
            }

            // Cancels the timer before calling back, so onTimeout cannot report 500 after a
            // result; the null check skips this when the handler is already cleared.
            if (this.timeoutHandler != null) {
                this.timeoutHandler.removeCallbacks(this.timeoutRunnable);
                this.timeoutRunnable = null;
                this.timeoutHandler = null;
            }

            // A non-empty result that matches none of these three decoded strings is a success;
            // anything else is reported as onError(-1), the value of TYPE_UNSET.
            if (!TextUtils.isEmpty(result) && !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(result)
                    && !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(result)
                    && !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(result)) {
                DebugLogger.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                OaidLoader.Callback2 successCallback = this.callback;
                if (successCallback != null) {
                    successCallback.onSuccess(result);
                }

                return;
            }

            DebugLogger.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
            OaidLoader.Callback2 errorCallback = this.callback;
            if (errorCallback != null) {
                errorCallback.onError(-1);
            }
        } finally {
            long now = System.currentTimeMillis();
            if (now - start > 1706252762618L) {
                System.out.println(now - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    /**
     * Runs on the main looper 3000 ms after init unless deliverResult removed it first. Nulling
     * callback afterwards makes any later deliverResult silent.
     */
    private void onTimeout() {
        long start = System.currentTimeMillis();

        try {
            if (this.callback == null) {
                return;
            }

            this.callback.onError(500);
            DebugLogger.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.callback = null;
        } finally {
            long now = System.currentTimeMillis();
            long elapsed = now - start;
            if (elapsed > 1706252762618L) {
                System.out.println(now - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    public static String setOaid(OaidLoader loader, String oaid) {
        long start = System.currentTimeMillis();

        try {
            loader.oaid = oaid;
            return oaid;
        } finally {
            long now = System.currentTimeMillis();
            if (now - start > 1706252762618L) {
                System.out.println(now - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static void deliver(OaidLoader loader) {
        long start = System.currentTimeMillis();

        try {
            loader.deliverResult();
        } finally {
            long now = System.currentTimeMillis();
            if (now - start > 1706252762618L) {
                System.out.println(now - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The timer is armed first, then the SDK is initialised and configured, and the id requests
     * start 200 ms later. That leaves about 2800 ms of the 3000 ms window for the ids to come
     * back.
     */
    public void init(final Context context, String apiKey) {
        long start = System.currentTimeMillis();

        try {
            // Bound to the main looper, so onTimeout runs on the main thread whatever thread calls
            // init.
            this.timeoutHandler = new Handler(Looper.getMainLooper());
            this.timeoutHandler.postDelayed(this.timeoutRunnable = new Runnable() {
                public void run() {
                    OaidLoader.this.onTimeout();
                }
            }, 3000L);
            Main.init(context, apiKey);
            Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            TaskExecutor.runDelayed(new Runnable() {
                public void run() {
                    long runStart = System.currentTimeMillis();

                    try {
                        // Both ids are reset, through the same decode call that builds UNSET_ID,
                        // before any listener is registered.
                        OaidLoader.setOaid(OaidLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        OaidLoader.setPendingOaid(OaidLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));

                        // The second id is requested and waited for only when this check holds;
                        // otherwise waitForHms is false and oaid alone decides the result.
                        if (DeviceInfo2.isManufacturerMatch()) {
                            OaidLoader.setWaitForHms(OaidLoader.this, true);
                            Main.getHMSOpenAnmsID(context, new Listener() {
                                public void handler(String id) {
                                    long handlerStart = System.currentTimeMillis();

                                    try {
                                        // Stores the id and then tries delivery; whichever of the
                                        // two listeners fires last gets past deliverResult's
                                        // checks.
                                        OaidLoader.setPendingOaid(
                                                OaidLoader.this, id);
                                        OaidLoader.deliver(OaidLoader.this);
                                    } finally {
                                        long now = System.currentTimeMillis();
                                        if (now - handlerStart > 1706252762617L) {
                                            System.out.println((now - handlerStart)
                                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                                    }

                                }
                            });
                        } else {
                            OaidLoader.setWaitForHms(OaidLoader.this, false);
                        }

                        // Requested in both branches; without this id deliverResult never
                        // delivers, and only the timeout can report.
                        Main.getOpenAnmsID(context, new Listener() {
                            public void handler(String id) {
                                long handlerStart = System.currentTimeMillis();

                                try {
                                    OaidLoader.setOaid(
                                            OaidLoader.this, id);
                                    OaidLoader.deliver(OaidLoader.this);
                                } finally {
                                    long now = System.currentTimeMillis();
                                    if (now - handlerStart > 1706252762617L) {
                                        System.out.println((now - handlerStart)
                                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                }

                            }
                        });
                    } finally {
                        long now = System.currentTimeMillis();
                        if (now - runStart > 1706252762617L) {
                            System.out.println((now - runStart)
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                }
            }, 200L);
        } finally {
            long now = System.currentTimeMillis();
            if (now - start > 1706252762618L) {
                System.out.println(now - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    /**
     * Receives onSuccess with the chosen id, or onError with -1 for an unusable id or 500 when the
     * timer fires.
     */
    public interface Callback2 {
        void onError(int code);

        void onSuccess(@NonNull String oaid);
    }
}
