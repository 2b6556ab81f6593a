/*
 * Reads one shape object from a Lottie JSON stream: parse scans for the "ty" field, sends "gr" to
 * parseGroup and "sh" to LayerParser.parseLayer, then skips the fields that remain and closes the
 * object. parseGroup calls parse again for each entry of "it", so groups nest to any depth.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.content.ShapeGroup;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 按 "ty" 读取一个形状内容（Lottie ContentModelParser）：组 "gr" 与路径 "sh"，其他类型返回 null。
 */
public class ShapeParser {
    private static final JsonReader.Options TYPE_NAMES = JsonReader.Options.of("ty");
    private static final JsonReader.Options GROUP_NAMES = JsonReader.Options.of("nm", "hd", "it");

    private ShapeParser() {
    }

    public static ContentModel parse(JsonReader reader, LottieComposition composition) throws IOException {
        String type = null;
        reader.beginObject();
        // Fields before "ty" are skipped and never reach the type-specific parser; the loop stops
        // at "ty" and leaves the rest of the object to that parser.
        while (type == null && reader.hasNext()) {
            if (reader.selectName(TYPE_NAMES) == 0) {
                type = reader.nextString();
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        ContentModel model = null;
        if ("gr".equals(type)) {
            model = parseGroup(reader, composition);
        } else if ("sh".equals(type)) {
            model = LayerParser.parseLayer(reader, composition);
        }
        // Drains the fields the sub-parser left, or the whole object when the type is unknown, so
        // that endObject meets the closing brace.
        while (reader.hasNext()) {
            reader.skipName();
            reader.skipValue();
        }
        reader.endObject();
        return model;
    }

    private static ShapeGroup parseGroup(JsonReader reader, LottieComposition composition) throws IOException {
        String name = null;
        boolean hidden = false;
        List<ContentModel> items = new ArrayList<>();
        while (reader.hasNext()) {
            switch (reader.selectName(GROUP_NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    hidden = reader.nextBoolean();
                    break;
                case 2:
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ContentModel item = parse(reader, composition);
                        // Items of an unknown type come back null and are left out of the group.
                        if (item != null) {
                            items.add(item);
                        }
                    }
                    reader.endArray();
                    break;
                default:
                    // selectName returns -1 without consuming an unmatched name, so the name has
                    // to be skipped before its value.
                    reader.skipName();
                    reader.skipValue();
            }
        }
        return new ShapeGroup(name, items, hidden);
    }
}
