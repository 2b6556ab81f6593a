/*
 * Keeps a persisted map from package name to a pending install entry and checks, on a background
 * handler thread, whether each package has become installed. track adds an entry only when the SDK
 * config enables tracking and the package is not yet installed, then scheduleCheck creates and
 * starts the single worker once and posts checkEntries with no delay. Each check drops expired
 * entries, reports newly installed ones with their stored record marked fullscreen, saves the map
 * to MMKV in the background, and reposts itself every 60 seconds while entries remain. The
 * constructor reloads the map from MMKV, so pending entries carry over to a new process.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Manages app installation tracking by monitoring pending installations.
 * Periodically checks if tracked apps have been installed on the device,
 * then reports the installation events through the appropriate channels.
 */
public class AppInstallTracker {

    private static final String logTag = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    private static final String spareKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    /**
     * MMKV key under which the JSON of entries is written; the constructor reads the same literal,
     * so both must change together.
     */
    private static final String storageKey = "install_entries";

    /**
     * Keyed by package name, so tracking the same package again replaces the earlier entry. A
     * ConcurrentHashMap because track, the worker thread and the save task on TaskExecutor can
     * each reach it from different threads.
     */
    private final Map<String, CacheEntry> entries;
    private final MMKV store;
    /**
     * Null until the first scheduleCheck call creates and starts it. checkEntries uses it to
     * repost itself, which works because checkEntries only runs on this worker.
     */
    private DelayedTaskThread worker;

    /**
     * Checks each tracked entry to see if the app has been installed.
     * Cleans up entries that no longer need to be tracked and schedules
     * the next check if there are still pending installations.
     */
    private void checkEntries() {
        long startTime = System.currentTimeMillis();
        // Nothing to check: returns without saving or rescheduling, so the polling loop stops
        // here.
        if (entries.isEmpty()) {
            DebugLogger.log(logTag, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1706252762451L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return;
        }

        DebugLogger.log(logTag, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));

        if (AppCore.isDebugMode()) {
            DebugLogger.log(logTag, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + entries);
        }

        // Removals are collected into toRemove and applied after the loop instead of being made
        // through the key iterator.
        Iterator<String> iterator = entries.keySet().iterator();
        List<String> toRemove = new ArrayList<>();

        Iterator<String> iterator2 = iterator;
        while (true) {
            boolean hasNext = iterator2.hasNext();
            if (hasNext) {
                String next = iterator2.next();
                CacheEntry entry = entries.get(next);
                // An expired entry is dropped without looking at installation, so an app installed
                // after its expiry time is never reported.
                boolean expired = entry.isExpired();
                if (expired) {
                    DebugLogger.log(logTag, next + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                    toRemove.add(next);
                } else {
                    boolean isAppInstalled = AppUtils.isAppInstalled(next);
                    if (isAppInstalled) {
                        DebugLogger.log(logTag, next + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ));
                        String recordJson = entry.getRecordJson();
                        // A null record JSON still removes the entry below, only without a report.
                        if (recordJson != null) {
                            // The record captured at track time is rebuilt as RecordData, flagged
                            // fullscreen, and handed to EventReporter2.
                            RecordData recordData = (RecordData) GsonUtils.fromJson(recordJson, RecordData.class);
                            recordData.setFullscreen(true);
                            EventReporter2.reportDetailed(recordData);
                        }
                        toRemove.add(next);
                    } else {
                        // Neither expired nor installed: the entry stays and is checked again on
                        // the next pass.
                        DebugLogger.log(logTag, next + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ));
                    }
                }
            } else {
                break;
            }
        }

        for (String key : toRemove) {
            entries.remove(key);
        }

        // Saves on every pass, even when nothing was removed; this is also where entries added by
        // track first reach storage.
        saveAsync();

