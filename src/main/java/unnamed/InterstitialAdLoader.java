/*
 * Ad loader manager built from a Profile2. The constructor composes logTag from the first enabled
 * feature flag, the inherited adType and position, and the profile tag. tryFill and canLoad always
 * return false, and show does nothing. appendLoader passes only valid loaders to the parent.
 * notifyLoaderSelected saves the chosen loader under sourceName, reorders it when observers exist,
 * and then hands control to the parent.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class InterstitialAdLoader extends AdLoaderManager2 {
    public InterstitialAdLoader(Profile2 profile) {
        super(profile);
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String str = "";
        // Only the first enabled flag wins, checked in the order banner, splash, native,
        // interstitial; only the interstitial branch also replaces prefix, and with no flag set
        // str stays empty.
        if (FeatureFlags2.isBannerEnabled()) {
            str = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (FeatureFlags2.isSplashEnabled()) {
            str = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (FeatureFlags2.isNativeEnabled()) {
            str = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (FeatureFlags2.isInterstitialEnabled()) {
            str = StringDecoder.decode(new byte[]{}, new byte[]{});
            prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // adType and position are inherited fields read after super(profile) has run, so the tag
        // reflects whatever values the parent constructor left.
        this.logTag = prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + profile.getTag()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + position
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + str
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean tryFill(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }


    @Override
    public void appendLoader(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Invalid loaders are logged with logTag and dropped before reaching super.appendLoader.
        if (!loader.isValid()) {
            DebugLogger.logInfo(logPrefix, logTag + loader + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1706252762505L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        super.appendLoader(loader);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void show(Activity activity, int requestCode) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void notifyLoaderSelected(AdLoader selectedLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        DebugLogger.logInfoToFile(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), filling);
        // Both branches save the loader under sourceName; only when observers exist is it first
        // passed to removeAndReport with false and afterwards moved to the head, and the parent's
        // notifyLoaderSelected always runs last.
        if (observers == null) {
            saveLoader(sourceName, selectedLoader);
        } else {
            debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            removeAndReport(selectedLoader, false);
            saveLoader(sourceName, selectedLoader);
            moveToHead(selectedLoader);
        }
        super.notifyLoaderSelected(selectedLoader);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762506L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
