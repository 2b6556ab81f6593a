/*
 * Adapts AdLoader to one ad source type. Every constructor argument goes to AdLoader unchanged,
 * showAd delegates to the inherited displayAd with the given activity, and getAdSourceType always
 * reports AdSourceType.INTERACTION.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

/**
 * 插屏广告
 */
public class InteractionAd extends AdLoader {

    public InteractionAd(Context context, AbstractLoader eventSink, PositionConfigBean.PositionConfigItem config,
                         AdListener2 adListener2, AdCallback2 adCallback2, String positionId) {
        super(context, eventSink, config, adListener2, adCallback2, positionId);
    }

    @Override
    public void showAd(Activity activity) {
        long a = System.currentTimeMillis();
        // The activity is forwarded as is; this class adds no check on it, so a null activity
        // reaches displayAd.
        displayAd(activity);
        long b = System.currentTimeMillis();
        if ((b - a) > 1706252762942L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long a = System.currentTimeMillis();
        AdSourceType sourceType = AdSourceType.INTERACTION;
        long b = System.currentTimeMillis();
        if ((b - a) > 1706252762942L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceType;
    }
}
