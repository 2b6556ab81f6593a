/*
 * Declares a keyed store of CacheEntry records, each holding raw bytes, header tags, string
 * metadata and timestamps with separate hard and soft expiry; get may return null when the key has
 * no entry.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public interface AdRequestConfig {

    class CacheEntry {
        public byte[] data;

        public String key;

        public long expireTime;

        public long maxExpireTime;

        public long softExpireTime;

        public long lastModified;

        public List<NameValueHeader> tags;

        /**
         * Starts as an empty immutable map, so readers need no null check unless it is reassigned.
         */
        public Map<String, String> metadata = Collections.emptyMap();

        public boolean isExpiredNow() {
            return isExpired(System.currentTimeMillis());
        }

        public boolean isSoftExpired(long now) {
            return softExpireTime < now;
        }

        public boolean isSoftExpiredNow() {
            return isSoftExpired(System.currentTimeMillis());
        }

        /**
         * Strict comparison: with expireTime 1000, now 1000 is not yet expired but now 1001 is;
         * isSoftExpired follows the same rule with softExpireTime.
         */
        public boolean isExpired(long now) {
            return expireTime < now;
        }
    }

    @Nullable
    CacheEntry get(String key);

    void setRemoteFlag(String key, boolean isRemote);

    void put(String key, CacheEntry entry);

    void initialize();

    void remove(String key);

    void clear();
}
