/*
 * Groups integer constants TYPE_1 to TYPE_10, TYPE_14 and TYPE_17, each equal to its own number;
 * nothing in this file reads them.
 */
package unnamed;

public interface BidStatusCodes {
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    public static final int TYPE_6 = 6;
    public static final int TYPE_7 = 7;
    public static final int TYPE_8 = 8;
    public static final int TYPE_9 = 9;
    public static final int TYPE_10 = 10;
    public static final int TYPE_14 = 14;
    public static final int TYPE_17 = 17;
}
