/*
 * Static helpers that read floats, points, point lists and colors through Lottie's moshi
 * JsonReader. parsePoint peeks at the next token to pick a layout: bare numbers inside an array
 * the caller has already opened, an [x, y, ...] array, or an object with x and y keys. Every point
 * is multiplied by scale. parsePoints calls parsePoint for each inner array, and parseFloatValue
 * also accepts a number wrapped in an array.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.PointF;

import androidx.annotation.ColorInt;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class JsonValueParser {
    /**
     * selectName returns indices in this order: 0 for "x", 1 for "y", and -1 for any other name.
     */
    private static final JsonReader.Options NAMES = JsonReader.Options.of("x", "y");

    private JsonValueParser() {}

    /**
     * A missing key leaves its coordinate at 0, so {"x":2} with scale 3 gives (6, 0); unknown keys
     * are skipped, name and value both.
     */
    private static PointF parseObjectPoint(JsonReader reader, float scale) throws IOException {
        reader.beginObject();
        float x = 0f;
        float y = 0f;
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0: x = parseFloatValue(reader); break;
                case 1: y = parseFloatValue(reader); break;
                default: reader.skipName(); reader.skipValue();
            }
        }
        reader.endObject();
        return new PointF(x * scale, y * scale);
    }

    // 读取两个连续数字作为坐标，跳过其余值
    private static PointF parseNumberPoint(JsonReader reader, float scale) throws IOException {
        // Neither opens nor closes an array; the caller must already be inside one, as parsePoints
        // is, and the closing bracket is left for the caller.
        float x = (float) reader.nextDouble();
        float y = (float) reader.nextDouble();
        while (reader.hasNext()) reader.skipValue();
        return new PointF(x * scale, y * scale);
    }

    public static float parseFloatValue(JsonReader reader) throws IOException {
        JsonReader.Token token = reader.peek();
        switch (token) {
            // Only a number or an array is accepted; from an array only the first element counts,
            // so [2.5, 7] gives 2.5.
            case NUMBER: return (float) reader.nextDouble();
            case BEGIN_ARRAY:
                reader.beginArray();
                float value = (float) reader.nextDouble();
                while (reader.hasNext()) reader.skipValue();
                reader.endArray();
                return value;
            // Strings, booleans, nulls and objects all end up here.
            default: throw new IllegalArgumentException("Unknown value for token of type " + token);
        }
    }

    private static PointF parseArrayPoint(JsonReader reader, float scale) throws IOException {
        reader.beginArray();
        float x = (float) reader.nextDouble();
        float y = (float) reader.nextDouble();
        while (reader.peek() != JsonReader.Token.END_ARRAY) reader.skipValue();
        reader.endArray();
        return new PointF(x * scale, y * scale);
    }

    public static PointF parsePoint(JsonReader reader, float scale) throws IOException {
        switch (reader.peek()) {
            case NUMBER: return parseNumberPoint(reader, scale);
            case BEGIN_ARRAY: return parseArrayPoint(reader, scale);
            case BEGIN_OBJECT: return parseObjectPoint(reader, scale);
            default: throw new IllegalArgumentException("Unknown point starts with " + reader.peek());
        }
    }

    public static List<PointF> parsePoints(JsonReader reader, float scale) throws IOException {
        List<PointF> points = new ArrayList<>();
        reader.beginArray();
        // Each inner array is opened here, so parsePoint sees NUMBER and takes the bare-number
        // path; [[1,2],[3,4]] gives two points.
        while (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            reader.beginArray();
            points.add(parsePoint(reader, scale));
            reader.endArray();
        }
        reader.endArray();
        return points;
    }

    @ColorInt
    public static int parseColor(JsonReader reader) throws IOException {
        reader.beginArray();
        // Components are read as 0..1 and truncated after scaling by 255, so [1, 0.5, 0, 1] gives
        // r 255, g 127, b 0; alpha is always 255 and any fourth value is skipped.
        int r = (int) (reader.nextDouble() * 255);
        int g = (int) (reader.nextDouble() * 255);
        int b = (int) (reader.nextDouble() * 255);
        while (reader.hasNext()) reader.skipValue();
        reader.endArray();
        return Color.argb(255, r, g, b);
    }
}
