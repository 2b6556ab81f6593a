/*
 * Starts device vibration through the Android Vibrator service, either as a timed pattern or for
 * one fixed duration.
 */
package unnamed;

import android.content.Context;
import android.os.Vibrator;

public class VibratorHelper {
    public static void vibratePattern(Context context, long[] pattern,
                                      boolean isRepeat, int repeat) {
        Vibrator vibrator = (Vibrator) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Android treats -1 as play once; otherwise repeat is the pattern index that playback
        // loops back to.
        vibrator.vibrate(pattern, isRepeat ? repeat : -1);
    }

    public static void vibrate2(Context context, long milliseconds) {
        Vibrator vibrator = (Vibrator) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        vibrator.vibrate(milliseconds);
    }
}
