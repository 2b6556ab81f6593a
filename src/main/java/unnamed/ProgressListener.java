/*
 * Callbacks for progress text and completion, optionally with a new APK path.
 */
package unnamed;

public interface ProgressListener {
    void complete();
    void complete(String newApkPath);

    void setProgressData(String data);
}
