/*
 * Implementers report, through ResultListener.onResult, whether a result exists for the given
 * AdLoadData.
 */
package unnamed;

public interface ResultRequester {
    void requestResult(AdLoadData loadData, ResultListener resultListener);

    interface ResultListener {
        void onResult(boolean hasResult);
    }
}
