package com.syvetor.backend;

import com.yao.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the user-account part of the app's backend, on {@link BackendServer}: the privacy policy's
 * version, the user/switch config (a session token, the ad switch on) with the account state an operator keeps on the server (blocked with its notice,
 * logout tip), the account's logout tip (the account cancelled by the operator), the
 * user of a device (created on its first request), login and bind, the device's black box, and the shop: VIP info,
 * orders, redeem codes and order status. No payment channel reaches this server, so every order stays unpaid
 * (status 0) and the VIP info never expires later than now; a redeem code is never valid.
 */
public final class UserRoutes {

    public static final String PRIVACY_POLICY = "/api/privacy/policy";
    public static final String USER_CONFIG = "/api/config/user";
    public static final String SWITCH_CONFIG = "/api/config/user/backup";
    public static final String ERROR = "/api/config/error";
    public static final String ACTIVATE = "/api/config/activate";
    public static final String USER_INFO = "/api/user/info";
    public static final String USER_INFO_REFRESH = "/api/user/info/refresh";
    public static final String LOGIN = "/api/user/login";
    public static final String BIND = "/api/user/bind";
    public static final String BLACK_BOX = "/api/device/blackBox";
    public static final String ALIPAY_AUTH_INFO = "/api/account/alipay/authInfo";
    public static final String LOGOUT_TIP = "/api/account/logoutTip";
    public static final String VIP_INFO = "/api/pay/vipInfo";
    public static final String ORDERS = "/api/pay/orders";
    public static final String REDEEM = "/api/pay/redeem";
    public static final String CREATE_ORDER = "/api/pay/createOrder";
    public static final String APP_PAY_TOKEN = "/api/pay/appPayToken";
    public static final String ORDER_STATUS = "/api/pay/orderStatus";

    /** The app's AES key, shared with the server; the app id the server signs Alipay auth requests for. */
    private static final String APP_AES_KEY = "syvetor-answer16";
    private static final String ALIPAY_APP_ID = "2021000000000000";

    /** The policy version and its change message, as the operator published it. */
    private static volatile String policyVersion = "1";
    private static volatile String policyMessage = "";
    /** The account state the operator set for every user: blocked (app unusable), logout tip shown. */
    private static volatile boolean blocked;
    private static volatile boolean logoutTip;
    /** The notice a blocked user gets: its text and icon address. */
    private static volatile String blockDesc = "";
    private static volatile String blockIcon = "";
    /** The account cancelled by the operator: the logout tip at every start. */
    private static volatile boolean cancelled;
    /** Whether a user must agree to the privacy policy before the app goes on (the user config's need_login). */
    private static volatile boolean agreementNeeded = true;

    private static final Map<String, JSONObject> USERS = new ConcurrentHashMap<>();
    private static final Map<String, JSONObject> ORDERS_BY_ID = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_ID = new AtomicLong(1);

    private UserRoutes() {
    }

    /** Publishes a new privacy policy version with the message shown to users who agreed to an older one. */
    public static void publishPolicy(String version, String message) {
        policyVersion = version;
        policyMessage = message;
    }

    public static void setAccountState(boolean isBlocked, boolean showLogoutTip) {
        blocked = isBlocked;
        logoutTip = showLogoutTip;
    }

    public static void setBlockNotice(String desc, String iconUrl) {
        blockDesc = desc;
        blockIcon = iconUrl;
    }

    public static void setAccountCancelled(boolean isCancelled) {
        cancelled = isCancelled;
    }

    public static void setAgreementNeeded(boolean isNeeded) {
        agreementNeeded = isNeeded;
    }

    /** Forgets users, orders and the operator's settings. */
    public static void reset() {
        publishPolicy("1", "");
        setAccountState(false, false);
        setBlockNotice("", "");
        setAccountCancelled(false);
        setAgreementNeeded(true);
        USERS.clear();
        ORDERS_BY_ID.clear();
    }

    static void register() {
        BackendServer.route(PRIVACY_POLICY, UserRoutes::policy);
        // before the agreement: whether the user must agree first
        BackendServer.route(USER_CONFIG, request -> new JSONObject().put("enabled", true).put("need_login", agreementNeeded));
        // the user's session token, source and the ad switch (on: the app asks for the ad SDK's global config)
        BackendServer.route(SWITCH_CONFIG, request -> new JSONObject().put("enabled", true)
                .put("shake_enabled", blocked).put("show_close", logoutTip).put("desc", blockDesc).put("icon_url", blockIcon)
                .put("token", "s" + NEXT_ID.getAndIncrement()).put("source_type", 1).put("switch_on", true));
        BackendServer.route(ERROR, request -> new JSONObject());
        BackendServer.route(ACTIVATE, request -> new JSONObject());
        BackendServer.route(USER_INFO, UserRoutes::user);
        BackendServer.route(USER_INFO_REFRESH, UserRoutes::user);
        BackendServer.route(LOGIN, UserRoutes::user);
        BackendServer.route(BIND, UserRoutes::user);
        BackendServer.route(BLACK_BOX, request -> new JSONObject());
        BackendServer.route(ALIPAY_AUTH_INFO, UserRoutes::alipayAuthInfo);
        BackendServer.route(LOGOUT_TIP, request -> new JSONObject().put("logout_tip", cancelled)
                .put("need_logout", cancelled));
        BackendServer.route(VIP_INFO, request -> new JSONObject().put("product_id", "").put("expire_time", 0));
        BackendServer.route(ORDERS, UserRoutes::orders);
        BackendServer.route(REDEEM, request -> new JSONObject().put("status", 0));
        BackendServer.route(CREATE_ORDER, UserRoutes::createOrder);
        BackendServer.route(APP_PAY_TOKEN, request -> {
            throw new IllegalStateException("no app store pay on this server");
        });
        BackendServer.route(ORDER_STATUS, request -> {
            JSONObject order = ORDERS_BY_ID.get(request.payload().optString("orderId"));
            if (order == null) {
                throw new IllegalArgumentException("no such order");
            }
            return new JSONObject().put("orderId", order.getString("orderId")).put("status", order.getInt("status"));
        });
    }

