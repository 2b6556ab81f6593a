/*
 * Plain holder with public mutable fields and no logic.
 */
package unnamed;

import com.yao.guang.base.beans.UserInfo;

/**
 * 配置项里的子配置：是否启用、有效时长，以及随配置下发的用户信息。
 */
public class SubConfig {
    public boolean enabled;
    public long ttl;
    public UserInfo userInfo;
}
