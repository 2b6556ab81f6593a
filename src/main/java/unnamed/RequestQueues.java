/*
 * Builds started Volley RequestQueues backed by a disk cache in the app's cache directory. The
 * public factories only pick the network. A given stack is wrapped in BasicNetwork. A null stack
 * selects HurlStack when SDK_INT is 9 or more, and an OkHttpStack over a new OkHttpClient below
 * that. buildQueue then attaches the cache and starts the queue.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;

import com.android.volley.Network;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

import okhttp3.OkHttpClient;

/**
 * 请求队列管理类，用于创建和管理网络请求队列
 */
public class RequestQueues {
    /**
     * 磁盘缓存目录名称
     */
    private static final String CACHE_DIR_NAME = "volley";

    /**
     * 使用默认的HttpURLConnection堆栈或HttpClient堆栈创建一个新的请求队列
     * 如果stack参数为null，则使用默认堆栈
     *
     * @param context 用于创建缓存目录的上下文环境
     * @param stack   网络堆栈，如果为null则使用默认堆栈
     * @return 新创建的请求队列
     */
    @NonNull
    public static RequestQueue newRequestQueue(Context context, BaseHttpStack stack) {
        BasicNetwork network;
        if (stack == null) {
            if (Build.VERSION.SDK_INT >= 9) {
                network = new BasicNetwork(new HurlStack());
            } else {
                String userAgent = "volley/0";
                try {
                    String packageName = context.getPackageName();
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
                    userAgent = packageName + "/" + packageInfo.versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                }

                network = new BasicNetwork(new OkHttpStack(new OkHttpClient()));
            }
        } else {
            network = new BasicNetwork(stack);
        }

        return buildQueue(context, network);
    }

    @NonNull
    private static RequestQueue buildQueue(Context context, Network network) {
        // The cache supplier holds the application context rather than the given one, so the queue
        // does not keep a shorter-lived context such as an activity reachable.
        Context appContext = context.getApplicationContext();

        DiskBasedCache.FileSupplier cacheDirProvider = new DiskBasedCache.FileSupplier() {
            private File cacheDir = null;

            @Override
            public File get() {
                // The cache directory is resolved on the first call and the same File is returned
                // after that.
                if (cacheDir == null) {
                    cacheDir = new File(appContext.getCacheDir(), CACHE_DIR_NAME);
                }
                return cacheDir;
            }
        };
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDirProvider), network);
        // Started before returning, so callers can add requests at once without calling start.
        queue.start();

        return queue;
    }

    /**
     * 创建并返回一个新的请求队列
     *
     * @param context 上下文环境
     * @return 新创建的请求队列
     */
    @NonNull
    public static RequestQueue newDefaultQueue(Context context) {
        return newRequestQueue(context, null);
    }

    /**
     * 返回一个自定义的已启动请求队列
     *
     * @param context 上下文环境
     * @param stack   网络堆栈
     * @return 自定义的已启动请求队列
     */
    @Deprecated
    @NonNull
    public static RequestQueue newLegacyQueue(Context context, HttpStack stack) {
        // A null legacy stack takes the same default choice as newDefaultQueue.
        if (stack == null) {
            return newRequestQueue(context, null);
        }

        return buildQueue(context, new BasicNetwork(stack));
    }
}
