/*
 * Holds one shared AdSettings object, readable and writable through a single UserSession instance.
 */
package unnamed;

/**
 * 持有全局AdSettings实例的单例
 */
public class UserSession {
    /**
     * Public and not synchronized; it is null until setUserInfo or a direct assignment sets it.
     */
    public AdSettings userInfo;

    public static class SingletonHolder {
        // 静态实例
        private static final UserSession INSTANCE = new UserSession();

        // 私有构造函数，防止外部实例化
        private SingletonHolder() {
        }

        // 提供一个全局访问点，返回唯一的实例
        public static UserSession getInstance() {
            return INSTANCE;
        }
    }

    // 私有构造函数，防止外部实例化
    private UserSession() {
    }

    // 提供一个全局访问点，返回唯一的实例
    private static final UserSession instance = SingletonHolder.getInstance();

    /**
     * This method and SingletonHolder.getInstance return the same object, because the static field
     * is filled from the holder.
     */
    public static UserSession getInstance() {
        return instance;
    }

    public void setUserInfo(AdSettings userBean) {
        this.userInfo = userBean;
    }

    public AdSettings getUserInfo() {
        return userInfo;
    }
}
