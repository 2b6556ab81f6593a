/*
 * Ad loaders for a source with no backing SDK: every load reports failure at once through the
 * inherited markFailed, so the outcome of each load is decided by how the base class handles that
 * failure. PlaceholderAdLoader holds this behavior. The AdType2Loader to AdType15Loader classes
 * only forward their constructor arguments, so each of the fourteen types behaves the same and
 * differs only in its class. A caller builds one of these classes and then calls loadAd.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 占位广告源（{@link PlaceholderInfo}，平台名为空）按广告类型给出的加载器：{@link AdLoaderFactory} 按类型 2–15 创建。
 * 这个平台没有 SDK，加载即以“无广告源”结束，加载链于是转向缓存与兜底广告池；各平台自己的加载器由广告源模块提供。
 */
public class PlaceholderAdLoader extends AdLoader {

    /**
     * All six arguments pass to AdLoader unchanged; this class keeps no state of its own.
     */
    public PlaceholderAdLoader(Context context, AbstractLoader source, PositionConfigBean.PositionConfigItem item,
                               AdListener2 listener, AdCallback2 callback, String positionId) {
        super(context, source, item, listener, callback, positionId);
    }

    @Override
    public void loadAd() {
        // No request is made and no listener is called directly here, and the failure message is
        // the same for every ad type.
        markFailed("no ad source");
    }
}

/**
 * Package-private, so only code in this package can create it; it adds nothing beyond a distinct
 * class for ad type 2, and its inherited loadAd fails just as the parent's does.
 */
class AdType2Loader extends PlaceholderAdLoader {
    AdType2Loader(Context context, AbstractLoader source, PositionConfigBean.PositionConfigItem item,
                   AdListener2 listener, AdCallback2 callback, String positionId) {
        super(context, source, item, listener, callback, positionId);
    }
}

/**
 * Same shape as AdType2Loader: a constructor that passes everything to the parent, with the
 * inherited loadAd failing at once.
 */
class AdType3Loader extends PlaceholderAdLoader {
    AdType3Loader(Context context, AbstractLoader source, PositionConfigBean.PositionConfigItem item,
                   AdListener2 listener, AdCallback2 callback, String positionId) {
        super(context, source, item, listener, callback, positionId);
    }
}

class AdType4Loader extends PlaceholderAdLoader {
    AdType4Loader(Context context, AbstractLoader source, PositionConfigBean.PositionConfigItem item,
                   AdListener2 listener, AdCallback2 callback, String positionId) {
        super(context, source, item, listener, callback, positionId);
    }
}

class AdType5Loader extends PlaceholderAdLoader {
    AdType5Loader(Context context, AbstractLoader source, PositionConfigBean.PositionConfigItem item,
                   AdListener2 listener, AdCallback2 callback, String positionId) {
        super(context, source, item, listener, callback, positionId);
    }
}

class AdType6Loader extends PlaceholderAdLoader {
    AdType6Loader(Context context, AbstractLoader source, PositionConfigBean.PositionConfigItem item,
                   AdListener2 listener, AdCallback2 callback, String positionId) {
        super(context, source, item, listener, callback, positionId);
    }
}

class AdType7Loader extends PlaceholderAdLoader {
    AdType7Loader(Context context, AbstractLoader source, PositionConfigBean.PositionConfigItem item,
                   AdListener2 listener, AdCallback2 callback, String positionId) {
        super(context, source, item, listener, callback, positionId);
    }
}

class AdType8Loader extends PlaceholderAdLoader {
    AdType8Loader(Context context, AbstractLoader source, PositionConfigBean.PositionConfigItem item,
                   AdListener2 listener, AdCallback2 callback, String positionId) {
        super(context, source, item, listener, callback, positionId);
    }
}

class AdType9Loader extends PlaceholderAdLoader {
    AdType9Loader(Context context, AbstractLoader source, PositionConfigBean.PositionConfigItem item,
                   AdListener2 listener, AdCallback2 callback, String positionId) {
        super(context, source, item, listener, callback, positionId);
    }
}

class AdType10Loader extends PlaceholderAdLoader {
    AdType10Loader(Context context, AbstractLoader source, PositionConfigBean.PositionConfigItem item,
                   AdListener2 listener, AdCallback2 callback, String positionId) {
        super(context, source, item, listener, callback, positionId);
    }
}

class AdType11Loader extends PlaceholderAdLoader {
    AdType11Loader(Context context, AbstractLoader source, PositionConfigBean.PositionConfigItem item,
                   AdListener2 listener, AdCallback2 callback, String positionId) {
        super(context, source, item, listener, callback, positionId);
    }
}

class AdType12Loader extends PlaceholderAdLoader {
    AdType12Loader(Context context, AbstractLoader source, PositionConfigBean.PositionConfigItem item,
                   AdListener2 listener, AdCallback2 callback, String positionId) {
        super(context, source, item, listener, callback, positionId);
    }
}

class AdType13Loader extends PlaceholderAdLoader {
    AdType13Loader(Context context, AbstractLoader source, PositionConfigBean.PositionConfigItem item,
                   AdListener2 listener, AdCallback2 callback, String positionId) {
        super(context, source, item, listener, callback, positionId);
    }
}

class AdType14Loader extends PlaceholderAdLoader {
    AdType14Loader(Context context, AbstractLoader source, PositionConfigBean.PositionConfigItem item,
                   AdListener2 listener, AdCallback2 callback, String positionId) {
        super(context, source, item, listener, callback, positionId);
    }
}

/**
 * Adding a type follows the same pattern: a package-private subclass whose constructor forwards
 * the same six arguments.
 */
class AdType15Loader extends PlaceholderAdLoader {
    AdType15Loader(Context context, AbstractLoader source, PositionConfigBean.PositionConfigItem item,
                   AdListener2 listener, AdCallback2 callback, String positionId) {
        super(context, source, item, listener, callback, positionId);
    }
}
