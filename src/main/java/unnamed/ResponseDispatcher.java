/*
 * Routes WeChat login results to registered callbacks through one of two WxLoginCallback
 * implementations, chosen by request type in selectDispatcher. Both take an Account result and
 * handle it the same way: a port-zero account that is not active waits for an asynchronous
 * user-info request, and every other case is dispatched at once, with null replaced by an error
 * Account. After each auth dispatch the listener list is emptied, so a registration hears one auth
 * result. The chain variant additionally notifies a primary callback first, and that callback is
 * never removed.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.yao.guang.base.beans.UserInfo;
import com.yao.guang.base.net.YGServerError;

import java.util.List;

// 负责统一分发微信登录结果：根据请求类型选择 “广播分发器” 或 “链式分发器”，保证所有监听者收到结果
public class ResponseDispatcher {

    /**
     * Wraps the broadcast listener list; returned for type 1 and for every type other than 2.
     */
    private final WxLoginCallback broadcastDispatcher;
    /**
     * Wraps primaryCallback and the chain listener list; returned only for type 2.
     */
    private final WxLoginCallback chainDispatcher;

    /**
     * Both lists are stored by reference, and the dispatchers call clear() on them, so the caller
     * must pass mutable lists; listeners added after a dispatch are reached only by the next auth
     * result.
     */
    public ResponseDispatcher(
            List<WxLoginCallback> chainListeners,
            List<WxLoginCallback> broadcastListeners,
            WxLoginCallback primaryCallback
    ) {
        // 广播分发器负责通知所有普通监听者
        this.broadcastDispatcher = new BroadcastDispatcher(broadcastListeners);

        // 链式分发器负责通知核心回调 + 监听者，并在完成后清空监听列表
        this.chainDispatcher = new ChainDispatcher(primaryCallback, chainListeners);
    }

    // 根据请求类型选择分发方式
    public WxLoginCallback selectDispatcher(int type) {
        long startTime = System.currentTimeMillis();
        WxLoginCallback selected;
        // For example, type 1 gives broadcast, type 2 gives chain, and 0 or 3 fall to the else
        // branch and also give broadcast.
        if (type == 1) {
            selected = broadcastDispatcher;
        } else if (type == 2) {
            selected = chainDispatcher;
        } else {
            selected = broadcastDispatcher;
        }
        // 耗时检查，超过阈值时打印
        long elapsed = System.currentTimeMillis() - startTime;
        // The log line prints only when the measured time exceeds this fixed bound; the returned
        // dispatcher is the same either way.
        if (elapsed > 1706252762923L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return selected;
    }

    /**
     * 广播分发器：将事件推送给所有监听者，结果分发后清空监听列表。
     */
    public static final class BroadcastDispatcher implements WxLoginCallback {
        /**
         * This is the caller's list object, which dispatchToAll empties after each auth result.
         */
        private final List<WxLoginCallback> listeners;

        public BroadcastDispatcher(List<WxLoginCallback> listenerList) {
            this.listeners = listenerList;
        }

        @Override
        public void onAuthResult(Account result) {
            long startTime = System.currentTimeMillis();
            // An active port-zero account is dispatched at once. An inactive one triggers a
            // user-info request, and dispatch happens later in that request's success or error
            // callback, so listeners hear back asynchronously in that case.
            if (result != null && result.isPortZero()) {
                if (result.isActive()) {
                    dispatchToAll(result);
                } else {
                    Account finalResult = result;
                    // UserService is looked up from ComponentRegistry on each call rather than
                    // held in a field.
                    UserService userService = ComponentRegistry.get(UserService.class);
                    userService.fetchUserInfoWithRequest(
                            result,
                            userInfo -> dispatchWithUserInfo(finalResult, userInfo),
                            this::dispatchError
                    );
                }
            } else {
                // A null result becomes a new Account with port -1 and a decoded host, so
                // listeners never receive null. A non-null result with a non-zero port is passed
                // through unchanged.
                if (result == null) {
                    result = new Account();
                    result.setPort(-1);
                    result.setHost(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                dispatchToAll(result);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762922L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onUserInfo(UserInfo userInfo) {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762922L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onResp(BaseResp response) {
            long startTime = System.currentTimeMillis();
            // Responses go to each non-null listener, but the list is not cleared, so the same
            // listeners keep receiving responses until an auth result is dispatched.
            for (WxLoginCallback listener : listeners) {
                if (listener != null) {
                    listener.onResp(response);
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762922L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * The fetched userInfo is only logged; listeners receive the same Account object that was
         * passed to onAuthResult.
         */
        private void dispatchWithUserInfo(Account result, UserInfo userInfo) {
            long startTime = System.currentTimeMillis();
            DebugLogger.logInfo(null,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + userInfo);
            dispatchToAll(result);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762922L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void dispatchError(VolleyError error) {
            long startTime = System.currentTimeMillis();
            Account result = new Account();
            // A server error keeps its own error code as the port, while any other VolleyError,
            // such as a timeout, gets -1. In both cases host carries the error message, which may
            // be null.
            if (error instanceof YGServerError) {
                result.setPort(((YGServerError) error).getErrorCode());
            } else {
                result.setPort(-1);
            }
            result.setHost(error.getMessage());
            dispatchToAll(result);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762922L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void dispatchToAll(Account result) {
            long startTime = System.currentTimeMillis();
            for (WxLoginCallback listener : listeners) {
                if (listener != null) {
                    listener.onAuthResult(result);
                }
            }
            // Clearing after the loop makes each registration one-shot: a second auth result
            // reaches no listener from this list.
            listeners.clear();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762922L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 链式分发器：按照“主回调 → 监听列表”顺序通知，返回后清空监听列表。
     */
    public static final class ChainDispatcher implements WxLoginCallback {
        private final List<WxLoginCallback> listeners;
        /**
         * The primary callback is notified before the list for both responses and auth results and
         * is never cleared, so it receives every later result.
         */
        private WxLoginCallback primary;

        public ChainDispatcher(WxLoginCallback primaryCallback, List<WxLoginCallback> listenerList) {
            this.listeners = listenerList;
            this.primary = primaryCallback;
        }

        @Override
        public void onAuthResult(Account result) {
            long startTime = System.currentTimeMillis();
            // The branching matches BroadcastDispatcher.onAuthResult; the difference is that
            // dispatchToAll here notifies primary first.
            if (result != null && result.isPortZero()) {
                if (result.isActive()) {
                    dispatchToAll(result);
                } else {
                    Account finalResult = result;
                    UserService userService = ComponentRegistry.get(UserService.class);
                    userService.fetchUserInfoWithRequest(
                            result,
                            userInfo -> dispatchWithUserInfo(finalResult, userInfo),
                            this::dispatchError
                    );
                }
            } else {
                if (result == null) {
                    result = new Account();
                    result.setPort(-1);
                    result.setHost(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                dispatchToAll(result);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762923L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onUserInfo(UserInfo userInfo) {
            // 链式分发器不直接处理用户信息
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762923L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onResp(BaseResp response) {
            long startTime = System.currentTimeMillis();
            // Primary goes first, so it sees each response before any listener.
            if (primary != null) {
                primary.onResp(response);
            }
            for (WxLoginCallback listener : listeners) {
                if (listener != null) {
                    listener.onResp(response);
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762923L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void dispatchWithUserInfo(Account result, UserInfo userInfo) {
            long startTime = System.currentTimeMillis();
            DebugLogger.logInfo(null,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + userInfo);
            dispatchToAll(result);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762923L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Builds the error Account the same way as the broadcast version; for example, a
         * YGServerError with code 5 yields port 5, and any other error yields port -1.
         */
        private void dispatchError(VolleyError error) {
            long startTime = System.currentTimeMillis();
            Account result = new Account();
            if (error instanceof YGServerError) {
                result.setPort(((YGServerError) error).getErrorCode());
            } else {
                result.setPort(-1);
            }
            result.setHost(error.getMessage());
            dispatchToAll(result);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762923L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void dispatchToAll(Account result) {
            long startTime = System.currentTimeMillis();
            // 链式分发的核心：先通知主回调
            if (primary != null) {
                primary.onAuthResult(result);
            }
            for (WxLoginCallback listener : listeners) {
                if (listener != null) {
                    listener.onAuthResult(result);
                }
            }
            // Only the listener list is emptied here; primary stays set for later calls.
            listeners.clear();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762923L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
