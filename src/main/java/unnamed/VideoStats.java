/*
 * fastjson data holder for video start and end times plus an ecpm string, with JSON keys fixed to
 * the field names.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class VideoStats {

    @JSONField(name = "startVideoTimes")
    public long startVideoTimes;
    @JSONField(name = "endVideoTimes")
    public long endVideoTimes;
    @JSONField(name = "ecpm")
    public String ecpm;

    @Override
    public String toString() {
        // Joins the three fields between decoded labels and closes with a quote and a brace.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + startVideoTimes + StringDecoder.decode(new byte[]{}, new byte[]{}) + endVideoTimes + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + '\'' +
                '}';
    }
}
