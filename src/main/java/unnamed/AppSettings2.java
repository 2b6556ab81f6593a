/*
 * Keeps process-wide settings behind a single instance. A string set, a formatted timestamp and a
 * string are read from and written to SharedPrefsStore for the application, and each write is
 * followed by apply. A boolean flag lives only in an in-memory map and is lost when the process
 * ends. Every key is produced by a StringDecoder call at the moment of use.
 */
package unnamed;

import com.syvetor.basis.utils.date.DateStyle;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 设置存储：字符串集合、字符串值和时间戳保存在 SpStore 中，
 * 开关状态只缓存在内存里。
 */
public class AppSettings2 implements SettingsApi {


  /**
   * Filled only by setFlag, so isEnabled reports true until setFlag runs in this process.
   */
  private Map<String, Boolean> cache = new HashMap<>();

  private AppSettings2() {
  }

  /**
   * The nested class is initialized on the first getInstance call, and JVM class initialization
   * creates INSTANCE once.
   */
  public static class SingletonHolder {
    private static final AppSettings2 INSTANCE = new AppSettings2();

    private SingletonHolder() {
    }

    public static AppSettings2 getInstance() {
      return INSTANCE;
    }
  }

  public static AppSettings2 getInstance() {
    return SingletonHolder.getInstance();
  }

  private boolean getBooleanOrDefault(String key, boolean defaultValue) {
    if (!cache.containsKey(key)) {
      return defaultValue;
    } else {
      if (cache.get(key) == null) {
        return defaultValue;
      }
    }
    return cache.get(key);
  }

  @Override
  public boolean containsEntry(String value) {
    return SharedPrefsStore.getInstance(AppUtils3.getApplication()).getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet<String>()).contains(value);
  }

  @Override
  public void addEntry(String entry) {
    SharedPrefsStore prefs = SharedPrefsStore.getInstance(AppUtils3.getApplication());
    // Copies the stored set into a new HashSet before adding, so the set instance returned by the
    // store is not modified.
    Set<String> knownEntries2 = new HashSet<>(prefs.getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet<String>()));
    knownEntries2.add(entry);
    prefs.putStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), knownEntries2);
    prefs.apply();
  }

  @Override
  public boolean isEnabled() {
    return getBooleanOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
  }

  @Override
  public int countNewEntries(Set<String> latestBatch) {
    SharedPrefsStore prefs = SharedPrefsStore.getInstance(AppUtils3.getApplication());
    Set<String> knownEntries2 = prefs.getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet<String>());
    if (latestBatch != null) {
      // Mutates the caller's set: for latest {a,b,c} and stored {b}, latestBatch becomes {a,c} and
      // 2 is returned.
      latestBatch.removeAll(knownEntries2);
      return latestBatch.size();
    }
    return 0;
  }

  @Override
  public void saveStringSet(Set<String> entries) {
    if (entries == null) {
      return;
    }
    SharedPrefsStore prefs = SharedPrefsStore.getInstance(AppUtils3.getApplication());
    // Replaces the whole stored set rather than merging into it.
    prefs.putStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), entries);
    prefs.apply();
  }

  @Override
  public void recordTimestamp() {
    SharedPrefsStore prefs = SharedPrefsStore.getInstance(AppUtils3.getApplication());
    // Uses ServerClock2's time, not the device clock.
    prefs.putString(
        StringDecoder.decode(new byte[]{}, new byte[]{}),
        DateUtils3.format(new Date(ServerClock2.getInstance().currentTimeMillis()),
            DateStyle.YYYY_MM_DD_HH_MM_SS
        )
    );
    prefs.apply();
  }

  @Override
  public void setFlag(boolean newState) {
    cache.put(StringDecoder.decode(new byte[]{}, new byte[]{}), newState);
  }

  @Override
  public String getString() {
    SharedPrefsStore prefs = SharedPrefsStore.getInstance(AppUtils3.getApplication());
    // Returns an empty string when nothing is stored.
    return prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
  }


}
