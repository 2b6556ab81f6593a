/*
 * Buffers statistic events in a StatQueueHandler and flushes them through a Handler from
 * StatisticsUtils, posting at most one delayed run at a time. Each enqueue stores the event, calls
 * enqueueFlush with the batch size 20 and schedules a delayed run. That run clears the scheduled
 * flag and flushes the store, so the next enqueue opens a new 15-second window. The flag is read
 * and written both by callers and by the handler's run.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Queues events in a {@link StatQueueHandler} and flushes them after a delay.
 */
public final class EventBatcher implements EventSink, Runnable, Sink {

    /**
     * 15000 ms pass between the first scheduling request and the flush it triggers; events that
     * arrive in between share that one flush.
     */
    private static final long FLUSH_DELAY_MILLIS = TimeUnit.SECONDS.toMillis(15);
    private static final int MAX_BATCH_SIZE = 20;

    private final StatQueueHandler store;
    private Handler handler;

    // Flag to track whether a flush has been scheduled
    private volatile boolean flushScheduled;

    /**
     * The store gets this object as its second argument. Right after setup, enqueueFlush(1) is
     * called and the first delayed flush is posted, so a flush runs about 15 s after construction
     * even if no event is enqueued.
     */
    public EventBatcher(JsonCallback callback) {
        this.store = new StatQueueHandler(callback, this);
        this.handler = StatisticsUtils.createDefaultThreadHandler(StringDecoder.decode(new byte[]{}, new byte[]{}));

        store.installInvalidationHook();
        store.enqueueFlush(1);
        scheduleFlush(1);
    }

    /**
     * Cancels a scheduled flush and drops the handler.
     */
    public void cancelScheduledFlush() {
        long timeStamp = System.currentTimeMillis();
        // This only acts while a flush is pending. flushScheduled stays true afterwards, so later
        // scheduleFlush calls return early and post nothing, while flush still reaches the store
        // directly.
        if (flushScheduled && handler != null) {
            handler.removeCallbacks(this);
            handler = null;
        }
        long elapsed = System.currentTimeMillis() - timeStamp;
        if (elapsed > 1706252763173L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Schedules a flush for {@link #FLUSH_DELAY_MILLIS} time from now, unless one is
     * already scheduled.
     */
    @Override
    public void scheduleFlush(int flushReason) {
        long timeStamp = System.currentTimeMillis();
        StatisticsUtils.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + flushReason);

        // A second request inside the window does nothing. For example, three enqueues 2 s apart
        // produce one run, 15 s after the first.
        if (flushScheduled) {
            long elapsed = System.currentTimeMillis() - timeStamp;
            if (elapsed > 1706252763173L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The flag is set before posting, so callers that arrive next see a run already pending.
        flushScheduled = true;
        StatisticsUtils.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + flushReason);

        handler.postDelayed(this, FLUSH_DELAY_MILLIS);

        long elapsed = System.currentTimeMillis() - timeStamp;
        if (elapsed > 1706252763173L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Flushes pending events immediately. */
    @Override
    public void flush() {
        long ts = System.currentTimeMillis();
        // Leaves flushScheduled alone, so a pending delayed run still fires later.
        store.flush();
        long te = System.currentTimeMillis();
        if (te - ts > 1706252763173L) {
            System.out.println((te - ts) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void enqueue(String key, JSONObject value) {
        long ts = System.currentTimeMillis();
        // Scheduling reason 3 marks an enqueue, compared with reason 1 at construction.
        store.enqueueStat(key, value);
        store.enqueueFlush(MAX_BATCH_SIZE);
        scheduleFlush(3);
        long te = System.currentTimeMillis();
        if (te - ts > 1706252763173L) {
            System.out.println((te - ts) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void addRawEvent(JSONObject event) {
        long ts = System.currentTimeMillis();
        // Unlike enqueue, this neither calls enqueueFlush nor schedules a flush.
        store.enqueueJson(event);
        long te = System.currentTimeMillis();
        if (te - ts > 1706252763173L) {
            System.out.println((te - ts) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Runnable overrides
    @Override
    public void run() {
        long ts = System.currentTimeMillis();
        // The scheduled flush is running now, so a new one may be scheduled.
        flushScheduled = false;
        // Any events enqueued after the flag was cleared but before this call are included here,
        // and they also start a new window.
        store.flush();
        long te = System.currentTimeMillis();
        if (te - ts > 1706252763173L) {
            System.out.println((te - ts) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
