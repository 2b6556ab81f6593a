package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.sun.net.httpserver.HttpServer;
import com.syvetor.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** 更新与下载：检查、对话框、下载校验、安装、系统下载、FileDownloader 任务。 */
@RunWith(RobolectricTestRunner.class)
public class DownloadUpdateTest {
    /**
     * 10000 bytes from a fixed seed (7), so the content and its MD5 are the same on every run.
     */
    private static final byte[] APK = new byte[10000];
    /**
     * Callbacks arrive on server and download threads, so the list is synchronized.
     */
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());
    private final CountDownLatch release = new CountDownLatch(1);
    /**
     * Written on the test thread and read on server threads; null makes /update.json answer 404.
     */
    private volatile String updateJson;
    private HttpServer server;
    private String base;
    private Application app;

    static {
        new Random(7).nextBytes(APK);
    }

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // FileProvider 按授权名缓存目录，而每个测试的目录不同
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // Port 0 lets the system pick a free port; the real port is read after start().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/update.json", ex -> {
            byte[] body = updateJson == null ? new byte[0] : updateJson.getBytes("UTF-8");
            // A length of -1 tells HttpServer there is no body, which pairs with the 404.
            ex.sendResponseHeaders(updateJson == null ? 404 : 200, updateJson == null ? -1 : body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.createContext("/app.apk", ex -> {
            ex.sendResponseHeaders(200, APK.length);
            ex.getResponseBody().write(APK);
            ex.close();
        });
        // 先发一半，等测试放行后再发另一半
        server.createContext("/slow.apk", ex -> {
            // A one-byte range probe gets 206 with a Content-Range total of 8192, the size the
            // full response declares.
            if ("bytes=0-0".equals(ex.getRequestHeaders().getFirst("Range"))) {
                ex.getResponseHeaders().add("Content-Range", "bytes 0-0/8192");
                ex.sendResponseHeaders(206, 1);
                ex.getResponseBody().write(APK, 0, 1);
                ex.close();
                return;
            }
            // Declares 8192 bytes but sends 4096 and flushes, then waits up to 20 s for release.
            // The test sees progress stuck at 4096, and write failures after a cancel are ignored.
            ex.sendResponseHeaders(200, 8192);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(APK, 0, 4096);
                out.flush();
                release.await(20, TimeUnit.SECONDS);
                out.write(APK, 4096, 4096);
            } catch (Exception ignored) {
            }
        });
        // A cached pool keeps the blocked slow.apk handler from stalling other requests.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        // Releasing first lets a blocked handler finish before the server stops.
        release.countDown();
        server.stop(0);
    }

    @Test
    public void checkAcceptsOnlyANewerVersionThatIsNotIgnoredUnlessForced() {
        // Each check reports "start" first, then exactly one result: an update, "none" or "error".
        AdConfig config = AdConfig.create().setUrl(base + "/update.json").setCallback(new Recorder());
        updateJson = json(2, false);
        config.check();
        waitFor(() -> events.contains("update:2.0"));
        assertEquals("start", events.get(0));

        // Version code 0 is not newer, so the result is "none".
        updateJson = json(0, false);
        assertEquals("none", checkAgain(config));

        // An ignored version gives "none" unless the update is forced.
        UpdateIgnoreStore.addIgnoredVersion(2);
        updateJson = json(2, false);
        assertEquals("none", checkAgain(config));
        updateJson = json(2, true);
        assertEquals("update:2.0", checkAgain(config));

        // A 404 from the update URL is reported as "error".
        updateJson = null;
        assertEquals("error", checkAgain(config));
    }

    @Test
    public void updateDialogShowsTheVersionAndItsButtonsIgnoreOrCancel() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AdConfig config = AdConfig.create().setUrl(base + "/update.json").setCallback(new Recorder());
        updateJson = json(2, false);
        AlertDialog dialog = showDialog(config);
        String message = shadowOf(dialog).getMessage().toString();
        // The message begins with the version name and ends with updateContent.
        assertTrue(message.startsWith("2.0") && message.endsWith("fixes"));
        // The neutral button ignores the version, which is stored under its version code as "2".
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(events.contains("ignore:2.0"));
        assertEquals(List.of("2"), UpdateIgnoreStore.getIgnoredVersions());

        updateJson = json(3, false);
        showDialog(config).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(events.contains("cancel"));

        events.clear();
        updateJson = json(3, true);
        AlertDialog forced = showDialog(config);
        // On a forced update, the negative button must not report a cancel.
        forced.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse("a forced update has no cancel", events.contains("cancel"));
        activity.finish();
    }

    @Test
    public void downloadWritesTheApkHandsItToTheInstallerAndDeletesItWhenTheMd5DoesNotMatch() throws Exception {
        // With a matching MD5, the file is named after the version name in the external cache dir.
        File apk = download(md5(APK));
        assertEquals(new File(app.getExternalCacheDir(), "2.0"), apk);
        assertArrayEquals(APK, Files.readAllBytes(apk.toPath()));
        // handed to the installer through the FileProvider
        Intent install = shadowOf(app).getNextStartedActivity();
        assertNotNull(install);
        // The installer gets a content URI from the FileProvider, not a file path, and must be
        // granted read access.
        assertEquals(Uri.parse("content://com.syvetor.answer/external_cache/2.0"), install.getData());
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // A mismatched MD5 deletes the downloaded file; it has the same name, so apk points at it.
        download("0123");
        assertFalse(apk.exists());
    }

    @Test
    public void downloadHelperEnqueuesASystemDownloadAndInstallsItWhenComplete() {
        DownloadHelper.getInstance(app).downloadInBackground("game", base + "/app.apk", "com.example.game", false);
        // "download" is the download service's context name.
        ShadowDownloadManager dm = shadowOf((DownloadManager) app.getSystemService("download"));
        waitFor(() -> dm.getRequestCount() == 1);
        // The request id is not returned here, so ids 0–99 are scanned for it.
        long id = 0;
        while (dm.getRequest(id) == null && id < 100) {
            id++;
        }
        DownloadManager.Request request = dm.getRequest(id);
        assertEquals(Uri.parse(base + "/app.apk"), shadowOf(request).getUri());

        // The completion broadcast must carry the same id for the helper to start the install.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        ShadowLooper.idleMainLooper();
        Intent install = shadowOf(app).getNextStartedActivity();
        assertNotNull(install);
        assertEquals("content", install.getData().getScheme());
        assertTrue(install.getData().getPath().endsWith("/game"));
    }

    @Test
    public void registryAndBridgeStartTrackAndStopAFileDownloaderTask() throws Exception {
        FileDownloader.setup(app);
        // Robolectric hands the separate-process service to bindService in this same process.
        FileDownloadService service = Robolectric.setupService(FileDownloadService.SeparateProcessService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FileDownloadService.SeparateProcessService.class), service.onBind(new Intent()));
        DownloadManager2.getInstance().bindService(app, null);
        waitFor(() -> DownloadManager2.getInstance().isConnected());

        String path = new File(app.getCacheDir(), "slow.apk").getAbsolutePath();
        // The free-space check needs stats for the cache dir: 1000 blocks total, free and
        // available.
        ShadowStatFs.registerStats(app.getCacheDir(), 1000, 1000, 1000); // 下载前检查剩余空间
        DownloadTask task = new DownloadTask(base + "/slow.apk", path);
        TaskRegistry<DownloadTask> registry = new TaskRegistry<>();
        registry.add(task);
        task.start();

        DownloaderBridge bridge = new DownloaderBridge();
        // Exactly 4096 bytes means the first half has arrived and the server is held; the total of
        // 8192 comes from the declared length.
        waitFor(() -> bridge.getSoFarBytes(task.getId()) == 4096);
        assertEquals(8192, bridge.getTotalBytes(task.getId()));
        waitFor(() -> bridge.checkStatus(task.getId(), path) == FileDownloadStatus.progress);

        // Cancelling removes the task from the registry and leaves it paused, not finished.
        registry.cancel(task.getId());
        assertFalse(registry.contains(task.getId()));
        waitFor(() -> bridge.checkStatus(task.getId(), path) == FileDownloadStatus.paused);
    }

    /**
     * Returns the second event, the check's result, after "start".
     */
    private String checkAgain(AdConfig config) {
        events.clear();
        config.check();
        waitFor(() -> events.size() == 2);
        return events.get(1);
    }

    /**
     * Waits for a dialog object different from the latest one before the check, compared by
     * reference.
     */
    private AlertDialog showDialog(AdConfig config) {
        AlertDialog before = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        config.check();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private File download(String md5) {
        events.clear();
        UpdateInfo info = new UpdateInfo();
        info.setUrl(base + "/app.apk");
        info.setVersionName("2.0");
        info.setMd5(md5);
        Recorder recorder = new Recorder();
        ActivityRouter.getInstance().open(info, AdConfig.create().setDownloadListener(recorder));
        // Ends on either outcome; on "error", recorder.file may stay unset.
        waitFor(() -> events.contains("error") || events.stream().anyMatch(e -> e.startsWith("complete")));
        return recorder.file;
    }

    /**
     * The version name is always "2.0", so update events read "update:2.0" even for version code
     * 3; neutralEnabled is true so the ignore button exists.
     */
    private static String json(int versionCode, boolean force) {
        return "{\"url\":\"/app.apk\",\"versionCode\":" + versionCode + ",\"versionName\":\"2.0\","
                + "\"updateContent\":\"fixes\",\"forceUpdate\":" + force + ",\"neutralEnabled\":true}";
    }

    private static String md5(byte[] data) throws Exception {
        // %032x keeps leading zeros and signum 1 keeps the digest non-negative, so a digest whose
        // first byte is 0x0a still starts with "0a".
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
    }

    /**
     * Idles until the condition holds, for up to 10 s; an interrupt fails the test instead of
     * being swallowed.
     */
    private static void waitFor(BooleanSupplier condition) {
        try {
            assertTrue("timed out", UserAccountTest.idleUntil(condition, 10_000));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** 记下检查与下载回调。 */
    private class Recorder implements LoadCallback3, DownloadListener {
        File file;

        @Override public void onFinish() { events.add("start"); }
        @Override public void onProgress(UpdateInfo info) { events.add("update:" + info.getVersionName()); }
        @Override public void onStart2() { events.add("none"); }
        @Override public void onError2(Throwable throwable) { events.add("error"); }
        @Override public void onCancel() { events.add("cancel"); }
        @Override public void onSuccess(UpdateInfo info) { events.add("ignore:" + info.getVersionName()); }
        @Override public void onStart() { }
        @Override public void onProgress(long progress, long max) { }
        @Override public void onComplete(File file) { this.file = file; events.add("complete"); }
        @Override public void onError(Throwable error) { events.add("error"); }
    }
}
