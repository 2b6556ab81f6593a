/*
 * Static helpers that turn a keyframed property in Lottie JSON into an animatable value. Each one
 * hands KeyframesParser a scale and a per-value parser, then wraps the resulting keyframe list.
 * Points and shapes use Utils.dpScale, so they follow screen density, while colors and opacity use
 * scale 1 and keep their raw values.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableGradientColorValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.animatable.AnimatableShapeValue;
import com.airbnb.lottie.parser.GradientColorParser;
import com.airbnb.lottie.parser.PointFParser;
import com.airbnb.lottie.parser.ShapeDataParser;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.Utils;

import java.io.IOException;

/**
 * 把属性对象解析成可动画值（Lottie AnimatableValueParser）。
 */
public class AnimatableParser {
    private AnimatableParser() {
    }

    /** 渐变色，points 为色标个数 */
    public static AnimatableGradientColorValue parseColors(JsonReader reader, LottieComposition composition, int points) throws IOException {
        // The gradient parser is built with the color-stop count for each call. The scale is 1
        // because color values must not be density-scaled.
        return new AnimatableGradientColorValue(KeyframesParser.parse(reader, composition, 1f, new GradientColorParser(points)::parse));
    }

    /** 不透明度（0..100 的整数） */
    public static IntegerChain parseOpacity(JsonReader reader, LottieComposition composition) throws IOException {
        // Each keyframe is read as an integer and wrapped in IntegerChain, with no density
        // scaling.
        return new IntegerChain(KeyframesParser.parse(reader, composition, 1f, IntegerParser.INSTANCE));
    }

    public static AnimatablePointValue parseAnimatablePoint(JsonReader reader, LottieComposition composition) throws IOException {
        // Point values are multiplied by the density scale, so a point given as 10 lands at 10
        // times dpScale pixels.
        return new AnimatablePointValue(KeyframesParser.parse(reader, composition, Utils.dpScale(), PointFParser.INSTANCE::parse));
    }

    /** 形状路径（顶点与切线） */
    public static AnimatableShapeValue parseProperty(JsonReader reader, LottieComposition composition) throws IOException {
        // Shape vertices and tangents get the same density scale as points, so paths line up with
        // scaled positions.
        return new AnimatableShapeValue(KeyframesParser.parse(reader, composition, Utils.dpScale(), ShapeDataParser.INSTANCE::parse));
    }
}
