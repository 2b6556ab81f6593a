/*
 * Process-wide singleton that limits the app's font scale to one of two levels based on the device
 * setting. The first applyScale or getScaledValue call reads the system scale once and picks a
 * target, then caches a two-decimal copy that later calls reuse. applyFontScale writes a scale
 * into the given Resources in place, and resetScale sets it back to 1.0.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.math.BigDecimal;

public class FontScaleManager {
    private float targetFontScale = -1;
    private float systemFontScale = -1;
    /**
     * Non-null only after initScale has run, and acts as its done flag.
     */
    private Double scaledFontScale;

    private void initScale(Resources res) {
        if (scaledFontScale != null) {
            return;
        }
        // 记录手机真实的 font scale
        if (systemFontScale == -1) {
            systemFontScale = res.getConfiguration().fontScale;
            // 根据真实 font scale 值判断需要放到缩放倍数
            if (targetFontScale == -1) {
                // Example: a system scale of 1.3 gives a target of 1.3, while 1.15 gives 1.0.
                if (systemFontScale > 1.29) {
                    targetFontScale = 1.3f;
                } else {
                    targetFontScale = 1.0f;
                }
                // BigDecimal of 1.3f is 1.2999999523..., which HALF_UP at two places rounds to
                // 1.30, giving 1.3.
                scaledFontScale = new BigDecimal(targetFontScale).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            }
        }
    }

    private FontScaleManager() {

    }

    public static class InstanceHolder {
        private static final FontScaleManager INSTANCE = new FontScaleManager();

        private InstanceHolder() {
        }

        public static FontScaleManager getInstance() {
            return INSTANCE;
        }
    }

    public static FontScaleManager getInstance() {
        return FontScaleManager.InstanceHolder.getInstance();
    }

    // 将 WebView 设置为 100% 文本大小
    public void applyToWebView(WebView webView, String appTag) {
        WebSettings webSettings = webView.getSettings();
        // Text zoom comes from Constants.NUMBER_01, and appTag is not used.
        webSettings.setTextZoom(Constants.NUMBER_01);
    }

    // 根据 targetFontScale 值判断是否需要执行放大操作，同时将手机真实的 font scale 值记录下来
    public Resources applyScale(Resources res) {
        initScale(res);
        return applyFontScale(res, targetFontScale);
    }

    public Resources resetScale(Resources res) {
        return applyFontScale(res, 1.0f);
    }

    public double getScaledValue(Resources res) {
        initScale(res);
        return scaledFontScale;
    }

    // 根据新的 font scale 值设置应用 font scale 并返回 Resources 对象
    public Resources applyFontScale(Resources res, float newScale) {
        // Updates only when the scale differs, which skips a needless updateConfiguration. The
        // Configuration object returned here is modified directly and then reapplied.
        if (res.getConfiguration().fontScale != newScale) {
            Configuration configuration = res.getConfiguration();
            configuration.fontScale = newScale;
            res.updateConfiguration(configuration, res.getDisplayMetrics());
        }
        return res;
    }
}
