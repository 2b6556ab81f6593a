/*
 * Reads a point as two numbers, either bare or inside a JSON array, and returns a ScaleFactor of
 * each number divided by 100 and multiplied by scale. For example, [50, 200] with scale 2 gives
 * (1.0, 4.0).
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class PointParser implements ValueParser<ScaleFactor> {
  public static final PointParser INSTANCE = new PointParser();

  private PointParser() {
  }

  @Override public ScaleFactor parse(JsonReader reader, float scale) throws IOException {
    JsonReader.Token token = reader.peek();
    if (token == JsonReader.Token.BEGIN_ARRAY) {
      reader.beginArray();
    }
    float x = (float) reader.nextDouble();
    float y = (float) reader.nextDouble();
    // Entries after the first two are discarded so that endArray can close the array.
    while (reader.hasNext()) {
      reader.skipValue();
    }
    if (token == JsonReader.Token.BEGIN_ARRAY) {
      reader.endArray();
    }

    return new ScaleFactor((x / 100f) * scale, (y / 100f) * scale);
  }
}
