package unnamed;

/**
 * 统计回调（StatsCallback）中的事件信息。
 */
public class EventInfo {
}
