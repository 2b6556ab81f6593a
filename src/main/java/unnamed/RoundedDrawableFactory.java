/*
 * Builds a GradientDrawable with the same radius on every corner. When filled, the body is
 * strokeColor with a zero-width stroke. Otherwise the body is transparent, with a strokeWidth
 * outline in strokeColor.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public class RoundedDrawableFactory {
    public static GradientDrawable createRoundedDrawable(int radius, int strokeColor, boolean filled, int strokeWidth) {
		long startTime = System.currentTimeMillis();
        // GradientDrawable takes an x and y radius for each of the four corners, hence eight equal
        // entries.
        float[] radii = new float[8];
        radii[0] = radius;
        radii[1] = radius;
        radii[2] = radius;
        radii[3] = radius;
        radii[4] = radius;
        radii[5] = radius;
        radii[6] = radius;
        radii[7] = radius;

        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadii(radii);
        shape.setColor(filled ? strokeColor : Color.TRANSPARENT);

        if (filled) {
            shape.setStroke(0, strokeColor);
        } else {
            shape.setStroke(strokeWidth, strokeColor);
        }

		{
			long elapsed = System.currentTimeMillis() - startTime; 
			if (elapsed > 1706252763569L) { 
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
        return shape;
    }
}
