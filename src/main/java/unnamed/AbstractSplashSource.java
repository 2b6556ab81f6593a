/*
 * An abstract splash-ad loader that adds nothing to AdLoader and passes its six constructor
 * arguments straight through.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 开屏广告加载器的基类。
 */
public abstract class AbstractSplashSource extends AdLoader {

    public AbstractSplashSource(Context context, AbstractLoader source, PositionConfigBean.PositionConfigItem item,
                                AdListener2 listener, AdCallback2 callback, String positionId) {
        super(context, source, item, listener, callback, positionId);
    }
}
