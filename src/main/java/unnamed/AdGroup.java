/*
 * Adds no behavior and only passes the profile to SequentialAdLoader.
 */
package unnamed;

/**
 * 广告位的竞价组（服务端/客户端竞价的代码位）：和瀑布流比价后决定展示哪个，见 {@link SequentialAdLoader}。
 */
public class AdGroup extends SequentialAdLoader {

    public AdGroup(Profile2 profile) {
        super(profile);
    }
}
