package unnamed;

import android.app.Application;

/**
 * 由 ComponentRegistry 创建、启动时初始化的 SDK 服务的基类；不需要初始化的服务沿用这里的空初始化。
 */
public abstract class BaseAdManager implements ApiEventHandler {

    @Override
    public void init(Application application) {
    }
}
