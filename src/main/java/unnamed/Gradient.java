/*
 * Holds matching arrays of stop positions and colors. `lerp` writes a blend of two gradients into
 * this instance's own arrays, and the three gradients must have enough entries for the colors
 * length.
 */
package unnamed;

import com.airbnb.lottie.utils.MiscUtils;

/**
 * Simple class to encapsulate gradient
 * data.
 */

public class Gradient {

  private final float[] positions;
  private final int[] colors;

  public Gradient(float[] positions, int[] colors) {
    this.positions = positions;
    this.colors = colors;
  }

  public int getColorCount() {
    return colors.length;
  }

  public float[] getPositions() {
    return this.positions;
  }

  public int[] getColors() {
    return this.colors;
  }

  /**
   * Fails if the two color counts differ. Each stop position and color is blended by `t`, and the
   * arrays are overwritten in place.
   */
  public void lerp(Gradient g1, Gradient g2, float t) {

    if (g1.colors.length != g2.colors.length) {
      throw new IllegalArgumentException(
        "Cannot interpolate between gradients. Lengths vary ("
          + g1.colors.length + "" + g2.colors.length + ")");
    }

    for (int i = 0; i < g1.colors.length; ++i) {
      this.positions[i] = MiscUtils.lerp(g1.positions[i], g2.positions[i], t);
      this.colors[i] = ColorUtils.blendColor(t, g1.colors[i], g2.colors[i]);
    }
  }
}
