package unnamed;

import android.graphics.PointF;

import androidx.annotation.NonNull;

public class PointFKeyframeAnimation extends BaseKeyframeAnimation<PointF> {
   private final PointF tempPoint = new PointF();

   public PointFKeyframeAnimation() {
   }

   public PointFKeyframeAnimation(@NonNull PointF initialValue) {
      super(initialValue);
   }

   public PointF getStaticValue(Keyframe<PointF> keyframe) {
      if (this.value == null) {
         throw new IllegalArgumentException("You must provide a static value in the constructor , call setValue, or override getValue.");
      }
      return (PointF) this.value;
   }

   @Override
   public final PointF getValue(Keyframe<PointF> keyframe) {
      this.tempPoint.set(
         MathUtils.lerp(keyframe.getStartValue().x, keyframe.getEndValue().x, keyframe.getEndProgress()),
         MathUtils.lerp(keyframe.getStartValue().y, keyframe.getEndValue().y, keyframe.getEndProgress())
      );
      PointF staticValue = this.getStaticValue(keyframe);
      this.tempPoint.offset(staticValue.x, staticValue.y);
      return this.tempPoint;
   }
}
