/*
 * Singleton holding one pending payment callback. It is stored before the payment starts and read
 * back when the result arrives; a new setCallback replaces the previous one.
 */
package unnamed;

import android.util.Pair;

/**
 * 保存进行中的微信支付的结果回调，等微信返回结果时取出。
 */
public final class ISS {

    private static final ISS INSTANCE = new ISS();

    /**
     * Stays set until it is replaced, because nothing here clears it after a result.
     */
    private Callback callback;

    private ISS() {
    }

    public static ISS getInstance() {
        return INSTANCE;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public Callback getCallback() {
        return callback;
    }

    /**
     * 微信支付结果：结果码（0 成功、1 取消、2 失败、3 其他）与说明。
     */
    public interface Callback {
        void onResult(Pair<Integer, String> result);
    }
}
