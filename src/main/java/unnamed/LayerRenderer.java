package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * 抽象图层渲染器
 */
public interface LayerRenderer extends NamedNode {

    /**
     * 绘制图层
     *
     * @param canvas     画布
     * @param parentMatrix 父矩阵
     * @param alpha      透明度
     */
    void drawLayer(Canvas canvas, Matrix parentMatrix, int alpha);

    /**
     * 计算边界
     *
     * @param outBounds    输出边界
     * @param parentMatrix 父矩阵
     * @param includeSelf  是否包含自身
     */
    void computeBounds(RectF outBounds, Matrix parentMatrix, boolean includeSelf);
}
