/*
 * Report payload adding three string fields that fastjson reads and writes under the snake_case
 * names in the JSONField annotations.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class FeedbackResult extends ReportBean{
    @JSONField(name = "error_type")
    public String errorType;

    @JSONField(name = "result_info")
    public String resultInfo;

    @JSONField(name = "adpos_id")
    public String adposId;
}
