/*
 * Startup task whose init fetches the ComponentManager singleton's startup component and
 * initializes it; BaseInitTask receives the Application.
 */
package unnamed;

import android.app.Application;

import com.syvetor.basis.componentprovider.ComponentManager;

public class ComponentInitTask extends BaseInitTask {
    public ComponentInitTask(Application application) {
        super(application);
    }

    @Override
    public void init() {
        ComponentManager.Companion.getInstance().getStartupComponent().initialize();
    }
}
