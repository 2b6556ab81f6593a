/*
 * Reads one Lottie repeater shape from JSON into a Repeater. The caller must already have entered
 * the JSON object, because parse only loops over the remaining keys and neither opens nor closes
 * it. On return the reader sits at the end of that object.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableTransform;
import com.airbnb.lottie.model.content.Repeater;
import com.airbnb.lottie.parser.AnimatableTransformParser;
import com.airbnb.lottie.parser.AnimatableValueParser;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * 结果解析器
 */
public class ResultParser {
    /**
     * The key order fixes the indexes that selectName returns in the switch below: "nm" 0, "c" 1,
     * "o" 2, "tr" 3, "hd" 4.
     */
    private static final JsonReader.Options FIELD_OPTIONS = JsonReader.Options.of("nm", "c", "o", "tr", "hd");

    private ResultParser() {
    }

    public static Repeater parse(JsonReader reader, LottieComposition parserContext) throws IOException {
        String name = null;
        AnimatableFloatValue opacity = null;
        AnimatableFloatValue offset = null;
        AnimatableTransform shapePath = null;
        boolean hidden = false;

        // A key that is absent leaves its value null, or false for hidden. A repeated key keeps
        // its last value, and an unknown key has its whole value skipped.
        while (reader.hasNext()) {
            switch (reader.selectName(FIELD_OPTIONS)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    opacity = AnimatableValueParser.parseFloat(reader, parserContext, false);
                    break;
                case 2:
                    offset = AnimatableValueParser.parseFloat(reader, parserContext, false);
                    break;
                case 3:
                    shapePath = AnimatableTransformParser.parse(reader, parserContext);
                    break;
                case 4:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    reader.skipValue();
            }
        }

        // The "c" value held in opacity is passed as the second Repeater argument and "o" as the
        // third, in switch order.
        return new Repeater(name, opacity, offset, shapePath, hidden);
    }
}
