package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * 结果解析器
 */
public class ResultParser {
    private static final JsonReader.Options FIELD_OPTIONS = JsonReader.Options.of("", "", "", "", "");

    private ResultParser() {
    }

    public static ParsedResult parse(JsonReader reader, ParserContext parserContext) throws IOException {
        String name = null;
        AnimatableDoubleValue opacity = null;
        AnimatableDoubleValue offset = null;
        ShapeData shapePath = null;
        boolean hidden = false;

        while (reader.lIiIl1()) {
            switch (reader.l111II1iiI(FIELD_OPTIONS)) {
                case 0:
                    name = reader.III111Iii1();
                    break;
                case 1:
                    opacity = AnimatableParser.parseDoubleValue(reader, parserContext, false);
                    break;
                case 2:
                    offset = AnimatableParser.parseDoubleValue(reader, parserContext, false);
                    break;
                case 3:
                    shapePath = KeyframeParser.parseShapeData(reader, parserContext);
                    break;
                case 4:
                    hidden = reader.iiIl();
                    break;
                default:
                    reader.liI11i11l();
            }
        }

        return new ParsedResult(name, opacity, offset, shapePath, hidden);
    }
}
