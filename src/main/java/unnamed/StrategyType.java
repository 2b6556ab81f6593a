/*
 * Integer strategy ids held by IdValueHolder: single 1, multi 2, auto 3.
 */
package unnamed;

public class StrategyType extends IdValueHolder {
    public static final int TYPE_AUTO = 3;
    public static final int TYPE_MULTI = 2;
    public static final int TYPE_SINGLE = 1;

    public StrategyType(int i) {
        super(i);
    }
}
