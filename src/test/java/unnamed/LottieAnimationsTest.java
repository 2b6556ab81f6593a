package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static unnamed.LottieParsersTest.composition;
import static unnamed.LottieParsersTest.reader;

import android.graphics.Color;
import android.graphics.PointF;
import android.view.animation.LinearInterpolator;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.GammaEvaluator;
import com.airbnb.lottie.value.Keyframe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;

/**
 * Only the colour test needs native graphics; it sets the mode itself.
 */
@RunWith(RobolectricTestRunner.class)
public class LottieAnimationsTest {

    @Test
    public void parsedKeyframesAnimate() throws IOException {
        // 0..4 帧 0→100，4..8 帧保持 100，末帧只有时间
        JsonReader reader = reader("{'a': 1, 'k': [{'t': 0, 's': [0], 'e': [100]}, {'t': 4, 's': [100], 'h': 1}, {'t': 8}]}");
        IntegerChain opacity = AnimatableParser.parseOpacity(reader, composition());
        // The time-only last keyframe adds none of its own; each keyframe ends where the next
        // starts, so the first ends at frame 4.
        assertEquals(2, opacity.getKeyframes().size());
        assertEquals(4f, opacity.getKeyframes().get(0).endFrame, 0f);
        Pipe<Integer, Integer> animation = opacity.getValue();
        // Progress 0.2 of the 0..10 composition is frame 2, halfway through 0→100: 50; progress
        // 0.7 is frame 7, inside the hold: 100.
        animation.setProgress(0.2f);
        assertEquals(50, (int) animation.getValue());
        animation.setProgress(0.7f);
        assertEquals(100, (int) animation.getValue());

        IntegerPipeImpl broken = new IntegerPipeImpl(Collections.singletonList(
                new Keyframe<>(composition(), 1, null, new LinearInterpolator(), 0f, 10f)));
        // A keyframe with a null end value can't be interpolated, so getValue throws
        // IllegalStateException.
        assertThrows(IllegalStateException.class, broken::getValue);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void colorAndPointAnimationsInterpolate() {
        LottieComposition composition = composition();
        IntKeyframeAnimation color = new IntKeyframeAnimation(Collections.singletonList(
                new Keyframe<>(composition, Color.RED, Color.BLUE, new LinearInterpolator(), 0f, 10f)));
        color.setProgress(0.5f);
        // The halfway colour goes through GammaEvaluator, not a plain average of the RGB channels.
        assertEquals(GammaEvaluator.evaluate(0.5f, Color.RED, Color.BLUE), color.evaluateCurrent());
        color.setProgress(1f);
        assertEquals(Color.BLUE, (int) color.getValue());

        PointAnimatableValue still = new PointAnimatableValue(Collections.singletonList(new Keyframe<>(new PointF(3f, 4f))));
        // One keyframe built from a value alone makes the value static.
        assertTrue(still.isStatic());
        assertEquals(new PointF(3f, 4f), still.getValue().getValue());
        PointAnimatableValue moving = new PointAnimatableValue(Collections.singletonList(
                new Keyframe<>(composition, new PointF(0f, 0f), new PointF(10f, 20f), new LinearInterpolator(), 0f, 10f)));
        Pipe<PointF, PointF> path = moving.getValue();
        path.setProgress(0.5f);
        PointF point = path.getValue();
        assertEquals(5f, point.x, 0.01f);
        assertEquals(10f, point.y, 0.01f);
    }

    @Test
    public void valueCallbacksGiveInterpolatedAndRelativeValues() {
        // The tween follows the last progress argument, 0.25 of 0..100 = 25, and ignores the two
        // 0.9 values.
        assertEquals(25, (int) new IntegerTween(0, 100).getValueInternal(0f, 10f, 0, 0, 0.9f, 0.9f, 0.25f));
        assertEquals(new PointF(1f, 2f), new PointFKeyframe(new PointF(0f, 0f), new PointF(2f, 4f))
                .getValueInternal(0f, 10f, null, null, 0f, 0f, 0.5f));
        // 1→3 at progress 0.5 is 2, plus the provider's 2 gives 4.
        assertEquals(4f, new FloatValueProvider(2f).getValueInternal(0f, 10f, 1f, 3f, 0.2f, 0.5f, 0.5f), 0f);
        // (0,0)→(4,0) at the sixth argument 0.25 is (1,0), plus (5,1) gives (6,1).
        assertEquals(new PointF(6f, 1f), new PointFKeyframeAnimation(new PointF(5f, 1f))
                .getValueInternal(0f, 10f, new PointF(0f, 0f), new PointF(4f, 0f), 0f, 0.25f, 0f));
        // With no value set the provider throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class,
                () -> new FloatValueProvider().getValueInternal(0f, 10f, 1f, 3f, 0f, 0f, 0f));

        Gradient gradient = new Gradient(new float[2], new int[2]);
        gradient.lerp(new Gradient(new float[]{0f, 0.5f}, new int[]{Color.BLACK, Color.RED}),
                new Gradient(new float[]{0f, 1f}, new int[]{Color.BLACK, Color.RED}), 0.5f);
        // Positions mix halfway: 0.5 and 1 give 0.75; equal colours stay as they are.
        assertArrayEquals(new float[]{0f, 0.75f}, gradient.getPositions(), 0f);
        assertArrayEquals(new int[]{Color.BLACK, Color.RED}, gradient.getColors());
        // Gradients of different sizes can't be mixed.
        assertThrows(IllegalArgumentException.class,
                () -> gradient.lerp(gradient, new Gradient(new float[1], new int[1]), 0f));
    }
}
