/*
 * Reads one Lottie gradient-fill object from JSON into a GradientFill. The caller must already
 * have opened the object and must close it afterwards, because parse only loops over its keys.
 * Each key is matched by its index in NAMES and unknown keys are skipped. Missing values fall back
 * to defaults: winding fill, not hidden, and full opacity.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableGradientColorValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.Collections;

public class GradientFillParser {
  private GradientFillParser() { }

  /**
   * The case numbers in parse follow this key order, so reordering the list changes which branch
   * handles each key.
   */
  private static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "g",
      "o", "t", "s", "e",
      "r", "hd");

  private static final JsonReader.Options VALUE_NAMES = JsonReader.Options.of("p", "k");

  public static GradientFill parse(JsonReader reader, LottieComposition context) throws IOException {
    Path.FillType fillType = Path.FillType.WINDING;

    String name = null;
    GradientType gradientType = null;
    AnimatableGradientColorValue color = null;
    AnimatablePointValue startPoint = null;
    AnimatablePointValue endPoint = null;
    IntegerChain opacity = null;
    boolean hidden = false;

    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          // The color count from "p" must come before "k"; if "k" appears first, parseColors
          // receives -1.
          int points = -1;
          reader.beginObject();
          while (reader.hasNext()) {
            switch (reader.selectName(VALUE_NAMES)) {
              case 0:
                points = reader.nextInt();
                break;
              case 1:
                color = AnimatableParser.parseColors(reader, context, points);
                break;
              default:
                reader.skipName();
                reader.skipValue();
            }
          }
          reader.endObject();
          break;
        case 2:
          opacity = AnimatableParser.parseOpacity(reader, context);
          break;
        case 3:
          // 1 means linear; any other value means radial.
          gradientType = reader.nextInt() == 1
              ? GradientType.LINEAR : GradientType.RADIAL;
          break;
        case 4:
          startPoint = AnimatableParser.parseAnimatablePoint(reader, context);
          break;
        case 5:
          endPoint = AnimatableParser.parseAnimatablePoint(reader, context);
          break;
        case 6:
          // 1 keeps winding; any other value switches to even-odd.
          fillType = reader.nextInt() == 1
              ? Path.FillType.WINDING : Path.FillType.EVEN_ODD;
          break;
        case 7:
          hidden = reader.nextBoolean();
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }

    // With no "o" key, the fill gets a single keyframe of 100, which is a constant full opacity.
    if (opacity == null) {
      opacity = new IntegerChain(
          Collections.singletonList(new Keyframe<>(100)));
    }

    return new GradientFill(name, gradientType, fillType, color,
        opacity, startPoint, endPoint, null, null,
        hidden);
  }
}
