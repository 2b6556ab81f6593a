/*
 * Keeps a static registry of handler classes by key and turns them, once, into initialized
 * ApiEventHandler instances. register only records classes. initAll creates each one through its
 * no-argument constructor, calls init with the application and stores it under the same key. get
 * then looks instances up by a class's canonical name, so it finds a handler only if it was
 * registered under that name and survived initAll.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * 组件注册类，用于管理和初始化ApiEventHandler实例
 */
public class ComponentRegistry {

    /**
     * 用于存储组件类的映射
     */
    private static final Map<String, Class<?>> pendingClasses = new HashMap<>();
    /**
     * 用于存储ApiEventHandler实例的映射
     */
    private static final Map<String, ApiEventHandler> instances = new HashMap<>();

    /**
     * 注册一个组件类
     *
     * @param key            组件的唯一标识
     * @param componentClass 组件的类
     */
    public static void register(String key, Class<?> componentClass) {
        long startTime = System.currentTimeMillis();
        // A second registration with the same key replaces the earlier class; classes registered
        // after instances exist are never instantiated, because initAll then returns early.
        pendingClasses.put(key, componentClass);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763122L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 初始化所有注册的组件
     *
     * @param application 应用上下文
     */
    public static void initAll(Application application) {
        long startTime = System.currentTimeMillis();
        // 如果已经初始化过，则直接返回
        if (!instances.isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252763121L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }

        // 遍历所有注册的组件类
        for (Map.Entry<String, Class<?>> entry : pendingClasses.entrySet()) {
            String key = entry.getKey();
            Class<?> componentClass = entry.getValue();
            ApiEventHandler instance = null;

            // 尝试通过反射创建组件实例
            try {
                // Fails for classes without an accessible no-argument constructor or that are not
                // ApiEventHandler; such classes are logged and skipped, leaving instance null.
                instance = (ApiEventHandler) componentClass.newInstance();
            } catch (Exception e) {
                DebugLogger.logWarning(null, StringDecoder.decode(new byte[] {}, new byte[] {})
                        + componentClass + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            // 如果成功创建组件实例，则初始化并存入instances映射中
            if (instance != null) {
                instance.init(application);
                instances.put(key, instance);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763121L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 获取指定类型的组件实例
     *
     * @param componentClass 要获取的组件类
     * @param <T>            组件类型，必须实现ApiEventHandler接口
     * @return 组件实例，如果找不到则返回null
     */
    @Nullable
    public static <T extends ApiEventHandler> T get(Class<T> componentClass) {
        long startTime = System.currentTimeMillis();
        // 获取组件实例，并进行类型转换
        T instance = (T) instances.get(componentClass.getCanonicalName());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763122L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return instance;
    }

}
