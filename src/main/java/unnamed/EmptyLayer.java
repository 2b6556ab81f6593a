/*
 * A Lottie layer that draws nothing and reports zero-size bounds, so it sits in the layer tree
 * without adding pixels or area.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.Layer;

public class EmptyLayer extends BaseLayer
{
    public EmptyLayer(LottieDrawable lottieDrawable, Layer layerModel)
    {
        super(lottieDrawable, layerModel);
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents)
    {
        // The base result is computed first and then overwritten, so callers always get an empty
        // rectangle at the origin.
        super.getBounds(outBounds, parentMatrix, applyParents);
        outBounds.set(0, 0, 0, 0);
    }

    @Override
    public void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha)
    {
    }
}
