/*
 * Declares callbacks for an ad's shown, closed, progress, error and status events.
 */
package unnamed;

public interface AdEventListener3 extends AnimatedViewHost {
    void onAdShown();

    void onAdClosed();

    void onAdProgress(int position, int total, int percent);

    void onAdError(int code);

    void onAdStatus(int code);
}
