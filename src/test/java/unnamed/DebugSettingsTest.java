package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.database.Cursor;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.answer.web.VideoQuanWebView;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.main.MainActivity;
import com.yao.guang.debugtools.model.subitem.DebugModelItemEditFac;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 调试设置（MediaStoreStorage，存在相册里的一个属性文件，Robolectric 的 FakeMediaProvider 代替系统的媒体库）：
 * 调试条目改答题页地址，调试开关让广告位模拟广告。
 */
@RunWith(RobolectricTestRunner.class)
public class DebugSettingsTest {

    /**
     * Both permissions are needed; without them the storage drops writes, as the last test shows.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** 单例随测试的应用重建（它记着上一个应用的 MMKV 与媒体条目） */
    @Before
    @After
    public void forgetStorage() throws Exception {
        // The singleton field must keep the name "instance" for this reflective reset to work.
        Field instance = MediaStoreStorage.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Finds the answer WebView in the activity's view tree and returns the last URL it was asked
     * to load.
     */
    private static String loadedUrl(MainActivity activity) {
        return shadowOf(com.syvetor.main.Launch.find(activity.getWindow().getDecorView(), VideoQuanWebView.class).getWebView()).getLastLoadedUrl();
    }

    /**
     * setup() runs create, start and resume; idling the main looper then runs posted work such as
     * the page load.
     */
    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void theDebugItemOverridesTheAnswerPageUrl() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(STORAGE);
        // 已存过标记：答题页用游戏页地址，调试模式下调试条目的地址优先
        SharedPrefsStore.getInstance(app).putString("stored_key", "1");
        SharedPrefsStore.getInstance(app).apply();
        // With no debug entry yet, the game page's default address is loaded.
        assertEquals(GameConfig.DEFAULT_PAGE_URL, loadedUrl(start()));

        // 调试面板里改答题系统的条目
        IMainBusinessService service = (IMainBusinessService) ARouter.getInstance().build(IMainBusinessService.PATH).navigation();
        // Index 0 is assumed to be the answer-page address entry; reordering the debug items
        // breaks this cast.
        DebugModelItemEditFac.EditItem item = (DebugModelItemEditFac.EditItem) service.getDebugModel().getItems().get(0);
        String debugUrl = ConfigKeys.linkUrl + "answer/debug.html";
        item.edit.onChangeValue(app, debugUrl);

        // A freshly started activity picks up the edited address, and the debug item shows it as
        // its value.
        assertEquals(debugUrl, loadedUrl(start()));
        assertEquals(debugUrl, service.getDebugModel().getItems().get(0).getValue());
    }

    @Test
    public void theDebugSwitchMakesASlotSimulateItsAd() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        MediaStoreStorage.getInstance().putString("ad_simulate", "true");

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        List<String> events = new CopyOnWriteArrayList<>();
        AdController2 controller = new AdController2(activity, "501", container, AdApiTest.recorder(events));
        // 模拟：2 秒后报加载成功，展示时即报展示与关闭，不向广告源请求
        controller.load(5000);
        // 2100 ms is just past the simulated 2 s load, and well under the 5000 ms timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(Arrays.asList("loaded"), events);
        controller.show(activity, "看完广告领奖励");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(Arrays.asList("loaded", "showed", "closed"), events);
        // A simulated ad adds no view to the container.
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void theSettingsNeedTheStoragePermissionAndOutliveAReinstall() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MediaStoreStorage storage = MediaStoreStorage.getInstance();
        storage.putString("answer_web_url", "http://127.0.0.1/a.html");
        // Without permission, the write is dropped: reading back gives the default "", and the
        // media store gets no rows.
        assertEquals("", storage.getString("answer_web_url", ""));
        Cursor none = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
        assertEquals(0, none.getCount());
        none.close();

        shadowOf(app).grantPermissions(STORAGE);
        storage.putString("answer_web_url", "http://127.0.0.1/a.html");
        storage.putString("ad_simulate", "true");
        // 重装：应用的数据（MMKV 里记的条目）没了，相册里的文件还在，设置搬进新条目
        app.getSharedPreferences("mmkv_media_store_storage", 0).edit().clear().commit();
        // Dropping the singleton makes the next getInstance start from scratch, as a new install
        // would.
        forgetStorage();
        assertEquals("http://127.0.0.1/a.html", MediaStoreStorage.getInstance().getString("answer_web_url", ""));
        assertEquals("true", MediaStoreStorage.getInstance().getString("ad_simulate", "false"));
        Cursor entries = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
        // After settings move into new entries, the media store holds exactly 2 rows.
        assertEquals(2, entries.getCount());
        entries.close();
    }
}
