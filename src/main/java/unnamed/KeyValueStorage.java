/*
 * Opens MMKV stores whose id is a prefix derived from the current process name followed by the
 * caller's file id. The prefix is computed on the first call and kept in a static field for later
 * calls. Both methods print their elapsed time when it exceeds a fixed threshold.
 */
package unnamed;

import com.blankj.utilcode.util.ProcessUtils;
import com.tencent.mmkv.MMKV;

public class KeyValueStorage {

    private static String processName;

    public static MMKV getMmkv(String fileNameId) {
        long start = System.currentTimeMillis();
        // Must run before the id is built, or processName is still null and the id would begin
        // with "null".
        initProcessName();
        MMKV mmkv = MMKV.mmkvWithID(processName + fileNameId);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252763127L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mmkv;
    }

    /**
     * Builds the MMKV id prefix from the current process name, only once.
     */
    private static void initProcessName() {
        long start = System.currentTimeMillis();
        if (null != processName) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252763127L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String currentProcessName = ProcessUtils.getCurrentProcessName();
        // A process name without the decoded substring gives an empty prefix, so the id equals the
        // file id alone.
        if (!currentProcessName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            processName = "";
        } else {
            // replaceAll treats its first argument as a regular expression; a decoded suffix is
            // then appended.
            processName = currentProcessName.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            processName += StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252763127L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
