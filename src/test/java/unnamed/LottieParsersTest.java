package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;

import androidx.collection.LongSparseArray;
import androidx.collection.SparseArrayCompat;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.animation.keyframe.PathKeyframe;
import com.airbnb.lottie.model.content.Repeater;
import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.model.content.ShapeGroup;
import com.airbnb.lottie.model.content.ShapePath;
import com.airbnb.lottie.parser.moshi.JsonReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okio.Okio;

@RunWith(RobolectricTestRunner.class)
public class LottieParsersTest {

    /** 0..10 帧的合成 */
    static LottieComposition composition() {
        LottieComposition composition = new LottieComposition();
        composition.init(new Rect(0, 0, 100, 100), 0f, 10f, 30f, new ArrayList<>(), new LongSparseArray<>(),
                new HashMap<>(), new HashMap<>(), 1f, new SparseArrayCompat<>(), new HashMap<>(), new ArrayList<>());
        return composition;
    }

    static JsonReader reader(String json) {
        // Single quotes become double quotes so JSON fits in Java strings; an apostrophe inside a
        // value would be turned too.
        return JsonReader.of(Okio.buffer(Okio.source(new ByteArrayInputStream(json.replace('\'', '"').getBytes()))));
    }

    @Test
    public void valueParsersReadFloatsIntegersPointsAndColors() throws IOException {
        // Only the first element of the array is read, and it is scaled: 2.5 × 2 = 5.
        assertEquals(5f, FloatValueParser.INSTANCE.parse(reader("[2.5, 9]"), 2f), 0f);
        // 7.6 is rounded to 8.
        assertEquals(8, (int) IntegerParser.INSTANCE.parse(reader("7.6"), 1f));
        // Percentages become factors: 50 → 0.5, 200 → 2; the third value is ignored.
        ScaleFactor scale = PointParser.INSTANCE.parse(reader("[50, 200, 100]"), 1f);
        assertEquals(0.5f, scale.getScaleX(), 0f);
        assertEquals(2f, scale.getScaleY(), 0f);
        // Keys may come in any order and an array value yields its first element; both are scaled
        // by 2: (1, 2) → (2, 4).
        assertEquals(new PointF(2f, 4f), JsonValueParser.parsePoint(reader("{'y': [2], 'x': 1}"), 2f));
        // A third coordinate is skipped.
        List<PointF> points = JsonValueParser.parsePoints(reader("[[1, 2], [3, 4, 0]]"), 1f);
        assertEquals(new PointF(3f, 4f), points.get(1));
        // Components in 0..1 are scaled to 0..255, so 0.5 gives 127; the fourth value, 1, is full
        // alpha.
        assertEquals(Color.rgb(255, 0, 127), JsonValueParser.parseColor(reader("[1, 0, 0.5, 1]")));
    }

    @Test
    public void gradientFillParserReadsTheGradientFillObject() throws IOException {
        JsonReader reader = reader("{'ty': 'gf', 'nm': 'sky', 'g': {'p': 2, 'k': {'a': 0, 'k': [0, 1, 0, 0, 1, 0, 0, 1]}},"
                + " 'o': {'a': 0, 'k': 50}, 't': 2, 's': {'a': 0, 'k': [0, 0]}, 'e': {'a': 0, 'k': [10, 20]},"
                + " 'r': 2, 'hd': true, 'mn': 'x'}");
        // The parser reads from inside the object; the caller opens and closes it, and keys the
        // parser doesn't use, such as "mn", are skipped.
        reader.beginObject();
        GradientFill fill = GradientFillParser.parse(reader, composition());
        reader.endObject();
        assertEquals("sky", fill.getName());
        assertTrue(fill.isHidden());
    }

