/*
 * Interpolates between two ARGB colors: RGB channels are decoded from sRGB to linear light, mixed
 * there and re-encoded, while alpha is mixed linearly.
 */
package unnamed;

public class ColorUtils {

    public static int blendColor(float ratio, int startColor, int endColor) {
        // Identical colors return at once, skipping the float round trip.
        if (startColor == endColor) {
            return startColor;
        }

        float startA = ((float) (startColor >> 24 & 0xff)) / 255.0f;
        float endA = ((float) (endColor >> 24 & 0xff)) / 255.0f;

        float startR = decodeSrgb((float) (startColor >> 16 & 0x00ff) / 255.0f);
        float endR = decodeSrgb((float) (endColor >> 16 & 0x00ff) / 255.0f);

        float startG = decodeSrgb((float) (startColor >> 8 & 0x0000ff) / 255.0f);
        float endG = decodeSrgb((float) (endColor >> 8 & 0x0000ff) / 255.0f);


        float startB = decodeSrgb((float) (startColor & 0x000000ff) / 255.0f);
        float endB = decodeSrgb((float) (endColor & 0x000000ff) / 255.0f);

        // ratio is not clamped: 0 gives the start color, 1 the end. Example: black to white at 0.5
        // mixes to linear 0.5, encoded to about 0.735, so each channel becomes 188 rather than
        // 128.
        float normalizeR = encodeSrgb(startR + (endR - startR) * ratio);
        float normalizeG = encodeSrgb(startG + (endG - startG) * ratio);
        float normalizeB = encodeSrgb(startB + (endB - startB) * ratio);

        int alpha = Math.round((startA + (endA - startA) * ratio) * 255.0f);

        // Alpha fills the top byte; any alpha of 128 or more makes the int negative, as usual for
        // ARGB.
        return (int) (alpha) << 24 | Math.round(normalizeR * 255.0f) << 16 | Math.round(normalizeG * 255.0f) << 8 | Math.round(normalizeB * 255.0f);
    }

    private static float encodeSrgb(float value) {
        return value <= 0.0031308f
                ? value * 12.92f
                : (float) (1.055f * Math.pow(value, 1.0f / 2.4f) - 0.055f);
    }

    private static float decodeSrgb(float value) {
        return value <= 0.04045f
                ? value / 12.92f
                : (float) Math.pow((value + 0.055f) / 1.055f, 2.4f);
    }

}
