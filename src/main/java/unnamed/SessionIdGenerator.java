package unnamed;

import java.util.UUID;

/**
 * 会话 id：生成时刻（十六进制）、前缀与随机串。
 */
public final class SessionIdGenerator {

    private SessionIdGenerator() {
    }

    public static String generate(long time, String prefix) {
        return prefix + Long.toHexString(time) + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    }
}
