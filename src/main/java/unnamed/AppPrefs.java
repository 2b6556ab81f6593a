/*
 * Reads and writes app settings kept in three stores. A shared-preferences wrapper holds most
 * boolean, string, int and long values. MMKV, always opened under one id, holds the launch
 * counter, a flag and three strings. A media-store-backed store keeps one int as text. The lazily
 * created singleton also keeps a HashMap of values that live only in memory. Some getters combine
 * sources: isFeatureEnabled checks a component-provider override first and then the stored flag
 * that enableStoredFlag sets, and setStatusAndNotify posts a sticky EventBus event only after that
 * flag is set.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class AppPrefs {
    /**
     * Every MMKV access in this class passes this id to KeyValueStorage.getMmkv, so all MMKV keys
     * here share one store.
     */
    private static final String mmkvId = "app_prefs";
    /**
     * Declared volatile so that the double-checked locking in getInstance never hands another
     * thread a partly constructed object.
     */
    private static volatile AppPrefs instance = null;
    private static final String cachedIntKey = "cached_int";
    private static final String launchCountKey = "launch_count";
    private final String cachedBoolKey = "cached_bool";
    private final String cachedFlagKey = "cached_flag";
    /**
     * Exists only in memory, per instance, and is empty after a process restart. cachedIntKey maps
     * to an Integer and the two flag keys map to Booleans.
     */
    private HashMap<String, Object> cache = new HashMap<>();

    // True when the last character of the device id has an even char code.
    public static boolean isDeviceIdEven(Context context) {
        String safeDeviceId = DeviceInfoCollector.getSafeDeviceId(context);
        // A null or empty id returns false instead of failing on charAt.
        if (TextUtils.isEmpty(safeDeviceId)) {
            return false;
        }
        // The char widens to its code before boxing. The last character '8' (code 56) gives true,
        // while '7' (55) and 'a' (97) give false.
        return Integer.valueOf(safeDeviceId.charAt(safeDeviceId.length() - 1)).intValue() % 2 == 0;
    }

    public static AppPrefs getInstance() {
        if (instance == null) {
            synchronized (AppPrefs.class) {
                // The second check inside the lock stops two threads that both passed the first
                // check from each creating an instance.
                if (instance == null) {
                    instance = new AppPrefs();
                }
            }
        }
        return instance;
    }

    public boolean isSupported() {
        return false;
    }

    /**
     * This returns true until the key is written. No setter for it appears in this class.
     */
    public boolean isStoredFlagEnabled() {
        return SharedPrefsStore.getInstance(AppUtils3.getApplication()).getBoolean("stored_flag_enabled", true);
    }

    public boolean isStoredDisabled() {
        return SharedPrefsStore.getInstance(AppUtils3.getApplication()).getBoolean("stored_disabled", false);
    }

    public static void incrementLaunchCount() {
        MMKV mmkv = KeyValueStorage.getMmkv(mmkvId);
        if (mmkv != null) {
            // An absent count reads as 0, so the first call stores 1. When getMmkv returns null,
            // the increment is dropped silently.
            mmkv.encode(launchCountKey, getLaunchCount() + 1);
        }
    }

    public static long getLaunchCount() {
        MMKV mmkv = KeyValueStorage.getMmkv(mmkvId);
        if (mmkv != null) {
            return mmkv.decodeLong(launchCountKey, 0L);
        }
        return 0L;
    }

    public void saveVisibleSync(boolean z) {
        SharedPrefsStore spStore = SharedPrefsStore.getInstance(AppUtils3.getApplication());
        spStore.putBoolean("visible", z);
        spStore.commit();
    }

    public void saveShownSync(boolean z) {
        SharedPrefsStore spStore = SharedPrefsStore.getInstance(AppUtils3.getApplication());
        spStore.putBoolean("shown", z);
        spStore.commit();
    }

    public void saveActiveSync(boolean z) {
        SharedPrefsStore spStore = SharedPrefsStore.getInstance(AppUtils3.getApplication());
        spStore.putBoolean("active", z);
        spStore.commit();
    }

    public void saveEnabledSync(boolean z) {
        SharedPrefsStore spStore = SharedPrefsStore.getInstance(AppUtils3.getApplication());
        spStore.putBoolean("enabled", z);
        spStore.commit();
    }

    public void setStatusAndNotify(boolean z) {
        SharedPrefsStore spStore = SharedPrefsStore.getInstance(AppUtils3.getApplication());
        spStore.putBoolean("status", z);
        spStore.commit();
        // The status is committed in every case. The sticky post keeps the latest value for
        // subscribers that register later, but it happens only once stored_flag is true.
        if (isStoredFlagSet()) {
            EventBus.getDefault().postSticky(new StickyFlagEvent(z));
        }
    }

    public void enableStoredFlag() {
        SharedPrefsStore spStore = SharedPrefsStore.getInstance(AppUtils3.getApplication());
        spStore.putBoolean("stored_flag", true);
        spStore.commit();
    }

    public boolean isStoredFlagSet() {
        return SharedPrefsStore.getInstance(AppUtils3.getApplication()).getBoolean("stored_flag", false);
    }

    public void saveIntSync(int i) {
        SharedPrefsStore spStore = SharedPrefsStore.getInstance(AppUtils3.getApplication());
        spStore.putInt("saved_int", i);
        spStore.commit();
    }

    public void saveIntAsString(int i) {
        // The int is saved as text in a separate store from saveIntSync's saved_int key, and
        // getStoredIntOrDefault reads it back.
        MediaStoreStorage.getInstance().putString("stored_int", String.valueOf(i));
    }

    @Nullable
    public String getStoredNullableString() {
        return SharedPrefsStore.getInstance(AppUtils3.getApplication()).getString("nullable_string", null);
    }

    public void setPendingString(String str) {
        SharedPrefsStore.getInstance(AppUtils3.getApplication()).putString("pending_string", str);
    }

    public String getStoredText() {
        return SharedPrefsStore.getInstance(AppUtils3.getApplication()).getString("stored_text", "");
    }

    public boolean getMmkvFlag() {
        MMKV mmkv = KeyValueStorage.getMmkv(mmkvId);
        return mmkv.getBoolean("mmkv_flag", false);
    }

    public void setMmkvFlag(boolean z) {
        MMKV mmkv = KeyValueStorage.getMmkv(mmkvId);
        mmkv.encode("mmkv_flag", z);
    }

    public int getCachedInt() {
        // The method returns -1 when the key is absent, maps to null, or holds a non-Integer,
        // since the catch absorbs the ClassCastException. After cacheInt(5), it returns 5.
        if (this.cache.containsKey(cachedIntKey) && this.cache.get(cachedIntKey) != null) {
            try {
                return ((Integer) this.cache.get(cachedIntKey)).intValue();
            } catch (Exception unused) {
                return -1;
            }
        }
        return -1;
    }

    public void saveStringAsync(String str) {
        SharedPrefsStore spStore = SharedPrefsStore.getInstance(AppUtils3.getApplication());
        spStore.putString("stored_string", str);
        // This method writes the same key as saveStringSync but calls apply instead of commit.
        spStore.apply();
    }

    public void saveStringSync(String str) {
        SharedPrefsStore spStore = SharedPrefsStore.getInstance(AppUtils3.getApplication());
        spStore.putString("stored_string", str);
        spStore.commit();
    }

    public boolean hasStoredKey() {
        // It checks only that the key exists, whatever its type or value. isEligibleForPrompt
        // depends on this check.
        return SharedPrefsStore.getInstance(AppUtils3.getApplication()).contains("stored_key");
    }

    public boolean isCompletedFlag() {
        return SharedPrefsStore.getInstance(AppUtils3.getApplication()).getBoolean("completed", false);
    }

    public void saveLongSync(long j) {
        SharedPrefsStore spStore = SharedPrefsStore.getInstance(AppUtils3.getApplication());
        spStore.putLong("stored_long", j);
        spStore.commit();
    }

    public long getStoredLong() {
        return SharedPrefsStore.getInstance(AppUtils3.getApplication()).getLong("stored_long", 0L);
    }

    public boolean isStoredValueDifferent() {
        String value = SharedPrefsStore.getInstance(AppUtils3.getApplication()).getString("stored_value", "");
        // The result is false only when the stored text equals the decoded reference string. Any
        // other stored text gives true.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(value)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        return true;
    }

    public void saveMmkvValue(String str) {
        MMKV mmkv = KeyValueStorage.getMmkv(mmkvId);
        mmkv.encode("mmkv_value", str);
    }

    public String readMmkvValue() {
        MMKV mmkv = KeyValueStorage.getMmkv(mmkvId);
        // MMKV's decodeString returns null when the key was never written, so callers must handle
        // null.
        return mmkv.decodeString("mmkv_value");
    }

    public void saveMmkvText(String str) {
        MMKV mmkv = KeyValueStorage.getMmkv(mmkvId);
        mmkv.encode("mmkv_text", str);
    }

    public String readMmkvText() {
        MMKV mmkv = KeyValueStorage.getMmkv(mmkvId);
        return mmkv.decodeString("mmkv_text");
    }

    public void saveMmkvString(String str) {
        MMKV mmkv = KeyValueStorage.getMmkv(mmkvId);
        mmkv.encode("mmkv_string", str);
    }

    public String readMmkvString() {
        MMKV mmkv = KeyValueStorage.getMmkv(mmkvId);
        return mmkv.decodeString("mmkv_string");
    }

    public int getStoredIntOrDefault() {
        // A missing value gives the default "0", and 0 is then replaced by
        // ConfigKeys.DEFAULT_VALUE, so a saved 0 reads the same as no value. saveIntAsString(3)
        // reads back as 3. Text that is not an integer throws NumberFormatException.
        int parseInt = Integer.parseInt(MediaStoreStorage.getInstance().getString("stored_int", "0"));
        return parseInt == 0 ? ConfigKeys.DEFAULT_VALUE : parseInt;
    }

    public int getStoredCount() {
        // This reads the key that saveIntSync writes, with 0 when it is absent.
        return SharedPrefsStore.getInstance(AppUtils3.getApplication()).getInt("saved_int", 0);
    }

    public boolean needsRefresh() {
        String value = SharedPrefsStore.getInstance(AppUtils3.getApplication()).getString("refresh_date", "");
        String today = DateUtils3.formatDate(new Date());
        // The result is true when no date is stored or today's formatted date is empty. Otherwise
        // it depends on DateUtils3.diffBetween: a result of 56 gives true and 55 gives false.
        return TextUtils.isEmpty(value) || TextUtils.isEmpty(today) || DateUtils3.diffBetween(today, value) > 55;
    }

    public boolean isCachedFlagEnabled() {
        if (this.cache.containsKey(this.cachedFlagKey)) {
            // When the key is absent this returns true, unlike getCachedBoolean, which returns
            // false.
            return ((Boolean) this.cache.get(this.cachedFlagKey)).booleanValue();
        }
        return true;
    }

    public void initStoredValue() {
        SharedPrefsStore spStore = SharedPrefsStore.getInstance(AppUtils3.getApplication());
        String value = spStore.getString("stored_value", "");
        // On the first run the key is seeded and committed at once, so isStoredValueDifferent sees
        // the seeded value straight away.
        if (TextUtils.isEmpty(value)) {
            spStore.putString("stored_value", StringDecoder.decode(new byte[]{}, new byte[]{}));
            spStore.commit();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return;
        }
        // A stored value that matches one decoded string is replaced by another and committed. Any
        // other non-empty value is left as it is.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(value)) {
            spStore.putString("stored_value", StringDecoder.decode(new byte[]{}, new byte[]{}));
            spStore.commit();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public boolean isSwitchOn() {
        return SharedPrefsStore.getInstance(AppUtils3.getApplication()).getBoolean("switch_on", true);
    }

    public boolean isSwitchOff() {
        return SharedPrefsStore.getInstance(AppUtils3.getApplication()).getBoolean("switch_off", false);
    }

    public void cacheInt(int i) {
        this.cache.put(cachedIntKey, Integer.valueOf(i));
    }

    public void cacheFlag(boolean z) {
        // Boolean.valueOf never returns null, so the unboxing in isCachedFlagEnabled cannot see
        // null from this path.
        this.cache.put(this.cachedFlagKey, Boolean.valueOf(z));
    }

    public boolean getCachedBoolean() {
        if (this.cache.containsKey(this.cachedBoolKey)) {
            // A value stored under this key must be a Boolean, or the cast throws
            // ClassCastException.
            return ((Boolean) this.cache.get(this.cachedBoolKey)).booleanValue();
        }
        return false;
    }

    public boolean isFeatureEnabled() {
        // A value supplied by the component provider takes precedence over the stored one.
        Boolean override = ComponentManager.Companion.getInstance().getConfigProvider().getFeatureOverride();
        // A non-null override is returned whatever stored_flag and feature_enabled hold.
        if (override != null) {
            return override.booleanValue();
        }
        // While stored_flag is unset the result is false. Once it is set, feature_enabled decides,
        // and it defaults to true.
        if (isStoredFlagSet()) {
            boolean enabled = SharedPrefsStore.getInstance(AppUtils3.getApplication()).getBoolean("feature_enabled", true);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + enabled;
            return enabled;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        return false;
    }

    public String readStoredString() {
        return SharedPrefsStore.getInstance(AppUtils3.getApplication()).getString("stored_string", "");
    }

    public boolean isEligibleForPrompt() {
        // getInstance() returns the same singleton as this. With stored_key present and an
        // override of false, the result is true. If the feature is enabled, the result is false.
        return getInstance().hasStoredKey() && !getInstance().isFeatureEnabled();
    }
}
