package unnamed;

/**
 * 瀑布流的一层加载链（没有竞价组）：按顺序加载这一层的代码位，见 {@link ChainedAdLoader}。
 */
public class WaterfallChain extends ChainedAdLoader {

    public WaterfallChain(Profile2 profile) {
        super(profile);
    }
}
