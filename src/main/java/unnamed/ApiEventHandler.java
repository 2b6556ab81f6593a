/*
 * Contract for a component that is initialized with the Application.
 */
package unnamed;

import android.app.Application;

/**
 * 由 ComponentRegistry 创建并在应用启动时初始化的组件。
 */
public interface ApiEventHandler {

    void init(Application application);
}
