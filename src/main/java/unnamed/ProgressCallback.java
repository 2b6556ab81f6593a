/*
 * Receives progress text, then a completion signal with or without final data.
 */
package unnamed;

/**
 * 带进度回调
 *
 */

public interface ProgressCallback {
    void setProgressData(String data);

    void complete(String data);

    void complete();
}
