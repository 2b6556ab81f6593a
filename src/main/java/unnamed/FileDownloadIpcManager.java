/*
 * Routes download-engine operations to a FileDownloader service that runs as
 * FileDownloadService.SeparateProcessService. Each operation first checks isConnected. When not
 * bound it delegates to DownloadServiceNotConnectedHelper; otherwise it calls the binder interface
 * from getService. A RemoteException is printed and turned into a fallback result rather than
 * propagated. getRemoteService, createCallback, registerCallback and unregisterCallback are the
 * hooks BaseServiceConnection uses to wrap the binder and attach a CallbackStub, through which the
 * service pushes download messages back.
 */
package unnamed;

import android.app.Notification;
import android.os.IBinder;
import android.os.RemoteException;

import com.liulishuo.filedownloader.i.IFileDownloadIPCCallback;
import com.liulishuo.filedownloader.i.IFileDownloadIPCService;
import com.liulishuo.filedownloader.message.MessageSnapshot;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.model.FileDownloadHeader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.liulishuo.filedownloader.util.DownloadServiceNotConnectedHelper;

public class FileDownloadIpcManager extends BaseServiceConnection<FileDownloadIpcManager.CallbackStub, IFileDownloadIPCService> {
    public FileDownloadIpcManager() {
        super(FileDownloadService.SeparateProcessService.class);
    }

    @Override
    public void registerCallback(IFileDownloadIPCService service, CallbackStub callbackStub) throws RemoteException {
        service.registerCallback(callbackStub);
    }

    @Override
    public boolean isDownloading(int id) {
        // This is a narrower test than isTaskAlive: only the exact progress status counts, not
        // every status that FileDownloadStatus.isIng treats as ongoing.
        if (!isConnected()) {
            return DownloadServiceNotConnectedHelper.getStatus(id) == FileDownloadStatus.progress;
        }
        try {
            return getService().getStatus(id) == FileDownloadStatus.progress;
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public IFileDownloadIPCService getRemoteService(IBinder binder) {
        return IFileDownloadIPCService.Stub.asInterface(binder);
    }

    @Override
    public byte getStatus(int id) {
        if (!isConnected()) {
            return DownloadServiceNotConnectedHelper.getStatus(id);
        }
        try {
            return getService().getStatus(id);
        } catch (RemoteException e) {
            e.printStackTrace();
            // When the remote call fails, the status reported is 0.
            return (byte) 0;
        }
    }

    @Override
    public long getSoFarBytes(int id) {
        if (!isConnected()) {
            return DownloadServiceNotConnectedHelper.getSofar(id);
        }
        try {
            return getService().getSofar(id);
        } catch (RemoteException e) {
            e.printStackTrace();
            // Byte counts fall back to 0 when the remote call fails, here and in getTotalBytes.
            return 0;
        }
    }

    @Override
    public boolean enqueueTask(String str, String str2, boolean z, int i, int i2, int i3, boolean z2, FileDownloadHeader fileDownloadHeader, boolean z3) {
        if (!isConnected()) {
            // The disconnected helper receives only the first three arguments; the rest reach only
            // the bound service.
            return DownloadServiceNotConnectedHelper.start(str, str2, z);
        }
        try {
            getService().start(str, str2, z, i, i2, i3, z2, fileDownloadHeader, z3);
            // The remote start returns nothing, so true means only that the call went through
            // without a RemoteException.
            return true;
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public CallbackStub createCallback() {
        return new CallbackStub();
    }

    @Override
    public long getTotalBytes(int id) {
        if (!isConnected()) {
            return DownloadServiceNotConnectedHelper.getTotal(id);
        }
        try {
            return getService().getTotal(id);
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0L;
        }
    }

    @Override
    public boolean isIdle() {
        if (!isConnected()) {
            return DownloadServiceNotConnectedHelper.isIdle();
        }
        try {
            return getService().isIdle();
        } catch (RemoteException e) {
            e.printStackTrace();
            // When the service cannot be asked, the engine is assumed idle. This is the only
            // boolean query here whose failure result is true.
            return true;
        }
    }

    @Override
    public void unregisterCallback(IFileDownloadIPCService service, CallbackStub callbackStub) throws RemoteException {
        service.unregisterCallback(callbackStub);
    }

    @Override
    public boolean isTaskAlive(int id) {
        if (!isConnected()) {
            // Alive covers every status that FileDownloadStatus.isIng treats as ongoing, not just
            // progress.
            return FileDownloadStatus.isIng(DownloadServiceNotConnectedHelper.getStatus(id));
        }
        try {
            return FileDownloadStatus.isIng(getService().getStatus(id));
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean hasTempFile(String str, String str2) {
        if (!isConnected()) {
            return DownloadServiceNotConnectedHelper.isDownloading(str, str2);
        }
        try {
            return getService().checkDownloading(str, str2);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void shutdownEngine() {
        if (!isConnected()) {
            // When unbound, clearing goes to the helper, and the method returns before any remote
            // call.
            DownloadServiceNotConnectedHelper.clearAllTaskData();
            return;
        }
        try {
            getService().clearAllTaskData();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean pause(int id) {
        if (!isConnected()) {
            return DownloadServiceNotConnectedHelper.pause(id);
        }
        try {
            return getService().pause(id);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void pauseAllTasks() {
        if (!isConnected()) {
            DownloadServiceNotConnectedHelper.pauseAllTasks();
            return;
        }
        try {
            getService().pauseAllTasks();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startForeground(int id, Notification notification) {
        if (!isConnected()) {
            DownloadServiceNotConnectedHelper.startForeground(id, notification);
            return;
        }
        try {
            getService().startForeground(id, notification);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stopForeground(boolean removeNotification) {
        if (!isConnected()) {
            DownloadServiceNotConnectedHelper.stopForeground(removeNotification);
            return;
        }
        try {
            getService().stopForeground(removeNotification);
        } catch (RemoteException e) {
            e.printStackTrace();
        } finally {
            // The finally clears runInForeground whenever the service was asked, even if the call
            // threw. The unbound path returns earlier and leaves the flag unchanged.
            runInForeground = false;
        }
    }

    /**
     * Binder callback object handed to the service. It passes each MessageSnapshot it receives on
     * to MessageSnapshotFlow, on the binder thread that delivered it.
     */
    public static class CallbackStub extends IFileDownloadIPCCallback.Stub {
        @Override
        public void callback(MessageSnapshot snapshot) throws RemoteException {
            MessageSnapshotFlow.getImpl().inflow(snapshot);
        }
    }
}
