/*
 * Reads one Lottie layer's fields from a JSON object into a ShapePath. The caller must already
 * have opened the object, since only hasNext and selectName are used here. selectName returns the
 * position of the key in PARSE_OPTIONS, and the switch maps it to the name, the index, properties
 * parsed by AnimatableParser, or the hidden flag.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableShapeValue;
import com.airbnb.lottie.model.content.ShapePath;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * 图层解析
 */
public class LayerParser {

    /**
     * 解析选项
     */
    public static JsonReader.Options PARSE_OPTIONS = JsonReader.Options.of("nm", "ind", "ks", "hd");

    /**
     * 禁止实例化
     */
    private LayerParser() {
    }

    /**
     * 解析图层信息
     *
     * @param reader  JsonReader读取器
     * @param context 解析器上下文
     * @return 返回ParsedLayer实例
     * @throws IOException JSON解析异常
     */
    public static ShapePath parseLayer(JsonReader reader, LottieComposition context) throws IOException {
        // Defaults when a key is absent: index 0, name and properties null, not hidden; a repeated
        // key keeps its last value.
        int index = 0;
        // 名称
        String name = null;
        //  层级属性
        AnimatableShapeValue layerProperties = null;
        // 隐藏标志
        boolean hideFlag = false;

        // 循环读取JSON中的字段
        while (reader.hasNext()) {
            // Unknown keys yield -1 and fall to default; reordering PARSE_OPTIONS would remap
            // these cases.
            switch (reader.selectName(PARSE_OPTIONS)) {
                case 0:
                    // 读取名称
                    name = reader.nextString();
                    break;
                case 1:
                    index = reader.nextInt();
                    break;
                case 2:
                    // 解析层级属性
                    layerProperties = AnimatableParser.parseProperty(reader, context);
                    break;
                case 3:
                    // 读取隐藏标志
                    hideFlag = reader.nextBoolean();
                    break;
                default:
                    // 跳过未知字段
                    reader.skipValue();
                    break;
            }
        }

        // 创建ParsedLayer实例并返回
        return new ShapePath(name, index, layerProperties, hideFlag);
    }
}
