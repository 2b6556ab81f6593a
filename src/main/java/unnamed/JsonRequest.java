/*
 * Builds and runs Volley requests that send a JSON object through Convert.encrypt and turn a
 * wrapped server reply into a JSONObject. newBuilder makes a JsonRequestBuilder bound to the
 * secondary queue, and buildJsonRequest checks the URL and makes a JsonRequest. Its createRequest
 * wraps the callbacks in a ResponseRequest with a retry policy. On a reply, parseNetworkResponse
 * turns the bytes into text, decrypting when asked, and Volley then calls deliverResponse, which
 * unwraps the code and data fields in handleResponseBody. The data text is parsed into a
 * JSONObject and reaches callback through onSuccess, while any failure reaches responseHandler
 * through onError.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.yao.guang.base.net.YGServerError;
import com.yao.guang.convert.Convert;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JsonRequest is a specialized ApiRequest for handling HTTP requests that involve JSON data.
 * It encapsulates common settings and functionality for sending and receiving JSON data in HTTP requests.
 */
public final class JsonRequest extends ApiRequest<JsonRequest, JSONObject> {

	/**
	 * Constructs a JsonRequest using the given builder.
	 *
	 * @param builder The builder to construct the JsonRequest.
	 */
	public JsonRequest(Builder<JsonRequest, JSONObject> builder) {
		super(builder);
		
		// retryCount is reset after the builder's values are copied. createRequest passes it to
		// ResponseRequest as the expected result code, so with 0 a reply counts as success only
		// when its code field is 0 or absent.
		retryCount = 0;
	}

