/*
 * Binds to a download service and tracks which contexts hold a binding. Runnables queued in
 * bindService run once the connection comes up, after the callback is registered with the remote
 * service. The callback is unregistered when the last tracked context unbinds. Subclasses supply
 * the callback binder, the IBinder-to-interface conversion, and the register and unregister calls.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.liulishuo.filedownloader.util.ExtraKeys;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 绑定下载服务：连上后注册回调并执行等待连接的任务。
 */
public abstract class BaseServiceConnection<CALLBACK extends Binder, SERVICE extends IInterface>
        implements ServiceConnection, DownloadEngine {
    private final Class<?> serviceClass;
    private final CALLBACK callback;
    /**
     * volatile so isConnected on any thread sees the value set or cleared by the connection
     * callbacks.
     */
    private volatile SERVICE service;
    private final List<Context> boundContexts = new ArrayList<>();
    private final ArrayList<Runnable> connectedRunnables = new ArrayList<>();
    protected boolean runInForeground;

    protected BaseServiceConnection(Class<?> serviceClass) {
        this.serviceClass = serviceClass;
        // Created once in the constructor and reused for every registration and unregistration.
        this.callback = createCallback();
    }

    protected SERVICE getService() {
        return service;
    }

    protected abstract CALLBACK createCallback();

    protected abstract SERVICE getRemoteService(IBinder binder);

    protected abstract void registerCallback(SERVICE service, CALLBACK callback) throws RemoteException;

    protected abstract void unregisterCallback(SERVICE service, CALLBACK callback) throws RemoteException;

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // A failed registration is only printed; the service stays set and queued runnables still
        // run.
        service = getRemoteService(binder);
        try {
            registerCallback(service, callback);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Running from a copy, after clearing the list, lets a runnable call bindService without a
        // ConcurrentModificationException. Anything it queues then waits for the next connection.
        List<Runnable> runnables = new ArrayList<>(connectedRunnables);
        connectedRunnables.clear();
        for (Runnable runnable : runnables) {
            runnable.run();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Queued runnables are kept and run at the next connection.
        service = null;
    }

    @Override
    public void bindService(Context context, Runnable connectedRunnable) {
        // The same runnable object is queued only once, and null queues nothing.
        if (connectedRunnable != null && !connectedRunnables.contains(connectedRunnable)) {
            connectedRunnables.add(connectedRunnable);
        }
        // A context is tracked once however often it binds, so a single unbindService removes it.
        if (!boundContexts.contains(context)) {
            boundContexts.add(context);
        }
        Intent intent = new Intent(context, serviceClass);
        // FileDownloadUtils decides whether the service must run in the foreground. The flag is
        // passed in the intent and picks the start call below.
        runInForeground = FileDownloadUtils.needMakeServiceForeground(context);
        intent.putExtra(ExtraKeys.IS_FOREGROUND, runInForeground);
        // The service is both bound and started, which is why unbindService both unbinds and stops
        // it.
        context.bindService(intent, this, Context.BIND_AUTO_CREATE);
        if (runInForeground) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    @Override
    public void unbindService(Context context) {
        // A context that is not tracked is ignored, so unbinding twice does nothing the second
        // time.
        if (!boundContexts.remove(context)) {
            return;
        }
        // Only the last tracked context unregisters the callback and clears the service, which
        // makes isConnected false.
        if (boundContexts.isEmpty() && service != null) {
            try {
                unregisterCallback(service, callback);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            service = null;
        }
        // stopService from one context does not destroy the service while other contexts still
        // hold bindings.
        context.unbindService(this);
        context.stopService(new Intent(context, serviceClass));
    }

    @Override
    public void startService(Context context) {
        bindService(context, null);
    }

    @Override
    public boolean isConnected() {
        return service != null;
    }

    @Override
    public boolean isServiceReady() {
        // Reports the foreground flag from the last bind, not the connection state.
        return runInForeground;
    }
}
