/*
 * Immutable pair of content id and sub-channel id sent with a content feed request.
 */
package unnamed;

/**
 * 内容信息流的请求：内容 id 与百度子渠道 id。
 */
public class InfoRequest {

    public final String contentId;
    public final String subChannelId;

    public InfoRequest(String contentId, String subChannelId) {
        this.contentId = contentId;
        this.subChannelId = subChannelId;
    }
}
