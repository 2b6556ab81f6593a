/*
 * A static holder for a logged-out flag and an optional error reporter, both set by another
 * module; reportError forwards only while a reporter is registered.
 */
package unnamed;

/**
 * 广告 SDK 对账户模块（user-account）的两处依赖：是否已注销（调试检查用）与错误上报。
 * 账户模块在启动时设置；未设置时视为未注销、错误不上报。
 */
public final class AccountHooks {

    /** 把错误上报给后端（账户模块的 ConfigManager.reportError）。 */
    public interface ErrorReporter {
        void reportError(int errorCode, String errorMsg);
    }

    /**
     * Both fields are volatile, so a value set on one thread is visible to reads on other threads.
     */
    private static volatile boolean loggedOut;
    private static volatile ErrorReporter errorReporter;

    private AccountHooks() {
    }

    public static boolean isLoggedOut() {
        return loggedOut;
    }

    public static void setLoggedOut(boolean value) {
        loggedOut = value;
    }

    public static void setErrorReporter(ErrorReporter reporter) {
        errorReporter = reporter;
    }

    public static void reportError(int errorCode, String errorMsg) {
        // Copied to a local, so a concurrent setErrorReporter(null) between the check and the call
        // cannot cause a NullPointerException.
        ErrorReporter reporter = errorReporter;
        // With no reporter, the error is dropped without any output.
        if (reporter != null) {
            reporter.reportError(errorCode, errorMsg);
        }
    }
}
