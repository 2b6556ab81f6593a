/*
 * Adds a countdown text view getter and a visibility setter to NativeAdLayout.
 */
package unnamed;

import android.widget.TextView;

/**
 * 插屏广告视图：在原生广告布局之上多一个倒计时文本视图。
 */
public interface NativeAdView extends NativeAdLayout {

    /**
     * 倒计时文本视图，没有时返回 null。
     */
    TextView getTextView();

    void setVisibility(int visibility);
}
