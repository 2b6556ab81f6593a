/*
 * Base for tasks carrying an update config and an ad route; bind fills both fields and dispatch
 * hands them to ActivityRouter.
 */
package unnamed;

import android.app.Activity;

public abstract class ActivityTask {
    public UpdateInfo config;
    public AdConfig route;

    public final void dispatch() {
        ActivityRouter.getInstance().open(this.config, this.route);
    }

    public abstract DownloadListener createResult(UpdateInfo config, Activity activity);

    /**
     * Returns this so it can chain into dispatch, which would otherwise pass null fields.
     */
    public final ActivityTask bind(AdConfig route, UpdateInfo config) {
        this.config = config;
        this.route = route;
        return this;
    }
}
