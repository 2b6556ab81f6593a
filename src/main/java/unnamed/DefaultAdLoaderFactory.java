/*
 * Builds an ad loader for an ad position only when the source's name matches one decoded name,
 * handing the actual construction to AdLoaderFactory; any other source name yields null. Along the
 * way it logs the space id, source name and ad type under a tag built from the space id, then logs
 * whether a loader came back. A null source or position config is tolerated: the name falls back
 * to an empty string and the ad type to -1.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.io.PrintStream;

public class DefaultAdLoaderFactory implements AdLoaderFactory2 {
    @Override
    public AdLoader createAdLoader(Context context, AbstractLoader source, PositionConfigBean.PositionConfigItem positionConfig, AdListener2 listener, AdCallback2 callback, String spaceId) {
        long currentTimeMillis = System.currentTimeMillis();
        // These null guards keep the logging below from dereferencing null; a null source gives an
        // empty name, and a null position config gives ad type -1.
        String name = source != null ? source.getName() : "";
        int adType = positionConfig != null ? positionConfig.getAdType() : -1;
        StringBuilder sb2 = new StringBuilder();
        sb2.append(StringDecoder.decode(new byte[0], new byte[0]));
        sb2.append(spaceId);
        sb2.append(StringDecoder.decode(new byte[0], new byte[0]));
        // This tag wraps spaceId in decoded text and is reused for every log line this call
        // writes.
        String sb3 = sb2.toString();
        StringBuilder sb4 = new StringBuilder();
        sb4.append(StringDecoder.decode(new byte[0], new byte[0]));
        sb4.append(name);
        sb4.append(StringDecoder.decode(new byte[0], new byte[0]));
        sb4.append(adType);
        DebugLogger.logInfo(sb3, sb4.toString());
        String decode = StringDecoder.decode(new byte[0], new byte[0]);
        // Names are compared ignoring case, and only this branch ever asks AdLoaderFactory for a
        // loader.
        if (name.equalsIgnoreCase(decode)) {
            AdLoader createAdLoader = AdLoaderFactory.createAdLoader(context, source, positionConfig, listener, callback, spaceId);
            // A null result from AdLoaderFactory is logged as a warning with the ad type and still
            // returned as null, so callers must handle null on both paths.
            if (createAdLoader != null) {
                StringBuilder sb5 = new StringBuilder();
                sb5.append(StringDecoder.decode(new byte[0], new byte[0]));
                sb5.append(createAdLoader.getClass().getSimpleName());
                DebugLogger.logInfo(sb3, sb5.toString());
            } else {
                StringBuilder sb6 = new StringBuilder();
                sb6.append(StringDecoder.decode(new byte[0], new byte[0]));
                sb6.append(adType);
                sb6.append(StringDecoder.decode(new byte[0], new byte[0]));
                DebugLogger.logWarning(sb3, sb6.toString());
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1706252763026L) {
                PrintStream printStream = System.out;
                StringBuilder sb7 = new StringBuilder();
                sb7.append(currentTimeMillis2);
                sb7.append(StringDecoder.decode(new byte[0], new byte[0]));
                printStream.println(sb7.toString());
            }
            return createAdLoader;
        }
        // Any other source name is logged as an error and the method returns null without trying
        // to build a loader.
        StringBuilder sb8 = new StringBuilder();
        sb8.append(StringDecoder.decode(new byte[0], new byte[0]));
        sb8.append(name);
        sb8.append(StringDecoder.decode(new byte[0], new byte[0]));
        DebugLogger.logError(sb3, sb8.toString());
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1706252763026L) {
            PrintStream printStream2 = System.out;
            StringBuilder sb9 = new StringBuilder();
            sb9.append(currentTimeMillis3);
            sb9.append(StringDecoder.decode(new byte[0], new byte[0]));
            printStream2.println(sb9.toString());
        }
        return null;
    }
}
