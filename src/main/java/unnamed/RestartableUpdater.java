/*
 * Keeps an update task and an interval, and posts a delayed restart of that task on the main
 * Handler. Every listener callback is empty, so subclasses override only what they need.
 * configureUpdate must come before scheduleRestart, which does nothing while the task is null.
 */
package unnamed;

import java.io.File;

public abstract class RestartableUpdater implements LoadCallback3, DownloadListener {


    @Override
    public void onProgress(long downloadedBytes, long totalBytes) {

    }

    public class RestartRunnable implements Runnable {
        private RestartRunnable() {
        }

        @Override
        public void run() {
            // updateTask is read when the runnable fires, so clearing it after scheduling makes
            // the pending restart do nothing.
            if (updateTask != null) {
                DebugLogger.logInfo("UpdateLog", "Restart update for daemon");
                updateTask.start(intervalSeconds);
            }
        }
    }



    /**
     * Created once and reused, so removeCallbacks can find an earlier post of the same instance.
     */
    private RestartRunnable restartTask;

    //更新任务
    public AdConfig updateTask;

    //间隔秒
    public long intervalSeconds;

    /**
     * 清除/销毁更新任务
     */
    public final void clearUpdateTask() {
        updateTask = null;
    }

    /**
     * 计划重新启动
     */
    public final void scheduleRestart() {
        if (updateTask == null) {
            return;
        }
        if (restartTask == null) {
            restartTask = new RestartRunnable();
        }
        // Removing first leaves only one pending restart; two quick calls still give one run.
        HandlerHolder.getMainHandler().removeCallbacks(restartTask);
        // Seconds become milliseconds, so an interval of 30 waits 30000 ms.
        HandlerHolder.getMainHandler().postDelayed(restartTask, intervalSeconds * 1000L);
    }

    /**
     * @param task           任务
     * @param intervalSeconds 间隔秒，至少为1
     */
    public final void configureUpdate(AdConfig task, long intervalSeconds) {
        this.updateTask = task;
        // Clamps the interval so 0 or -5 both become 1 second.
        this.intervalSeconds = Math.max(1L, intervalSeconds);
    }

    @Override
    public void onComplete(File file) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onStart2() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onError2(Throwable throwable) {

    }

    @Override
    public void onSuccess(UpdateInfo info) {

    }

    @Override
    public void onProgress(UpdateInfo info) {

    }

    @Override
    public void onCancel() {

    }


}
