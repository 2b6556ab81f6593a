/*
 * Destination for stats events: enqueue takes one named event with its data, and flush sends
 * whatever has been buffered.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 统计事件的去处：放入事件，立即发出缓存的事件。
 */
public interface EventSink {

    void enqueue(String event, JSONObject data);

    void flush();
}
