package unnamed;

import android.util.SparseArray;

public class TaskRegistry<T extends DownloadTask> {
    private final SparseArray<T> tasks = new SparseArray<>();

    /**
     * 解除所有的关联
     */
    public void releaseAll() {
        final SparseArray<T> downloadList = tasks.clone();
        tasks.clear();
        for (int key = 0; key < downloadList.size(); key++) {
            T task = downloadList.get(downloadList.keyAt(key));
            task.cancel();
        }
    }

    /**
     * 取消指定下载任务
     *
     * @param id 下载id
     */
    public void cancel(int id) {
        T task = remove(id);
        if (task == null) {
            return;
        }

        task.cancel();
    }


    /**
     * 更新任务状态，并标记为未运行
     *
     * @param taskId    下载任务的id
     * @param newStatus 待更新的状态
     */
    public void updateState(int taskId, int newStatus) {
        T downloadTask = get(taskId);
        if (downloadTask == null) return;
        downloadTask.setState(newStatus);
        downloadTask.setRunning(false);
    }

    /**
     * 添加任务，如果任务id已经存在，会先删除该任务
     *
     * @param task 下载任务
     */
    public void add(T task) {
        tasks.remove(task.getId());
        tasks.put(task.getId(), task);
    }

    /**
     * 得到指定下载任务
     *
     * @param id 下载id
     * @return 下载任务
     */
    public T get(int id) {
        return tasks.get(id);
    }


    /**
     * 删除指定下载任务
     *
     * @param id 下载id
     * @return 被删除的下载任务，不存在时为null
     */
    public T remove(int id) {
        T tmp = get(id);
        if (tmp != null) {
            tasks.remove(id);
            return tmp;
        }
        return null;
    }


    /**
     * 更新下载进度，并将状态设为下载中
     *
     * @param taskId 任务id
     * @param sofar  已下载数据大小
     * @param total  总共大小
     */
    public void updateProgress(int taskId, int sofar, int total) {
        T task = get(taskId);
        if (task == null) {
            return;
        }

        task.setState(3);
        task.setProgress(sofar, total); // 更新下载进度
    }

    /**
     * 是否存在对应的下载任务
     *
     * @param taskId 下载任务的id
     * @return true存在。false不存在
     */
    public boolean contains(int taskId) {
        return get(taskId) != null;
    }


}
