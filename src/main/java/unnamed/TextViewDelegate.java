/*
 * Wraps a NativeAdView and forwards getTextView and setVisibility to it, timing each call and
 * printing the elapsed milliseconds when they exceed a fixed threshold.
 */
package unnamed;

import android.widget.TextView;

import java.io.PrintStream;

public class TextViewDelegate extends BaseViewWrapper implements NativeAdView {
    /**
     * The same object handed to BaseViewWrapper, kept typed as NativeAdView so the two overrides
     * can call it directly.
     */
    public final NativeAdView wrapped;

    public TextViewDelegate(NativeAdView nativeAdView) {
        super(nativeAdView);
        this.wrapped = nativeAdView;
    }

    @Override
    public TextView getTextView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns whatever the wrapped view returns, null included, without caching it.
        TextView textView = this.wrapped.getTextView();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252763022L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            printStream.println(sb.toString());
        }
        return textView;
    }

    @Override
    public void setVisibility(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        // Calls the wrapped view directly rather than super.setVisibility, and passes the value on
        // without checking it.
        this.wrapped.setVisibility(i);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252763022L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            printStream.println(sb.toString());
        }
    }
}