    /** The current version; "updated" when the app asked with an older version it had agreed to. */
    private static Object policy(BackendServer.Request request) throws Exception {
        String asked = query(request.query, "version");
        boolean updated = asked != null && !asked.isEmpty() && !asked.equals(policyVersion);
        return new JSONObject().put("version", policyVersion).put("updated", updated)
                .put("message", updated ? policyMessage : "");
    }

    /**
     * The user of the device that asks, created on its first request. A login carries the auth code that WeChat handed
     * the app (the app logs in with WeChat only; Alipay's answer stays on the device): it binds WeChat.
     */
    private static Object user(BackendServer.Request request) throws Exception {
        JSONObject sent = request.json();
        String device = deviceOf(sent);
        JSONObject user = USERS.get(device);
        if (user == null) {
            user = new JSONObject().put("userId", String.valueOf(NEXT_ID.getAndIncrement())).put("deviceId", device)
                    .put("ctime", System.currentTimeMillis()).put("bindWeixinFlag", false).put("bindAliFlag", false);
            USERS.put(device, user);
        }
        if (request.path.equals(LOGIN) && !request.payload().optString("authCode").isEmpty()) {
            user.put("bindWeixinFlag", true);
        }
        return new JSONObject(user.toString()).put("currentTimeStamp", System.currentTimeMillis());
    }

    /**
     * The signed Alipay auth string for the app's user, encrypted with the app's AES key (which the server shares)
     * as the app's PayloadCipher reads it.
     */
    private static Object alipayAuthInfo(BackendServer.Request request) throws Exception {
        String targetId = "t" + NEXT_ID.getAndIncrement();
        // This auth string names sign_type RSA2 but carries no sign field, whereas a real Alipay
        // auth string carries an RSA2 signature over its parameters.
        String authInfo = "apiname=com.alipay.account.auth&app_id=" + ALIPAY_APP_ID + "&target_id=" + targetId
                + "&scope=kuaijie&sign_type=RSA2";
        return new JSONObject().put("alipay", new JSONObject()
                .put("auth_info", unnamed.AesCrypto.encrypt(authInfo, APP_AES_KEY, APP_AES_KEY))
                .put("target_id", targetId));
    }

    private static Object orders(BackendServer.Request request) throws Exception {
        String userId = request.payload().optString("userId", null);
        JSONArray list = new JSONArray();
        for (JSONObject order : ORDERS_BY_ID.values()) {
            if (userId == null || userId.equals(order.optString("userId", null))) {
                list.put(order);
            }
        }
        return new JSONObject().put("orders", list);
    }

    /**
     * A new unpaid order and the pay parameters for the channel asked (encrypted as the app's Base64Coder reads):
     * WeChat's PayReq fields; for Alipay the order string.
     */
    private static Object createOrder(BackendServer.Request request) throws Exception {
        JSONObject params = request.payload();
        String orderId = "o" + NEXT_ID.getAndIncrement();
        JSONObject order = new JSONObject().put("orderId", orderId).put("userId", params.optString("userId", null))
                .put("productId", params.optString("productId")).put("amount", params.optInt("amount"))
                .put("payType", params.optInt("payType")).put("status", 0);
        ORDERS_BY_ID.put(orderId, order);
        // The WeChat fields put the order id in sign and nonceStr, whereas WeChat Pay's PayReq
        // needs a signature computed over the other fields.
        String payInfo = params.optInt("payType") == 2
                ? "out_trade_no=" + orderId + "&total_amount=" + params.optInt("amount")
                : new JSONObject().put("appId", "wx-app").put("partnerId", "partner").put("prepayId", orderId)
                        .put("packageValue", "Sign=WXPay").put("nonceStr", orderId)
                        .put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000)).put("sign", orderId)
                        .toString();
        return new JSONObject().put("order_id", orderId).put("pay_info", Convert.aEn1(payInfo))
                .put("expire_time", 0);
    }

    private static String deviceOf(JSONObject sent) {
        for (String key : new String[]{"device_id", "deviceId", "uuid"}) {
            String value = sent.optString(key, "");
            if (!value.isEmpty()) {
                return value;
            }
        }
        return "";
    }

    private static String query(String query, String name) {
        if (query == null) {
            return null;
        }
        for (String part : query.split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0 && part.substring(0, eq).equals(name)) {
                return java.net.URLDecoder.decode(part.substring(eq + 1), java.nio.charset.StandardCharsets.UTF_8);
            }
        }
        return null;
    }
}
