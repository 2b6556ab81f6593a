/*
 * Lifecycle hooks a bridge receives when a DWebView is created and destroyed.
 */
package unnamed;

import wendu.dsbridge.DWebView;

public interface JsBridge {

    void onCreate(DWebView dWebView, BackPressToggle backPressToggle);

    void onDestroy(DWebView dWebView);
}
