/*
 * Event object that carries the applied ad config; its field may be null.
 */
package unnamed;

/**
 * EventBus 事件：全局广告配置已应用（没有配置时为 null）。
 */
public class ConfigEvent {
    public final AdCacheSource config;

    public ConfigEvent(AdCacheSource config) {
        this.config = config;
    }
}
