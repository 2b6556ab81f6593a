/*
 * Gives each ad callback it overrides from AdListenerBase an empty body. A subclass then overrides
 * only the events it cares about and silently ignores the rest.
 */
package unnamed;

/**
 * 空实现，按需复写
 */
public class EmptyAdListener extends AdListenerBase {

    @Override
    public void onAdShown(AdObject ad) {

    }

    @Override
    public void onAdProgress(AdObject ad, int progress, int max) {

    }

    @Override
    public void onAdClicked(AdObject ad) {

    }

    @Override
    public void onAdLoaded(AdObject ad) {

    }

    @Override
    public void onAdDownloadStart(AdObject ad, int progress, int max) {

    }

    @Override
    public void onAdDownloadProgress(AdObject ad, int progress, int max) {

    }

    @Override
    public void onAdError(AdObject ad, Throwable error) {

    }
}
