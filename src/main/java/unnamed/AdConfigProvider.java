/*
 * Supplies statistics identifiers and the class name of the page whose statistics are recorded.
 */
package unnamed;

import java.util.UUID;

/**
 * SDK 统计所用的配置：每次取得新的会话 id；接收页面统计的页面类名。
 */
public class AdConfigProvider {

    private final String receiverClass;

    public AdConfigProvider(String receiverClass) {
        this.receiverClass = receiverClass;
    }

    public static String getSessionId() {
        // Removing the dashes turns the 36-character random UUID into a 32-character hex string,
        // and every call yields a new id.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** 新的设备 UUID（隐私协议记下的设备标识）。 */
    public static String generateUuid() {
        return UUID.randomUUID().toString();
    }

    /** 统计前台时长的页面类名（完整类名），为空时不统计。 */
    public String getReceiverClass() {
        return receiverClass;
    }
}
