/*
 * Models a rectangle shape in a Lottie animation, with final fields set once: keyframed position
 * and size, a corner radius, a name and a hidden flag. toContent builds a RectangleContent for a
 * given drawable and layer and passes this model to it, so the content reads these values through
 * the getters.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;

public class RectangleShape implements ContentModel {

    private final KeyframeTrack<PointF, PointF> position;
    private final KeyframeTrack<PointF, PointF> size;
    private final AnimatableFloatValue cornerRadius;
    private final String name;
    private final boolean hidden;

    public RectangleShape(String name, KeyframeTrack<PointF, PointF> position,
                          KeyframeTrack<PointF, PointF> size, AnimatableFloatValue cornerRadius, boolean hidden) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.cornerRadius = cornerRadius;
        this.hidden = hidden;
    }

    public String getName() {
        return name;
    }

    public AnimatableFloatValue getCornerRadius() {
        return cornerRadius;
    }

    @Override
    public NamedNode toContent(LottieDrawable drawable, BaseLayer layer) {
        return new RectangleContent(drawable, layer, this);
    }

    public KeyframeTrack<PointF, PointF> getSize() {
        return size;
    }

    public boolean isHidden() {
        return hidden;
    }

    public KeyframeTrack<PointF, PointF> getPosition() {
        return position;
    }

    @Override
    public String toString() {
        // Only position and size appear in the text; name, corner radius and hidden are left out.
        return "RectangleShape{" + "position=" + position + ", size=" + size + '}';
    }
}
