/*
 * Adapts a single abstract create(Context) method to PlayerFactory's createPlayer, so subclasses
 * only implement create.
 */
package unnamed;

import android.content.Context;

import xyz.doikki.videoplayer.player.AbstractPlayer;
import xyz.doikki.videoplayer.player.PlayerFactory;

/**
 * Factory that creates a component from a context.
 */
public abstract class ComponentFactory<P extends AbstractPlayer> extends PlayerFactory<P> {
    public abstract P create(Context context);

    @Override
    public P createPlayer(Context context) {
        return create(context);
    }
}
