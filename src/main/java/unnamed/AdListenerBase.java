/*
 * Base class whose callbacks all do nothing, so a subclass overrides only the events it needs; the
 * progress callbacks pass the current value and its maximum.
 */
package unnamed;

/**
 * 带广告对象的监听回调（展示、点击、下载进度、出错），默认什么也不做，子类按需覆盖。
 */
public abstract class AdListenerBase {

    public void onAdLoaded(AdObject ad) {
    }

    public void onAdShown(AdObject ad) {
    }

    public void onAdClicked(AdObject ad) {
    }

    public void onAdProgress(AdObject ad, int progress, int max) {
    }

    public void onAdDownloadStart(AdObject ad, int progress, int max) {
    }

    public void onAdDownloadProgress(AdObject ad, int progress, int max) {
    }

    public void onAdError(AdObject ad, Throwable error) {
    }
}
