/*
 * Base for loaders that never request an ad. It records the format, slot and fallback id from the
 * position config, and starting a load only reports the source name and marks itself failed.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 不能真正请求广告的加载器（未知平台的占位）的基类：记下广告格式、代码位和备用广告位，加载时只上报。
 */
public abstract class BaseAdRequest extends AdLoader {

    /** 广告类型 */
    public final int adFormat;
    /** 平台代码位 */
    public final String adSlot;
    /** 没有广告位ID时用的虚拟广告位 */
    public final String fallbackId;

    public BaseAdRequest(Context context, AbstractLoader source, PositionConfigBean.PositionConfigItem item,
                         AdListener2 listener, AdCallback2 callback, String positionId) {
        super(context, source, item, listener, callback, positionId);
        // A null config item gives format 0 and a null fallback id.
        this.adFormat = item != null ? item.getAdType() : 0;
        // Copies adPositionId after the superclass constructor has set it, so this has to follow
        // super.
        this.adSlot = adPositionId;
        this.fallbackId = item != null ? item.getVAdPosId() : null;
    }

    @Override
    public void startLoading() {
        // Reports first and then fails immediately, using the source name for both.
        reportEvent(getSourceName());
        markFailed(getSourceName());
    }
}
