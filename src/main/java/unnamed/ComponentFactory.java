package unnamed;

import android.content.Context;

import xyz.doikki.videoplayer.player.AbstractPlayer;

/**
 * Factory that creates a component from a context.
 */
public abstract class ComponentFactory<P extends AbstractPlayer> {
    public abstract P create(Context context);
}
