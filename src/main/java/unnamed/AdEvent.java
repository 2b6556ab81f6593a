/*
 * Event passed from a load chain to the bidding groups observing it; only the type is fixed, and
 * price, manager and detail are set afterwards.
 */
package unnamed;

/**
 * 加载链（{@link AdLoaderManager2}）发给观察它的竞价组（{@link AdLoadManager#update}）的事件。
 */
public class AdEvent {

    /** 事件类型 */
    public final String type;
    /** 出价（结束事件带上这一层的最高价） */
    public double price;
    /** 发出事件的加载链 */
    public AdLoaderManager2 manager;
    /** 附带说明 */
    public String detail;

    public AdEvent(String type) {
        this.type = type;
    }
}
