/*
 * Waterfall layer for the bidding strategy with no bidding group. It loads its own ranked slots
 * and shows through the shared FallbackAdController routine. It reports availability by checking
 * itself first and then walking up the parent chain.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

/**
 * 竞价策略的一层加载链：竞价组出价后，服务器按出价下发瀑布流的代码位列表（{@link BidLoadTask} 交给 {@link PositionAdLoader#setPositionConfig}），由 {@link AdLoadCoordinator} 排列。
 * <p>
 * 没有竞价组，这一层自己加载排好的代码位。
 */
public class BidChain extends PositionAdLoader {

    public BidChain(Profile2 profile, PositionConfigBean config) {
        super(profile, config);
    }

    @Override
    public boolean shouldSkipLoad() {
        // False means this layer does its own loading; BiddingBidChain returns true instead.
        return false;
    }

    /** 展示这一层选中的广告，做法同 {@link FallbackAdController} */
    @Override
    public void show(Activity activity, int action) {
        FallbackAdController.doShowAd(this, activity, action);
    }

    /** 这一层或后面的层有可展示的广告 */
    @Override
    public boolean canLoad() {
        // Checks this layer first and otherwise recurses through parent. The result is true if any
        // layer up the chain has a loader, and false once a layer with no parent has none.
        if (getAvailableLoader(true) != null) {
            return true;
        }
        return parent != null && parent.canLoad();
    }
}
