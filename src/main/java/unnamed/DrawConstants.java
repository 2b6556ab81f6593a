/*
 * Shared drawing constants, all implicitly public static final as interface fields: boxed mode
 * numbers 1 to 5 and a set of boxed Float values. It also holds single PointF, ScaleFactor and
 * ColorFilter instances, an empty Integer array, the default Typeface and a 1x1 ALPHA_8 bitmap.
 * The references are final, but the PointF objects can still be changed, and any change is seen by
 * every user.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.PointF;
import android.graphics.Typeface;

public interface DrawConstants {
    Integer MODE_ONE = 1;

    Integer MODE_TWO = 2;

    Integer MODE_THREE = 3;

    Integer MODE_FOUR = 4;

    Integer MODE_FIVE = 5;

    /**
     * Starts at (0,0). Writing to it changes the value for every class that reads this constant.
     */
    PointF ORIGIN_POINT = new PointF();

    PointF SECOND_POINT = new PointF();
    Float FLOAT_15 = 15f;
    Float FLOAT_16 = 16f;
    Float FLOAT_17 = 17f;
    PointF THIRD_POINT = new PointF();
    PointF FOURTH_POINT = new PointF();
    Float FLOAT_ZERO = 0F;
    PointF FIFTH_POINT = new PointF();
    ScaleFactor DEFAULT_HOLDER = new ScaleFactor();
    Float FLOAT_ONE = 1F;
    /**
     * Points to the same boxed instance as FLOAT_ZERO and does not hold a separate zero.
     */
    Float FLOAT_ZERO_ALIAS = FLOAT_ZERO;
    Float FLOAT_ZERO_ALIAS2 = FLOAT_ZERO_ALIAS;
    Float FLOAT_TWO = 2F;
    Float FLOAT_THREE = 3F;
    Float FLOAT_FOUR = 4F;
    Float FLOAT_FIVE = 5F;
    Float FLOAT_SIX = 6F;
    Float FLOAT_SEVEN = 7F;
    Float FLOAT_EIGHT = 8F;
    Float FLOAT_NINE = 9F;
    Float FLOAT_TEN = 10F;
    Float FLOAT_ELEVEN = 11F;
    Float FLOAT_TWELVE = 12F;
    Float FLOAT_12_1 = 12.1f;
    Float FLOAT_THIRTEEN = 13F;
    Float FLOAT_FOURTEEN = 14F;
    Float FLOAT_15_ALIAS = FLOAT_15;
    Float FLOAT_16_ALIAS = FLOAT_16;
    Float FLOAT_17_ALIAS = FLOAT_17;
    Float FLOAT_EIGHTEEN = 18F;
    ColorFilter EMPTY_COLOR_FILTER = new ColorFilter();
    Integer[] EMPTY_INTEGER_ARRAY = new Integer[]{};
    Typeface DEFAULT_TYPEFACE = Typeface.DEFAULT;
    /**
     * Allocated once, when the interface is first initialised.
     */
    Bitmap ALPHA_BITMAP = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);

}
