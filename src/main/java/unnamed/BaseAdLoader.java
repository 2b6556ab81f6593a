/*
 * Base for loaders that post statistics. onJsonReceived sends the received JSON to the URL from
 * getAdUnitId, using a request from buildRequest whose response listener feeds each response body
 * into this loader's EventBatcher. enqueue and flush delegate to that same batcher. The batcher
 * was constructed with this loader, so batching and sending share one per-instance state.
 */
package unnamed;

import com.android.volley.Response;
import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public abstract class BaseAdLoader extends AbstractBidSource implements JsonCallback, EventSink {

    /**
     * Each loader owns exactly one batcher, and getDispatcher returns it.
     */
    private final EventBatcher dispatcher = new EventBatcher(this);

    public BaseAdLoader(Context context) {
        super(context);
    }

    @Override
    public void onJsonReceived(JSONObject json) {
        // The subclass's address becomes the URL and the timeout is 1 ms. The cache and error
        // listeners only log, while batching of the response comes from the listener set in
        // buildRequest.
        buildRequest()
                .setUrl(getAdUnitId())
                .setJsonObject(json)
                .setTimeoutMs(1)
                .setCacheListener(new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        DebugLogger.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError e) {
                        DebugLogger.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
                    }
                })
                .build()
                .sendPlain();
    }

    @Override
    public void flush() {
        getDispatcher(this).flush();
    }

    @Override
    public final void enqueue(String event, JSONObject data) {
        getDispatcher(this).enqueue(event, data);
    }

    @Override
    public final String getServiceName() {
        return "api/stat/";
    }

  
    /**
     * Each request built here passes its response to addRawEvent on this loader's batcher, so
     * callers only add the URL, the body and any other listeners.
     */
    public final ApiJsonRequest.Builder buildRequest() {
        return new ApiJsonRequest.Builder(context)
                .setResponseListener(new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        getDispatcher(BaseAdLoader.this).addRawEvent(response);
                    }
                });
    }


    public static EventBatcher getDispatcher(BaseAdLoader loader) {
        return loader.dispatcher;
    }


    /**
     * Subclasses supply the address that onJsonReceived uses as the request URL.
     */
    public abstract String getAdUnitId();
}
