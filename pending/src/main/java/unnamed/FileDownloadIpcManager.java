package unnamed;

import android.app.Notification;
import android.os.IBinder;
import android.os.RemoteException;

import com.liulishuo.filedownloader.message.MessageSnapshot;
import com.liulishuo.filedownloader.model.FileDownloadHeader;
import com.liulishuo.filedownloader.services.FileDownloadService;

public class FileDownloadIpcManager extends BaseServiceConnection<FileDownloadIpcManager.CallbackStub, DownloadIpcService> {
    public FileDownloadIpcManager() {
        super(FileDownloadService.SeparateProcessService.class);
    }

    @Override
    public void registerCallback(DownloadIpcService service, CallbackStub callbackStub) throws RemoteException {
        service.registerCallback(callbackStub);
    }

    @Override
    public boolean isDownloading(int id) {
        if (!isConnected()) {
            return DisconnectedFallback.isDownloading(id);
        }
        try {
            return getService().isDownloading(id);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public DownloadIpcService getRemoteService(IBinder binder) {
        return DownloadIpcService.Stub.asInterface(binder);
    }

    @Override
    public byte getStatus(int id) {
        if (!isConnected()) {
            return DisconnectedFallback.getStatus(id);
        }
        try {
            return getService().getStatus(id);
        } catch (RemoteException e) {
            e.printStackTrace();
            return (byte) 0;
        }
    }

    @Override
    public long getDownloadedBytes(int id) {
        if (!isConnected()) {
            return DisconnectedFallback.getDownloadedBytes(id);
        }
        try {
            return getService().getDownloadedBytes(id);
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public boolean startDownload(String str, String str2, boolean z, int i, int i2, int i3, boolean z2, FileDownloadHeader fileDownloadHeader, boolean z3) {
        if (!isConnected()) {
            return DisconnectedFallback.startDownload(str, str2, z);
        }
        try {
            getService().startDownload(str, str2, z, i, i2, i3, z2, fileDownloadHeader, z3);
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
            return DisconnectedFallback.getTotalBytes(id);
        }
        try {
            return getService().getTotalBytes(id);
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0L;
        }
    }

    @Override
    public boolean isIdle() {
        if (!isConnected()) {
            return DisconnectedFallback.isIdle();
        }
        try {
            return getService().isIdle();
        } catch (RemoteException e) {
            e.printStackTrace();
            return true;
        }
    }

    @Override
    public void unregisterCallback(DownloadIpcService service, CallbackStub callbackStub) throws RemoteException {
        service.unregisterCallback(callbackStub);
    }

    @Override
    public boolean isPaused(int id) {
        if (!isConnected()) {
            return DisconnectedFallback.isPaused(id);
        }
        try {
            return getService().isPaused(id);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean checkFileExists(String str, String str2) {
        if (!isConnected()) {
            return DisconnectedFallback.checkFileExists(str, str2);
        }
        try {
            return getService().checkFileExists(str, str2);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void unbindAll() {
        if (!isConnected()) {
            DisconnectedFallback.unbindAll();
            return;
        }
        try {
            getService().unbindAll();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean pause(int id) {
        if (!isConnected()) {
            return DisconnectedFallback.pause(id);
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
            DisconnectedFallback.pauseAllTasks();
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
            DisconnectedFallback.startForeground(id, notification);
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
            DisconnectedFallback.stopForeground(removeNotification);
            return;
        }
        try {
            getService().stopForeground(removeNotification);
        } catch (RemoteException e) {
            e.printStackTrace();
        } finally {
            runInForeground = false;
        }
    }

    public static class CallbackStub extends DownloadCallback.Stub {
        @Override
        public void onSnapshot(MessageSnapshot snapshot) throws RemoteException {
            SnapshotFlow.getInstance().dispatch(snapshot);
        }
    }
}
