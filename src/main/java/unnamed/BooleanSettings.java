/*
 * A read-write on/off switch whose setter also returns a boolean to the caller.
 */
package unnamed;

/**
 * 可读写的开关设置。
 */
public interface BooleanSettings {

    boolean isEnabled();

    boolean setEnabled(boolean enabled);
}
