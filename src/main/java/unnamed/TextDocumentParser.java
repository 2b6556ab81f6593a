/*
 * Reads one JSON object describing a font character into a CharacterGlyph, taking the character,
 * size, width, style, font family and the shape groups under data.shapes. Unknown keys are
 * skipped, so key order doesn't matter, and keys that never appear leave the defaults: no shapes,
 * a zero char, 0.0 for both numbers and null strings.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.ShapeGroup;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TextDocumentParser {

    /**
     * Matched only inside the data object, where every key other than shapes is skipped.
     */
    private static final JsonReader.Options SHAPES_NAME = JsonReader.Options.of("shapes");
    /**
     * selectName returns a key's position in this list, 0 for ch through 5 for data, or -1 for any
     * other key.
     */
    private static final JsonReader.Options FIELD_NAMES = JsonReader.Options.of("ch", "size", "w", "style", "fFamily", "data");

    private TextDocumentParser() {
    }

    public static CharacterGlyph parse(JsonReader reader, LottieComposition parserContext) throws IOException {
        List<ShapeGroup> arrayList = new ArrayList<>();
        double doubleValue = 0.0;
        double doubleValue2 = 0.0;
        // str receives fFamily and str2 receives style; CharacterGlyph gets them as style first,
        // then family.
        String str = null;
        String str2 = str;
        char c = 0;
        reader.beginObject();
        while (reader.hasNext()) {
            int selectName = reader.selectName(FIELD_NAMES);
            if (selectName != 0) {
                if (selectName != 1) {
                    if (selectName != 2) {
                        if (selectName != 3) {
                            if (selectName != 4) {
                                if (selectName != 5) {
                                    reader.skipName();
                                    reader.skipValue();
                                } else {
                                    reader.beginObject();
                                    while (reader.hasNext()) {
                                        if (reader.selectName(SHAPES_NAME) != 0) {
                                            reader.skipName();
                                            reader.skipValue();
                                        } else {
                                            reader.beginArray();
                                            while (reader.hasNext()) {
                                                // Each shape is parsed by ShapeParser and cast to
                                                // ShapeGroup, so the cast fails if the parser
                                                // returns any other type.
                                                arrayList.add((ShapeGroup) ShapeParser.parse(reader, parserContext));
                                            }
                                            reader.endArray();
                                        }
                                    }
                                    reader.endObject();
                                }
                            } else {
                                str = reader.nextString();
                            }
                        } else {
                            str2 = reader.nextString();
                        }
                    } else {
                        doubleValue2 = reader.nextDouble();
                    }
                } else {
                    doubleValue = reader.nextDouble();
                }
            } else {
                // Only the first character of ch is kept; for ch of AB, A is kept.
                c = reader.nextString().charAt(0);
            }
        }
        reader.endObject();
        // For example, ch A, size 12 and w 7.5 with no data give A, 12.0, 7.5, a null style, a
        // null family and an empty shape list.
        CharacterGlyph shapeGroup = new CharacterGlyph(arrayList, c, doubleValue, doubleValue2, str2, str);
        return shapeGroup;
    }
}