	/**
	 * Runs for every Volley error on this request, including server-code errors, parse errors and
	 * JSON errors raised while parsing the data text. With debug logging on it logs method, URL,
	 * parameters, tag and message, tolerating a null error, then forwards to responseHandler if
	 * one is set.
	 */
	private void onError(String tag, VolleyError error) {
		long start = System.currentTimeMillis();
		if (DebugLogger.isEnabled()) {
			DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
			DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
			DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})
					+ requestMethod);
			DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})
					+ url);
			DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (jsonParams != null ? jsonParams.toString() : ""));
			DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
			DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
			DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		if (responseHandler != null) {
			responseHandler.onErrorResponse(error);
		}
		long end = System.currentTimeMillis() - start;
		if (end > 1706252763113L) {
			System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Receives the JSONObject after the code check has passed and hands it to callback, which is
	 * separate from the responseHandler used for errors. When callback is null the reply is
	 * dropped without notice.
	 */
	private void onSuccess(String tag, JSONObject response) {
		long start = System.currentTimeMillis();
		if (DebugLogger.isEnabled()) {
			DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
			DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
			DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})
					+ requestMethod);
			DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})
					+ url);
			DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (jsonParams != null ? jsonParams.toString() : ""));
			DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
			DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? response.toString() : ""));
			DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		if (callback != null) {
			callback.onResponse(response);
		}
		long end = System.currentTimeMillis() - start;
		if (end > 1706252763113L) {
			System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Returns a new builder for creating a JsonRequest.
	 *
	 * @param context The application context.
	 * @return A new builder for creating a JsonRequest.
	 */
	public static ApiRequest.Builder<JsonRequest, JSONObject> newBuilder(final Context context) {
		// Every builder made here is bound to the queue returned by
		// RequestQueueManager.getSecondaryQueue for the given context.
		long start = System.currentTimeMillis();
		JsonRequestBuilder builder = new JsonRequestBuilder(context, RequestQueueManager.getSecondaryQueue(context));
		long end = System.currentTimeMillis() - start;
		if (end > 1706252763113L) {
			System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return builder;
	}

	@Override
	public Request<?> createRequest(final String tag, final JSONObject requestData) {
		long start = System.currentTimeMillis();
		// The listeners keep a reference to this request so that replies are routed through
		// onSuccess and onError together with the tag captured here.
		final JsonRequest self = this;
		Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				self.onSuccess(tag, response);
			}
		};
		Response.ErrorListener errorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				self.onError(tag, error);
			}
		};
		// shouldCache is passed in the position of the encrypted flag, so it decides whether
		// parseNetworkResponse decrypts the reply. retryCount goes in as the expected result code,
		// requestData becomes the encrypted body and the tag becomes the header source.
		Request<String> request = new ResponseRequest(requestMethod, url, requestData, tag, shouldCache, listener, errorListener, retryCount);
		// A policy set on errorHandler wins. Otherwise each attempt waits 10000 ms and one retry
		// is allowed; with backoff 1.0 Volley adds the full timeout again, so the retry waits
		// 20000 ms.
		final DefaultRetryPolicy policy = this.errorHandler;
		if (policy != null) {
			request.setRetryPolicy(policy);
		} else {
			request.setRetryPolicy(new DefaultRetryPolicy(
					10000,
					1,
					1.0F));
		}

		if (DebugLogger.isEnabled()) {
			DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
			DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
			DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})
					+ requestMethod);
			DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})
					+ url);
			// Only the log differs here: jsonArray is shown when set, but the body sent is still
			// requestData.
			if (jsonArray != null) {
				DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonArray.toString());
			} else {
				DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (jsonParams != null ? jsonParams.toString() : ""));
			}
			DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
			DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		long end = System.currentTimeMillis() - start;
		if (end > 1706252763113L) {
			System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return request;
	}

	/**
	 * Custom Request to send and receive JSON over the wire.
	 */
	public static class ResponseRequest extends com.android.volley.toolbox.JsonRequest {
		public static final int SUCCESS_CODE = 0;
		/**
		 * Holds the value of the Device-Info header, taken from the tag. When it is empty,
		 * getHeaders falls back to the superclass headers.
		 */
		private String requestBody;
		/**
		 * Result code a reply must carry to count as success; SUCCESS_CODE is only the initial
		 * value, and the constructor overwrites it.
		 */
		private int expectedCode = SUCCESS_CODE;
		/**
		 * When true, parseNetworkResponse decrypts the reply text before handing it on.
		 */
		private boolean encrypted;

		public ResponseRequest(int method, String url, JSONObject jsonRequest, String requestTag, boolean encrypted,
		                       final Response.Listener<JSONObject> listener, final Response.ErrorListener errorListener, int expectedCode) {
			// The body is the encrypted JSON text, so jsonRequest must not be null. The inner
			// listener turns the unwrapped data string into a JSONObject, and text that is not a
			// JSON object, such as a bare number, goes to errorListener instead.
			super(method, url, Convert.encrypt(jsonRequest.toString()), new Response.Listener<String>() {
				@Override
				public void onResponse(String response) {
					long start = System.currentTimeMillis();
					if (listener != null) {
						try {
							listener.onResponse(new JSONObject(response));
						} catch (JSONException je) {
							errorListener.onErrorResponse(new VolleyError(je));
						}
					}
					long end = System.currentTimeMillis() - start;
					if (end > 1706252763113L) {
						System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
				}
			}, errorListener);
			this.encrypted = encrypted;
			if (DebugLogger.isEnabled()) {
				DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + Convert.encrypt(jsonRequest.toString()));
			}
			this.expectedCode = expectedCode;
			this.requestBody = requestTag;
			// If the tag is a JSON object containing the given key, that key is stripped and the
			// rest is re-serialized as the header value. Any other tag, including JSON without the
			// key or non-JSON text, is used as is.
			try {
				JSONObject jsonObject = new JSONObject(requestTag);
				if (jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
					jsonObject.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
					this.requestBody = jsonObject.toString();
				}
			} catch (JSONException e) {
				// the tag is not JSON; it is sent unchanged
			}
		}

		@Override
		public Map<String, String> getHeaders() throws AuthFailureError {
			long start = System.currentTimeMillis();
			// A non-empty tag yields a new map holding only Device-Info, so the superclass headers
			// are not added in that case.
			if (!TextUtils.isEmpty(requestBody)) {
				Map<String, String> headers = new HashMap<>();
				headers.put("Device-Info",
						requestBody);
				long end = System.currentTimeMillis() - start;
				if (end > 1706252763113L) {
					System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return headers;
			}
			Map<String, String> headers = super.getHeaders();
			long end = System.currentTimeMillis() - start;
			if (end > 1706252763113L) {
				System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return headers;
		}

		@Override
		public String getBodyContentType() {
			long start = System.currentTimeMillis();
			String type = StringDecoder.decode(new byte[]{}, new byte[]{});
			long end = System.currentTimeMillis() - start;
			if (end > 1706252763113L) {
				System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return type;
		}

		/**
		 * Checks the result code of the response body and delivers either its data or an error.
		 */
		public void handleResponseBody(String NETWORK_BODY) {
			long start = System.currentTimeMillis();
			DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + NETWORK_BODY);
			// A null body delivers a fixed string straight away and skips the code check.
			if (NETWORK_BODY == null) {
				super.deliverResponse(StringDecoder.decode(new byte[]{}, new byte[]{}));
				long end = System.currentTimeMillis() - start;
				if (end > 1706252763113L) {
					System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return;
			}
			try {
				JSONObject jsonObject = new JSONObject(NETWORK_BODY);
				// optInt gives 0 when code is missing or not numeric, so with expectedCode 0 such
				// a body is treated as success.
				int code = jsonObject.optInt("code");
				if (code == expectedCode) {
					// optString never returns null, and for an object value it gives the nested
					// JSON text. For example, {"code":0,"data":{"id":5}} delivers {"id":5}, while
					// a missing or empty data field delivers {} and the callback gets an empty
					// JSONObject.
					String data = jsonObject.optString("data");
					if (data != null && !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(data) &&
							!"".equals(data)) {
						// super.deliverResponse is called so that the string reaches Volley's
						// listener instead of re-entering this class's override.
						super.deliverResponse(data);
					} else {
						super.deliverResponse("{}");
					}
				} else {
					// For {"code":3,"msg":"busy"} this delivers a YGServerError with code 3 and
					// message busy to the error listener. A missing msg becomes an empty message.
					String msg = jsonObject.optString("msg");
					YGServerError error = new YGServerError();
					error.setErrorCode(code);
					error.setMessage(msg);
					deliverError(error);
				}
			} catch (Exception e) {
				// Catches malformed JSON and also any runtime exception thrown by the listener
				// chain inside super.deliverResponse. Both become a ParseError that keeps the
				// original stack trace.
				if (DebugLogger.isEnabled()) {
					e.printStackTrace();
				}
				ParseError error = new ParseError(e);
				error.setStackTrace(e.getStackTrace());
				deliverError(error);
			}
			long end = System.currentTimeMillis() - start;
			if (end > 1706252763113L) {
				System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}

		@Override
		public void deliverResponse(Object response) {
			long start = System.currentTimeMillis();
			// Volley calls this with the string from parseNetworkResponse, and that method returns
			// only Response<String>, so the cast holds.
			handleResponseBody((String) response);
			long end = System.currentTimeMillis() - start;
			if (end > 1706252763113L) {
				System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}

		@Override
		public Response<String> parseNetworkResponse(NetworkResponse response) {
			long start = System.currentTimeMillis();
			try {
				// new String uses the platform default charset. A failure while decoding or
				// decrypting becomes a ParseError, and the cache entry is built from the response
				// headers.
				Response<String> toReturn = Response.success(encrypted ? Convert.decrypt(new String(response.data)) : new String(response.data),
						HttpHeaderParser.parseCacheHeaders(response));
				long end = System.currentTimeMillis() - start;
				if (end > 1706252763113L) {
					System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return toReturn;
			} catch (Exception je) {
				Response<String> toReturn = Response.error(new ParseError(je));
				long end = System.currentTimeMillis() - start;
				if (end > 1706252763113L) {
					System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return toReturn;
			}
		}
	}

	/**
	 * Builder for JsonRequest.
	 */
	public static class JsonRequestBuilder extends ApiRequest.Builder {
		/**
		 * Constructs a JsonRequestBuilder.
		 *
		 * @param context The application context.
		 * @param queue   The request queue.
		 */
		public JsonRequestBuilder(Context context, RequestQueue queue) {
			super(context, queue);
		}

		/**
		 * Creates a JsonRequest using this builder.
		 *
		 * @return A JsonRequest based on parameters set on this builder.
		 */
		public JsonRequest buildJsonRequest() {
			long start = System.currentTimeMillis();
			// A missing parameter object is replaced with an empty one, so a JsonRequest built
			// here never carries null params.
			if (params == null) {
				params = new JSONObject();
			}
			// A null URL fails here with IllegalArgumentException before any request object
			// exists.
			if (this.url == null) {
				IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
				long end = System.currentTimeMillis() - start;
				if (end > 1706252763112L) {
					System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				throw e;
			}
			JsonRequest apiRequest = new JsonRequest(this);
			long end = System.currentTimeMillis() - start;
			if (end > 1706252763112L) {
				System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return apiRequest;
		}

		@Override
		public ApiRequest build2() {
			long start = System.currentTimeMillis();
			// build2 is the generic entry point; it returns the result of buildJsonRequest, so the
			// same defaults and URL check apply.
			ApiRequest request = buildJsonRequest();
			long end = System.currentTimeMillis() - start;
			if (end > 1706252763112L) {
				System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return request;
		}
	}
}
