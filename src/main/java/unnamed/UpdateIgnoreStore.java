/*
 * Keeps, in SharedPreferences, the update versions the user chose to ignore, stored as a single
 * List.toString() string. Entries are parsed back into strings on every read.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UpdateIgnoreStore {
    private static final String PREFS_NAME = "update_preference";

    /**
     * The version is compared as a string. A duplicate causes no write.
     */
    public static void addIgnoredVersion(int version) {
        List<String> list = getIgnoredVersions();
        boolean isExist = list.contains(String.valueOf(version));
        if (!isExist) {
            list.add(String.valueOf(version));
            getPrefs()
                    .edit()
                    .putString("ignoreVersions", list.toString())
                    .apply();
        }
    }

    private static SharedPreferences getPrefs() {
        return AppUtils3.getApplication()
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static List<String> getIgnoredVersions() {
        String ignoreVersions = getPrefs()
                .getString("ignoreVersions", "");
        if (TextUtils.isEmpty(ignoreVersions)) {
            return new ArrayList<>();
        }
        // Worked example: "[3, 5]" becomes "3, 5", then the split gives ["3", "5"].
        String replace = ignoreVersions.replace("[", "").replace("]", "");
        // List.toString() separates entries with ", "
        String[] split = replace.split(",\\s*");
        // Wrapped in an ArrayList so addIgnoredVersion can append to the result; the list from
        // Arrays.asList alone is fixed-size.
        return new ArrayList<String>(Arrays.asList(split));
    }
}
