/*
 * Component factory that creates a new MediaPlayerWrapper for a given context. The static create()
 * returns a new factory on each call.
 */
package unnamed;

import android.content.Context;

public class ImmersiveBarFactory extends ComponentFactory<MediaPlayerWrapper> {

    public static ImmersiveBarFactory create() {
        return new ImmersiveBarFactory();
    }

    @Override
    public MediaPlayerWrapper create(Context context) {
        return new MediaPlayerWrapper(context);
    }
}
