/*
 * Callbacks for an ad's show, click, close and error events.
 */
package unnamed;

/**
 * 广告监听器
 */
public interface AdListener {
    void onAdShow();

    void onAdClick();

    void onAdClose();

    void onAdError();

}
