/*
 * Immutable event carrying one boolean flag fixed at construction.
 */
package unnamed;

public class StickyFlagEvent {

    public final boolean enabled;

    public StickyFlagEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
