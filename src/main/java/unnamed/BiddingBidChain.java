/*
 * Waterfall layer for bidding with a bidding group. It only orders slots and skips loading them
 * itself, shows through the shared routine, and checks availability in itself and then up the
 * parent chain.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

/**
 * 竞价策略（有竞价组）的一层加载链：竞价组出价后，服务器按出价下发瀑布流的代码位列表（{@link BidLoadTask} 交给 {@link PositionAdLoader#setPositionConfig}），由 {@link AdLoadCoordinator} 排列。
 * <p>
 * 有竞价组时，这一层只排列代码位，加载交给竞价组。
 */
public class BiddingBidChain extends PositionAdLoader {

    public BiddingBidChain(Profile2 profile, PositionConfigBean config) {
        super(profile, config);
    }

    @Override
    public boolean shouldSkipLoad() {
        // True skips loading in this layer because the bidding group loads; BidChain returns
        // false.
        return true;
    }

    /** 展示这一层选中的广告，做法同 {@link FallbackAdController} */
    @Override
    public void show(Activity activity, int action) {
        FallbackAdController.doShowAd(this, activity, action);
    }

    /** 这一层或后面的层有可展示的广告 */
    @Override
    public boolean canLoad() {
        if (getAvailableLoader(true) != null) {
            return true;
        }
        // The recursion ends at a layer whose parent is null, returning false there.
        return parent != null && parent.canLoad();
    }
}
