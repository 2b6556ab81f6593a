/*
 * Tracks a float sum and a count; average is 0 before any add.
 */
package unnamed;

public class RunningAverage {

  private float sum;
  private int count;

  public float average() {
    return count == 0 ? 0.0f : sum / count;
  }

  public void add(float value) {
    sum += value;
    count++;
    // Halving both the sum and the count keeps their ratio about the same while stopping count
    // from overflowing, e.g. 2147483647 becomes 1073741823.
    if (count == Integer.MAX_VALUE) {
      sum /= 2.0f;
      count /= 2;
    }
  }

}
