/*
 * Static helpers that read and write single values in a SharedPrefsStore: a flag, a count, an
 * interval and several timestamps. Each call opens a new store with a decoded file name and key,
 * so calls share data only through the decoded names they pass. checkDailyReset compares the last
 * sync time with now under a decoded date pattern. When they differ, or nothing is stored, it
 * calls refreshAll, which writes the flag as false and then stamps the time through
 * updateTimestamp. Count helpers build on readCount. Every method times its own work and prints
 * the elapsed value only above a fixed limit.
 */
package unnamed;

import android.content.Context;

import java.text.SimpleDateFormat;

public class StoreTasks {
    /**
     * Writes the flag first and the timestamp second; checkDailyReset always passes false here.
     */
    public static void refreshAll(Context context, boolean flag) {
        long startTime = System.currentTimeMillis();
        new SharedPrefsStore(context,
                StringDecoder.decode(new byte[]{},
                        new byte[]{})
        ).putBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}), flag
        );
        updateTimestamp(context); // 随后写入当前时间戳
        long endTime = System.currentTimeMillis(); // 结束计时
        long total = endTime - startTime; // 计算总耗时
        // Elapsed milliseconds are printed with a decoded suffix only above this limit; every
        // method below closes with the same check.
        if (total > 1706252762618L) {
            System.out.println(total + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    // 保存当前时间戳
    public static void saveTimestamp(Context context) {
        // Same shape as updateTimestamp and saveSyncTime; only the decoded names they pass tell
        // them apart.
        long startTime = System.currentTimeMillis();
        // 写入当前系统时间
        new SharedPrefsStore(context,
                StringDecoder.decode(new byte[]{}, new byte[]{})).putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis()
        );
        long endTime = System.currentTimeMillis(); // 结束计时
        long total = endTime - startTime; // 计算总耗时
        if (total > 1706252762618L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 读取保存的时间戳
    public static long readTimestamp(Context context) {
        long startTime = System.currentTimeMillis();
        // getLong takes no default here, so SharedPrefsStore decides what a missing key returns.
        long ts = new SharedPrefsStore(context, StringDecoder.decode(new byte[]{}, new byte[]{})).getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis(); // 结束计时
        long total = endTime - startTime; // 计算总耗时

        if (total > 1706252762618L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ts;
    }

    // 写入当前时间戳
    public static void updateTimestamp(Context context) {
        long startTime = System.currentTimeMillis();
        // 写入当前系统时间
        new SharedPrefsStore(context,
                StringDecoder.decode(new byte[]{},
                        new byte[]{})
        ).putLong(StringDecoder.decode(new byte[]{},
                new byte[]{}), System.currentTimeMillis()
        );
        long endTime = System.currentTimeMillis(); // 结束计时
        long total = endTime - startTime; // 计算总耗时
        if (total > 1706252762618L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 读取保存的时间戳
    public static long readLastSync(Context context) {
        long startTime = System.currentTimeMillis();
        long ts = new SharedPrefsStore(
                context,
                StringDecoder.decode(new byte[]{},
                        new byte[]{})
        ).getLong(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        long endTime = System.currentTimeMillis(); // 结束计时
        long total = endTime - startTime; // 计算总耗时
        if (total > 1706252762618L) {
            System.out.println(total + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return ts;
    }

    // 记录当前时刻
    public static void saveSyncTime(Context context) {
        long startTime = System.currentTimeMillis();
        // 写入当前系统时间
        new SharedPrefsStore(
                context, StringDecoder.decode(new byte[]{},
                new byte[]{})
        ).putLong(StringDecoder.decode(new byte[]{},
                new byte[]{}), System.currentTimeMillis());
        long endTime = System.currentTimeMillis(); // 结束计时
        long total = endTime - startTime; // 计算总耗时
        if (total > 1706252762618L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 读取保存的计数
    public static int readCount(Context context) {
        long startTime = System.currentTimeMillis(); // 开始计时
        // As with getLong above, the result for a key never written comes from SharedPrefsStore.
        int n = new SharedPrefsStore(context, StringDecoder.decode(new byte[]{}, new byte[]{})).getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis(); // 结束计时
        long total = endTime - startTime; // 计算总耗时
        if (total > 1706252762618L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return n;
    }

    // 未保存过时间，或格式化后与当前时间不一致时，调用 refreshAll
    public static void checkDailyReset(Context context) {
        long startTime = System.currentTimeMillis(); // 开始计时
        long lastTime = readLastSync(context);
        // Any value of zero or below counts as never saved, which covers both a missing entry read
        // as 0 and a negative stored value.
        if (lastTime <= 0) { // 从未保存过时间
            refreshAll(context, false);
        } else {
            try {
                // The formatter is built per call from a decoded pattern. An invalid pattern
                // throws, and the catch below then skips the reset.
                SimpleDateFormat sdf = new SimpleDateFormat(
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                // 格式化后比较
                String s1 = sdf.format(lastTime);
                String s2 = sdf.format(System.currentTimeMillis());
                if (!s1.equals(s2)) {
                    refreshAll(context, false);
                }
            } catch (Exception ignored) {
            }
        }
        long endTime = System.currentTimeMillis(); // 结束计时
        long total = endTime - startTime; // 计算总耗时
        if (total > 1706252762618L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 计数减一
    public static void decrementCount(Context context) {
        long startTime = System.currentTimeMillis(); // 开始计时
        // Two separate store calls: read, then write the value minus one. A count of 0 becomes -1,
        // and isEmpty still reports it as empty. Integer.MIN_VALUE would wrap to
        // Integer.MAX_VALUE.
        writeCount(context, readCount(context) - 1);
        long endTime = System.currentTimeMillis(); // 结束计时
        long total = endTime - startTime; // 计算总耗时
        if (total > 1706252762619L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static long readMaxTime(Context context) {
        long startTime = System.currentTimeMillis(); // 开始计时
        SharedPrefsStore store = new SharedPrefsStore(context,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        long ts = store.getLong(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // Clamps a negative stored value to 0, for example -5 becomes 0, so callers see zero or a
        // positive time.
        long e1 = Math.max(ts, 0);
        long endTime = System.currentTimeMillis(); // 结束计时
        long total = endTime - startTime; // 计算总耗时
        if (total > 1706252762618L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return e1;
    }

    public static int hoursSince(Context context) {
        long startTime = System.currentTimeMillis(); // 开始计时
        long lastTime = readMaxTime(context);
        // Nothing stored, or a clamped value, gives 0 hours rather than hours since the epoch.
        if (lastTime <= 0) {
            long endTime = System.currentTimeMillis(); // 结束计时
            long total = endTime - startTime; // 计算总耗时
            if (total > 1706252762618L) {
                System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        long nowTime = System.currentTimeMillis();
        long diff = nowTime - lastTime;
        // Integer division truncates toward zero. For example, 7,199,999 ms gives 1 hour. If the
        // clock moved back, -1,800,000 ms gives 0, while -3,600,000 ms gives -1.
        int hours = (int) (diff / 1000 / 3600);
        long endTime = System.currentTimeMillis(); // 结束计时
        long total = endTime - startTime; // 计算总耗时
        if (total > 1706252762618L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hours;
    }

    // 读取标志
    public static boolean readFlag(Context context) {
        long startTime = System.currentTimeMillis(); // 开始计时
        SharedPrefsStore store = new SharedPrefsStore(
                context,
                StringDecoder.decode(new byte[]{},
                        new byte[]{})
        );
        // Returns false when the key has never been written.
        boolean flag = store.getBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}), false);
        long endTime = System.currentTimeMillis(); // 结束计时
        long total = endTime - startTime; // 计算总耗时
        if (total > 1706252762618L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    // 写入计数
    public static void writeCount(Context context, int n) {
        long startTime = System.currentTimeMillis(); // 开始计时
        new SharedPrefsStore(context, StringDecoder.decode(new byte[]{}, new byte[]{})).putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), n);
        long endTime = System.currentTimeMillis(); // 结束计时
        long total = endTime - startTime; // 计算总耗时
        if (total > 1706252762618L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 未保存过时间戳时写入当前时间
    public static void initIfExpired(Context context) {
        long startTime = System.currentTimeMillis();
        SharedPrefsStore store = new SharedPrefsStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long ts = store.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Writes only when the stored value is zero or below. A positive timestamp is kept however
        // old it is.
        if (ts <= 0)
            store.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        long endTime = System.currentTimeMillis(); // 结束计时
        long total = endTime - startTime; // 计算总耗时
        if (total > 1706252762618L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static int readInterval(Context context) {
        long startTime = System.currentTimeMillis();
        SharedPrefsStore store = new SharedPrefsStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        int interval = store.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Zero, negative or missing values fall back to 86400. For example, a stored -3 reads back
        // as 86400.
        if (interval <= 0)
            interval = 86400;
        long endTime = System.currentTimeMillis(); // 结束计时
        long total = endTime - startTime; // 计算总耗时
        if (total > 1706252762618L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return interval;
    }

    public static void writeInterval(Context context, int interval) {
        long startTime = System.currentTimeMillis();
        SharedPrefsStore store = new SharedPrefsStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Stores any int, including 0 or negatives; readInterval later maps those to 86400.
        store.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), interval);
        long endTime = System.currentTimeMillis(); // 结束计时
        long total = endTime - startTime; // 计算总耗时
        if (total > 1706252762618L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean isEmpty(Context context) {
        long startTime = System.currentTimeMillis(); // 开始计时
        // Based only on the count: 0 and every negative count count as empty, for example after
        // decrementCount has taken it below zero.
        boolean flag = readCount(context) <= 0;
        long endTime = System.currentTimeMillis(); // 结束计时
        long total = endTime - startTime; // 计算总耗时
        if (total > 1706252762619L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    public static long readLastValue(Context context) {
        long startTime = System.currentTimeMillis();
        SharedPrefsStore store = new SharedPrefsStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Raw stored long, with no clamping, unlike readMaxTime.
        long ts = store.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis(); // 结束计时
        long total = endTime - startTime; // 计算总耗时
        if (total > 1706252762618L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ts;
    }
}
