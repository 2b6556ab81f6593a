/*
 * Lottie layer base holding the drawable and the layer model. getBounds clears the output and
 * stores the parent matrix for subclasses to extend, and drawing is left entirely to subclasses.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.Layer;

/**
 * 图层基类（Lottie BaseLayer）：持有图层模型，子类负责绘制。
 */
public abstract class BaseLayer {
    final LottieDrawable lottieDrawable;
    final Layer layerModel;
    /**
     * One matrix reused on every getBounds call, so no new Matrix is allocated each time.
     */
    final Matrix boundsMatrix = new Matrix();

    BaseLayer(LottieDrawable lottieDrawable, Layer layerModel) {
        this.lottieDrawable = lottieDrawable;
        this.layerModel = layerModel;
    }

    /** 记下计算边界用的矩阵，子类据此给出边界 */
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        // Starts from an empty rect, and applyParents is not used at this level.
        outBounds.set(0, 0, 0, 0);
        boundsMatrix.set(parentMatrix);
    }

    abstract void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha);
}
