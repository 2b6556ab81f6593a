/*
 * Displays a loaded bitmap with rounded corners and a darkened elliptical vignette.
 * VignetteDrawable rebuilds the vignette gradient over the inherited bitmap shader each time its
 * bounds change.
 */
package unnamed;

import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import android.graphics.Bitmap;
import android.graphics.ComposeShader;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

public class VignetteBitmapDisplayer extends RoundedBitmapDisplayer {


    public VignetteBitmapDisplayer(int cornerRadius, int marginPixels) {
        super(cornerRadius, marginPixels);
    }

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        // Only ImageViewAware targets are accepted; any other ImageAware throws
        // IllegalArgumentException before any drawable is created.
        if (!(imageAware instanceof ImageViewAware)) {
            throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
        }
        imageAware.setImageDrawable(new VignetteDrawable(bitmap, cornerRadius, margin));
    }

    public static class VignetteDrawable extends RoundedBitmapDisplayer.RoundedDrawable {

        public VignetteDrawable(Bitmap bitmap, int radius, int margin) {
            super(bitmap, radius, margin);
        }

        @Override
        public void onBoundsChange(Rect bounds) {
            // super runs first because it sets mRect, and the gradient's center and radius are
            // taken from mRect.
            super.onBoundsChange(bounds);
            float x = mRect.centerX();
            float y = mRect.centerY();
            float radius = 1.3f * x;
            float innerPadding = 0.7f;
            int outerColor = 0x7F000000;
            int innerColor = 0x00000000;
            // Center y is divided by 0.7 and the matrix below scales y by 0.7, so the center lands
            // back on centerY while the ellipse flattens vertically: for a 200x100 rect with
            // margin 0 it reaches 130 horizontally and 91 vertically, stays clear up to 70% of
            // that radius, then fades to half-alpha black, which is clamped beyond the edge.
            RadialGradient gradient = new RadialGradient(x, y * 1 / innerPadding, radius, new int[]{innerColor, innerColor, outerColor}, new float[]{0f, innerPadding, 1f}, Shader.TileMode.CLAMP);
            Matrix matrix = new Matrix();
            matrix.setScale(1, innerPadding);
            gradient.setLocalMatrix(matrix);
            paint.setShader(new ComposeShader(bitmapShader, gradient, PorterDuff.Mode.SRC_OVER));
        }
    }
}
