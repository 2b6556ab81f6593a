package unnamed;

/**
 * 瀑布流的一层加载链（没有竞价组）：按顺序加载这一层的代码位，见 {@link InterstitialAdLoader}。
 */
public class WaterfallChain extends InterstitialAdLoader {

    public WaterfallChain(Profile2 profile) {
        super(profile);
    }
}
