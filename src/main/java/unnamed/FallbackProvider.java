/*
 * A loader that does no real work: it returns a decoded fixed string as its value, reports nothing
 * as blocked, allows showing for every index, and its initSdk only measures time. The constructor
 * runs the inherited initialize() before any of these methods are called. Each method reads the
 * clock around its body and prints the elapsed time with a decoded suffix if it exceeds a fixed
 * threshold.
 */
package unnamed;

import android.content.Context;

public class FallbackProvider extends AbstractLoader{
    public FallbackProvider() {
        initialize();
    }

    @Override
    public String getValue() {
        // elapsed covers only the work between the two clock reads, and the print runs only if it
        // is larger than the constant.
        long currentTimeMillis = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[0], new byte[0]);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762570L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    @Override
    public boolean isBlocked(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = false;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762570L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    @Override
    public boolean canShow(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = true;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762570L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }


    @Override
    public void initSdk(Context context, AdSourceConfig adSourceConfig) {

        long currentTimeMillis = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762570L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
