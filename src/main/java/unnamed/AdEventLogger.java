/*
 * Writes diagnostic lines about ad loaders, configuration, request data, error codes and SDK setup
 * to DebugLogger, but only while AppCore.isDebugMode() is true; in every method the non-debug
 * branch returns before any message is built. Each method records a start time, builds its message
 * from fixed text pieces supplied by StringDecoder.decode plus its own arguments, and chooses
 * DebugLogger.logInfo or logError from its flags or from looked-up state. The only shared state is
 * the static loggedIds set, which logAdOnce fills lazily so that a loader key is reported once.
 * logSdkStatus additionally schedules two delayed checks on TaskExecutor after writing its own
 * lines.
 */
package unnamed;

import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;

/**
 * All members are static, so callers use the class directly; methods are independent of one
 * another except that logAdOnce reads and writes loggedIds.
 */
public class AdEventLogger {

    // Keys of loaders that have already been logged once
    public static HashSet<String> loggedIds;

    /**
     * Wraps the caller's message between two fixed pieces and logs it at info level under a fixed
     * tag; a null message is still logged, because Java string concatenation renders it as "null".
     */
    public static void logText(String message) {
        long timestamp = System.currentTimeMillis();
        // Debug gate shared by every method: when debug mode is off the method returns here, so no
        // StringDecoder or DebugLogger call is made.
        if (!AppCore.isDebugMode()) {
            long duration = System.currentTimeMillis() - timestamp;
            if (duration > 1706252762630L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + message + StringDecoder.decode(new byte[]{}, new byte[]{});
        DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), logMessage);
        long duration2 = System.currentTimeMillis() - timestamp;
        if (duration2 > 1706252762630L) {
            System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs a single fixed info line that takes no arguments.
     */
    public static void logBasic() {
        long timestamp = System.currentTimeMillis();
        if (!AppCore.isDebugMode()) {
            long duration = System.currentTimeMillis() - timestamp;
            if (duration > 1706252762630L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long duration2 = System.currentTimeMillis() - timestamp;
        if (duration2 > 1706252762630L) {
            System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the caller's message and, when available, the title of the loader's ad info, all in one
     * info line.
     */
    public static void logLoader(String message, AdLoader loader) {
        long timestamp = System.currentTimeMillis();
        if (!AppCore.isDebugMode()) {
            long duration = System.currentTimeMillis() - timestamp;
            if (duration > 1706252762630L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + message + StringDecoder.decode(new byte[]{}, new byte[]{});
        AdLoader adLoader = loader;
        // Both the loader and its getAdInfo() result must be non-null before getTitle() is read;
        // if either is null the line ends after the message's closing piece. getAdInfo() is called
        // twice, so both calls must return the same non-null object.
        if (adLoader != null && adLoader.getAdInfo() != null) {
            logMessage += StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdInfo().getTitle();
        }
        DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), logMessage);
        long duration2 = System.currentTimeMillis() - timestamp;
        if (duration2 > 1706252762630L) {
            System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports one of two fixed outcomes: info when the caller's flag is true or AccountHooks
     * reports a logged-out state, error otherwise. For example, isConfigLogged false with
     * isLoggedOut() false gives the error line.
     */
    public static void logConfigState(boolean isConfigLogged) {
        long timestamp = System.currentTimeMillis();
        if (!AppCore.isDebugMode()) {
            long duration = System.currentTimeMillis() - timestamp;
            if (duration > 1706252762629L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Because of short-circuit evaluation, AccountHooks.isLoggedOut() is only queried when
        // isConfigLogged is false.
        if (isConfigLogged || AccountHooks.isLoggedOut()) {
            DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            DebugLogger.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long duration2 = System.currentTimeMillis() - timestamp;
        if (duration2 > 1706252762629L) {
            System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes up to two independent info lines: one for logText when TextUtils.isEmpty reports it
     * non-empty (null and "" both count as empty), and one for adData when it is non-null. With
     * both missing, nothing is logged.
     */
    public static void logRequest(TaskInfo adData, String logText) {
        long timestamp = System.currentTimeMillis();
        if (!AppCore.isDebugMode()) {
            long duration = System.currentTimeMillis() - timestamp;
            if (duration > 1706252762630L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!TextUtils.isEmpty(logText)) {
            DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + logText);
        }
        if (adData != null) {
            // Name and code come first, then the whole adData object is appended through its
            // toString(), so that output appears verbatim at the end of the line.
            DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adData.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adData.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + adData);
        }
        long duration2 = System.currentTimeMillis() - timestamp;
        if (duration2 > 1706252762630L) {
            System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs an error code with the caller's botCode and a suffix chosen from the code: 183002
     * builds a suffix that depends on the configured network mode, 183004 uses one fixed suffix,
     * and every other code gets an empty suffix.
     */
    public static void logErrorCode(int errorCode, String botCode) {
        long timestamp = System.currentTimeMillis();
        if (!AppCore.isDebugMode()) {
            long duration = System.currentTimeMillis() - timestamp;
            if (duration > 1706252762630L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String suffix = "";
        // For 183002 AppCore.getConfig() is dereferenced, so it must return a non-null config; the
        // middle piece depends on whether getNetworkMode() equals 1 or any other value.
        if (errorCode == 183002) {
            suffix = StringDecoder.decode(new byte[]{}, new byte[]{}) + (AppCore.getConfig().getNetworkMode() == 1 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (errorCode == 183004) {
            suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // Example: errorCode 183004 with botCode "x" produces fixed text, 183004, fixed text, "x",
        // then the 183004 suffix; a null botCode is rendered as "null".
        DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + botCode + suffix);
        long duration2 = System.currentTimeMillis() - timestamp;
        if (duration2 > 1706252762630L) {
            System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds one info line for an ad position: the id, the strategy id from the cached
     * PositionConfigBean when one exists, the caller's message, then at most one hint chosen by
     * which text the message contains.
     */
    public static void logPosition(String positionId, String message) {
        long timestamp = System.currentTimeMillis();
        if (!AppCore.isDebugMode()) {
            long duration = System.currentTimeMillis() - timestamp;
            if (duration > 1706252762630L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{});
        // AdCacheStore is looked up by positionId; a null result only drops the strategy-id part
        // and does not stop logging.
        PositionConfigBean positionConfig = AdCacheStore.getPositionConfig(positionId);
        if (positionConfig != null) {
            logMessage += StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfig.getStgId();
        }
        String logMessage2 = logMessage + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
        // message must be non-null here, since contains() is called on it. The else-if chain is
        // ordered, so a message matching several groups receives only the hint of the first
        // matching group, and a message matching none gets no hint.
        if (message.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            logMessage2 += StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (message.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || message.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || message.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            logMessage2 += StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (message.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || message.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            logMessage2 += StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (message.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            logMessage2 += StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), logMessage2);
        long duration2 = System.currentTimeMillis() - timestamp;
        if (duration2 > 1706252762630L) {
            System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the caller's message wrapped in fixed text at info level, built directly in the logInfo
     * call; as with logText, null is rendered as "null".
     */
    public static void logSimple(String message) {
        long timestamp = System.currentTimeMillis();
        if (!AppCore.isDebugMode()) {
            long duration = System.currentTimeMillis() - timestamp;
            if (duration > 1706252762630L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + message + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long duration2 = System.currentTimeMillis() - timestamp;
        if (duration2 > 1706252762630L) {
            System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports each loader key at most once: the key is recorded in loggedIds before logging, and
     * later calls with the same key return early without output.
     */
    public static void logAdOnce(AbstractLoader loader) {
        long timestamp = System.currentTimeMillis();
        if (!AppCore.isDebugMode()) {
            long duration = System.currentTimeMillis() - timestamp;
            if (duration > 1706252762630L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The set is created before the null-loader check, so even a call with a null loader
        // initialises it; non-debug calls never reach this point and leave it null.
        if (loggedIds == null) {
            loggedIds = new HashSet<>();
        }
        // A null loader produces no output and records nothing.
        if (loader == null) {
            long duration3 = System.currentTimeMillis() - timestamp;
            if (duration3 > 1706252762630L) {
                System.out.println(duration3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // HashSet accepts a null element, so a loader whose getKey() returns null is also reported
        // only once.
        if (loggedIds.contains(loader.getKey())) {
            long duration4 = System.currentTimeMillis() - timestamp;
            if (duration4 > 1706252762630L) {
                System.out.println(duration4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // Adding before the registry lookup means that if the lookup or logging fails, the key is
        // already marked and will not be retried. Example: two calls with key "k" give one log
        // line, on the first call.
        loggedIds.add(loader.getKey());
        AdSourceRegistry.VersionInfo versionInfo = AdSourceRegistry.getCurrentVersion(loader.getKey());
        // The version name from AdSourceRegistry is preferred; loader.getName() is used only when
        // getCurrentVersion returns null for the key.
        DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (versionInfo != null ? versionInfo.getVersionName() : loader.getName()));
        long duration5 = System.currentTimeMillis() - timestamp;
        if (duration5 > 1706252762630L) {
            System.out.println(duration5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the message wrapped in fixed text, at info level when isActive is true and at error
     * level otherwise, using a different template for each case.
     */
    public static void logSwitch(String message, boolean isActive) {
        long timestamp = System.currentTimeMillis();
        if (!AppCore.isDebugMode()) {
            long duration = System.currentTimeMillis() - timestamp;
            if (duration > 1706252762630L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (isActive) {
            DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + message + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            DebugLogger.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + message + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long duration2 = System.currentTimeMillis() - timestamp;
        if (duration2 > 1706252762630L) {
            System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * When enabled, logs an info line ending with AppCore.getAppVersion(); when disabled, logs a
     * fixed error line that does not read the version.
     */
    public static void logDeviceInfo(boolean isEnabled) {
        long timestamp = System.currentTimeMillis();
        if (!AppCore.isDebugMode()) {
            long duration = System.currentTimeMillis() - timestamp;
            if (duration > 1706252762630L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (isEnabled) {
            DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + AppCore.getAppVersion());
        } else {
            DebugLogger.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long duration2 = System.currentTimeMillis() - timestamp;
        if (duration2 > 1706252762630L) {
            System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Maps six ad type codes (5, 6, 7, 10, 10029, 10030) to fixed labels; any other code leaves
     * the label empty, so only the number appears.
     */
    public static void logAdType(int adType, String adName, boolean isError, boolean isSuccess) {
        long timestamp = System.currentTimeMillis();
        if (!AppCore.isDebugMode()) {
            long duration = System.currentTimeMillis() - timestamp;
            if (duration > 1706252762630L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String adTypeName = "";
        if (5 == adType) {
            adTypeName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (6 == adType) {
            adTypeName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (7 == adType) {
            adTypeName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (10 == adType) {
            adTypeName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (10029 == adType) {
            adTypeName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (10030 == adType) {
            adTypeName = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // isError is tested first, so isError true with isSuccess true still logs an error;
        // isSuccess only selects info when isError is false, and with both false a third,
        // error-level template is used.
        if (isError) {
            DebugLogger.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + adTypeName + StringDecoder.decode(new byte[]{}, new byte[]{}) + adName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (isSuccess) {
            DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + adTypeName + StringDecoder.decode(new byte[]{}, new byte[]{}) + adName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            DebugLogger.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + adTypeName + StringDecoder.decode(new byte[]{}, new byte[]{}) + adName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long duration2 = System.currentTimeMillis() - timestamp;
        if (duration2 > 1706252762630L) {
            System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Dumps SDK setup for a config: a header, a network/test-mode status line, a display-name and
     * channel line, a cache line and a channel-id comparison, then schedules two delayed health
     * checks. A null config returns before anything is logged or scheduled.
     */
    public static void logSdkStatus(AdSourceConfig sdkConfig) {
        long timestamp = System.currentTimeMillis();
        if (!AppCore.isDebugMode()) {
            long duration = System.currentTimeMillis() - timestamp;
            if (duration > 1706252762629L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (sdkConfig == null) {
            long duration2 = System.currentTimeMillis() - timestamp;
            if (duration2 > 1706252762629L) {
                System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The status text combines two independent choices, network mode equal to 1 or not and
        // test mode on or off, giving four possible combinations.
        String status = StringDecoder.decode(new byte[]{}, new byte[]{}) + (sdkConfig.getNetworkMode() == 1 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})) + (sdkConfig.isTestMode() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only the combination of network mode 1 with test mode off is logged as info; any other
        // pair, for example mode 1 with test mode on, goes to logError with an extra suffix.
        if (sdkConfig.getNetworkMode() == 1 && !sdkConfig.isTestMode()) {
            DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
        } else {
            DebugLogger.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), status + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String channelName = AppCore.getChannelName();
        // The channel name is read once and used twice: it is printed, and a trailing piece is
        // appended unless it equals one fixed value, in which case an empty string is appended.
        DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + sdkConfig.getDisplayName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + channelName + (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channelName) ? "" : StringDecoder.decode(new byte[]{}, new byte[]{})));
        // Reports whether the config's isUseCache() flag is on, choosing one of two fixed pieces.
        DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (sdkConfig.isUseCache() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
        String channelId = DeviceInfo.getChannelId();
        String androidId = AppCore.getChannelName();
        // DeviceInfo.getChannelId() must return non-null, since equals() is called on it; a
        // mismatch with AppCore.getChannelName() logs both values as an error, and a match logs
        // the id at info level.
        if (!channelId.equals(androidId)) {
            DebugLogger.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + channelId + StringDecoder.decode(new byte[]{}, new byte[]{}) + androidId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + channelId);
        }
        // After 5000 ms, logs an error if StandardManager.isEnabled(0) is false; the task does not
        // recheck debug mode, and each logSdkStatus call schedules its own copy.
        TaskExecutor.postDelayed(() -> {
            long timestamp1 = System.currentTimeMillis();
            if (!StandardManager.isEnabled(0)) {
                DebugLogger.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long duration3 = System.currentTimeMillis() - timestamp1;
            if (duration3 > 1706252762630L) {
                System.out.println(duration3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, 5000L);
        // After 60000 ms, logs an error if AdPreloadManager reports that preloading is not running
        // at that moment; like the 5-second check it runs once per logSdkStatus call.
        TaskExecutor.postDelayed(() -> {
            long timestamp1 = System.currentTimeMillis();
            if (!AdPreloadManager.getInstance().isPreloadRunning()) {
                DebugLogger.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long duration3 = System.currentTimeMillis() - timestamp1;
            if (duration3 > 1706252762630L) {
                System.out.println(duration3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, 60000L);
        long duration3 = System.currentTimeMillis() - timestamp;
        if (duration3 > 1706252762630L) {
            System.out.println(duration3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the prefix in one info line, followed by the ad data's code and name when adData is
     * non-null, or by an empty string when it is null.
     */
    public static void logAdInfo(String prefix, TaskInfo adData) {
        long timestamp = System.currentTimeMillis();
        if (!AppCore.isDebugMode()) {
            long duration = System.currentTimeMillis() - timestamp;
            if (duration > 1706252762630L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adData != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + adData.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adData.getName() : ""));
        long duration2 = System.currentTimeMillis() - timestamp;
        if (duration2 > 1706252762630L) {
            System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
