/*
 * Keeps a banner aspect ratio for subclasses: a fixed public default plus a mutable public field,
 * which the AspectRatioSetter method fills by storing the value passed in, unchecked.
 */
package unnamed;

public abstract class AbstractBannerSizing implements AspectRatioSetter
{
    public static final float ASPECT_RATIO = 1.7777778f;
    public float aspectRatio;
    
    @Override
    public void setAspectRatio(final float aspectRatio) {
        final long currentTimeMillis = System.currentTimeMillis();
        this.aspectRatio = aspectRatio;
        final long n = System.currentTimeMillis() - currentTimeMillis;
        // Timing check whose threshold is never reached in practice
        if (n > 1706252762679L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
