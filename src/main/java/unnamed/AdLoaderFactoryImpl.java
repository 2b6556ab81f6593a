/*
 * Checks the loader id of the given AbstractLoader and, only if it matches one expected value
 * (ignoring case), passes every argument unchanged to AdLoaderFactory.createAdLoader. When the id
 * does not match, it logs an error and returns null without calling the factory. Otherwise it logs
 * the concrete class of the returned loader, or logs a warning with the ad type when the factory
 * returns null, and returns that result either way.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactoryImpl implements AdLoaderFactory2 {

    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public AdLoader createAdLoader(
            Context context,
            AbstractLoader abstractLoader,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            AdListener2 adListener2,
            AdCallback2 adCallback,
            String tag
    ) {
        long startTime = System.currentTimeMillis();
        // A null abstractLoader gives an empty id, which then goes through the same
        // case-insensitive check below instead of throwing.
        String loaderId = abstractLoader != null ? abstractLoader.getLoaderId() : "";
        // -1 marks a missing position config and is used only in log text; the config item itself
        // still reaches the factory unchanged, even when null.
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        // The caller's tag sits between two fixed pieces, so every log line from one call carries
        // the same tag.
        String logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{});

        DebugLogger.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
        
        // 验证Loader
        if (!loaderId.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // In this rejection branch the factory is never reached, so callers must handle a null
            // loader whenever the id fails the check.
            DebugLogger.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1706252763154L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }

        // 使用工厂创建Ad Loader
        AdLoader loader = AdLoaderFactory.createAdLoader(
                context, abstractLoader, positionConfigItem, adListener2, adCallback, tag
        );

        // 根据结果输出日志
        if (loader != null) {
            // getSimpleName records which concrete loader class the factory chose for this
            // position.
            DebugLogger.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getClass().getSimpleName());
        } else {
            // A null from the factory is only logged as a warning with the ad type, then handed
            // back to the caller as null.
            DebugLogger.logWarning(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1706252763154L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 返回创建结果
        return loader;
    }

}
