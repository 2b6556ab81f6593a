package unnamed;

import android.content.Context;

/**
 * Factory that creates a component from a context.
 */
public abstract class ComponentFactory<P extends PlayerBase> {
    public abstract P create(Context context);
}
