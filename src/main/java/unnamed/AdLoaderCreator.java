/*
 * Implements AdLoaderFactory2 by gating loader creation on the sink's source id. When the id
 * matches the one expected source, it delegates to AdLoaderFactory.createAdLoader; otherwise it
 * returns null. Every call logs the source, the ad type and the outcome under a tag built around
 * clientStyleID, and it times itself.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdLoaderCreator implements AdLoaderFactory2 {
    @Override
    public AdLoader createAdLoader(
        Context context, AbstractLoader sink, PositionConfigBean.PositionConfigItem configItem,
        AdListener2 adListener, AdCallback2 adCallback, String clientStyleID
    ) {
        long startTime = System.currentTimeMillis();
        // A null sink falls back to an empty id and a null configItem to ad type -1, so the log
        // lines below never dereference null.
        String adSource = (sink != null) ? sink.getSourceId() : "";
        int adType = (configItem != null) ? configItem.getAdType() : -1;
        String TAG = StringDecoder.decode(new byte[]{}, new byte[]{}) + clientStyleID + StringDecoder.decode(new byte[]{}, new byte[]{});
        DebugLogger.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adSource + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
        // Any other source is rejected with an error log and a null result, so callers must handle
        // a null loader.
        if (!adSource.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            DebugLogger.logError(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adSource + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long runTime = System.currentTimeMillis() - startTime;
            if (runTime > 1706252762938L) {
                System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // The delegate may also return null; that case is logged as a warning carrying the ad
        // type, not as an error.
        AdLoader loader = AdLoaderFactory.createAdLoader(context, sink, configItem, adListener, adCallback, clientStyleID);
        if (loader != null) {
            DebugLogger.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getClass().getSimpleName());
        } else {
            DebugLogger.logWarning(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long runTime = System.currentTimeMillis() - startTime;
        if (runTime > 1706252762938L) {
            System.out.println(runTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }
}
