package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.yao.guang.base.log.LogConfigE;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class DebugLoggerTest {

    /**
     * The enabled flag and filter exclusions are static state; reset them so the next test starts
     * disabled with no groups let through.
     */
    @After
    public void tearDown() {
        DebugLogger.setEnabled(false);
        LogFilter.getInstance().setExcludedTags(null);
    }

    /**
     * Each entry is rendered as "priority:message", e.g. Log.INFO is 4, so "4:shown".
     */
    private static List<String> logged(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.type + ":" + item.msg).collect(Collectors.toList());
    }

    @Test
    public void logsByLevelWhenEnabledAndMutesFilteredTags() {
        // Logging is off until setEnabled(true), so this call must leave no trace.
        DebugLogger.logInfo("Home", "not yet");
        assertTrue(logged("Home").isEmpty());

        DebugLogger.setEnabled(true);
        DebugLogger.logInfo("Home", "shown");
        DebugLogger.logWarning("Home", "careful");
        DebugLogger.logError("Home", "failed");
        assertEquals(List.of(Log.INFO + ":shown", Log.WARN + ":careful", Log.ERROR + ":failed"), logged("Home"));

        // tags of the filter's groups stay quiet until their group is let through
        DebugLogger.logInfo("x_AD_LOAD", "muted");
        assertTrue(logged("x_AD_LOAD").isEmpty());
        // Naming a group here lets its tags through; before this call, the AD_LOAD tag was muted.
        LogFilter.getInstance().setExcludedTags(new LogConfigE[]{LogConfigE.AD_LOAD});
        DebugLogger.logInfo("x_AD_LOAD", "let through");
        assertEquals(List.of(Log.INFO + ":let through"), logged("x_AD_LOAD"));
    }

    @Test
    public void writesItsLogFiles() throws Exception {
        DebugLogger.setEnabled(true);
        DebugLogger.logInfoToFile("Home", "to the file", true);
        // appDir is used as the log file's own path, not as a directory.
        File appLog = new File(AppConstants.StorageDirs.appDir);
        // The file is written off the test thread; poll for up to 50 × 20 ms = 1 s until it has
        // content.
        for (int i = 0; i < 50 && appLog.length() == 0; i++) {
            Thread.sleep(20);
        }
        String line = new String(Files.readAllBytes(appLog.toPath()), StandardCharsets.UTF_8);
        // App log lines end in CRLF, whereas the per-tag writer below ends its line with a bare
        // LF.
        assertTrue(line.contains("Home") && line.endsWith("to the file\r\n"));

        LogFileWriter writer = DebugLogger.forTag("Home");
        writer.append("line");
        File tagLog = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(""), LogFileWriter.getFileName(writer));
        // The per-tag file is created through the main looper, so the looper is idled on every
        // poll.
        for (int i = 0; i < 50 && !tagLog.exists(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("line\n", new String(Files.readAllBytes(tagLog.toPath()), StandardCharsets.UTF_8));
    }
}
