package unnamed;

public class DensityUtils {

    /**
     * @param dp dp
     * @return 转换之后的像素
     */
    public static int dpToPx(float dp) {
        long startTime = System.currentTimeMillis();
        int px = DensityConverter.dpToPx(dp);
        long _timeMinus = System.currentTimeMillis() - startTime;
        if (_timeMinus > 1706252762623L) {
            System.out.println(_timeMinus + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return px;
    }

    /**
     * @param sp sp
     * @return 转换之后的像素
     */
    public static int spToPx(float sp) {
        long startTime = System.currentTimeMillis();
        int px = DensityConverter.spToPx(sp);
         long _timeMinus = System.currentTimeMillis() - startTime;
        if (_timeMinus > 1706252762623L) {
            System.out.println(_timeMinus + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return px;
    }
}
