/*
 * Wraps cleanup work into Runnables: one runs a step and then its cleanup whatever the outcome,
 * and the other closes two Closeables in order while reporting the first failure.
 */
package unnamed;

import java.io.Closeable;

/** 用于创建扫尾的函数。 */
public final class Cleanups {
    private Cleanups() {
    }

    /**
     * 添加一个扫尾步骤到现有的Runnable中。扫尾在现有的逻辑完成后运行或者抛出异常后运行。
     */
    public static Runnable runWithCleanup(final Runnable existing, final Runnable cleanup) {
        return new Runnable() {
            @Override
            public void run() {
                // This records whether existing finished normally, so the finally block knows
                // whether an exception is already propagating.
                boolean doneExisting = false;
                try {
                    existing.run();
                    doneExisting = true;
                } finally {
                    if (!doneExisting) {
                        // Here existing has thrown: cleanup still runs, but its own failure is
                        // swallowed so the caller sees the original exception.
                        try {
                            cleanup.run();
                        } catch (Throwable t) {
                            // 忽略异常，保留原始异常
                        }
                    } else {
                        // When existing succeeded, a failure in cleanup propagates to the caller.
                        cleanup.run();
                    }
                }
            }
        };
    }

    /**
     * 返回一个Runnable，如果可能的话将关闭两个Closeable。
     */
    public static Runnable closeBoth(final Closeable closeable1, final Closeable closeable2) {
        return new Runnable() {
            @Override
            public void run() {
                try {
                    closeable1.close();
                } catch (Throwable t) {
                    // closeable2 is still closed when closeable1 fails; its errors are dropped and
                    // the first failure is rethrown, with checked exceptions wrapped in
                    // RuntimeException.
                    try {
                        closeable2.close();
                    } catch (Throwable t2) {
                        // 忽略异常
                    }

                    if (t instanceof RuntimeException) {
                        throw (RuntimeException) t;
                    } else if (t instanceof Error) {
                        throw (Error) t;
                    } else {
                        throw new RuntimeException(t);
                    }
                }
                // This is reached only when closeable1 closed without error; a failure here is
                // rethrown the same way.
                try {
                    closeable2.close();
                } catch (Throwable t) {
                    if (t instanceof RuntimeException) {
                        throw (RuntimeException) t;
                    } else if (t instanceof Error) {
                        throw (Error) t;
                    } else {
                        throw new RuntimeException(t);
                    }
                }
            }
        };
    }
}
