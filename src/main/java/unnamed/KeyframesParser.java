/*
 * Parses one Lottie animated property into a keyframe list. parse reads the wrapper object,
 * decides from the shape of "k" whether it holds a static value or an array of keyframe objects,
 * and hands each item to parseKeyframes. setEndFrames then links every frame to the next. Value
 * decoding is left to the supplied ValueParser, and scale is passed through to it and to the path
 * tangents.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.view.animation.PathInterpolatorCompat;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 读取 Lottie JSON 中属性的关键帧（"k" 下的静态值或关键帧数组）。
 */
public class KeyframesParser {
    /**
     * Only "k" is read from the property object; every other name is skipped.
     */
    private static final JsonReader.Options NAMES = JsonReader.Options.of("k");
    /**
     * The order fixes the selectName indices: t=0, s=1, e=2, o=3, i=4, h=5, to=6, ti=7, matching
     * the switch cases in parseKeyframes.
     */
    private static final JsonReader.Options KEYFRAME_NAMES = JsonReader.Options.of("t", "s", "e", "o", "i", "h", "to", "ti");
    private static final JsonReader.Options INTERPOLATOR_NAMES = JsonReader.Options.of("x", "y");
    private static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    /**
     * Easing control-point y values are clamped to this bound, while x is clamped to 0..1.
     */
    private static final float MAX_CP_VALUE = 100f;

    private KeyframesParser() {
    }

