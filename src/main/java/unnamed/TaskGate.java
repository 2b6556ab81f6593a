package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 初始化门闩工具
 * <p>
 * 用于在多步骤初始化流程中，通过 Key 注册控制异步任务的执行顺序。
 * 例如：只有所有注册的 Key 都被移除后，被延迟的 Runnable 才会执行。
 * </p>
 */
public class TaskGate {

    // 注册的 Key 列表
    private final List<String> registeredKeys = new CopyOnWriteArrayList<>();
    // 延迟执行的任务列表（任务在 keys 全部移除后执行）
    private final List<Runnable> pendingTasks = new CopyOnWriteArrayList<>();
    // 状态变化监听器列表
    private final List<StateListener2<Boolean>> stateListeners = new CopyOnWriteArrayList<>();

    // 当前状态（通过 setEnabled 设置并通知监听器）
    private boolean enabled;

    /**
     * 静态内部类实现单例模式
     * <p>
     * 该方式保证初始化过程为线程安全，且延迟加载。
     * </p>
     */
    public static class SingletonHolder {
        private static final TaskGate instance = new TaskGate();

        private SingletonHolder() { }

        /**
         * 获取单例 TaskGate 实例
         * @return TaskGate 单例实例
         */
        public static TaskGate getInstance() {
            return instance;
        }
    }

    /**
     * 获取单例实例
     * <p>
     * 静态方法，供外部快速获取唯一实例。
     * </p>
     * @return TaskGate 单例实例
     */
    public static TaskGate getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * 私有构造函数，防止外部通过 new 创建
     */
    private TaskGate() { }

    /**
     * 注册一个 Key
     * <p>
     * 当至少注册了一个 Key 时，未注册 Key 的任务将会被延迟执行，直到所有注册的 Key 被移除。
     * </p>
     * @param key 注册的 Key（为 null 或重复时忽略）
     */
    public void register(String key) {
        TaskExecutor.execute(() -> this.registerKey(key), false);
    }

    /**
     * 注销一个 Key
     * <p>
     * 注销后，如果没有其他注册的 Key，延迟任务将会被执行。
     * </p>
     * @param key 注销的 Key
     */
    public void unregister(String key) {
        TaskExecutor.execute(() -> this.onKeyRemoved(key), false);
    }

    /**
     * 提交一个任务，按 key 判断立即执行还是延迟执行
     * <p>
     * 如果当前没有注册任何 key，或传入的 key 已注册，则任务立即执行。
     * 否则任务会等到所有注册的 key 被注销后才执行。
     * </p>
     * @param key 任务对应的 Key（用来判断是否可以立即执行）
     * @param action 待执行的任务逻辑
     */
    public void runWhenReady(String key, Runnable action) {
        TaskExecutor.execute(() -> this.runOrDefer(key, action), false);
    }

    /**
     * 添加状态监听器
     * <p>
     * 当调用 setEnabled() 时会通知所有状态监听器。
     * </p>
     * @param listener 状态变化监听器
     */
    public void addStateListener(StateListener2<Boolean> listener) {
        if (listener != null) stateListeners.add(listener);
    }

    /**
     * 移除状态监听器
     * @param listener 要移除的监听器
     */
    public void removeStateListener(StateListener2<Boolean> listener) {
        if (listener != null) stateListeners.remove(listener);
    }

    /**
     * 设置当前状态，并通知所有状态监听器
     * @param enabled 新的状态
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        for (StateListener2<Boolean> listener : stateListeners) {
            listener.onResult(this.enabled);
        }
    }

    /**
     * 返回当前状态
     * @return 最近一次通过 setEnabled() 设置的值
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * 注册一个 Key，使其被锁定。
     * @param key 要注册的 Key
     */
    private void registerKey(String key) {
        if (key == null) return;
        if (registeredKeys.contains(key)) return;
        registeredKeys.add(key);
    }

    /**
     * 延迟或者直接执行传入的任务。
     * @param key 任务对应的 Key
     * @param action 要执行的任务
     */
    private void runOrDefer(String key, Runnable action) {
        // 已有注册的 Key 且当前 Key 不在其中时，任务延迟到所有 Key 移除后执行
        if (!registeredKeys.isEmpty() && !registeredKeys.contains(key)) {
            pendingTasks.add(action);
            return;
        }
        action.run();
    }

    /**
     * 当某个 Key 被注销后内部逻辑触发。
     * <p>
     * 如果所有 Key 都被移除，即可执行所有延迟任务。
     * </p>
     * @param key 注销的 Key
     */
    private void onKeyRemoved(String key) {
        registeredKeys.remove(key); // 从列表中移除 Key

        // 当所有 Key 都已处理完毕，执行延迟的任务
        if (registeredKeys.isEmpty()) {
            for (Runnable task : pendingTasks) {
                task.run();
            }
            pendingTasks.clear();
        }
    }
}
