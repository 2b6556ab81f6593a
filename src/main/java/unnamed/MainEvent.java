package unnamed;

/**
 * 发给主页面的粘性事件（EventBusIndex 里 MainActivity 的订阅）。
 */
public class MainEvent {
}
