package unnamed;

/**
 * ActivityHelper.loadAd 加载的广告位（调用方只传递它）。
 */
public class AdSlot2 {
}
