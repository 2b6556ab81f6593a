/*
 * Declares what a host activity offers: attaching, showing messages, loading an ad slot with error
 * reporting, and handling back presses.
 */
package unnamed;

import android.app.Activity;

public interface ActivityHelper {

    void showMessage(String message);

    void onAttach();

    void loadAd(AdSlot2 adSlot2, ErrorCallback callback);

    void attachActivity(Activity activity);

    boolean onBackPressed();

    interface ErrorCallback {

        void onError(String s);
    }
}
