/*
 * A mutable pair of horizontal and vertical scale factors, which defaults to 1 and 1.
 */
package unnamed;

public class ScaleFactor {
  private float scaleX;
  private float scaleY;

  public ScaleFactor() {
    this(1f, 1f);
  }

  public ScaleFactor(float scaleX, float scaleY) {
    this.scaleX = scaleX;
    this.scaleY = scaleY;
  }

  public float getScaleY() {
    return scaleY;
  }

  public float getScaleX() {
    return scaleX;
  }

  public boolean matches(float scaleX, float scaleY) {
    // Uses exact float equality, so a value computed by a different route can fail to match.
    return this.scaleX == scaleX && this.scaleY == scaleY;
  }

  public void setScale(float scaleX, float scaleY) {
    this.scaleX = scaleX;
    this.scaleY = scaleY;
  }

  @Override
  public String toString() {
    // There is no separator, so scales 1.0 and 2.0 print as 1.02.0.
    return getScaleX() + "" + getScaleY();
  }
}
