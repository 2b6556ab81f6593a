/*
 * Overrides six callbacks of RestartableUpdater (start, success, completion, cancel and two error
 * paths) so that each one, whatever the outcome, only calls scheduleRestart.
 */
package unnamed;

import java.io.File;

public class DefaultCallback extends RestartableUpdater {

    @Override
    public void onSuccess(UpdateInfo info) {
        scheduleRestart();
    }

    @Override
    public void onComplete(File file) {
        scheduleRestart();
    }

    @Override
    public void onError(Throwable throwable) {
        scheduleRestart();
    }

    @Override
    public void onStart2() {
        scheduleRestart();
    }

    @Override
    public void onError2(Throwable throwable) {
        scheduleRestart();
    }

    @Override
    public void onCancel() {
        scheduleRestart();
    }
}
