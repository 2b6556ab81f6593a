package unnamed;

/**
 * 网页发来的消息（WebViewUtils.postEvent 经 EventBus 发出）。
 */
public class JsMessageEvent {

    /** 消息类型 */
    public final int type;
    /** 消息内容 */
    public final String message;

    public JsMessageEvent(int type, String message) {
        this.type = type;
        this.message = message;
    }
}
