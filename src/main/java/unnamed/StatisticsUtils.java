/*
 * Helpers for cached statistics events. createStat wraps one event into a Stat stamped with the
 * session id and server time. buildStatsJson turns a list of such records into an upload payload
 * under "list", and parseStringList reads back the "session_id" of each entry in such an array.
 * Each entry's delay comes from subtracting two ServerClock readings, the cache time and the build
 * time. The class also creates Handlers bound to freshly started HandlerThreads.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yao.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StatisticsUtils {

    /**
     * 创建缓存数据对应的实体类
     *
     * @param eventName 事件名
     * @param content   事件内容
     * @return 对应的实体类
     */
    @NonNull
    public static Stat createStat(String eventName, JSONObject content) {
        long startTime = System.currentTimeMillis();

        Stat stat = new Stat();
        stat.sessionId = AdConfigProvider.getSessionId();
        stat.eventName = eventName;
        // Null content is stored as an empty string, which buildStatsJson later turns into an
        // empty properties object.
        stat.content = content == null ? "" : content.toString();
        // Server time rather than device time, so it can be subtracted from the serverTime read in
        // buildStatsJson.
        stat.statCacheTime = ServerClock.getServerTime();
        // Both upload flags start out false.
        stat.uploadEnable = false;
        stat.uploadSuccess = false;

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1706252763173L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return stat;
    }

    /**
     * 创建一个运行在新启动的HandlerThread上的Handler
     *
     * @param name     线程名
     * @param callback 回调
     * @return 处理器
     */
    @NonNull
    public static Handler createThreadHandler(@NonNull String name, @Nullable Handler.Callback callback) {
        long startTime = System.currentTimeMillis();

        HandlerThread handlerThread = new HandlerThread(name);
        // getLooper returns null for a thread that has not started; after start it waits until the
        // looper exists, so the Handler below always gets a looper.
        handlerThread.start();

        // Nothing here quits the thread; a caller that wants to stop it can do so through
        // handler.getLooper().
        Handler handler = new Handler(handlerThread.getLooper(), callback);

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1706252763173L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return handler;
    }

    @NonNull
    public static Handler createDefaultThreadHandler(@NonNull String name) {
        long startTime = System.currentTimeMillis();

        Handler result = createThreadHandler(name, null);

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1706252763173L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 日志入口，当前不输出任何内容
     *
     * @param msg 日志
     */
    public static void logMessage(String msg) {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1706252763173L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 构建一个发送服务器的JSONObject
     *
     * @param statsRepositoryList 缓存的统计数据
     * @return 对应的数据格式的JSONObject
     */
    @Nullable
    public static JSONObject buildStatsJson(List<Stat> statsRepositoryList, long sessionId) {
        long startTime = System.currentTimeMillis();

        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            long serverTime = ServerClock.getServerTime();
            String requestId = AdConfigProvider.getSessionId();
            // A null list throws NullPointerException here, which the JSONException catch does not
            // handle.
            for (Stat rpStat : statsRepositoryList) {
                JSONObject dataObj = new JSONObject();
                dataObj.put("event_name", rpStat.eventName);
                dataObj.put("session_id", rpStat.sessionId);

                JSONObject contentInnerObj = null;
                if (TextUtils.isEmpty(rpStat.content)) {
                    contentInnerObj = new JSONObject();
                } else {
                    // Stored content that is not valid JSON throws JSONException, which ends the
                    // loop; "list" is then never added and the method returns null.
                    contentInnerObj = new JSONObject(rpStat.content);
                }
                contentInnerObj.put("request_id", requestId);
                // The sessionId argument becomes batch_id, request_id takes the current session
                // id, and each entry keeps its own stored session_id at the top level and in
                // properties.
                contentInnerObj.put("batch_id", sessionId);
                contentInnerObj.put("session_id", rpStat.sessionId);

                dataObj.put("properties", contentInnerObj);
                // Example: a record cached at server time 1000 and built at 4000 gets delay 3000,
                // in the clock's units.
                dataObj.put("delay", serverTime - rpStat.statCacheTime);

                jsonArray.put(dataObj);
            }

            jsonObject.put("list", jsonArray);
        } catch (JSONException e) {
            logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + e);
        }

        // jsonObject is never null here, so the result depends only on whether put("list") ran; an
        // empty input list still yields {"list":[]}.
        boolean hasData = null != jsonObject && jsonObject.has("list");

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1706252763173L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return hasData ? jsonObject : null;
    }

    /**
     * 读取JSONObject中数组字段内每个元素的字符串字段
     *
     * @return 字符串列表，数组不存在或为空时返回null
     */
    @Nullable
    public static List<String> parseStringList(JSONObject dataObject) {
        long startTime = System.currentTimeMillis();

        if (dataObject == null) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1706252763173L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<String> result = null;
        JSONArray jsonArray = dataObject.optJSONArray("list");
        // A missing or empty array returns null rather than an empty list.
        if (jsonArray != null && jsonArray.length() != 0) {
            result = new ArrayList<>(jsonArray.length());
            for (int i = 0; i < jsonArray.length(); i++) {
                // An element that is not an object gives null here, and the next line then throws
                // NullPointerException.
                JSONObject obj = jsonArray.optJSONObject(i);
                // optString gives "" for an entry without session_id, so such entries add an empty
                // string.
                result.add(obj.optString("session_id"));
            }
        }

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1706252763173L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}
