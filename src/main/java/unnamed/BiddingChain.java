/*
 * FallbackAdController layer that adds nothing beyond its profile-taking constructor.
 */
package unnamed;

/**
 * 有竞价组时瀑布流的一层加载链：加载结果报给观察它的竞价组（{@link AdLoadManager}），见 {@link FallbackAdController}。
 */
public class BiddingChain extends FallbackAdController {

    public BiddingChain(Profile2 profile) {
        super(profile);
    }
}
