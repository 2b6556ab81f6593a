/*
 * Abstract condition tested against an UpdateInfo, with separate enabled and readiness checks.
 */
package unnamed;

public abstract class AdCondition {
    // 判断是否满足条件
    public abstract boolean matches(UpdateInfo updateInfo);
    // 判断是否启用
    public abstract boolean isEnabled();
    // 判断是否准备好
    public abstract boolean isReady();
}
