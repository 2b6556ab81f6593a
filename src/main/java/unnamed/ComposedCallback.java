package unnamed;

/**
 * 细粒度复合回调
 *
 */
public interface ComposedCallback extends RefreshCallback, CompleteCallback {
}
