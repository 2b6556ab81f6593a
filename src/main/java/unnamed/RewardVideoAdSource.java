package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

public class RewardVideoAdSource extends RewardVideoAdapter2 {
    public RewardVideoAdSource(Context context, AbstractLoader params, PositionConfigBean.PositionConfigItem listener, AdListener2 callback, AdCallback2 advertSdk, String positionId) {
        super(context, params, listener, callback, advertSdk, positionId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763031L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

}
