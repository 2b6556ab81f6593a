package wendu.dsbridge;

/**
 * Stand-in for DSBridge's CompletionHandler (DSBridge is not served): an asynchronous JS API method receives one and
 * hands its result back to the page through it, as often as progress comes with setProgressData and once at the end
 * with complete (see DWebView).
 */
public interface CompletionHandler<T> {

    void complete(T retValue);

    void complete();

    void setProgressData(T value);
}
