package wendu.dsbridge;

/**
 * Stand-in for DSBridge's OnReturnValue (DSBridge is not served): receives what the page's function returned to
 * DWebView.callHandler.
 */
public interface OnReturnValue<T> {

    void onValue(T retValue);
}
