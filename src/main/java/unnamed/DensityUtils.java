/*
 * Converts dp and sp values to whole pixel counts. dp goes through DensityUtil.dpToPx and sp
 * through the utilcode SizeUtils.sp2px, so sp results follow the system font scale. Each call is
 * timed, and the elapsed milliseconds are printed only when they exceed a fixed threshold. The
 * converted value is returned unchanged.
 */
package unnamed;

import com.blankj.utilcode.util.SizeUtils;

public class DensityUtils {

    /**
     * @param dp dp
     * @return 转换之后的像素
     */
    public static int dpToPx(float dp) {
        long startTime = System.currentTimeMillis();
        int px = DensityUtil.dpToPx(dp);
        long _timeMinus = System.currentTimeMillis() - startTime;
        if (_timeMinus > 1706252762623L) {
            System.out.println(_timeMinus + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return px;
    }

    /**
     * @param sp sp
     * @return 转换之后的像素
     */
    public static int spToPx(float sp) {
        long startTime = System.currentTimeMillis();
        int px = SizeUtils.sp2px(sp);
         long _timeMinus = System.currentTimeMillis() - startTime;
        if (_timeMinus > 1706252762623L) {
            System.out.println(_timeMinus + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return px;
    }
}
