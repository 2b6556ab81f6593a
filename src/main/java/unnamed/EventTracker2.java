/*
 * Builds ad tracking events as JSON and hands them to a payload handler through a single shared
 * tracker. Each public track method fixes a track type from 0 to 5. It passes the token, ad name,
 * position, id and caller maps to buildAndSendEvent, either directly or through
 * sendEventWithDefaults. That method adds the current city, network and operator, then calls
 * flushEventExtras, which names the event from the type, lifts nested extras to the top level and
 * sends it. trackWithCallbacks instead asks the stored RewardAdLoader for an ad and only logs the
 * outcome. Each method times itself and prints the elapsed time only past a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.yao.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventTracker2 {

   /**
    * Volatile so that the double-checked locking in getInstance shows other threads a fully built
    * tracker.
    */
   private static volatile EventTracker2 instance;
   private RewardAdLoader requester;
   /**
    * Holds the application context rather than the caller's context, so an Activity passed in is
    * not kept alive by the shared tracker.
    */
   private Context appContext;

   private EventTracker2(Context context) {
      this.appContext = context.getApplicationContext();
      this.requester = new RewardAdLoader(context.getApplicationContext());
   }

   /**
    * Creates the tracker lazily, and only the context from the first call is used; later contexts
    * are ignored. The second null check inside the lock stops two threads that both saw null from
    * each creating a tracker.
    */
   public static EventTracker2 getInstance(Context context) {
      long startTime = System.currentTimeMillis();
      if (instance == null) {
         synchronized (EventTracker2.class) {
            if (instance == null) {
               instance = new EventTracker2(context);
            }
         }
      }
      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1706252763179L) {
         System.out.println(endTime - startTime + StringDecoder.decode(new byte[0], new byte[0]));
      }
      return instance;
   }


   /**
    * Shortcut for buildAndSendEvent with no event extras, so the extras object it builds holds
    * only the city entry.
    */
   private void sendEventWithDefaults(String token, String adName, String adPos, int adId, int eventNeedExtras, TokenHolder tokenHolder, Map<String, Object> custom) {
      long startTime = System.currentTimeMillis();
      buildAndSendEvent(token, adName, adPos, adId, eventNeedExtras, tokenHolder, custom, null);
      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1706252763179L) {
         System.out.println(endTime - startTime + StringDecoder.decode(new byte[0], new byte[0]));
      }
   }


   /**
    * Assembles the event in a fixed order: core fields, then custom entries, then an extras object
    * with the city added, then network and operator. Custom entries overwrite any core key with
    * the same name. A JSONException stops the remaining puts, but the partial event is still
    * flushed because flushEventExtras runs outside the try.
    */
   private void buildAndSendEvent(String token, String adName, String adPos, int adId, int eventNeedExtras, TokenHolder tokenHolder, Map<String, Object> custom, Map<String, Object> eventExtras) {
      long startTime = System.currentTimeMillis();
      JSONObject eventObj = new JSONObject();
      // A token that is not a number falls back to -1: "42" becomes 42, while "abc" or null makes
      // parseInt throw and leaves -1.
      int intToken = -1;
      try {
         intToken = Integer.parseInt(token);
      } catch (Exception e) {
      }

      try {
         eventObj.put("token", intToken);
         eventObj.put("ad_name", adName);
         eventObj.put("track_type", eventNeedExtras);
         eventObj.put("ad_pos", adPos);
         // Ids above zero are sent as strings, so 7 becomes "7"; zero or a negative id becomes an
         // empty string.
         eventObj.put("ad_id", adId > 0 ? String.valueOf(adId) : "");
         // record_type takes one of two decoded strings, depending on whether adName equals a
         // third decoded string.
         String recordType = (TextUtils.equals(adName, StringDecoder.decode(new byte[0], new byte[0])))
                 ? StringDecoder.decode(new byte[0], new byte[0])
                 : StringDecoder.decode(new byte[0], new byte[0]);
         eventObj.put("record_type", recordType);
         if (custom != null) {
            for (Map.Entry<String, Object> entry : custom.entrySet()) {
               eventObj.put(entry.getKey(), entry.getValue());
            }
         }

         // A caller-supplied map is used as is, so it gains a city entry as a side effect; null
         // gets a fresh map instead.
         Map<String, Object> extrasForSerialization = (eventExtras == null) ? new HashMap<String, Object>() : eventExtras;
         UserService userService = ComponentRegistry.get(UserService.class);
         UserInfo userInfo = userService.getUserInfo();
         String currentCity = (userInfo != null) ? userInfo.getCurrentCity() : null;
         extrasForSerialization.put("city", currentCity);
         JSONObject extrasJson = new JSONObject(extrasForSerialization);
         eventObj.put("extras", extrasJson);
         DeviceInfoService deviceService = ComponentRegistry.get(DeviceInfoService.class);
         int network = deviceService.getNetworkType(appContext);
         // Network and operator are sent only when positive, so a zero or negative result leaves
         // the key out of the event.
         if (network > 0) {
            eventObj.put("network", network);
         }
         int operator = deviceService.getOperatorType(appContext);
         if (operator > 0) {
            eventObj.put("operator", operator);
         }
      } catch (JSONException e) {
         e.printStackTrace();
      }
      flushEventExtras(eventObj, eventNeedExtras);
      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1706252763179L) {
         System.out.println(endTime - startTime + StringDecoder.decode(new byte[0], new byte[0]));
      }
   }

   /**
    * Maps track types 0 to 5 to the event names ad_track_0 to ad_track_5, so type 3 gives
    * ad_track_3. Any other type returns without sending anything. Every public caller in this
    * class passes a type in that range.
    */
   private void flushEventExtras(@NonNull JSONObject event, int eventExtrasNeed) {
      long startTime = System.currentTimeMillis();
      String recordEvent = "";
      switch (eventExtrasNeed) {
         case 0:
            recordEvent = "ad_track_0";
            break;
         case 1:
            recordEvent = "ad_track_1";
            break;
         case 2:
            recordEvent = "ad_track_2";
            break;
         case 3:
            recordEvent = "ad_track_3";
            break;
         case 4:
            recordEvent = "ad_track_4";
            break;
         case 5:
            recordEvent = "ad_track_5";
            break;
         default:
            break;
      }

      if (TextUtils.isEmpty(recordEvent)) {
         long endTime = System.currentTimeMillis();
         if (endTime - startTime > 1706252763179L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[0], new byte[0]));
         }
         return;
      }

      // flatten the nested extras object into the top-level event
      JSONObject jsonObject = event.optJSONObject("extras");
      if (jsonObject != null) {
         // Removing the nested object first keeps it from being sent next to its own keys. Lifted
         // keys overwrite top-level ones, so an extras key named ad_pos replaces the core field.
         event.remove("extras");
         try {
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
               String key = iterator.next();
               event.put(key, jsonObject.opt(key));
            }
         } catch (JSONException e) {
            e.printStackTrace();
         }
      }
      // The handler receives the event name chosen above and the flattened event object.
      LazyHandlerHolder.getInstance().handlePayload(appContext, recordEvent, event);
      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1706252763179L) {
         System.out.println(endTime - startTime + StringDecoder.decode(new byte[0], new byte[0]));
      }
   }

   /**
    * trackWithType2, trackWithType3 and trackWithType4 differ only in the fixed type they send.
    * They produce ad_track_2, ad_track_3 and ad_track_4 events and never carry caller extras.
    */
   public void trackWithType2(String token, String adName, String adPos, int adId, Map<String, Object> custom) {
      long startTime = System.currentTimeMillis();
      sendEventWithDefaults(token, adName, adPos, adId, 2, null, custom);
      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1706252763179L) {
         System.out.println(endTime - startTime + StringDecoder.decode(new byte[0], new byte[0]));
      }
   }

   public void trackWithType3(String token, String adName, String adPos, int adId, Map<String, Object> custom) {
      long startTime = System.currentTimeMillis();
      sendEventWithDefaults(token, adName, adPos, adId, 3, null, custom);
      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1706252763179L) {
         System.out.println(endTime - startTime + StringDecoder.decode(new byte[0], new byte[0]));
      }
   }

   public void trackWithType4(String token, String adName, String adPos, int adId, Map<String, Object> custom) {
      long startTime = System.currentTimeMillis();
      sendEventWithDefaults(token, adName, adPos, adId, 4, null, custom);
      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1706252763179L) {
         System.out.println(endTime - startTime + StringDecoder.decode(new byte[0], new byte[0]));
      }
   }

   public void trackWithType5(String token, String adPos, int adId, Map<String, Object> custom) {
      long startTime = System.currentTimeMillis();
      // Unlike the other type methods, this one takes the ad name from a decoded constant rather
      // than a parameter.
      String adName = StringDecoder.decode(new byte[0], new byte[0]);
      sendEventWithDefaults(token, adName, adPos, adId, 5, null, custom);
      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1706252763179L) {
         System.out.println(endTime - startTime + StringDecoder.decode(new byte[0], new byte[0]));
      }
   }

   /**
    * tokenHolder must not be null, because its token is read before anything is built; that token
    * string is then parsed as in buildAndSendEvent.
    */
   public void trackRecordWithTypeZero(TokenHolder tokenHolder, String adName, String adPos, int adId, Map<String, Object> custom) {
      long startTime = System.currentTimeMillis();
      sendEventWithDefaults(tokenHolder.getToken(), adName, adPos, adId, 0, tokenHolder, custom);
      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1706252763179L) {
         System.out.println(endTime - startTime + StringDecoder.decode(new byte[0], new byte[0]));
      }
   }

   /**
    * Sends the same type 1 event as trackRecord, but with caller extras that are lifted to the top
    * level of the sent event.
    */
   public void trackRecordWithTypeOne(TokenHolder tokenHolder, String adName, String adPos, int adId, Map<String, Object> custom, Map<String, Object> eventExtras) {
      long startTime = System.currentTimeMillis();
      buildAndSendEvent(tokenHolder.getToken(), adName, adPos, adId, 1, tokenHolder, custom, eventExtras);
      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1706252763179L) {
         System.out.println(endTime - startTime + StringDecoder.decode(new byte[0], new byte[0]));
      }
   }

   public void trackRecord(TokenHolder tokenHolder, String adName, String adPos, int adId, Map<String, Object> custom) {
      long startTime = System.currentTimeMillis();
      sendEventWithDefaults(tokenHolder.getToken(), adName, adPos, adId, 1, tokenHolder, custom);
      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1706252763179L) {
         System.out.println(endTime - startTime + StringDecoder.decode(new byte[0], new byte[0]));
      }
   }

   /**
    * Type 0 counterpart of trackRecordWithTypeOne: it sends caller extras with an ad_track_0
    * event.
    */
   public void trackRecordWithExtras(TokenHolder tokenHolder, String adName, String adPos, int adId, Map<String, Object> custom, Map<String, Object> eventExtras) {
      long startTime = System.currentTimeMillis();
      buildAndSendEvent(tokenHolder.getToken(), adName, adPos, adId, 0, tokenHolder, custom, eventExtras);
      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1706252763179L) {
         System.out.println(endTime - startTime + StringDecoder.decode(new byte[0], new byte[0]));
      }
   }

   /**
    * Requests an ad through the RewardAdLoader built in the constructor. The success callback
    * writes a fixed debug line without reading the response. The error callback logs a fixed
    * prefix followed by the error message.
    */
   public void trackWithCallbacks(int adIdType, String appId, String positionId, String flag, String count) {
      long startTime = System.currentTimeMillis();
      requester.requestAd(adIdType, appId, positionId, flag, count,
              response -> {
                 long start0 = System.currentTimeMillis();
                 DebugLogger.logDebugChunked(null, StringDecoder.decode(new byte[0], new byte[0]));
                 long end0 = System.currentTimeMillis();
                 if (end0 - start0 > 1706252763179L) {
                    System.out.println(end0 - start0 + StringDecoder.decode(new byte[0], new byte[0]));
                 }
              },
              error -> {
                 long start0 = System.currentTimeMillis();
                 DebugLogger.logError(null, StringDecoder.decode(new byte[0], new byte[0]) + error.getMessage());
                 long end0 = System.currentTimeMillis();
                 if (end0 - start0 > 1706252763179L) {
                    System.out.println(end0 - start0 + StringDecoder.decode(new byte[0], new byte[0]));
                 }
              });
      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1706252763179L) {
         System.out.println(endTime - startTime + StringDecoder.decode(new byte[0], new byte[0]));
      }
   }

}
