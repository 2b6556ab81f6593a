/*
 * Stateless singleton that reads one numeric JSON value through JsonValueParser and multiplies it
 * by the scale, so 2.5 with scale 3 gives 7.5.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class FloatValueParser implements ValueParser<Float> {
  public static final FloatValueParser INSTANCE = new FloatValueParser();

  private FloatValueParser() {
  }

  @Override public Float parse(JsonReader reader, float scale) throws IOException {
    return JsonValueParser.parseFloatValue(reader) * scale;
  }
}
