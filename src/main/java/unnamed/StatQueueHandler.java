/*
 * Queues statistics work onto a Handler and runs it one message at a time in handleMessage, which
 * dispatches by message code to insert a record, save records parsed from JSON, clear the store,
 * or check whether enough rows exist to drain. The enqueue methods only build a payload and post a
 * message, so all database access happens when messages are handled. A drain runs drainStats
 * inside a database transaction through call(), deletes the loaded rows by session id, and hands
 * them to statBuffer. A locked database makes a message retry after a delay, tracking attempts in
 * a MessageHolder that replaces its payload.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.yao.guang.statistics.cache.repository.Stat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class StatQueueHandler implements Handler.Callback, Callable {
    /**
     * Message codes: msg.what selects the branch in dispatchMessage, and any other code is
     * ignored.
     */
    private static final int MSG_RESET = 101;
    private static final int MSG_SAVE_JSON = 102;
    private static final int MSG_CHECK_FLUSH = 103;
    private static final int MSG_INSERT_STAT = 104;

    private final Handler handler;
    /**
     * Receives each drained batch; it is built from the JsonCallback given to the constructor.
     */
    private final StatBuffer statBuffer;
    /**
     * Optional sink; when non-null, it is asked to schedule a flush whenever a check finds stored
     * rows.
     */
    private final Sink callback;
    /**
     * Set only once the tracker's Runnable has been wrapped, so a failed or skipped attempt is
     * repeated on the next message.
     */
    private volatile boolean hookInstalled = false;

    public StatQueueHandler(final JsonCallback callback, Sink sink) {
        statBuffer = new StatBuffer(callback);
        this.callback = sink;
        // Passes this object as the Handler.Callback for the new handler, so messages posted
        // through handler are handled here.
        handler = StatisticsUtils.createThreadHandler(StringDecoder.decode(new byte[]{},
                new byte[]{}), this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Like every method here, it records a start time and prints the elapsed time only when it
        // exceeds thresholdMs.
        long startTime = System.currentTimeMillis();
        if (msg == null) {
            long endTime = System.currentTimeMillis();
            long thresholdMs = 1706252763174L;
            if ((endTime - startTime) > thresholdMs) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Runs before each dispatch; after the first success the flag makes it a cheap check.
        installInvalidationHook();
        try {
            dispatchMessage(msg);
        } catch (SQLiteDatabaseLockedException e) {
            // A copy is retried because the Looper recycles msg once this method returns, and a
            // message still in use cannot be sent again; obtain keeps what and obj, so a
            // MessageHolder set earlier carries over.
            retryMessage(Message.obtain(msg), e);
        } catch (SQLiteFullException e) {
            e.printStackTrace();
        } catch (SQLiteDiskIOException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long thresholdMs = 1706252763174L;
        if ((endTime - startTime) > thresholdMs) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }

    // Wraps a Runnable held by the invalidation tracker so that its exceptions are logged instead of thrown.
    public void installInvalidationHook() {
        long startTime = System.currentTimeMillis();
        if (hookInstalled) {
            long endTime = System.currentTimeMillis();
            long thresholdMs = 1706252763174L;
            if ((endTime - startTime) > thresholdMs) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            InvalidationTracker tracker = StatDatabase.getDatabase().getInvalidationTracker();
            // getDeclaredField only sees fields declared by the tracker's exact runtime class, not
            // inherited ones; a miss throws and is logged below, leaving the hook uninstalled.
            Field syncTriggers = tracker.getClass()
                    .getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            syncTriggers.setAccessible(true);
            final Runnable original = (Runnable) syncTriggers.get(tracker);
            // A null field is left alone and hookInstalled stays false, so the next message tries
            // again.
            if (original != null) {
                syncTriggers.set(tracker, new Runnable() {
                    @Override
                    public void run() {
                        long startTime = System.currentTimeMillis();
                        try {
                            // Exceptions from the wrapped Runnable are logged and swallowed;
                            // Errors still propagate.
                            original.run();
                        } catch (Exception e) {
                            DebugLogger.logException(StringDecoder.decode(new byte[]{},
                                    new byte[]{}), e);
                        }
                        long endTime = System.currentTimeMillis();
                        long thresholdMs = 1706252763173L;
                        if ((endTime - startTime) > thresholdMs) {
                            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                });
                hookInstalled = true;
            }
        } catch (Exception e) {
            DebugLogger.logException(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        long endTime = System.currentTimeMillis();
        long thresholdMs = 1706252763174L;
        if ((endTime - startTime) > thresholdMs) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // First lock failure wraps the payload and retries later; a second one ends a transaction still open and retries again; a third is thrown.
    private void retryMessage(Message msg, SQLiteDatabaseLockedException failure) {
        long startTime = System.currentTimeMillis();
        // The retry state lives in msg.obj, which is why dispatchMessage unwraps a MessageHolder
        // before reading the payload.
        Object rawPayload = msg.obj;
        if (rawPayload instanceof MessageHolder) {
            MessageHolder container = (MessageHolder) rawPayload;
            // Trace: the first failure wraps the payload with retryCount 1 and resends after 3000
            // ms; the second sees 1, sets 2 and resends after 5000 ms; the third sees 2 and
            // throws.
            if (container.retryCount == 1) {
                container.retryCount++;

                // Ends a transaction still open on the database before the second retry.
                if (StatDatabase.getDatabase().inTransaction()) {
                    StatDatabase.getDatabase().endTransaction();
                }

                DebugLogger.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                handler.sendMessageDelayed(msg, 5000);
            } else {
                long endTime = System.currentTimeMillis();
                long thresholdMs = 1706252763174L;
                if ((endTime - startTime) > thresholdMs) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }

                // Thrown from inside handleMessage's catch block, so it leaves handleMessage
                // uncaught.
                throw failure;
            }
        } else {
            MessageHolder container = new MessageHolder();
            container.retryCount = 1;
            container.payload = rawPayload;
            msg.obj = container;
            DebugLogger.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            handler.sendMessageDelayed(msg, 3000);
        }
        long endTime = System.currentTimeMillis();
        long thresholdMs = 1706252763174L;
        if ((endTime - startTime) > thresholdMs) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void dispatchMessage(Message msg) {
        long startTime = System.currentTimeMillis();
        Object payload = msg.obj;
        switch (msg.what) {
            case MSG_CHECK_FLUSH: {
                StatisticsUtils.logMessage(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                int threshold = 0;
                if (payload instanceof MessageHolder) {
                    // The threshold is an Integer, wrapped in a MessageHolder when this message is
                    // a retry.
                    threshold = ((Integer) ((MessageHolder) payload).payload).intValue();
                } else {
                    threshold = ((Integer) payload).intValue();
                }

                int statCount = 0;
                try {
                    // A failed count leaves statCount at 0, so the check ends as if the store were
                    // empty.
                    statCount = StatDatabase.getInstance().countStats();
                } catch (Exception error) {
                    DebugLogger.logException(StringDecoder.decode(new byte[]{}, new byte[]{}), error);
                }


                // The sink is told about stored rows even when the count is below the threshold;
                // for example, a threshold of 50 with 30 rows schedules a flush but drains
                // nothing.
                if (callback != null && statCount != 0) {
                    callback.scheduleFlush(2);
                }

                // flush passes 0, so any non-zero count drains; a threshold of 50 needs at least
                // 50 rows.
                if (statCount == 0 || statCount < threshold) {
                    break;
                } else {

                    // An opted-out configuration keeps rows stored and skips draining.
                    if (ComponentRegistry.get(SdkConfig.class).isOptedOut()) {
                        StatisticsUtils.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    }

                    try {
                        // runInTransaction calls call(), so the cleanup, load and delete in
                        // drainStats run in one transaction; a locked database here goes up to
                        // handleMessage's retry.
                        java.util.List<Stat> batch = (java.util.List<Stat>) StatDatabase
                                .getDatabase()
                                .runInTransaction(this);
                        statBuffer.addAll(batch);
                        StatisticsUtils.logMessage(StringDecoder.decode(new byte[]{},
                                new byte[]{}) + batch);
                    } catch (SQLiteFullException ex) {
                        ex.printStackTrace();
                    }
                    break;
                }
            }
            case MSG_SAVE_JSON: {
                JSONObject payloadJson = null;
                if (payload instanceof MessageHolder) {
                    payloadJson = (JSONObject) ((MessageHolder) payload).payload;
                } else {
                    payloadJson = (JSONObject) payload;
                }
                // Nothing is saved when parsing yields null or an empty list.
                java.util.List records = StatisticsUtils.parseStringList(payloadJson);
                if (records != null && !records.isEmpty()) {
                    StatDatabase.getInstance().saveAll(records);
                    StatisticsUtils.logMessage(StringDecoder.decode(new byte[]{},
                            new byte[]{}) + records);
                }
                break;
            }
            case MSG_RESET: {
                // Deletes every row, then runs the same cleanup that drainStats starts with.
                StatDatabase.getInstance().deleteAll();
                StatDatabase.getInstance().cleanup();
                StatisticsUtils.logMessage(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                break;
            }
            case MSG_INSERT_STAT: {
                com.yao.guang.statistics.cache.repository.Stat record = null;
                if (payload instanceof MessageHolder) {
                    record = (com.yao.guang.statistics.cache.repository.Stat) ((MessageHolder) payload).payload;
                } else {
                    record = (com.yao.guang.statistics.cache.repository.Stat) payload;
                }
                try {
                    // A full database drops this record after printing the trace, but the log line
                    // below still runs.
                    StatDatabase.getInstance().insertStat(record);
                } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }

                StatisticsUtils.logMessage(StringDecoder.decode(new byte[]{},
                        new byte[]{}) + record);
                break;
            }
            default: {
                break;
            }
        }
        long endTime = System.currentTimeMillis();
        long thresholdMs = 1706252763174L;
        if ((endTime - startTime) > thresholdMs) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void enqueueJson(JSONObject payload) {
        long startTime = System.currentTimeMillis();
        // The payload is passed through DeviceInfo.getJsonObject on the caller's thread before it
        // is queued.
        payload = DeviceInfo.getJsonObject(payload);
        Message msg = handler.obtainMessage(MSG_SAVE_JSON, payload);
        handler.sendMessage(msg);
        long endTime = System.currentTimeMillis();
        long thresholdMs = 1706252763174L;
        if ((endTime - startTime) > thresholdMs) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object call() throws Exception {
        long startTime = System.currentTimeMillis();
        java.util.List<Stat> result = drainStats();
        long endTime = System.currentTimeMillis();
        long thresholdMs = 1706252763174L;
        if ((endTime - startTime) > thresholdMs) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Wraps a payload during lock retries; only retryMessage creates one, with retryCount 1 or 2.
     */
    public static class MessageHolder {
        public int retryCount;
        public Object payload;

        private MessageHolder() {}
    }

    public java.util.List<Stat> drainStats() throws Exception {
        long startTime = System.currentTimeMillis();
        // Cleanup runs before loading, so the loaded rows are what remains after it.
        StatDatabase.getInstance().cleanup();
        java.util.List<Stat> statsToSend;
        try {
            // A load failure is logged and treated as no rows, so nothing is deleted.
            statsToSend = StatDatabase.getInstance().loadStats();
        } catch (Exception ex) {
            statsToSend = new ArrayList<>();
            DebugLogger.logException(StringDecoder.decode(new byte[]{}, new byte[]{}), ex);
        }

        java.util.List<String> sessionsToDelete = new ArrayList<>();
        if (statsToSend.isEmpty()) {
            long endTime = System.currentTimeMillis();
            long thresholdMs = 1706252763174L;
            if ((endTime - startTime) > thresholdMs) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return statsToSend;
        }

        // Each loaded row's sessionId is collected, duplicates included, and those sessions are
        // then deleted from the store.
        for (Stat record : statsToSend) {
            sessionsToDelete.add(record.sessionId);
        }
        StatDatabase.getInstance().deleteSessions(sessionsToDelete);
        long endTime = System.currentTimeMillis();
        long thresholdMs = 1706252763174L;
        if ((endTime - startTime) > thresholdMs) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statsToSend;
    }

    public void enqueueStat(String sessionId, JSONObject payload) {
        long startTime = System.currentTimeMillis();
        // The Stat is built on the caller's thread; only the insert is queued.
        com.yao.guang.statistics.cache.repository.Stat record = StatisticsUtils.createStat(sessionId, payload);
        Message msg = handler.obtainMessage(MSG_INSERT_STAT, record);
        handler.sendMessage(msg);
        long endTime = System.currentTimeMillis();
        long thresholdMs = 1706252763174L;
        if ((endTime - startTime) > thresholdMs) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void enqueueReset() {
        long startTime = System.currentTimeMillis();
        Message msg = handler.obtainMessage(MSG_RESET);
        handler.sendMessage(msg);
        long endTime = System.currentTimeMillis();
        long thresholdMs = 1706252763174L;
        if ((endTime - startTime) > thresholdMs) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void enqueueFlush(int threshold) {
        long startTime = System.currentTimeMillis();
        // The threshold is boxed so that dispatchMessage can read it from msg.obj.
        Message msg = handler.obtainMessage(MSG_CHECK_FLUSH, Integer.valueOf(threshold));
        handler.sendMessage(msg);
        long endTime = System.currentTimeMillis();
        long thresholdMs = 1706252763174L;
        if ((endTime - startTime) > thresholdMs) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void flush() {
        long startTime = System.currentTimeMillis();
        // A threshold of 0 drains any non-empty store, still subject to the opt-out check.
        enqueueFlush(0);
        long endTime = System.currentTimeMillis();
        long thresholdMs = 1706252763174L;
        if ((endTime - startTime) > thresholdMs) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
