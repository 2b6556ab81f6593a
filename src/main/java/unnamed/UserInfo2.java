/*
 * Plain data holder for a user record mapped by fastjson. Each public field is bound to the JSON
 * key named in its annotation, and keys absent from the input leave fields at their Java defaults.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class UserInfo2 {

    @JSONField(name = "userId")
    public String userId;

    @JSONField(name = "headImgUrl")
    public String headImgUrl;

    @JSONField(name = "phoneId")
    public String phoneId;

    @JSONField(name = "ctime")
    public long ctime;

    @JSONField(name = "accessToken")
    public String accessToken;

    @JSONField(name = "prdId")
    public String prdId;

}
