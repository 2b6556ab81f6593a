/*
 * Tells the chosen loader and one losing loader how the bid turned out.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 展示前换上价更高的加载器时，通知竞价结果：胜者知道输给它的是谁，败者得到竞价失败通知。
 */
public final class BidResultReporter {

    private BidResultReporter() {
    }

    /**
     * @param winner 要展示的加载器
     * @param current 原来链头的加载器
     * @param second 第二名
     */
    public static void reportBid(AdLoader winner, AdLoader current, AdLoader second) {
        if (winner == null) {
            return;
        }
        // The loser is the former head unless that head is null or is the winner, in which case it
        // is the runner-up. For example, when current is the winner, second becomes the loser.
        AdLoader loser = current != null && current != winner ? current : second;
        // Nothing is reported when there is no distinct loser. The winner hears first, then the
        // loser.
        if (loser != null && loser != winner) {
            winner.onLoserBidded(loser);
            loser.notifyBidLoss(winner);
        }
    }
}