        if (!entries.isEmpty()) {
            DebugLogger.log(logTag, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            // Reposts in 60000 ms; schedule clears pending posts first, so at most one check is
            // queued at a time.
            DelayedTaskThread.scheduleTask(worker, 60000);
        } else {
            // Empty map means no repost; a later track or checkNow restarts polling.
            DebugLogger.log(logTag, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }

        // Prints elapsed milliseconds only when they exceed the fixed threshold, the same timing
        // pattern used by every method here.
        long finishTime = System.currentTimeMillis();
        long duration = finishTime - startTime;
        if (duration > 1706252762451L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * The first call triggers SingletonHolder's class initialisation, which runs the constructor
     * and its MMKV read.
     */
    public static AppInstallTracker getInstance() {
        long startTime = System.currentTimeMillis();
        AppInstallTracker instance = SingletonHolder.get();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1706252762451L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return instance;
    }

    /**
     * Saves all entries to persistent storage as JSON.
     */
    private void saveEntries() {
        long startTime = System.currentTimeMillis();
        // Serialises the whole map and overwrites the previous value, so the stored copy reflects
        // the map as of when this task runs.
        store.encode(storageKey, GsonUtils.toJson(entries));
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1706252762451L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Schedules an immediate check of tracked entries.
     */
    private void scheduleCheck() {
        long startTime = System.currentTimeMillis();
        // The first call builds the worker around checkEntries and starts its looper; later calls
        // reuse it.
        if (worker == null) {
            Runnable task = () -> checkEntries();
            worker = new DelayedTaskThread(task);
            DelayedTaskThread.prepare(worker);
        }

        // With an empty map nothing is posted, though the worker has still been created.
        if (!entries.isEmpty()) {
            DebugLogger.log(logTag, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            // Delay 0 replaces any pending 60-second repost, so the check runs at once.
            DelayedTaskThread.scheduleTask(worker, 0);
        }

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1706252762451L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Adds a new installation request to be tracked.
     */
    private void addEntry(InstallRequest installRequest) {
        long startTime = System.currentTimeMillis();
        CacheEntry cacheEntry = new CacheEntry();
        String packageName = installRequest.getPackageName();
        // A package that is already installed is logged and ignored, so no entry or report is made
        // for it.
        boolean isAppInstalled = AppUtils.isAppInstalled(packageName);
        if (isAppInstalled) {
            DebugLogger.log(logTag, packageName + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1706252762451L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return;
        }
        cacheEntry.setPackageName(packageName);
        cacheEntry.setExpireTime(installRequest.getExpireTime());
        // The record is kept as JSON so the map can be persisted; checkEntries later parses it as
        // RecordData.
        cacheEntry.setRecordJson(GsonUtils.toJson(installRequest.record));
        // put replaces any existing entry for the package, resetting its expiry and record.
        entries.put(packageName, cacheEntry);
        // Posts an immediate check; the new entry is not saved here but by saveAsync inside that
        // check.
        scheduleCheck();
        long finishTime = System.currentTimeMillis();
        long duration = finishTime - startTime;
        if (duration > 1706252762451L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    private void saveAsync() {
        long startTime = System.currentTimeMillis();
        // Returns at once; saveEntries serialises the map when the executor runs it, so later
        // changes made before then are included.
        TaskExecutor.getInstance().execute(() -> saveEntries());
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1706252762451L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Tracks an installation request for later monitoring.
     * Only proceeds if the feature is enabled in app configuration.
     */
    public void track(InstallRequest installRequest) {
        long startTime = System.currentTimeMillis();
        // Checked on every call; with tracking off no new entries are added, yet a worker already
        // running keeps polling existing ones, since checkEntries does not read this flag.
        boolean enabled = ComponentRegistry.get(SdkConfig.class).isTrackingEnabled();
        if (!enabled) {
            DebugLogger.log(logTag, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1706252762451L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return;
        }

        // A null request returns with no effect, only after the config check has passed.
        if (installRequest == null) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1706252762451L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return;
        }

        addEntry(installRequest);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1706252762451L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Forces an immediate check of all tracked entries.
     */
    public void checkNow() {
        long startTime = System.currentTimeMillis();
        // Same config gate as track; when tracking is off, pending entries are not checked on
        // demand.
        boolean enabled = ComponentRegistry.get(SdkConfig.class).isTrackingEnabled();
        if (!enabled) {
            DebugLogger.log(logTag, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1706252762451L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return;
        }

        // No entries: skips scheduleCheck, so the worker is not created just for an empty check.
        if (entries.isEmpty()) {
            DebugLogger.log(logTag, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1706252762451L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return;
        }

        // Posts an immediate check, cancelling any pending delayed one.
        scheduleCheck();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1706252762451L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    private AppInstallTracker() {
        entries = new ConcurrentHashMap<>();
        // Opened with the id install_tracker; the saved map is read back from the same store
        // saveEntries writes to.
        store = KeyValueStorage.getMmkv("install_tracker");

        String string = store.decodeString("install_entries");
        // Missing or empty data leaves the map empty, and a parse that yields null is ignored.
        if (!TextUtils.isEmpty(string)) {
            // TypeToken keeps the generic Map<String, CacheEntry> type so Gson builds CacheEntry
            // values rather than plain maps.
            Type type = new TypeToken<Map<String, CacheEntry>>() {}.getType();
            Map<String, CacheEntry> fromJson = GsonUtils.fromJson(string, type);
            if (fromJson != null) {
                entries.putAll(fromJson);
            }
        }
    }

    /**
     * Singleton holder for AppInstallTracker instance.
     */
    public static class SingletonHolder {
        /**
         * Built when the holder class is initialised, which the JVM does once, under its
         * class-initialisation lock, on first use of get.
         */
        private static final AppInstallTracker instance = new AppInstallTracker();

        private SingletonHolder() {
        }

        public static AppInstallTracker get() {
            long startTime = System.currentTimeMillis();
            AppInstallTracker appInstallTracker = instance;
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1706252762450L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return appInstallTracker;
        }
    }

    /**
     * A handler thread that allows scheduling delayed tasks.
     */
    public static class DelayedTaskThread extends HandlerThread {

        /**
         * The one Runnable this thread runs; each schedule call reposts this same task.
         */
        private final Runnable task;
        /**
         * Null until startLooper runs; schedule dereferences it, so prepare must be called before
         * scheduleTask.
         */
        private Handler handler;

        public DelayedTaskThread(Runnable runnable) {
            super(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            task = runnable;
        }

        private void schedule(long delayMillis) {
            long startTime = System.currentTimeMillis();
            // A null token removes every pending callback and message on this handler, so
            // rescheduling replaces the pending post rather than adding another.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(task, delayMillis);
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1706252762450L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
        }

        public static void scheduleTask(DelayedTaskThread thread, long delayMillis) {
            long startTime = System.currentTimeMillis();
            thread.schedule(delayMillis);
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1706252762450L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
        }

        public static void prepare(DelayedTaskThread thread) {
            long startTime = System.currentTimeMillis();
            thread.startLooper();
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1706252762450L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
        }

        /**
         * start launches the thread and getLooper blocks until its looper exists, binding the
         * handler to this thread's queue. Thread.start throws IllegalThreadStateException on a
         * second call, and scheduleCheck prepares only a newly created worker.
         */
        private void startLooper() {
            long startTime = System.currentTimeMillis();
            start();
            if (handler == null) {
                handler = new Handler(getLooper());
            }
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1706252762450L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
        }
    }
}
