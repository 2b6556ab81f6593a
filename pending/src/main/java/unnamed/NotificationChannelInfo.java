package unnamed;

/**
 * 通知渠道：渠道 id 与名称。
 */
public class NotificationChannelInfo {

    public final String channelId;
    public final String channelName;

    public NotificationChannelInfo(String channelId, String channelName) {
        this.channelId = channelId;
        this.channelName = channelName;
    }
}
