/*
 * Tracks retry ids that got a particular no-fill event during the current day. When a listed
 * resource is tried again with such an id, it reports the repeat and sometimes returns 5 instead
 * of 0. release records or forgets ids, and tryAcquire consults that same set. configure must
 * first receive a non-empty list, because every other path returns early while disabled. The set
 * is cleared whenever the day of month differs from the one last recorded.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class DailyDedupReporter implements FrequencyLimiter {
    /**
     * Event type that, together with expectedTag, marks a retry id as seen in release.
     */
    private final int targetType = 20001;
    private final String expectedTag = "no_fill";
    /**
     * Day of month at the last reset; -1 means no day has been recorded, so the first call only
     * stores today.
     */
    private int lastDay = -1;
    /**
     * Keys of retry ids seen since the last daily reset, held in a plain HashSet with no locking
     * here.
     */
    private Set<String> seen = new HashSet<>();
    private boolean enabled = false;
    private List<String> allowedList;
    /**
     * Percentage compared against Random.nextInt(100), so values from 0 to 100 map directly to a
     * share of repeats that return 5.
     */
    private int sampleRate;

    /**
     * Returns the id unchanged, so the key is the retry id itself; a null id stays null, which
     * HashSet accepts as an element.
     */
    private String keyFor(String id) {
        long startTime = System.currentTimeMillis();
        String result = id;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762454L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private void resetDailyIfNeeded() {
        long startTime = System.currentTimeMillis();
        // Only the day-of-month number is compared, not the full date.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        if (lastDay == -1) {
            lastDay = today;
        } else if (lastDay != today) {
            seen.clear();
            lastDay = today;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762454L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void acquire(String resourceId, String retryId, String context) {
        long startTime = System.currentTimeMillis();
        // no-op
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762454L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void release(String resourceId, String retryId, String context, int eventType, String tag) {
        long startTime = System.currentTimeMillis();
        // Stays disabled until configure receives a non-empty list.
        if (!enabled) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1706252762454L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Only one fixed context value is tracked; any other context, null included, returns
        // without touching the set.
        if (!"CSJ".equals(context)) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1706252762454L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Resets before touching the set so that an id recorded on an earlier day does not count
        // today.
        resetDailyIfNeeded();
        // A matching type and tag marks the id; add returns false for a repeat, so each id is
        // reported at most once per day here.
        if (eventType == targetType && expectedTag.equals(tag)) {
            String key = keyFor(retryId);
            boolean added = seen.add(key);
            if (added) {
                EventReporter5.getInstance().report("dedup", StringDecoder.decode(new byte[]{}, new byte[]{}) + retryId + "   " + resourceId);
            }
        } else {
            // drop the id when the event no longer matches type and tag
            if (seen.remove(keyFor(retryId))) {
                // Reported only when the id really was in the set, so a non-matching event for an
                // unseen id stays silent.
                EventReporter5.getInstance().report("dedup", StringDecoder.decode(new byte[]{}, new byte[]{}) + retryId + "   " + resourceId + eventType + "  " + tag);
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762454L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int tryAcquire(String retryId, String context, String resourceId, boolean forceAllow, boolean forceReport) {
        long startTime = System.currentTimeMillis();
        if (!enabled) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1706252762454L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Every early exit returns 0, the same value as an id that is not a repeat.
            return 0;
        }
        if (!"CSJ".equals(context)) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1706252762454L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // Either force flag bypasses the check entirely.
        if (forceAllow || forceReport) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1706252762454L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // The resource must be non-empty and contained in the configured list; a null list also
        // yields 0.
        if (TextUtils.isEmpty(resourceId) || allowedList == null || !allowedList.contains(resourceId)) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1706252762454L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        resetDailyIfNeeded();
        String key = keyFor(retryId);
        // Ids not in the set fall through to 0 without any report.
        if (seen.contains(key)) {
            // Example: with sampleRate 30, nextInt yields 0 to 99, so draws 0 to 29 return 5,
            // about 30 percent; a rate of 0 never does and 100 always does.
            int r = new Random().nextInt(100);
            if (r < sampleRate) {
                EventReporter5.getInstance().report("dedup", StringDecoder.decode(new byte[]{}, new byte[]{}) + retryId);
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1706252762454L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 5;
            }
            // A repeat that misses the sample is still reported but returns 0.
            EventReporter5.getInstance().report("dedup", StringDecoder.decode(new byte[]{}, new byte[]{}) + retryId);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762454L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    public void configure(int sampleRate, List<String> allowedList) {
        long startTime = System.currentTimeMillis();
        this.sampleRate = sampleRate;
        this.allowedList = allowedList;
        // A null or empty list disables all tracking but leaves the seen set and lastDay as they
        // were.
        this.enabled = allowedList != null && allowedList.size() > 0;
        // A null list is rendered with a decoded placeholder so the report string can still be
        // built.
        String listStr = allowedList != null ? allowedList.toString() : StringDecoder.decode(new byte[]{}, new byte[]{});
        EventReporter5.getInstance().report("dedup",
                StringDecoder.decode(new byte[]{}, new byte[]{}) + sampleRate +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + listStr +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        (enabled ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})) +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762454L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
