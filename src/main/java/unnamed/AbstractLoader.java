/*
 * The base class for an ad-source wrapper, with a once-only init guarded by two volatile flags.
 * init claims the work under the object's lock and runs the subclass's initSdk outside it. It
 * marks the source initialized only if initSdk returns, and then passes the consent state through
 * setAllowed. load wraps init, turns a RuntimeException into a message, and reports the
 * initialized flag to the listener. The many identity getters all return getValue(), which is null
 * by default; the other hooks default to no-ops, false, true or 0.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * 一个广告平台（广告源）的 SDK 封装：保存平台标识，初始化平台 SDK，报告初始化结果。
 * <p>
 * 每个广告加载器（{@link com.yao.guang.adcore.ad.loader.AdLoader}）都带着它所属平台的广告源；
 * {@link AdLoaderManager} 按平台名登记和初始化各个广告源。子类覆盖 {@link #getValue()}（平台名）和
 * {@link #initSdk(Context, AdSourceConfig)}（平台 SDK 的初始化）。
 */
public abstract class AbstractLoader {

    /** 广告源初始化结果 */
    public interface AdLoadListener {
        void onResult(boolean success, String message);
    }

    /**
     * Set only after initSdk returns normally, so a throwing initSdk leaves it false and a later
     * init call tries again.
     */
    private volatile boolean initialized;
    /**
     * True while initSdk runs; during that time other init calls return at once instead of
     * waiting.
     */
    private volatile boolean loading;
    private volatile boolean allowed = true;
    /** 平台 SDK 的权限还待向用户申请（申请一次） */
    public boolean permissionNeeded = true;

    /** 平台名（广告源标识） */
    public String getValue() {
        // Null here, so every identity getter below returns null unless a subclass overrides this.
        return null;
    }

    /** 这类广告（广告类型）在该平台是否被屏蔽 */
    public boolean isBlocked(int adType) {
        return false;
    }

    /** 这类广告（广告类型）能否展示 */
    public boolean canShow(int adType) {
        return true;
    }

    /** 初始化平台 SDK */
    public void initSdk(Context context, AdSourceConfig config) {
    }

    /** 初始化广告源，只做一次 */
    public void init(Context context, AdSourceConfig config) {
        // Check and claim happen together under the lock, so only one thread runs initSdk; the
        // lock is released before the SDK call, so other callers are never blocked on it.
        synchronized (this) {
            if (initialized || loading) {
                return;
            }
            loading = true;
        }
        try {
            initSdk(context, config);
            // Skipped, together with setAllowed, when initSdk throws; the exception then
            // propagates to the caller.
            initialized = true;
            // 用户是否已同意隐私协议（PrivacyAgreement 为 true 时尚在等待同意）交给平台
            setAllowed(!PrivacyAgreement.isAgreed());
        } finally {
            // Cleared even on failure, so a failed attempt does not block later ones.
            loading = false;
        }
    }

    /** 初始化广告源并报告结果 */
    public void load(Context context, AdSourceConfig config, AdLoadListener listener) {
        // Stays empty when init succeeds or returns early.
        String message = "";
        try {
            init(context, config);
        } catch (RuntimeException e) {
            // String.valueOf turns a null message into "null"; only RuntimeException is caught, so
            // an Error skips the listener.
            message = String.valueOf(e.getMessage());
        }
        if (listener != null) {
            // Reports the current flag, not whether this call did the work: after an earlier
            // success it reports true with an empty message, and while another thread is
            // initializing it reports false with an empty message.
            listener.onResult(initialized, message);
        }
    }

    /** 无需 SDK 的来源（占位来源）建好即算已初始化。 */
    protected void initialize() {
        // Bypasses init: loading is never set, and since initialized is now true, a later init
        // returns without calling initSdk.
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean isLoading() {
        return loading;
    }

    /** 用户是否同意平台使用个性化信息 */
    public void setAllowed(boolean allowed) {
        this.allowed = allowed;
    }

    /** 是否服务端竞价的平台 */
    public boolean isServerBidding() {
        return false;
    }

    public String getSourceId() {
        // All of these getters delegate to getValue, so overriding that one method renames every
        // identity of the source.
        return getValue();
    }

    public String getSourceType() {
        return getValue();
    }

    public String getSourceName() {
        return getValue();
    }

    public String getSourceKey() {
        return getValue();
    }

    public String getName() {
        return getValue();
    }

    public String getKey() {
        return getValue();
    }

    public String getId() {
        return getValue();
    }

    public String getLoaderId() {
        return getValue();
    }

    public String getPlatform() {
        return getValue();
    }

    public String getPlatformName() {
        return getValue();
    }

    public String getTitle() {
        return getValue();
    }

    /** 平台编号，没有时为 0 */
    public int getPlatformCode() {
        return 0;
    }

    // 平台 SDK 关心的 Activity 时机

    public void onActivityCreated(Activity activity) {
    }

    public void onActivityStarted(Activity activity) {
    }

    public void requestPermissions(Activity activity) {
    }
}
