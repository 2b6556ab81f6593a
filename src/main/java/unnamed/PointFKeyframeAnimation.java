/*
 * Lottie value callback for PointF properties. It interpolates between a keyframe's start and end
 * points, then shifts the result by a fixed static point. getValue depends on getStaticValue,
 * which throws when no static value was ever set.
 */
package unnamed;

import android.graphics.PointF;

import androidx.annotation.NonNull;

import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;

public class PointFKeyframeAnimation extends LottieValueCallback<PointF> {
   /**
    * Reused on every getValue call, so the returned point is overwritten on the next frame;
    * callers must copy it to keep it.
    */
   private final PointF tempPoint = new PointF();

   public PointFKeyframeAnimation() {
   }

   public PointFKeyframeAnimation(@NonNull PointF initialValue) {
      super(initialValue);
   }

   public PointF getStaticValue(LottieFrameInfo<PointF> keyframe) {
      if (this.value == null) {
         throw new IllegalArgumentException("You must provide a static value in the constructor , call setValue, or override getValue.");
      }
      return (PointF) this.value;
   }

   @Override
   public final PointF getValue(LottieFrameInfo<PointF> keyframe) {
      // For example, start (0,0), end (10,20) and progress 0.5 give (5,10), and a static value of
      // (2,3) then yields (7,13).
      this.tempPoint.set(
         MiscUtils.lerp(keyframe.getStartValue().x, keyframe.getEndValue().x, keyframe.getInterpolatedKeyframeProgress()),
         MiscUtils.lerp(keyframe.getStartValue().y, keyframe.getEndValue().y, keyframe.getInterpolatedKeyframeProgress())
      );
      PointF staticValue = this.getStaticValue(keyframe);
      this.tempPoint.offset(staticValue.x, staticValue.y);
      return this.tempPoint;
   }
}
