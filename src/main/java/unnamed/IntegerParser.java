/*
 * A singleton that reads a float and multiplies it by scale before rounding, so 2.4 with scale 3
 * gives 7.2 and then 7, and 2.5 with scale 1 gives 3.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class IntegerParser implements ValueParser<Integer> {
  public static final IntegerParser INSTANCE = new IntegerParser();

  private IntegerParser() {
  }

  @Override public Integer parse(JsonReader reader, float scale) throws IOException {
    return Math.round(JsonValueParser.parseFloatValue(reader) * scale);
  }
}
