package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tencent.mmkv.MMKV;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/**
 * The stores keep what they are given and give it back from a new instance over the same file.
 */
@RunWith(RobolectricTestRunner.class)
public class StoresTest {

    @Test
    public void sharedPrefsStoreKeepsValuesAcrossInstances() {
        // Same name means the same preferences file, so a second instance reads what the first
        // wrote.
        SharedPrefsStore store = new SharedPrefsStore(RuntimeEnvironment.getApplication(), "test_store");
        store.putString("name", "answer");
        store.putLong("time", 42L);
        store.putStringSet("set", Collections.singleton("a"));

        SharedPrefsStore again = new SharedPrefsStore(RuntimeEnvironment.getApplication(), "test_store");
        assertEquals("answer", again.getString("name"));
        assertEquals(42L, again.getLong("time"));
        assertEquals(Collections.singleton("a"), again.getStringSet("set", null));
        // A missing key returns the given default.
        assertEquals("none", again.getString("missing", "none"));
        assertTrue(again.remove("name"));
        // The one-argument getString gives "" for a removed key.
        assertEquals("", again.getString("name"));
    }

    @Test
    public void mmkvStoresKeepValuesAcrossInstances() {
        MMKV kv = KeyValueStorage.getMmkv("test");
        kv.encode("count", 3);
        kv.encode("flag", true);
        // KeyValueStorage.getMmkv and MmkvFactory.openMmkv with the same id open one store.
        assertEquals(3, MmkvFactory.openMmkv("test").getInt("count", 0));
        assertTrue(MmkvFactory.openMmkv("test").decodeBool("flag"));
        MmkvFactory.openMmkv("test").remove("count");
        assertEquals(-1, KeyValueStorage.getMmkv("test").getInt("count", -1));
        // Another id is a separate store and has no flag entry.
        assertNull(KeyValueStorage.getMmkv("other").decodeString("flag"));

        KvCache.saveAltString("secret");
        KvCache.saveCachedString("token");
        KvCache.saveLongValue(7L);
        assertEquals("secret", KvCache.getPrimaryString());
        assertEquals("token", KvCache.getCachedString());
        // Saving records a time that must be within the last minute.
        assertTrue(System.currentTimeMillis() - KvCache.getLastSavedTime() < 60_000);
        assertEquals(7L, KvCache.getLongValue());
        // Nothing in this run counted a launch.
        assertEquals(0L, AppPrefs.getLaunchCount());
    }

    @Test
    public void mmkvAdCacheKeepsEachValueUnderItsKey() throws Exception {
        // Entries are keyed by the request's key field.
        assertTrue(MmkvAdCache.putValue(new JSONObject().put("key", "a").put("value", "1")));
        assertTrue(MmkvAdCache.putValue(new JSONObject().put("key", "b").put("value", "2")));
        assertEquals("1", MmkvAdCache.getValue(new JSONObject().put("key", "a")));
        MmkvAdCache.removeValue(new JSONObject().put("key", "a"));
        // For a missing key, the request's own value field is returned as the default.
        assertEquals("none", MmkvAdCache.getValue(new JSONObject().put("key", "a").put("value", "none")));
        assertEquals("2", MmkvAdCache.getValue(new JSONObject().put("key", "b")));
    }
}
