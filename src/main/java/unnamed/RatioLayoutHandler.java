/*
 * Shows a native ad inside a RatioLayout container. Before display it pushes the renderer's aspect
 * ratio onto the layout so the container takes that shape, then hands the actual rendering to
 * BannerImageRenderer.
 */
package unnamed;

import android.view.ViewGroup;

import com.yao.guang.pack.view.RatioLayout;

public class RatioLayoutHandler extends BannerImageRenderer {
    public RatioLayoutHandler(RatioLayout view) {
        super(view);
    }

    @Override
    public void displayResult(NativeAdBase<?> adData) {
        long startTime = System.currentTimeMillis();
        // A ratio of zero or less leaves the layout's current ratio alone, and a container that is
        // not a RatioLayout is skipped instead of failing the cast.
        if (this.aspectRatio > 0.0f) {
            ViewGroup viewGroup = this.container;
            if (viewGroup instanceof RatioLayout) {
                ((RatioLayout) viewGroup).setRatio(this.aspectRatio);
            }
        }
        super.displayResult(adData);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252762680L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
