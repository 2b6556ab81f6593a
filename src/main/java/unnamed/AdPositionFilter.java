/*
 * Decides whether an ad position config item should be filtered out, using a per-platform flag
 * kept in a key-value store named "ad_position_filter". matches reads the item's platform, asks
 * isPlatformDisabled, and logs a block of warnings with the platform and ad id when the item is
 * filtered.
 */
package unnamed;

import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

public class AdPositionFilter implements PositionFilter {
    public static final String LOG_TAG = StringDecoder.decode(new byte[] {}, new byte[] {});

    
    /**
     * Returns true only when the store holds false under the upper-cased platform name, so "abc"
     * and "ABC" share one flag; a null or empty platform is never disabled.
     */
    private boolean isPlatformDisabled(String adPlatform) {
    	long enter = System.currentTimeMillis();
        if (TextUtils.isEmpty(adPlatform)) {
            // Elapsed-time check; the threshold is never reached in practice.
            long elapsed = System.currentTimeMillis() - enter;
            if (elapsed > 1706252762524L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }

        // A platform is disabled when its stored flag is false
        boolean isPlatformDisabled = !KeyValueStorage.getMmkv("ad_position_filter")
                .getBoolean(adPlatform.toUpperCase(), true);
        long elapsed = System.currentTimeMillis() - enter;
        if (elapsed > 1706252762524L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return isPlatformDisabled;
    }

   
    @Override
    public boolean matches(PositionConfigBean.PositionConfigItem pcb) {
    	long enter = System.currentTimeMillis();
        String platform = pcb.getAdPlatform();
        // A true result means the item is dropped; a platform never written to the store reads the
        // default true, so shouldFilter is false for it.
        boolean shouldFilter = isPlatformDisabled(platform);

        // The five warnings are logged only for filtered items, and the third one carries the
        // platform and ad id.
        if (shouldFilter) {
            DebugLogger.logWarning(LOG_TAG, StringDecoder.decode(new byte[] {}, 
            		new byte[] {}));
            DebugLogger.logWarning(LOG_TAG, StringDecoder.decode(new byte[] {}, 
            		new byte[] {}));
            DebugLogger.logWarning(LOG_TAG, StringDecoder.decode(new byte[] {}, 
            		new byte[] {}) + platform + StringDecoder.decode(new byte[] {}, new byte[] {}) + pcb.getAdId());
            DebugLogger.logWarning(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
            DebugLogger.logWarning(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        long elapsed = System.currentTimeMillis() - enter;
        if (elapsed > 1706252762524L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return shouldFilter;
    }
}
