/*
 * Immutable model of a Lottie gradient fill. The constructor stores the gradient type, the path
 * fill rule and the animatable color, opacity, start/end point and highlight values. Only the name
 * and the hidden flag have getters here.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableGradientColorValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.content.GradientType;

/**
 * 渐变填充（Lottie GradientFill 的模型数据）。
 */
public class GradientFill {
    private final String name;
    /**
     * Chooses linear or radial per Lottie's GradientType.
     */
    private final GradientType gradientType;
    /**
     * Fill rule used when the shape's path is filled.
     */
    private final Path.FillType fillType;
    private final AnimatableGradientColorValue gradientColor;
    /**
     * Opacity is held as IntegerChain, not as a Lottie animatable type.
     */
    private final IntegerChain opacity;
    private final AnimatablePointValue startPoint;
    private final AnimatablePointValue endPoint;
    /**
     * Lottie uses the highlight length and angle for radial gradients.
     */
    private final AnimatableFloatValue highlightLength;
    private final AnimatableFloatValue highlightAngle;
    private final boolean hidden;

    public GradientFill(String name, GradientType gradientType, Path.FillType fillType,
                        AnimatableGradientColorValue gradientColor, IntegerChain opacity,
                        AnimatablePointValue startPoint, AnimatablePointValue endPoint,
                        AnimatableFloatValue highlightLength, AnimatableFloatValue highlightAngle, boolean hidden) {
        this.name = name;
        this.gradientType = gradientType;
        this.fillType = fillType;
        this.gradientColor = gradientColor;
        this.opacity = opacity;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.highlightLength = highlightLength;
        this.highlightAngle = highlightAngle;
        this.hidden = hidden;
    }

    public String getName() {
        return name;
    }

    public boolean isHidden() {
        return hidden;
    }
}
