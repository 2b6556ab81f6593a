package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

/**
 * 竞价策略的一层加载链：广告位由服务端策略（{@link AdLoadCoordinator}）给出代码位列表。
 * <p>
 * 没有竞价组，这一层自己加载排好的代码位。
 */
public class BidChain extends AdPositionSlot {

    public BidChain(Profile2 profile, PositionConfigBean config) {
        super(profile, config);
    }

    @Override
    public boolean shouldSkipLoad() {
        return false;
    }
}
