package unnamed;

/**
 * SDK 配置中指定的广告监听类的类型。
 */
public interface AdListenerClassType {
}
