/*
 * Gives every AdListener2 callback shown here an empty body. Every session, request, playback and
 * ad event sent to it is ignored without side effects.
 */
package unnamed;

/**
 * 空的广告监听器
 */
public class NoOpAdListener implements AdListener2 {

    @Override
    public void onSessionStart() {
    }

    @Override
    public void onSessionEnd() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    /**
     * The received data is neither stored nor inspected.
     */
    @Override
    public void onDataReceived(PlaceholderStub data) {
    }

    @Override
    public void onRequestStart(AdRequest request) {
    }

    @Override
    public void onRequestFailed(AdRequest request) {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
    }

    /**
     * The failure message is discarded.
     */
    @Override
    public void onAdFailed(String s) {
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onSkippedVideo() {
    }

}
