/*
 * Reports one usage event as a Runnable. run sends a JSON object with "duration" and "count" to
 * the stats reporter under "activity_usage", after logging the same values. It sends only when the
 * stored time is zero or more.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReportTask implements Runnable {
    private final long eventTime;
    private final int eventIndex;

    public EventReportTask(long timestamp, int index) {
        eventTime = timestamp;
        eventIndex = index;
    }

    @Override
    public void run() {
        long currentTimeMillis = System.currentTimeMillis();
            // A negative time skips the report entirely, while zero is still sent.
            if (eventTime >= 0) {
                report();
            }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762629L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    private void report() {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            // eventTime goes under "duration" and eventIndex under "count". A JSONException from
            // put is printed, and the report is then never sent.
            json.put("duration", eventTime);
            json.put("count", eventIndex);
            DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + eventTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + eventIndex);
            StatsReporter.getInstance().report("activity_usage", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762629L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
