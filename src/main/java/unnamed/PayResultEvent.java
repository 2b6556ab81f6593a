package unnamed;

/**
 * 微信支付结果事件（经 EventBus 发出）：结果码（0 成功、1 取消、2 失败、3 其他）与说明。
 */
public class PayResultEvent {
    public int code;
    public String message;
}
