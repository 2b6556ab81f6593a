/*
 * A SequentialAdLoader with no added behavior; the constructor only passes the profile to the
 * parent.
 */
package unnamed;

/**
 * 广告位的本地比价组（不走竞价时，按代码位的价格在本地比价），见 {@link SequentialAdLoader}。
 */
public class LocalBidGroup extends SequentialAdLoader {

    public LocalBidGroup(Profile2 profile) {
        super(profile);
    }
}
