/*
 * A SourceInfoStorage that keeps nothing: put and release do nothing, and get always returns null.
 */
package unnamed;

public class EmptySourceInfoStorage implements SourceInfoStorage {
    @Override
    public void put(String url, SourceInfo sourceInfo) {
    }

    @Override
    public SourceInfo get(String url) {
        return null;
    }

    @Override
    public void release() {
    }
}