    /** 读取一个属性对象 {"k": ...} 的全部关键帧，并补齐各帧的结束帧与结束值 */
    public static <T> List<Keyframe<T>> parse(JsonReader reader, LottieComposition composition, float scale,
                                              ValueParser<T> valueParser) throws IOException {
        List<Keyframe<T>> keyframes = new ArrayList<>();
        // A string where the object should be is an expression, which is not evaluated. A warning
        // is added and an empty list is returned.
        if (reader.peek() == JsonReader.Token.STRING) {
            composition.addWarning("Lottie doesn't support expressions.");
            return keyframes;
        }
        reader.beginObject();
        while (reader.hasNext()) {
            // selectName gives -1 for names outside NAMES, so such entries are skipped with their
            // values.
            if (reader.selectName(NAMES) != 0) {
                reader.skipName();
                reader.skipValue();
            } else if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
                reader.beginArray();
                // An array that starts with a number is one static multi-number value, e.g. [10,
                // 20] for a point. The value parser reads its numbers from inside the array
                // already opened. Otherwise the array holds keyframe objects.
                boolean animated = reader.peek() != JsonReader.Token.NUMBER;
                if (!animated) {
                    keyframes.add(parseKeyframes(reader, composition, scale, valueParser, false, false));
                } else {
                    while (reader.hasNext()) {
                        keyframes.add(parseKeyframes(reader, composition, scale, valueParser, true, false));
                    }
                }
                reader.endArray();
            } else {
                // Any other value, such as a plain number, is a single static value.
                keyframes.add(parseKeyframes(reader, composition, scale, valueParser, false, false));
            }
        }
        reader.endObject();
        // Runs after the whole list is read, because each frame's end depends on the frame after
        // it.
        setEndFrames(keyframes);
        return keyframes;
    }

    /**
     * 读取一个关键帧：animated 为 false 时是静态值，否则是 {"t","s","e","o","i","h","to","ti"} 对象。
     * x/y 分开的插值器（multiDimensional）不单独读取，"o"/"i" 按一个插值器读。
     */
    public static <T> Keyframe<T> parseKeyframes(JsonReader reader, LottieComposition composition, float scale,
                                                 ValueParser<T> valueParser, boolean animated,
                                                 boolean multiDimensional) throws IOException {
        // A static value takes the one-argument Keyframe constructor, so it carries no timing or
        // easing.
        if (!animated) {
            return new Keyframe<>(valueParser.parse(reader, scale));
        }
        float startFrame = 0f;
        T startValue = null;
        T endValue = null;
        PointF cp1 = null;
        PointF cp2 = null;
        boolean hold = false;
        PointF pathCp1 = null;
        PointF pathCp2 = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(KEYFRAME_NAMES)) {
                case 0:
                    startFrame = (float) reader.nextDouble();
                    break;
                case 1:
                    startValue = valueParser.parse(reader, scale);
                    break;
                case 2:
                    endValue = valueParser.parse(reader, scale);
                    break;
                case 3:
                    cp1 = parseControlPoint(reader);
                    break;
                case 4:
                    cp2 = parseControlPoint(reader);
                    break;
                case 5:
                    // A value of 1 marks a hold keyframe; any other integer means interpolated.
                    hold = reader.nextInt() == 1;
                    break;
                case 6:
                    // The to/ti path tangents are read with the same scale as the values.
                    pathCp1 = JsonValueParser.parsePoint(reader, scale);
                    break;
                case 7:
                    pathCp2 = JsonValueParser.parsePoint(reader, scale);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();

        // Linear is kept when either control point is missing.
        Interpolator interpolator = LINEAR_INTERPOLATOR;
        // For a hold frame, the end value is set to the start value so the value stays constant
        // across the frame; any control points are ignored.
        if (hold) {
            endValue = startValue;
        } else if (cp1 != null && cp2 != null) {
            // Clamping example: cp1 (1.4, 250) becomes (1, 100), keeping x in 0..1 and y within
            // ±MAX_CP_VALUE.
            interpolator = PathInterpolatorCompat.create(
                    MiscUtils.clamp(cp1.x, 0f, 1f), MiscUtils.clamp(cp1.y, -MAX_CP_VALUE, MAX_CP_VALUE),
                    MiscUtils.clamp(cp2.x, 0f, 1f), MiscUtils.clamp(cp2.y, -MAX_CP_VALUE, MAX_CP_VALUE));
        }
        // endFrame is passed as null and filled in later by setEndFrames.
        Keyframe<T> keyframe = new Keyframe<>(composition, startValue, endValue, interpolator, startFrame, null);
        keyframe.pathCp1 = pathCp1;
        keyframe.pathCp2 = pathCp2;
        return keyframe;
    }

    /** 贝塞尔控制点 {"x": n 或 [n], "y": n 或 [n]} */
    private static PointF parseControlPoint(JsonReader reader) throws IOException {
        // An x or y missing from the object stays 0.
        float x = 0f;
        float y = 0f;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(INTERPOLATOR_NAMES)) {
                case 0:
                    x = JsonValueParser.parseFloatValue(reader);
                    break;
                case 1:
                    y = JsonValueParser.parseFloatValue(reader);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        return new PointF(x, y);
    }

    /** 每帧结束于下一帧开始；缺结束值的取下一帧的开始值；末尾只有时间的帧去掉 */
    static <T> void setEndFrames(List<Keyframe<T>> keyframes) {
        int size = keyframes.size();
        // Stops before the last frame, which has no successor to end at.
        for (int i = 0; i < size - 1; i++) {
            Keyframe<T> keyframe = keyframes.get(i);
            Keyframe<T> next = keyframes.get(i + 1);
            // For frames starting at 0, 30 and 60, the first ends at 30 and the second at 60. The
            // last keeps its null endFrame.
            keyframe.endFrame = next.startFrame;
            // An explicit "e" value is kept. For example, {t:0,s:5} followed by {t:30,s:9} gives
            // the first frame end value 9.
            if (keyframe.endValue == null && next.startValue != null) {
                keyframe.endValue = next.startValue;
            }
        }
        // A lone keyframe is never removed, so a static value survives.
        if (size > 1) {
            Keyframe<T> last = keyframes.get(size - 1);
            // A last frame with no end value cannot interpolate and is dropped. For example,
            // [{t:0,s:5,e:9},{t:30}] leaves one frame, from 0 to 30.
            if (last.startValue == null || last.endValue == null) {
                keyframes.remove(size - 1);
            }
        }
    }
}
