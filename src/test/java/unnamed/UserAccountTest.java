package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;
import android.util.Pair;

import com.syvetor.answer.wxapi.WXEntryActivity;
import com.syvetor.answer.wxapi.WXPayEntryActivity;
import com.syvetor.backend.AdConfigRoutes;
import com.syvetor.backend.BackendServer;
import com.syvetor.backend.UserRoutes;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.main.App;
import com.syvetor.main.MainActivity;
import com.yao.guang.R;
import com.yao.guang.pack.activity.AppUnusableNoticeActivity;
import com.yao.guang.pack.activity.LogoutTipActivity;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.yao.guang.base.beans.UserInfo;
import com.yao.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * The user-account jobs as the start joins them (privacy consent on the launcher, then the user/switch config,
 * user info and the pay service), against the backend stand-in on a free port of 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class UserAccountTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start("http://127.0.0.1:0/");
        backend.clear();
        UserRoutes.reset();
        startAgain(false);
        AppCore.init(AppCore.getConfig().toBuilder().setServerHost(backend.url()).getDescription());
    }

    /**
     * The application started again, as a new process: the account singletons and the user of an earlier test
     * forgotten, the Application's onCreate run again; with consentKept the user agreed on an earlier start (the
     * agreement kept where agreeing keeps it).
     */
    public static void startAgain(boolean consentKept) throws Exception {
        if (consentKept) {
            RuntimeEnvironment.getApplication().getSharedPreferences("yg_privacy", 0).edit().putBoolean("agreed", true)
                    .commit();
        }
        for (Class<?> type : new Class<?>[]{PrivacyPolicyManager.class, ConfigManager.class, LoginStateManager.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // The SDK config is one instance for the run too (AdSdkConfig keeps it): a new process has the positions'
        // auto refresh off until the SDK's init.
        AdSdkConfig.getInstance().getSdk(new ActivityLaunchConfig()).setAutoRefresh(false);
        ((App) RuntimeEnvironment.getApplication()).onCreate();
        // the user service is one instance for the run: the user of an earlier test forgotten
        ComponentRegistry.get(UserService.class).setUserInfo(null);
        if (consentKept) {
            // so is the stats reporter, maybe built while the stats were held: a new process has its device properties
            StatsReporter.getInstance().initialize(false);
        }
    }

    /**
     * A later start, the user having agreed on an earlier one: the launcher (which may show the quiz; Robolectric's
     * player plays any address for 5 s), once the ad SDK applied the global config it asked the server for.
     */
    public static ActivityController<MainActivity> launchWithConsentKept() throws Exception {
        startAgain(true);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        ActivityController<MainActivity> launcher = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue("global config applied",
                idleUntil(() -> !AdSourceConfigManager.getInstance().getConfigs().isEmpty(), 10_000));
        return launcher;
    }

    @After
    public void tearDown() {
        PrivacyAgreement.setAgreed(false);
    }

    @AfterClass
    public static void stopBackend() {
        BackendServer.stopRunning();
    }

    /** Runs the main looper (where Volley delivers) until done holds or the time is up; whether it holds. */
    static boolean idleUntil(BooleanSupplier done, long millis) throws InterruptedException {
        for (long end = System.nanoTime() + millis * 1_000_000; System.nanoTime() < end; ) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(5);
        }
        return done.getAsBoolean();
    }

    private Dialog awaitDialog() throws InterruptedException {
        assertTrue("privacy dialog shown", idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing(), 10_000));
        return ShadowDialog.getLatestDialog();
    }

    /**
     * First start: the dialog asks; agreeing keeps the agreement, sends the held stats (the device parameters too)
     * and loads the user and the user/switch config.
     */
    @Test
    public void agreeingAtFirstStartLoadsUserAndConfig() throws Exception {
        assertTrue("stats held until agreement", PrivacyAgreement.isAgreed());
        ActivityController<MainActivity> launcher = Robolectric.buildActivity(MainActivity.class).setup();

        Dialog dialog = awaitDialog();
        assertNotNull(backend.received(UserRoutes.USER_CONFIG).isEmpty() ? null : "asked");
        assertTrue("device parameters held", StatsTest.uploaded(backend, LocalStorage.PARAMS_EVENT, 1, 10).isEmpty());
        dialog.findViewById(R.id.yg_privacy_agree).performClick();

        assertFalse(PrivacyAgreement.isAgreed());
        assertTrue("agreement kept", PrivacyPolicyManager.getInstance().isLoggedOut());
        assertTrue("config loaded", idleUntil(() -> ConfigManager.getInstance().getConfig() != null, 10_000));
        assertEquals(200, ConfigManager.getInstance().getConfig().code);
        assertFalse(backend.received(UserRoutes.USER_INFO).isEmpty());
        UserService users = ComponentRegistry.get(UserService.class);
        String userId = users.getUserInfo().getUserId();
        assertFalse(launcher.get().isFinishing());
        assertTrue("session token kept", String.valueOf(ConfigManager.getInstance().getToken()).startsWith("s"));
        assertFalse("device parameters sent", StatsTest.uploaded(backend, LocalStorage.PARAMS_EVENT, 1, 100).isEmpty());

        // 用户信息存在本机：半小时内再取（如下次启动）用存下的，不再问服务器
        idleUntil(() -> false, 300);
        int asked = backend.received(UserRoutes.USER_INFO).size();
        users.setUserInfo(null);
        AtomicReference<UserInfo> kept = new AtomicReference<>();
        users.fetchUserInfo(kept::set, null);
        assertEquals(userId, kept.get().getUserId());
        assertEquals(asked, backend.received(UserRoutes.USER_INFO).size());
    }

    /** An account the operator blocked: once the user agreed, the launcher shows the server's notice. */
    @Test
    public void aBlockedAccountGetsTheServersNotice() throws Exception {
        UserRoutes.setAccountState(true, false);
        UserRoutes.setBlockNotice("账号已停用，请联系客服", "");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<MainActivity> launcher = Robolectric.buildActivity(MainActivity.class).setup();
        awaitDialog().findViewById(R.id.yg_privacy_agree).performClick();

        AtomicReference<Intent> notice = new AtomicReference<>();
        assertTrue("notice started", idleUntil(() -> {
            for (Intent next; (next = shadowOf(launcher.get()).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null
                        && AppUnusableNoticeActivity.class.getName().equals(next.getComponent().getClassName())) {
                    notice.set(next);
                }
            }
            return notice.get() != null;
        }, 5000));
        Activity page = Robolectric.buildActivity(AppUnusableNoticeActivity.class, notice.get()).setup().get();
        assertEquals("账号已停用，请联系客服", ((TextView) page.findViewById(R.id.yg_unusable_desc)).getText().toString());
    }

    /**
     * A later start, the agreement kept: no dialog; the user and the user/switch config load as after agreeing. The
     * start after it (a new process that keeps the saved switch config, its ad switch on) has the ad SDK ask the
     * server for its global config again.
     */
    @Test
    public void aStartWithTheAgreementKeptLoadsUserAndConfig() throws Exception {
        AdConfigRoutes.set("global", null); // the server has no global config yet
        startAgain(true);
        AppCore.init(AppCore.getConfig().toBuilder().setServerHost(backend.url()).getDescription());
        Robolectric.buildActivity(MainActivity.class).setup();

        assertTrue("config loaded", idleUntil(() -> ConfigManager.getInstance().getConfig() != null, 10_000));
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(backend.received(UserRoutes.USER_INFO).isEmpty());
        assertFalse(backend.received(UserRoutes.SWITCH_CONFIG).isEmpty());
        assertNotNull(ComponentRegistry.get(UserService.class).getUserInfo());
        assertNotNull(backend.await(AdConfigRoutes.GLOBAL, 1, 5000));
        idleUntil(() -> false, 300);

        AdConfigRoutes.set("global", "{\"appSourceConfig\":[{\"platform\":\"GDT\",\"appId\":\"w2-gdt-5522\"}]}");
        startAgain(true);
        AppCore.init(AppCore.getConfig().toBuilder().setServerHost(backend.url()).getDescription());
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue("network ids", idleUntil(() -> AdSourceConfigManager.getInstance().getConfig("GDT") != null
                && "w2-gdt-5522".equals(AdSourceConfigManager.getInstance().getConfig("GDT").appId), 10_000));
        idleUntil(() -> false, 300); // each start's requests answered before the next one starts
    }

    /**
     * A first start where the server needs no agreement: no dialog; the agreement is kept, the held stats go up and
     * the user and the user/switch config load.
     */
    @Test
    public void aServerThatNeedsNoAgreementShowsNoDialog() throws Exception {
        UserRoutes.setAgreementNeeded(false);
        Robolectric.buildActivity(MainActivity.class).setup();

        assertTrue("config loaded", idleUntil(() -> ConfigManager.getInstance().getConfig() != null, 10_000));
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue("agreement kept", PrivacyPolicyManager.getInstance().isLoggedOut());
        assertFalse(backend.received(UserRoutes.USER_INFO).isEmpty());
        assertFalse("device parameters sent", StatsTest.uploaded(backend, LocalStorage.PARAMS_EVENT, 1, 100).isEmpty());
        idleUntil(() -> false, 300); // this start's requests answered before the next test starts again
    }

    /** An account the operator cancelled: once the user agreed, the launcher shows the logout tip. */
    @Test
    public void aCancelledAccountGetsTheLogoutTip() throws Exception {
        UserRoutes.setAccountCancelled(true);
        // 已同意答题的存储权限：主页面不再打开权限说明页
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<MainActivity> launcher = Robolectric.buildActivity(MainActivity.class).setup();
        awaitDialog().findViewById(R.id.yg_privacy_agree).performClick();

        assertTrue("logout tip started", idleUntil(() -> {
            for (Intent next; (next = shadowOf(launcher.get()).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && LogoutTipActivity.class.getName().equals(next.getComponent().getClassName())) {
                    return true;
                }
            }
            return false;
        }, 5000));
        assertFalse(backend.received(UserRoutes.LOGOUT_TIP).isEmpty());
    }

    /** The tip's switch on for an account that needs no logout: the launcher shows no logout tip. */
    @Test
    public void theLogoutTipFollowsTheNeedLogoutFlag() throws Exception {
        BackendServer.route(UserRoutes.LOGOUT_TIP, request -> new org.json.JSONObject().put("logout_tip", true)
                .put("need_logout", false));
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            ActivityController<MainActivity> launcher = Robolectric.buildActivity(MainActivity.class).setup();
            awaitDialog().findViewById(R.id.yg_privacy_agree).performClick();

            assertTrue("tip config asked", idleUntil(() -> !backend.received(UserRoutes.LOGOUT_TIP).isEmpty(), 10_000));
            idleUntil(() -> false, 500); // the answer handled
            for (Intent next; (next = shadowOf(launcher.get()).getNextStartedActivity()) != null; ) {
                assertFalse(next.getComponent() != null
                        && LogoutTipActivity.class.getName().equals(next.getComponent().getClassName()));
            }
        } finally {
            // the stand-in's own logout tip route again
            java.lang.reflect.Method register = UserRoutes.class.getDeclaredMethod("register");
            register.setAccessible(true);
            register.invoke(null);
        }
    }

    /** Refusing closes the launcher; nothing is kept and the stats stay held. */
    @Test
    public void refusingConsentExits() throws Exception {
        ActivityController<MainActivity> launcher = Robolectric.buildActivity(MainActivity.class).setup();

        awaitDialog().findViewById(R.id.yg_privacy_disagree).performClick();

        assertTrue(launcher.get().isFinishing());
        assertFalse(PrivacyPolicyManager.getInstance().isLoggedOut());
        assertTrue(PrivacyAgreement.isAgreed());
        assertTrue(backend.received(UserRoutes.USER_INFO).isEmpty());
    }

    /** A new policy version on the server: the version kept from before is older, so the change is shown. */
    @Test
    public void aNewPolicyVersionIsShownOnce() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        PrivacyPolicyManager.getInstance().requestPolicy(page);
        assertNotNull(backend.await(UserRoutes.PRIVACY_POLICY, 1, 5000));
        idleUntil(() -> false, 300);
        assertEquals(null, ShadowDialog.getLatestDialog());

        UserRoutes.publishPolicy("2", "第三方共享清单已更新");
        PrivacyPolicyManager.getInstance().requestPolicy(page);
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() != null, 5000));
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.yg_privacy_vchange_message);
        assertEquals("第三方共享清单已更新", message.getText().toString());
        assertTrue(backend.received(UserRoutes.PRIVACY_POLICY).get(1).query.contains("version=1"));
    }

    /**
     * Pay through the pay service the start hands out: WeChat (not installed here) answers the code's failure, Alipay
     * answers cancelled; both orders are made and stay unpaid.
     */
    @Test
    public void aPurchaseStaysUnpaid() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        InnerBuyApi pay = AppCore.getInnerBuyFunction();
        pay.bindUser("7");
        AtomicReference<Object> paid = new AtomicReference<>();
        AtomicReference<ServerErrorInfo> failed = new AtomicReference<>();
        FunctionInnerBuy.PayProduct month = new FunctionInnerBuy.PayProduct("vip_month", 1800, "月卡");
        pay.startPurchase(page, 1, month, paid::set, failed::set);
        assertTrue(idleUntil(() -> failed.get() != null || paid.get() != null, 5000));
        assertEquals(3, failed.get().getErrorCode2());
        failed.set(null);
        pay.startPurchase(page, 2, month, paid::set, failed::set);
        assertTrue(idleUntil(() -> failed.get() != null || paid.get() != null, 5000));
        assertEquals(6001, failed.get().getErrorCode2());
        assertEquals(null, paid.get());

        AtomicReference<JSONArray> orders = new AtomicReference<>();
        pay.queryPurchaseRecords(orders::set, failed::set);
        assertTrue(idleUntil(() -> orders.get() != null, 5000));
        assertEquals(2, orders.get().length());
        String orderId = orders.get().getJSONObject(1).getString("orderId");
        AtomicReference<FunctionInnerBuy.OrderStatus> status = new AtomicReference<>();
        pay.queryOrderStatus(orderId, status::set, failed::set);
        assertTrue(idleUntil(() -> status.get() != null, 5000));
        assertEquals(0, status.get().status);
    }

    /** WeChat's pay result reaches the waiting pay through the pay entry, which then lets it go. */
    @Test
    public void weChatPayEntryHandsTheResultToTheWaitingPay() {
        AtomicReference<Pair<Integer, String>> result = new AtomicReference<>();
        ISS.getInstance().setCallback(result::set);
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;

        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(resp);

        assertEquals(0, (int) result.get().first);
        assertEquals(null, ISS.getInstance().getCallback());
    }

    /**
     * WeChat login: without WeChat the waiting login answers a failure; WeChat's authorisation handed to the entry
     * logs the user in at the server with its code.
     */
    @Test
    public void weChatLoginThroughTheEntry() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<Account> answer = new AtomicReference<>();
        ComponentRegistry.get(ApiCallback.class).sendRequest(page, ConstantsAPI.COMMAND_SENDAUTH, new ForwardingListener() {
            @Override
            public void onAuthResult(Account account) {
                answer.set(account);
            }
        });
        assertFalse(answer.get().isPortZero());

        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-code-1";
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(resp);

        assertEquals("wx-code-1", backend.await(UserRoutes.LOGIN, 1, 5000).payload().getString("authCode"));
        UserService users = ComponentRegistry.get(UserService.class);
        assertTrue(idleUntil(users::isLoggedIn, 5000));
        assertFalse(users.getUserInfo().isBindAliFlag());
        // the user service is one instance for the run: an unbound user, then none
        UserInfo unbound = new UserInfo();
        unbound.setCurrentTimeStamp(System.currentTimeMillis());
        users.setUserInfo(unbound);
        users.setUserInfo(null);
    }

    /** Alipay auth login: the server's encrypted auth string goes to Alipay, whose answer (cancelled) is forwarded. */
    @Test
    public void alipayAuthLoginForwardsAlipaysAnswer() throws Exception {
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<String> answer = new AtomicReference<>();
        LoginManager.getInstance().preload(page, new LoginResultListener() {
            @Override
            public void onSuccess(AlipayAuthBean bean) {
                answer.set("success");
            }

            @Override
            public void onCancel() {
                answer.set("cancel");
            }

            @Override
            public void onError(String message) {
                answer.set("error");
            }
        });
        assertTrue(idleUntil(() -> answer.get() != null, 5000));
        assertEquals("cancel", answer.get());
        assertEquals(1, backend.received(UserRoutes.ALIPAY_AUTH_INFO).size());
    }

    /** WeChat login on a device without WeChat: the login answers an error and asks nothing of the server. */
    @Test
    public void weChatLoginWithoutWeChatFails() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<String> answer = new AtomicReference<>();
        LoginManager.getInstance().startLoginWithCallback(page, new SimpleAuthCallback() {
            @Override
            public void onError(String message) {
                answer.set("error");
            }
        });
        assertTrue(idleUntil(() -> answer.get() != null, 2000));
        assertTrue(backend.received(UserRoutes.LOGIN).isEmpty());
    }
}
