package unnamed;

public class IntegerSum
  extends BaseKeyframeAnimation<Integer>
{
  public Integer getStaticValue(Keyframe<Integer> keyframe)
  {
    if (value == null) {
      throw new IllegalArgumentException("You must provide a static value in the constructor , call setValue, or override getValue.");
    }
    return (Integer)value;
  }
  
  // Interpolated value between the frame's start and end, shifted by the static value.
  @Override
  public Integer getValue(Keyframe<Integer> keyframe)
  {
    return Integer.valueOf(MathUtils.lerp(keyframe.getStartValue().intValue(), keyframe.getEndValue().intValue(), keyframe.getEndProgress()) + getStaticValue(keyframe).intValue());
  }
}
