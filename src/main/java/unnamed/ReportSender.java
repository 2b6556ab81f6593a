/*
 * Builds one-field JSON objects and hands each one to EventSender.send, with false as the second
 * argument. StringDecoder.decode supplies every key and every fixed value. Failures are swallowed,
 * so callers learn nothing when a put or a send fails.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportSender {

    public static void sendBoolean(boolean value) {
        try {
            JSONObject obj = new JSONObject();
            // Only JSONException is caught here, so a runtime exception thrown by EventSender.send
            // reaches the caller. sendValue behaves the same way.
            obj.put(StringDecoder.decode(new byte[0], new byte[0]), value);
            EventSender.send(obj, false);
        } catch (JSONException e) {
        }
    }


    public static void sendText(String text) {
        try {
            JSONObject obj = new JSONObject();
            obj.put(StringDecoder.decode(new byte[0], new byte[0]), text);
            EventSender.send(obj, false);
        } catch (Exception e2) {
        }
    }

    /**
     * Null or empty text returns before any JSON is built, whereas sendText sends it unchanged.
     */
    public static void sendNonEmptyText(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }

        try {
            JSONObject obj = new JSONObject();
            obj.put(StringDecoder.decode(new byte[0], new byte[0]), text);
            EventSender.send(obj, false);
        } catch (Exception e2) {
        }
    }

    /**
     * Chooses one of three decoded values. One is used when EnvironmentChecker.isCompromised is
     * true for the application. Otherwise AppPrefs eligibility picks between the other two. The
     * chosen value goes under a single decoded key.
     */
    public static void sendDeviceState() {
        try {
            String text;
            Application app = AppUtils3.getApplication();
            if (EnvironmentChecker.isCompromised(app)) {
                text = StringDecoder.decode(new byte[0], new byte[0]);
            } else {
                boolean eligible = AppPrefs.getInstance().isEligibleForPrompt();
                text = eligible ? StringDecoder.decode(new byte[0], new byte[0]) : StringDecoder.decode(new byte[0], new byte[0]);
            }
            JSONObject obj = new JSONObject();
            obj.put(StringDecoder.decode(new byte[0], new byte[0]), text);
            EventSender.send(obj, false);
        } catch (Exception e) {
        }
    }


    public static void sendValue(String value) {
        try {
            JSONObject obj = new JSONObject();
            obj.put(StringDecoder.decode(new byte[0], new byte[0]), value);
            EventSender.send(obj, false);
        } catch (JSONException e2) {
        }
    }
}
