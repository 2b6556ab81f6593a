/*
 * Decides whether a checked version should be offered; accept may throw.
 */
package unnamed;

/**
 * 判断检查到的版本是否需要更新。
 */
public abstract class UpdateFilter {
    public abstract boolean accept(UpdateInfo updateInfo) throws Exception;
}
