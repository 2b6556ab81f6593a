/*
 * Tracks the user's in-app purchase state and passes purchase, redemption and order requests to a
 * PurchaseRepository, turning its Volley JSON responses into callbacks. VIP expiry, product id,
 * last sync time and the device key they were fetched under are kept both in fields and in the
 * MMKV store "yg_inner_buy": the constructor loads them and response handlers write them back.
 * queryVipInfo answers from these fields when it can and only otherwise makes a request. The
 * static helpers let response handlers, including PayResponseHandler, read and set the shared
 * fields.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mmkv.MMKV;
import com.yao.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseManager implements FunctionInnerBuy {

    private final Application application;
    private final PurchaseRepository repository;
    /**
     * Zero means no known VIP expiry; any positive value lets queryVipInfo answer without a
     * request.
     */
    private long expireTime;
    private String productId;
    /**
     * Wall-clock millis of the last successful VIP fetch; zero means none yet.
     */
    private long lastSyncTime;
    /**
     * Kept in memory only, so it is null until setUserId is called; the order, payment and token
     * requests send it.
     */
    private String userId;

    private static final String storeName = "yg_inner_buy";
    private static final String expireTimeKey = "expire_time";
    private static final String productCacheKey = "product_id";
    private static final String syncTimeKey = "sync_time";
    private static final String deviceKeyStoreKey = "device_key";
    /**
     * Device key stored alongside the cached state, read once here and compared in queryVipInfo.
     */
    private String savedDeviceKey;

    public PurchaseManager(Application application) {
        this.application = application;
        repository = new PurchaseRepository(application);
        // A missing sync time reads as 0 and a missing device key as null, which queryVipInfo's
        // isEmpty check treats as having no saved key.
        MMKV store = KeyValueStorage.getMmkv("yg_inner_buy");
        expireTime = store.decodeLong("expire_time", 0);
        lastSyncTime = store.decodeLong("sync_time");
        productId = store.decodeString("product_id", "");
        savedDeviceKey = store.decodeString("device_key");

    }

    /**
     * Static entry point that only forwards to the private sendPurchaseLog.
     */
    public static void reportPurchase(PurchaseManager manager, String productId, int currency, int amount, String from) {
        manager.sendPurchaseLog(productId, currency, amount, from);
    }

    /**
     * Packs the four values into a JSON object and reports it as an event through SdkConfig; a
     * JSONException is only printed, and the event is still sent with whatever was put before it.
     */
    private void sendPurchaseLog(String productId, int currency, int amount, String from) {
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), productId);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currency);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), amount);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), from);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ComponentRegistry.get(SdkConfig.class).reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
    }

    public static Application getApplication(PurchaseManager manager) {
        return manager.application;
    }

    /**
     * Sets the field in memory only; the VIP handler persists it separately.
     */
    public static long updateLastSyncTime(PurchaseManager manager, long value) {
        return manager.lastSyncTime = value;
    }

    /**
     * Unlike updateExpireTime, this goes through setExpireTime, so the value and the current
     * device key are also written to the store.
     */
    public static void saveExpireTime(PurchaseManager manager, long value) {
        manager.setExpireTime(value);
    }

    public static String updateProductId(PurchaseManager manager, String value) {
        return manager.productId = value;
    }

    public static long getLastSyncTime(PurchaseManager manager) {
        return manager.lastSyncTime;
    }

    public static String getDeviceKey(PurchaseManager manager) {
        return manager.buildDeviceKey();
    }

    /**
     * Memory-only setter; callers that need persistence write the store themselves.
     */
    public static long updateExpireTime(PurchaseManager manager, long value) {
        return manager.expireTime = value;
    }

    @Override
    public void queryVipInfo(Callback3<FunctionInnerBuy.VipInfo> callback) {
        // Cached state belongs to another device key: drop it
        if (!TextUtils.isEmpty(savedDeviceKey) && !buildDeviceKey().equals(savedDeviceKey)) {
            // The whole store is wiped, and the fields are zeroed so the checks below fall through
            // to a network fetch.
            clearCache();
            expireTime = 0L;
            productId = "";
            lastSyncTime = 0L;
        }
        // Any positive expiry is returned as is, with no request.
        if (expireTime > 0) {
            FunctionInnerBuy.VipInfo result = new FunctionInnerBuy.VipInfo();
            result.setExpireTime(expireTime);
            result.setProductId(productId);
            callback.onSuccess(result);
            return;
        }
        if (lastSyncTime > 0) {
            long now = System.currentTimeMillis();
            // Within the same ServerClock slot as the last sync, the cached result is returned
            // even when the expiry is zero, so a non-VIP user is queried again only after the slot
            // changes.
            if (ServerClock.isSameTimeSlot(now, lastSyncTime)) {
                FunctionInnerBuy.VipInfo result = new FunctionInnerBuy.VipInfo();
                result.setExpireTime(expireTime);
                result.setProductId(productId);
                callback.onSuccess(result);
                return;
            }
        }

        repository.queryVipInfo(new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                handleResponse((JSONObject) response);
            }

            public void handleResponse(JSONObject response) {
                // optString yields the text "null" for a JSON null, which is turned into an empty
                // product id below.
                String product = response.optString("product_id");
                long expires = response.optLong("expire_time");
                if ("null".equals(product)) {
                    product = "";
                }
                FunctionInnerBuy.VipInfo result = new FunctionInnerBuy.VipInfo();
                result.setExpireTime(expires);
                result.setProductId(product);
                updateExpireTime(PurchaseManager.this, expires);
                updateProductId(PurchaseManager.this, product);
                updateLastSyncTime(PurchaseManager.this, System.currentTimeMillis());
                // All four values are persisted so the next constructor restores them, and the
                // device key is saved so a later key change can be detected.
                MMKV store = KeyValueStorage.getMmkv("yg_inner_buy");
                store.encode("expire_time", expires);
                store.encode("product_id", product);
                store.encode("sync_time", getLastSyncTime(PurchaseManager.this));
                store.encode("device_key", getDeviceKey(PurchaseManager.this));
                callback.onSuccess(result);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError throwable) {
                // Failures still reach onSuccess, as a non-VIP result with zero expiry; nothing is
                // cached, so the next call retries.
                FunctionInnerBuy.VipInfo result = new FunctionInnerBuy.VipInfo();
                result.setExpireTime(0);
                result.setProductId("");
                callback.onSuccess(result);
            }
        });
    }

    @Override
    public void queryOrders(String userId, Callback3<JSONArray> callback, ErrorCallback2 failback) {
        repository.queryOrders(userId, response -> {
            JSONArray orders = response.optJSONArray("orders");
            // A response without an "orders" array is reported as failure code -1.
            if (orders != null) {
                callback.onSuccess(orders);
            } else {
                failback.onFailure(new ServerErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }

        }, throwable -> {
            failback.onFailure(ServerErrorInfo.fromVolleyError(throwable));
        });
    }

    @Override
    public void redeem(String redeemCode, Callback3<String> callback, ErrorCallback2 failback) {
        // Only this path checks failback for null; the others call it directly.
        if (TextUtils.isEmpty(redeemCode)) {
            if (failback != null) {
                failback.onFailure(new ServerErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return;
        }
        // Once a product id is known, the code is checked locally with no request: a match
        // succeeds and any other code fails with code 2.
        if (!TextUtils.isEmpty(productId)) {
            if (productId.equals(redeemCode)) {
                callback.onSuccess(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                failback.onFailure(new ServerErrorInfo(2, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return;
        }
        repository.redeemCode(redeemCode, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                handleResponse((JSONObject) response);
            }

            public void handleResponse(JSONObject response) {
                // optInt returns 0 when "status" is missing, which falls to the default branch and
                // is reported as code 0; only status 1 stores the code as the product id.
                int status = response.optInt("status");
                switch (status) {
                    case 1:
                        updateProductId(PurchaseManager.this, redeemCode);
                        KeyValueStorage.getMmkv("yg_inner_buy").encode("product_id", redeemCode);
                        callback.onSuccess(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    case 2:
                        failback.onFailure(new ServerErrorInfo(2, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        break;
                    case 3:
                        failback.onFailure(new ServerErrorInfo(3, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        break;
                    default:
                        failback.onFailure(new ServerErrorInfo(0, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        break;
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError throwable) {
                // Transport errors are reported as code 500 with the Volley message.
                failback.onFailure(new ServerErrorInfo(500, throwable.getMessage()));
            }
        });
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public void queryUserOrders(Callback3<JSONArray> callback, ErrorCallback2 failback) {
        repository.queryUserOrders(userId, response -> {
            JSONArray orders = response.optJSONArray("orders");
            if (orders != null) {
                callback.onSuccess(orders);
            } else {
                failback.onFailure(new ServerErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }

        }, throwable -> {
            failback.onFailure(ServerErrorInfo.fromVolleyError(throwable));
        });
    }

    @Override
    public void queryAllOrders(Callback3<JSONArray> callback, ErrorCallback2 failback) {
        // Calls queryOrders with a null user id instead of the stored one.
        queryOrders(null, callback, failback);
    }

    @Override
    public void pay(Activity activity, int weChatOrAliPay, FunctionInnerBuy.PayProduct product, Callback3<FunctionInnerBuy.PayResult> callback, ErrorCallback2 failback) {
        // Only types 0, 1 and 2 are accepted, and 0 is sent as 1, so passing 0 or 1 creates the
        // same order type.
        if (weChatOrAliPay != 0 && weChatOrAliPay != 1 && weChatOrAliPay != 2) {
            failback.onFailure(new ServerErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            return;
        }
        if (weChatOrAliPay == 0) {
            weChatOrAliPay = 1;
        }
        // A created order is handled by PayResponseHandler with the chosen type and activity; a
        // failed request logs its error code and message before calling failback.
        repository.createOrder(userId, product.getProductId(), product.getAmount(), weChatOrAliPay, product.getRemark(), new PayResponseHandler(this, failback, weChatOrAliPay, callback, activity), throwable -> {
            ServerErrorInfo error = ServerErrorInfo.fromVolleyError(throwable);
            AdEventLogger.logErrorCode(error.getErrorCode2(), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
            failback.onFailure(error);
        });
    }

    @Override
public void payByApp(FunctionInnerBuy.PayProduct product, Callback3<FunctionInnerBuy.PayResult> callback, ErrorCallback2 failback) {
    // 支付凭证交给支付宝服务（AuthApi，支付类型 2），先要装有支付宝
    if (!AppUtils2.isPackageInstalled(application, "com.eg.android.AlipayGphone")) {
        failback.onFailure(new ServerErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
        return;
    }
    // Requests a payment token of type 2 for the stored user id.
    repository.fetchToken(userId, product.getProductId(), 2, new Response.Listener() {
        @Override
        public void onResponse(Object response) {
            handleResponse((JSONObject) response);
        }

        public void handleResponse(JSONObject response) {
            if (response == null) {
                failback.onFailure(new ServerErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                return;
            }
            String token = response.optString("token");
            String orderId = response.optString("order_id");
            long validTime = response.optLong("expire_time");
            // The expiry is saved before the token is decrypted, so it stays stored even if
            // decryption or saving then fails.
            saveExpireTime(PurchaseManager.this, validTime);
            try {
                // Any exception from decrypting or saving the token ends in failure code -1 rather
                // than success.
                String data = Base64Coder.decrypt(token);
                ComponentRegistry.get(AuthApi.class).save(AppCore.getUserId(), data);
                FunctionInnerBuy.PayResult result = new FunctionInnerBuy.PayResult();
                result.setOrderId(orderId);
                callback.onSuccess(result);
            } catch (Exception e) {
                e.printStackTrace();
                failback.onFailure(new ServerErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        }
    }, throwable -> {
        failback.onFailure(ServerErrorInfo.fromVolleyError(throwable));
    });
}

    @Override
public void payOnTopActivity(FunctionInnerBuy.PayProduct product, Callback3<FunctionInnerBuy.PayResult> callback, ErrorCallback2 failback) {
    // Uses whichever activity is on top at call time and always pays with type 1.
    pay(ActivityUtils.getTopActivity(), 1, product, callback, failback);
}

    @Override
public void queryOrderStatus(String orderId, Callback3<OrderStatus> callback, ErrorCallback2 failback) {
    repository.queryOrderStatus(orderId, new Response.Listener() {
        @Override
        public void onResponse(Object response) {
            handleResponse((JSONObject) response);
        }

        public void handleResponse(JSONObject response) {
            // fastjson maps the response fields onto OrderStatus; a null result becomes failure
            // code -1.
            OrderStatus status = JSON.parseObject(response.toString(), OrderStatus.class);
            if (status != null) {
                callback.onSuccess(status);
            } else {
                failback.onFailure(new ServerErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        }
    }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError throwable) {
            failback.onFailure(ServerErrorInfo.fromVolleyError(throwable));
        }
    });
}

    private void clearCache() {
        // clearAll removes every key in the store, the saved device key included.
        KeyValueStorage.getMmkv(storeName).clearAll();
    }

    private void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
        MMKV store = KeyValueStorage.getMmkv(storeName);
        store.encode(expireTimeKey, expireTime);
        store.encode(deviceKeyStoreKey, buildDeviceKey());
    }

    private String buildDeviceKey() {
        // Joins one device-info field, the config URL and the device id, so a change in any of
        // them makes queryVipInfo discard the cached state on its next call.
        return DeviceInfo.buildDeviceInfo(application).optString(StringDecoder.decode(new byte[]{}, new byte[]{})) + AppCore.getConfigUrl() + AppCore.getConfig().getDeviceId();
    }


}