    @Test
    public void textDocumentParserReadsAGlyphWithItsShapeGroupsAndPaths() throws IOException {
        CharacterGlyph glyph = TextDocumentParser.parse(reader("{'ch': 'A', 'size': 12, 'w': 7.5, 'style': 'Bold',"
                + " 'fFamily': 'Sans', 'data': {'shapes': [{'ty': 'gr', 'nm': 'A', 'np': 2, 'it': ["
                + "{'ind': 0, 'ty': 'sh', 'nm': 'outline', 'ks': {'a': 0, 'k': {'c': true, 'v': [[0, 0], [10, 0], [10, 10]],"
                + " 'i': [[0, 0], [0, 0], [0, 0]], 'o': [[0, 0], [0, 0], [0, 0]]}}, 'hd': false},"
                + "{'ty': 'fl', 'nm': 'fill'}], 'hd': false}]}}"), composition());
        assertEquals(7.5, glyph.getWidth(), 0);
        // The glyph's hash comes from its character, font family and style, not from its shapes.
        assertEquals(CharacterGlyph.computeHash('A', "Sans", "Bold"), glyph.hashCode());
        ShapeGroup group = glyph.getShapes().get(0);
        assertEquals("A", group.getName());
        // The group lists a path and a fill, yet only the path ends up among its items.
        assertEquals(1, group.getItems().size());
        ShapePath path = (ShapePath) group.getItems().get(0);
        assertEquals("outline", path.getName());
        assertFalse(path.isHidden());
        ShapeData shape = path.getShapePath().getKeyframes().get(0).startValue;
        assertTrue(shape.isClosed());
        assertEquals(3, shape.getCurves().size());
        // Curve i ends at vertex i + 1, so curve 1 carries the third vertex (10, 10).
        assertEquals(new PointF(10f, 10f), shape.getCurves().get(1).getVertex());

        // 路径对象直接交给 LayerParser（"ind" 与 "hd"）
        JsonReader reader = reader("{'nm': 'p', 'ind': 3, 'ks': {'k': {'c': false, 'v': [[1, 2]], 'i': [[0, 0]], 'o': [[0, 0]]}}, 'hd': true}");
        reader.beginObject();
        // parseLayer also starts inside an opened object and reads "ind" and "hd" along with the
        // path.
        path = LayerParser.parseLayer(reader, composition());
        assertTrue(path.isHidden());
        assertEquals(new PointF(1f, 2f), path.getShapePath().getKeyframes().get(0).startValue.getInitialPoint());
    }

    @Test
    public void resultParserReadsARepeater() throws IOException {
        JsonReader reader = reader("{'nm': 'rep', 'c': {'a': 0, 'k': 3}, 'o': {'a': 0, 'k': 1.5},"
                + " 'tr': {'ty': 'tr', 'p': {'a': 0, 'k': [5, 0]}, 'so': {'a': 0, 'k': 100}}, 'hd': false, 'ix': 2}");
        reader.beginObject();
        Repeater repeater = ResultParser.parse(reader, composition());
        assertEquals("rep", repeater.getName());
        // Copies 3 and offset 1.5 come through as static keyframe values.
        assertEquals(3f, repeater.getCopies().getKeyframes().get(0).startValue, 0f);
        assertEquals(1.5f, repeater.getOffset().getKeyframes().get(0).startValue, 0f);
        assertNotNull(repeater.getTransform().getPosition());
        assertFalse(repeater.isHidden());
    }

    @Test
    public void compositionParserReadsAnimatedAndStaticPathKeyframes() throws IOException {
        LottieComposition composition = composition();
        PathKeyframe keyframe = CompositionParser.parse(reader("{'t': 5, 's': [0, 0], 'e': [10, 0], 'to': [5, 0], 'ti': [-5, 0],"
                + " 'o': {'x': [0.3], 'y': [0]}, 'i': {'x': [0.7], 'y': [1]}}"), composition);
        assertEquals(5f, keyframe.startFrame, 0f);
        // Frame 5 of the 0..10 composition is start progress 0.5.
        assertEquals(0.5f, keyframe.getStartProgress(), 0f);
        assertEquals(new PointF(10f, 0f), keyframe.endValue);
        // The "to" and "ti" control points make the keyframe animated.
        assertFalse(keyframe.isStatic());
        // Out handle (0.3, 0) and in handle (0.7, 1) ease in, so a quarter of the time covers less
        // than a quarter of the change.
        assertTrue(keyframe.interpolator.getInterpolation(0.25f) < 0.25f);

        // A bare array is a static keyframe without control points.
        keyframe = CompositionParser.parse(reader("[3, 4]"), composition);
        assertTrue(keyframe.isStatic());
        assertEquals(new PointF(3f, 4f), keyframe.startValue);
        assertNull(keyframe.pathCp1);
    }
}
