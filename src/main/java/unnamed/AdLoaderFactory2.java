/*
 * Declares a factory that builds an AdLoader from a context, a loader, one position config item, a
 * listener, a callback and a parent code.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderFactory2 {
    AdLoader createAdLoader(Context context, AbstractLoader loader, PositionConfigBean.PositionConfigItem positionItem, AdListener2 adListener, AdCallback2 callback, String parentCode);
}
