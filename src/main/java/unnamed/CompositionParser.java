/*
 * Parses a static or animated path value from Lottie JSON into a PathKeyframe tied to the
 * composition, scaling the coordinates by the device's dp scale.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.animation.keyframe.PathKeyframe;
import com.airbnb.lottie.parser.PathParser;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.Utils;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;

public class CompositionParser {

  private CompositionParser() {
  }

  public static PathKeyframe parse(JsonReader reader, LottieComposition context) throws IOException {
    // This is true when the next token opens an object, and it is passed on to KeyframesParser as
    // its flag.
    boolean isString = reader.peek() == JsonReader.Token.BEGIN_OBJECT;
    Keyframe keyframes = KeyframesParser.parseKeyframes(reader, context, Utils.dpScale(), PathParser.INSTANCE::parse, isString, false);
    return new PathKeyframe(context, keyframes);
  }
}
