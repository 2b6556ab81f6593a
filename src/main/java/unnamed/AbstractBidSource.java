/*
 * The base class for server clients. It keeps a context and the secondary request queue fetched
 * once at construction, builds endpoint URLs from the host, the subclass's service name and a path
 * through DeviceInfo.buildSignature, and creates request builders. Subclasses only have to supply
 * getServiceName.
 */
package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;

/**
 * 服务器接口客户端的基类：服务器地址（启动时设置的 serverHost）、服务路径、带时间戳的请求地址与请求构建。
 */
public abstract class AbstractBidSource {

    public final Context context;
    public final RequestQueue requestQueue;

    public AbstractBidSource(Context context) {
        this.context = context;
        this.requestQueue = RequestQueueManager.getSecondaryQueue(context);
    }

    /**
     * 服务路径，接在服务器地址之后。
     */
    public abstract String getServiceName();

    /**
     * 服务器地址。
     */
    public String getHost() {
        // Read on every call, so a host changed after construction is picked up by the next URL.
        return AppCore.getServerHost();
    }

    /**
     * 接口地址：服务器地址 + 服务路径 + 接口路径，带上请求时刻。
     */
    public String buildUrl(String path) {
        // getHost and getServiceName are called each time, so subclass overrides of either affect
        // every URL built here.
        return DeviceInfo.buildSignature(getHost(), getServiceName(), path);
    }

    public RequestHelper.RequestBuilder2 newRequest() {
        return RequestHelper.createBuilder(context);
    }
}
