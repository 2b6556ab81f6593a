/*
 * Obtains a TongDun risk black-box token and hands it to waiting listeners. initialize starts the
 * SDK on a background task, which stores the asynchronous callback result as primaryResult and the
 * synchronous getBlackBox result as secondaryResult, and pushes each through dispatchResult.
 * requestBlackBox answers a listener at once from those results or a recently cached token;
 * otherwise it queues the listener and answers after a delay read from KvCache. All state is
 * static and shared by these paths: the listener list, the resolved flag that marks the current
 * request round as answered, the reported flag for one-time timing stats, and blackBox, the last
 * token delivered.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import cn.tongdun.mobrisk.TDRisk;
import cn.tongdun.mobrisk.TDRiskCallback;

import com.blankj.utilcode.util.ToastUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class BlackBoxManager {

    /**
     * Source codes stored in the result pairs: 0 for the SDK callback, 1 for the synchronous
     * getBlackBox call.
     */
    public static final int SOURCE_PRIMARY = 0;
    public static final int SOURCE_SECONDARY = 1;
    public static final int SOURCE_NONE = -1;

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * initialize resets this value, and the elapsed times reported to StatsReporter3 are measured
     * from it.
     */
    public static long startTime = SystemClock.elapsedRealtime();

    /**
     * The copy-on-write list lets a delivery loop iterate while requestBlackBox adds listeners
     * from another thread. The list is cleared after every group delivery.
     */
    private static final List<BlackBoxListener> listeners =


            new CopyOnWriteArrayList<>();

    /**
     * Becomes true once the current round has been answered and is reset to false at the start of
     * every requestBlackBox call.
     */
    private static final AtomicBoolean resolved = new AtomicBoolean(false);
    /**
     * Set by the first dispatchResult run and never cleared in this class, so
     * StatsReporter3.logValue runs at most once.
     */
    private static final AtomicBoolean reported = new AtomicBoolean(false);

    /**
     * Holds the last token given to listeners and stays null until the first delivery.
     */
    private static String blackBox;

    /**
     * Each pair holds the token and its source code, and resolveToken checks primaryResult before
     * secondaryResult.
     */
    public static Pair<String, Integer> primaryResult;

    public static Pair<String, Integer> secondaryResult;


    public static void saveLastUpdate(long lastUpdate) {
        long startMillis = System.currentTimeMillis();
        DebugLogger.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + lastUpdate);
        KvCache.saveLongValue(lastUpdate);
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;
        if (elapsed > 1706252762702L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns the primary token if a primary pair exists, otherwise the secondary token, otherwise
     * an empty string. A primary pair wins even when its token is empty. Each hit logs success
     * with the pair's source code and the time since startTime.
     */
    private static String resolveToken() {
        long startMillis = System.currentTimeMillis();
        if (primaryResult != null) {
            StatsReporter3.logAll(true, primaryResult.second, SystemClock.elapsedRealtime() - startTime);
            String str = primaryResult.first;
            long endMillis = System.currentTimeMillis();
            long elapsed = endMillis - startMillis;
            if (elapsed > 1706252762702L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        } else if (secondaryResult != null) {
            StatsReporter3.logAll(true, secondaryResult.second, SystemClock.elapsedRealtime() - startTime);
            String str2 = secondaryResult.first;
            long endMillis = System.currentTimeMillis();
            long elapsed = endMillis - startMillis;
            if (elapsed > 1706252762702L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str2;
        } else {
            long endMillis = System.currentTimeMillis();
            long elapsed = endMillis - startMillis;
            if (elapsed > 1706252762702L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
    }


    /**
     * Returns null until some path has delivered a token.
     */
    public static String getBlackBox() {
        long startMillis = System.currentTimeMillis();
        String str = blackBox;
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;
        if (elapsed > 1706252762702L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }


    /**
     * The work is posted through TaskExecutor.post. A token is delivered only if it is non-empty,
     * at least one listener is waiting and the round is not yet resolved. Apart from delivery, the
     * first run ever reports its timing and source once.
     */
    private static void dispatchResult(String token, int source, long since) {
        long startMillis = System.currentTimeMillis();
        TaskExecutor.post(() -> {
            long taskStart = System.currentTimeMillis();
            if (!TextUtils.isEmpty(token) && listeners.size() > 0 && !resolved.get()) {

                // resolved is set before the listeners are notified, so the delayed fallback in
                // requestBlackBox and the second result source both skip this round.
                resolved.set(true);
                blackBox = token;
                for (BlackBoxListener blackBoxListener : listeners) {
                    blackBoxListener.onResult(token);
                }
                // The list is cleared after notifying, so each queued listener receives the token
                // only once.
                listeners.clear();
                StatsReporter3.logAll(!TextUtils.isEmpty(token), -1, SystemClock.elapsedRealtime() - since);
                DebugLogger.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + token + StringDecoder.decode(new byte[]{}, new byte[]{}) + source);
            }

            // Only the first dispatch from either source reaches logValue, even when that dispatch
            // delivered nothing because its token was empty.
            if (reported.get()) {
                long taskEnd = System.currentTimeMillis();
                long taskElapsed = taskEnd - taskStart;
                if (taskElapsed > 1706252762702L) {
                    System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            reported.set(true);
            StatsReporter3.logValue(false, SystemClock.elapsedRealtime() - since, source);
            long taskEnd = System.currentTimeMillis();
            long taskElapsed = taskEnd - taskStart;
            if (taskElapsed > 1706252762702L) {
                System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }

        });
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;
        if (elapsed > 1706252762702L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static void publishResult(String token, int source, long since) {
        long startMillis = System.currentTimeMillis();
        dispatchResult(token, source, since);
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;
        if (elapsed > 1706252762702L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Records startTime and builds the SDK options: China region, with the installed package list
     * and sensors disabled. SDK setup and both token requests run inside TaskExecutor.runAsync, so
     * this method returns before any token exists.
     */
    public static void initialize(Context context) {
        long startMillis = System.currentTimeMillis();
        DebugLogger.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        startTime = SystemClock.elapsedRealtime();
        TDRisk.Builder partnerCode = new TDRisk.Builder()
                .partnerCode(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appKey(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .country(TDRisk.COUNTRY_CN)
                .disableInstallPackageList()
                .disableSensor();
        TaskExecutor.runAsync(() -> {
            long taskStart = System.currentTimeMillis();
            // A failed SDK init is logged, and toasted only in debug mode, but the task still goes
            // on to request tokens.
            try {
                TDRisk.initWithOptions(context, partnerCode);
            } catch (Exception e) {
                if (AppCore.isDebugMode()) {
                    ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                DebugLogger.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                e.printStackTrace();
            }
            TDRisk.getBlackBox(new TDRiskCallback() {
                @Override
                public void onEvent(String str) {
                    long callbackStart = System.currentTimeMillis();
                    DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                    // primaryResult is stored before publishing, so any requestBlackBox that runs
                    // afterwards finds the token through resolveToken.
                    primaryResult = new Pair<>(str, SOURCE_PRIMARY);
                    publishResult(str, SOURCE_PRIMARY, startTime);
                    // Only a non-empty token is passed to saveCachedString, which keeps empty
                    // results out of the cached fallback.
                    if (!TextUtils.isEmpty(str)) {
                        KvCache.saveCachedString(str);
                    }
                    // Every callback result is handed to BlackBoxUploader, including an empty one.
                    new BlackBoxUploader(context).upload(str, null, null);
                    long callbackEnd = System.currentTimeMillis();
                    long callbackElapsed = callbackEnd - callbackStart;
                    if (callbackElapsed > 1706252762702L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // The synchronous token request runs right after the callback is registered. An
            // exception here is only printed and does not affect the callback path.
            try {
                String blackBox2 = TDRisk.getBlackBox();
                DebugLogger.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}) + blackBox2);
                secondaryResult = new Pair<>(blackBox2, SOURCE_SECONDARY);
                dispatchResult(blackBox2, SOURCE_SECONDARY, startTime);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            long taskEnd = System.currentTimeMillis();
            long taskElapsed = taskEnd - taskStart;
            if (taskElapsed > 1706252762702L) {
                System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        DebugLogger.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;
        if (elapsed > 1706252762702L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static boolean isResolved() {
        long startMillis = System.currentTimeMillis();
        boolean isResolved = resolved.get();
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;
        if (elapsed > 1706252762702L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isResolved;
    }


    /**
     * Starts a new round by clearing resolved. A non-null listener is either answered immediately
     * or queued for a delayed answer.
     */
    public static void requestBlackBox(BlackBoxListener blackBoxListener) {
        long startMillis = System.currentTimeMillis();
        DebugLogger.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + blackBoxListener);
        resolved.set(false);
        // With a null listener, the round counts as resolved only when no listeners are waiting.
        // Pending listeners therefore keep the round open for dispatchResult or the delayed task.
        if (blackBoxListener == null) {
            resolved.set(listeners.isEmpty());
            long endMillis = System.currentTimeMillis();
            long elapsed = endMillis - startMillis;
            if (elapsed > 1706252762702L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        String resolveToken = resolveToken();
        // When neither SDK result has a token, the cached string is used only if
        // KvCache.getLastSavedTime is less than 604800000 ms ago.
        if (TextUtils.isEmpty(resolveToken)) {
            // a cached value is reused for up to seven days
            if (System.currentTimeMillis() - KvCache.getLastSavedTime() < 604800000) {
                resolveToken = KvCache.getCachedString();
                DebugLogger.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + resolveToken);
            } else {
                DebugLogger.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // This stored long is the delay passed to TaskExecutor.postDelayed. When it is 0, queueing
        // is skipped and the listener is answered at once, even with an empty token.
        long longValue = KvCache.getLongValue();
        DebugLogger.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + longValue);
        // The listener is queued only when no token is available and a non-zero delay is
        // configured.
        if (TextUtils.isEmpty(resolveToken) && longValue != 0) {
            listeners.add(blackBoxListener);

            // after the delay, answer waiting listeners with whatever result is available
            TaskExecutor.postDelayed(() -> {
                long delayedStart = System.currentTimeMillis();
                // The delayed task does nothing if dispatchResult has already answered the round
                // or the list has been emptied.
                if (resolved.get() || listeners.size() < 1) {
                    long delayedEnd = System.currentTimeMillis();
                    long delayedElapsed = delayedEnd - delayedStart;
                    if (delayedElapsed > 1706252762702L) {
                        System.out.println(delayedElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                } else {
                    // resolveToken is called again when the delay fires, so waiting listeners
                    // receive any result stored since the request. They receive an empty string if
                    // neither source has produced one.
                    TaskExecutor.post(() -> {
                        long innerStart = System.currentTimeMillis();
                        resolved.set(true);
                        String resolveToken2 = resolveToken();
                        blackBox = resolveToken2;
                        for (BlackBoxListener blackBoxListener2 : listeners) {
                            blackBoxListener2.onResult(resolveToken2);
                        }
                        DebugLogger.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + resolveToken2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + listeners.size());
                        listeners.clear();
                        StatsReporter3.logAll(!TextUtils.isEmpty(resolveToken2), -1, SystemClock.elapsedRealtime() - startTime);
                        long innerEnd = System.currentTimeMillis();
                        long innerElapsed = innerEnd - innerStart;
                        if (innerElapsed > 1706252762702L) {
                            System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                    long delayedEnd = System.currentTimeMillis();
                    long delayedElapsed = delayedEnd - delayedStart;
                    if (delayedElapsed > 1706252762702L) {
                        System.out.println(delayedElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, longValue);
        } else {
            // Immediate path: only this listener is answered, and its token may be an empty
            // string.
            resolved.set(true);
            blackBox = resolveToken;
            blackBoxListener.onResult(resolveToken);
            StatsReporter3.logAll(!TextUtils.isEmpty(resolveToken), -1, SystemClock.elapsedRealtime() - startTime);
            DebugLogger.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + resolveToken);
        }
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;
        if (elapsed > 1706252762702L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Receives the resolved token, which may be an empty string when the delayed or immediate path
     * found none.
     */
    public interface BlackBoxListener {

        void onResult(String str);
    }
}
