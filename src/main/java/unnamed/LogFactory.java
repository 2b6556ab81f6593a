/*
 * Singleton that hands out one LogcatPrinter as an ErrorCallback3, forwarding each call to the
 * printer's log method.
 */
package unnamed;

/**
 * 默认的日志格式：原样输出到 logcat（LogcatPrinter）。
 */
public final class LogFactory {

    private static final LogFactory INSTANCE = new LogFactory();

    private final Logger printer = new LogcatPrinter();

    private LogFactory() {
    }

    public static LogFactory getInstance() {
        return INSTANCE;
    }

    public ErrorCallback3 getErrorCallback() {
        return printer::log;
    }
}
