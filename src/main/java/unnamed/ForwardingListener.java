/*
 * Relays login callbacks (auth result, user info and raw SDK response) to a delegate that can be
 * replaced, and drops them while none is set. Each method times its own body and prints the
 * elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.yao.guang.base.beans.UserInfo;

public class ForwardingListener implements WxLoginCallback {

    private WxLoginCallback delegate;

    /**
     * A new delegate takes effect from the next callback onward, and passing null stops
     * forwarding.
     */
    public void setDelegate(WxLoginCallback delegate) {
        long time = System.currentTimeMillis();
        this.delegate = delegate;
        long cost = System.currentTimeMillis() - time;
        if (cost > 1706252762923L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAuthResult(Account account) {
        long time = System.currentTimeMillis();
        // Callbacks that arrive before a delegate is set are lost, not queued.
        if (delegate != null) {
            delegate.onAuthResult(account);
        }
        long cost = System.currentTimeMillis() - time;
        if (cost > 1706252762923L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onUserInfo(UserInfo userInfo) {
        long time = System.currentTimeMillis();
        if (delegate != null) {
            delegate.onUserInfo(userInfo);
        }
        long cost = System.currentTimeMillis() - time;
        if (cost > 1706252762923L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        long time = System.currentTimeMillis();
        if (delegate != null) {
            delegate.onResp(resp);
        }
        long cost = System.currentTimeMillis() - time;
        if (cost > 1706252762923L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
