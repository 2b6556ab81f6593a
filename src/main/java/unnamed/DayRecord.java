/*
 * Data holder read and written by fastjson, with each field bound to the JSON key named in its
 * annotation.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class DayRecord {
    @JSONField(name = "firstDay")
    public Integer firstDay;
    @JSONField(name ="firstTime")
    public Integer firstTime;
    @JSONField(name ="lastLetter")
    public String lastLetter;
}
