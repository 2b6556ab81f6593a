/*
 * Declares storage operations for download records keyed by integer id. FileDownloadModel entries
 * describe whole downloads and ConnectionModel entries describe per-connection tasks, with updates
 * for progress, status, errors, totals and file details. ModelCollection exposes the stored models
 * as an iterable with add, remove, set and finish operations.
 */
package unnamed;

import com.liulishuo.filedownloader.model.ConnectionModel;
import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.List;

public interface FileDownloadStore {

    FileDownloadModel findModel(int id);

    void updateSoFar(int id, long soFar);

    void markError(int id, Throwable throwable);

    void updateStatus(int id, int status);

    void updateConnected(int id, String etag, long soFar, long total, int count);

    void insertModel(FileDownloadModel model);

    void clear();

    List<ConnectionModel> findTasks(int id);

    void deleteTask(int id);

    void insertTask(ConnectionModel task);

    void resetTask(int id);

    void updateTotal(int id, long total);

    void markPending(int offset);

    void updateBlock(int id, int index, long offset);

    void updateErrorWithSoFar(int id, Throwable throwable, long soFar);

    void updateModel(FileDownloadModel model);

    void updateFileInfo(int id, long total, String etag, String fileName);

    void markCompleted(int id, long total);

    boolean remove(int id);

    ModelCollection getModelCollection();

    /**
     * finish is declared apart from the mutators, so implementations can defer work until it is
     * called.
     */
    public interface ModelCollection extends Iterable<FileDownloadModel> {
        void add(FileDownloadModel model);

        void removeModel(FileDownloadModel model);

        void finish();

        void setAt(int id, FileDownloadModel model);
    }
}
