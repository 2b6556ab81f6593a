/*
 * Sends each match record to the request dispatcher at most once per owner-plus-test-name key. A
 * persisted boolean in an MMKV store marks keys that already succeeded, and an in-memory list
 * marks keys whose request is still in flight. fetch checks both, adds the key to the pending
 * list, then hands the record to the dispatcher with two callbacks. The success callback persists
 * the flag, and both callbacks clear the pending entry, so a failed key can be fetched again
 * later.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class AdRequestManager {
    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private static volatile AdRequestManager instance;
    private static final String STORE_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Copy-on-write list, so fetch and the dispatcher callbacks can add and remove keys from
     * different threads without extra locking.
     */
    private final List<String> pendingKeys = new CopyOnWriteArrayList<>();

    private AdRequestManager() {
    }

    public static AdRequestManager getInstance() {
        if (instance == null) {
            synchronized (AdRequestManager.class) {
                if (instance == null) {
                    instance = new AdRequestManager();
                }
            }
        }
        return instance;
    }

    /**
     * 发送匹配记录，已成功或正在请求中的记录会跳过
     *
     * @param request 匹配记录
     */
    public void fetch(MatchRecord request) {
        // The key is plain concatenation, so owner "ab" with test "c" and owner "a" with test "bc"
        // both give the key "abc".
        String key = request.owner + request.testName;
        try {
            MMKV mmkv = KeyValueStorage.getMmkv(STORE_ID);
            // If the store is null, the persisted check is skipped and only the pending list stops
            // duplicate sends.
            if (mmkv != null && mmkv.decodeBool(key)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{})
                        + request.toString()
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
                return;
            }
            // 检查是否正在请求中
            if (pendingKeys.contains(key)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
                return;
            }
            // The key is added before sending, so a fetch that arrives before the callback fires
            // is skipped.
            pendingKeys.add(key);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            RequestDispatcher.getDefault().send(request,
                    // 成功回调
                    response -> handleSuccess(key, request, response),
                    // 失败回调
                    error -> handleError(request, key, error)
            );
        } catch (Exception e) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage();
            // Removing the key when an exception is thrown lets a later fetch try this record
            // again.
            pendingKeys.remove(key);
        }
    }

    private void handleSuccess(String key, MatchRecord request, JSONObject response) {
        // 标记处理完成
        MMKV mmkv = KeyValueStorage.getMmkv(STORE_ID);
        if (mmkv != null) {
            // Storing true makes every later fetch for this key return at the store check, and
            // MMKV keeps the value on disk.
            mmkv.encode(key, true);
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});

        pendingKeys.remove(key);
    }


    private void handleError(MatchRecord request, String key, VolleyError error) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage();
        // A failure persists nothing and only frees the key for a retry.
        pendingKeys.remove(key);
    }
}
