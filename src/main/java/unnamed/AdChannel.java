/*
 * Contract for an ad source: a name, whether it accepts a given loader, an adjustable priority,
 * and a callback for load results.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public interface AdChannel {
    String getChannelName();

    boolean canLoad(AdLoader adLoader);

    int getPriority();

    void setPriority(int priority);

    void onLoadResult(AdLoader adLoader, boolean success);
}
