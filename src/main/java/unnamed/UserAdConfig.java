package unnamed;

/**
 * 应用的用户信息里广告位配置要用的部分：激活时刻（毫秒）。由 ComponentManager 的 UserProvider.getUserInfo 提供。
 */
public class UserAdConfig {
    public long activateTime;
}
