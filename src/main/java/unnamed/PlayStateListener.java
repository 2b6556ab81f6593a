package unnamed;

/**
 * 动画视图播放状态的监听（AnimatedViewHost.setStateListener）。
 */
public interface PlayStateListener {
}
