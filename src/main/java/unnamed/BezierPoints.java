/*
 * Holds a start point and two control points as mutable PointF objects. The getters return the
 * stored objects themselves, so changes made through them or through the setters are seen by every
 * holder of this instance.
 */
package unnamed;

import android.graphics.PointF;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class BezierPoints {
    private final PointF startPoint;
    private final PointF controlPoint1;
    private final PointF controlPoint2;

    /**
     * Keeps the given objects rather than copies, so later setter calls also modify the caller's
     * PointF instances.
     */
    public BezierPoints(PointF startPoint, PointF controlPoint1, PointF controlPoint2) {
        this.startPoint = startPoint;
        this.controlPoint1 = controlPoint1;
        this.controlPoint2 = controlPoint2;
    }

    /**
     * All three points start at (0, 0), the PointF default.
     */
    public BezierPoints() {

        this.startPoint = new PointF();
        this.controlPoint1 = new PointF();
        this.controlPoint2 = new PointF();
    }

    public PointF getControlPoint2() {
        return controlPoint2;
    }

    public PointF getControlPoint1() {
        return controlPoint1;
    }

    public PointF getStartPoint() {
        return startPoint;
    }

    /**
     * Updates in place with PointF.set, so references already obtained from the getters see the
     * new values.
     */
    public void setControlPoint1(float x, float y) {
        this.controlPoint1.set(x, y);
    }

    public void setControlPoint2(float x, float y) {
        this.controlPoint2.set(x, y);
    }

    public void setStartPoint(float x, float y) {
        this.startPoint.set(x, y);
    }

}
