/*
 * Base for a startup task that keeps the Application for its subclasses' init work.
 */
package unnamed;

import android.app.Application;

/**
 * 应用启动时执行的初始化任务。
 */
public abstract class BaseInitTask {

    protected final Application application;

    public BaseInitTask(Application application) {
        this.application = application;
    }

    public abstract void init();
}
