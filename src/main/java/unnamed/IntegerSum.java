/*
 * Supplies an Integer to Lottie that adds a fixed offset, the callback's static value, to the
 * keyframe's interpolated integer.
 */
package unnamed;

import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;

public class IntegerSum
  extends LottieValueCallback<Integer>
{
  public Integer getStaticValue(LottieFrameInfo<Integer> keyframe)
  {
    // value is the static value held by LottieValueCallback; while it is null this throws, so
    // getValue fails too.
    if (value == null) {
      throw new IllegalArgumentException("You must provide a static value in the constructor , call setValue, or override getValue.");
    }
    return (Integer)value;
  }
  
  // Interpolated value between the frame's start and end, shifted by the static value.
  @Override
  public Integer getValue(LottieFrameInfo<Integer> keyframe)
  {
    // Example: start 10, end 20 and progress 0.5 give lerp 15; a static value of 5 makes the
    // result 20.
    return Integer.valueOf(MiscUtils.lerp(keyframe.getStartValue().intValue(), keyframe.getEndValue().intValue(), keyframe.getInterpolatedKeyframeProgress()) + getStaticValue(keyframe).intValue());
  }
}
