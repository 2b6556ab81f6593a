/*
 * Immutable holder for one boolean flag fixed at construction.
 */
package unnamed;

public class Toggle {
	  private final boolean enabled;

	  public Toggle(boolean enabled) {
	    this.enabled = enabled;
	  }

	  public boolean getEnabled() {
	    return enabled;
	  }

	}
