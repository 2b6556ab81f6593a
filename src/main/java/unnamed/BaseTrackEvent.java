package unnamed;

/**
 * 神策事件属性对象的基类：子类用 AutoSensorsField 标出各属性的名字。
 */
public class BaseTrackEvent {
}
