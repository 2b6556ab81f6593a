/*
 * Implements AdRequestConfig with every operation doing nothing: writes, removals, clears and flag
 * changes are dropped, and get always returns null, so every lookup misses.
 */
package unnamed;

public class NullKeyValueStore implements AdRequestConfig {
    @Override
    public void initialize() {
    }

    @Override
    public void put(String key, AdRequestConfig.CacheEntry entry) {
    }

    @Override
    public AdRequestConfig.CacheEntry get(String key) {
        return null;
    }

    @Override
    public void remove(String key) {
    }

    @Override
    public void clear() {
    }

    @Override
    public void setRemoteFlag(String key, boolean enabled) {
    }
}
