package unnamed;

import android.content.Context;

/**
 * 责任链上的一环：能处理就处理，否则交给下一环。
 */
public interface AdChainHandler {

    AdChainHandler getNext();

    void setNext(AdChainHandler nextHandler);

    /**
     * Returns true if handled here; false means the request should go on to getNext().
     */
    boolean handle(Context current, String positionCode);
}
