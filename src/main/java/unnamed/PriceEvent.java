/*
 * Carries one price value in a public field that can be changed.
 */
package unnamed;

/**
 * 出价事件：一层加载链报上来的最高价（竞价组据此更新底价）。
 */
public class PriceEvent {

    public double price;

    public PriceEvent(double price) {
        this.price = price;
    }
}
