/*
 * Defines the contract for an ad presenter. Subclasses supply loading, showing, lifecycle handling
 * and activity binding. The base class keeps the AdSlotConfig passed at construction and routes
 * callback registration to it.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;

public abstract class AdPresenter {
    /**
     * Set once in the constructor and returned as is by getDelegate.
     */
    private final AdSlotConfig delegate;

    public abstract AdInfo2 getAdInfo();

    public abstract boolean isReady();

    public abstract void loadAd();

    public abstract void onPause();

    public abstract void onResume();

    public abstract void onStop();

    public abstract void release();

    public abstract void showAd(Activity activity);

    public abstract void start();

    public abstract void attachActivity(Activity activity);

    public abstract void bindActivity(Activity activity, @NonNull AdSlotConfig adSlotConfig);

    public AdPresenter(AdSlotConfig adSlotConfig) {
        this.delegate = adSlotConfig;
    }

    /**
     * Forwards the callback to the slot config rather than storing it here, so the presenter holds
     * no listener field of its own.
     */
    public void attachListener(AdCallback3 adCallback3) {
        this.delegate.setCallback(adCallback3);
    }

    public AdSlotConfig getDelegate() {
        return this.delegate;
    }
}
