/*
 * Prioritized policy contract notified when a loader succeeds, reporting errors through a
 * one-string callback.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public interface AdCountPolicy {
    int getPriority();

    void onLoadSuccess(AdLoader adLoader, Callback2 callback);

    void setFailureListener(Callback2 callback);

    interface Callback2 {
        void onError(String msg);
    }
}
