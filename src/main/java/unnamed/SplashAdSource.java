/*
 * Splash ad source that passes all of its constructor arguments unchanged to AbstractSplashSource.
 * Its only own behaviour is reporting AdSourceType.SPLASH as its source type.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

public class SplashAdSource extends AbstractSplashSource {
    public SplashAdSource(Context context, AbstractLoader loader, PositionConfigBean.PositionConfigItem positionConfig, AdListener2 listener, AdCallback2 callback, String trackInfo) {
        super(context, loader, positionConfig, listener, callback, trackInfo);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }
}
