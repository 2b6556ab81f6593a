/*
 * Reward-video adapter that passes every constructor argument to RewardVideoAdapter2 and
 * identifies itself as a reward-video source.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

public class RewardVideoAdSource extends RewardVideoAdapter2 {
    public RewardVideoAdSource(Context context, AbstractLoader source, PositionConfigBean.PositionConfigItem item, AdListener2 adListener, AdCallback2 adCallback, String positionId) {
        super(context, source, item, adListener, adCallback, positionId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Always reports AdSourceType.REWARD_VIDEO; the clock reads around it only control an
        // optional print and never change the returned type.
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
