/*
 * Contract for a settings store; the interface fixes only the method shapes, and what entries,
 * flag and timestamp mean is up to its implementations.
 */
package unnamed;

import java.util.Set;

/**
 * 设置存储：字符串集合、开关、字符串值和时间戳。
 */
public interface SettingsApi {

    boolean containsEntry(String value);

    void addEntry(String entry);

    boolean isEnabled();

    int countNewEntries(Set<String> latestBatch);

    void saveStringSet(Set<String> entries);

    void recordTimestamp();

    void setFlag(boolean newState);

    String getString();
}
