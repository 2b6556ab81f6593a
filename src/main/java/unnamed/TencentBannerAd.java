/*
 * Adapts the Tencent UnifiedBannerView to this program's bidding ad lifecycle. onBidStart builds
 * the view with an anonymous listener and starts an asynchronous load. SDK callbacks then report
 * price and extras and forward click, close, exposure and loaded events to the shared adListener.
 * A no-ad callback marks the ad failed once. Later lifecycle calls (win or loss notice, showAd,
 * destroyAd) act on the stored bannerView and do nothing when it was never created. The static
 * accessors let that anonymous listener read and write this instance's state.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * Serves a banner although it extends RewardVideoAdBase. adListener, adCallback, logTag,
 * adPositionId, bidToken and lowerPrice all come from that base class.
 */
public class TencentBannerAd extends RewardVideoAdBase
{
    /**
     * Set to true by the first onNoAD so its loss report, release and error message run only once
     * per instance.
     */
    private boolean failed;
    /**
     * Stays null until onBidStart finds an Activity, so every later method checks it before use.
     */
    private UnifiedBannerView bannerView;
    
    /**
     * Passes every argument straight to the base constructor and does no setup of its own; the
     * banner view is built later, in onBidStart.
     */
    public TencentBannerAd(final Context context, final AbstractLoader loader, final PositionConfigBean.PositionConfigItem positionConfigItem, final AdListener2 adListener, final AdCallback2 adCallback, final String s) {
        super(context, loader, positionConfigItem, adListener, adCallback, s);
    }
    
    /**
     * Each of the listener accessors below returns the same adListener field. The anonymous
     * listener null-checks through one accessor and then calls through another, but both read that
     * one field.
     */
    public static AdListener2 getReceiveListener(final TencentBannerAd tencentBannerAd) {
        final long currentTimeMillis = System.currentTimeMillis();
        final AdListener2 listener = tencentBannerAd.adListener;
        final long n = System.currentTimeMillis() - currentTimeMillis;
        // Timing check whose threshold is never reached in practice
        if (n > 1706252763028L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
    
    public static AdListener2 getClickCheckListener(final TencentBannerAd tencentBannerAd) {
        final long currentTimeMillis = System.currentTimeMillis();
        final AdListener2 listener = tencentBannerAd.adListener;
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1706252763028L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
    
    public static AdListener2 getLoadedListener(final TencentBannerAd tencentBannerAd) {
        final long currentTimeMillis = System.currentTimeMillis();
        final AdListener2 listener = tencentBannerAd.adListener;
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1706252763028L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
    
    public static AdListener2 getExposureCheckListener(final TencentBannerAd tencentBannerAd) {
        final long currentTimeMillis = System.currentTimeMillis();
        final AdListener2 listener = tencentBannerAd.adListener;
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1706252763028L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
    
    public static String getLogTag(final TencentBannerAd tencentBannerAd) {
        final long currentTimeMillis = System.currentTimeMillis();
        final String logTag = tencentBannerAd.logTag;
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1706252763028L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }
    
    public static UnifiedBannerView getBannerView(final TencentBannerAd tencentBannerAd) {
        final long currentTimeMillis = System.currentTimeMillis();
        final UnifiedBannerView bannerView = tencentBannerAd.bannerView;
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1706252763028L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerView;
    }
    
    /**
     * Returns the value it stored, so the call can also be used as an expression.
     */
    public static boolean setFailed(final TencentBannerAd tencentBannerAd, final boolean b) {
        final long currentTimeMillis = System.currentTimeMillis();
        tencentBannerAd.failed = b;
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1706252763028L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }
    
    public static AdListener2 getClosedCheckListener(final TencentBannerAd tencentBannerAd) {
        final long currentTimeMillis = System.currentTimeMillis();
        final AdListener2 listener = tencentBannerAd.adListener;
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1706252763028L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
    
    public static AdListener2 getExposureListener(final TencentBannerAd tencentBannerAd) {
        final long currentTimeMillis = System.currentTimeMillis();
        final AdListener2 listener = tencentBannerAd.adListener;
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1706252763028L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
    
    public static AdListener2 getClosedListener(final TencentBannerAd tencentBannerAd) {
        final long currentTimeMillis = System.currentTimeMillis();
        final AdListener2 listener = tencentBannerAd.adListener;
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1706252763028L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
    
    /**
     * Lets the anonymous listener set the base class error message on the outer instance.
     */
    public static void reportError(final TencentBannerAd tencentBannerAd, final String errorMessage) {
        final long currentTimeMillis = System.currentTimeMillis();
        tencentBannerAd.setErrorMessage(errorMessage);
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1706252763028L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public static boolean isFailed(final TencentBannerAd tencentBannerAd) {
        final long currentTimeMillis = System.currentTimeMillis();
        final boolean failed = tencentBannerAd.failed;
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1706252763028L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return failed;
    }
    
    public static AdListener2 getClickListener(final TencentBannerAd tencentBannerAd) {
        final long currentTimeMillis = System.currentTimeMillis();
        final AdListener2 listener = tencentBannerAd.adListener;
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1706252763028L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
    
    /**
     * Calls the base class release() for the outer instance; onNoAD uses it after reporting the
     * loss.
     */
    public static void cleanupAfterFailure(final TencentBannerAd tencentBannerAd) {
        final long currentTimeMillis = System.currentTimeMillis();
        tencentBannerAd.release();
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1706252763028L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Starts the load. Without an Activity it logs, releases, records the error message and
     * returns without creating bannerView. Otherwise it builds the view and calls loadAD.
     */
    @Override
    public void onBidStart() {
        final long currentTimeMillis = System.currentTimeMillis();
        // UnifiedBannerView is constructed with an Activity, so no load is attempted without one.
        if (this.getActivity() == null) {
            final String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
            DebugLogger.logInfo(this.logTag, decode);
            // Release runs before the error message is set, the same order onNoAD uses.
            this.release();
            this.setErrorMessage(decode);
            if (AppCore.getConfig().isDebugMode()) {
                // The duration argument 0 is Toast.LENGTH_SHORT. The toast appears only when the
                // app config is in debug mode.
                Toast.makeText(this.context, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.sourceLabel + " " + decode, 0).show();
            }
            final long n = System.currentTimeMillis() - currentTimeMillis;
            if (n > 1706252763028L) {
                System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        else {
            // Callbacks from the SDK run after loadAD. They reach the outer instance only through
            // the static accessors.
            final UnifiedBannerADListener bannerListener = new UnifiedBannerADListener() {
                @Override
                public void onADClicked() {
                    final long currentTimeMillis = System.currentTimeMillis();
                    // Forwards the click only when an adListener is present. onADClosed and
                    // onADExposure do the same for their events.
                    if (getClickCheckListener(TencentBannerAd.this) != null) {
                        getClickListener(TencentBannerAd.this).onAdClicked();
                    }
                    final long n = System.currentTimeMillis() - currentTimeMillis;
                    if (n > 1706252763028L) {
                        System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                
                @Override
                public void onADClosed() {
                    final long currentTimeMillis = System.currentTimeMillis();
                    if (getClosedCheckListener(TencentBannerAd.this) != null) {
                        getClosedListener(TencentBannerAd.this).onAdClosed();
                    }
                    final long n = System.currentTimeMillis() - currentTimeMillis;
                    if (n > 1706252763028L) {
                        System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                
                @Override
                public void onADExposure() {
                    final long currentTimeMillis = System.currentTimeMillis();
                    if (getExposureCheckListener(TencentBannerAd.this) != null) {
                        getExposureListener(TencentBannerAd.this).onAdExposure();
                    }
                    final long n = System.currentTimeMillis() - currentTimeMillis;
                    if (n > 1706252763028L) {
                        System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                
                // Leaving the application is not forwarded to any listener.
                @Override
                public void onADLeftApplication() {
                    final long currentTimeMillis = System.currentTimeMillis();
                    final long n = System.currentTimeMillis() - currentTimeMillis;
                    if (n > 1706252763028L) {
                        System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                
                @Override
                public void onADReceive() {
                    final long currentTimeMillis = System.currentTimeMillis();
                    // Price and level are read from the view after it has received an ad. They are
                    // reported before the loaded event so that listeners seeing onAdLoaded already
                    // have the price.
                    reportPrice(TencentBannerAd.getBannerView(TencentBannerAd.this).getECPM(), TencentBannerAd.getBannerView(TencentBannerAd.this).getECPMLevel());
                    // Stores the SDK's extra info map on the base class, before onAdLoaded fires.
                    storeExtras(TencentBannerAd.getBannerView(TencentBannerAd.this).getExtraInfo());
                    // Checks one accessor and calls through another, but both return adListener.
                    if (getReceiveListener(TencentBannerAd.this) != null) {
                        getLoadedListener(TencentBannerAd.this).onAdLoaded();
                    }
                    final long n = System.currentTimeMillis() - currentTimeMillis;
                    if (n > 1706252763028L) {
                        System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                
                @Override
                public void onNoAD(final AdError adError) {
                    final long currentTimeMillis = System.currentTimeMillis();
                    // The error code is logged on every no-ad callback, even a repeat one.
                    DebugLogger.logInfo(getLogTag(TencentBannerAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode());
                    // Only the first no-ad callback reports. For example, a second onNoAD after
                    // failed is true only logs, so the loss ("", 0, 3), the release and the error
                    // message are not sent twice.
                    if (!isFailed(TencentBannerAd.this)) {
                        TencentBannerAd.this.reportLoss("", 0, 3);
                        cleanupAfterFailure(TencentBannerAd.this);
                        // The error message is the error code, a decoded separator, then the SDK's
                        // error text.
                        reportError(TencentBannerAd.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                        setFailed(TencentBannerAd.this, true);
                    }
                    final long n = System.currentTimeMillis() - currentTimeMillis;
                    if (n > 1706252763028L) {
                        System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };
            // Fetched again here because the null check above used its own call.
            final Activity activity = this.getActivity();
            // TextUtils.isEmpty is true for both null and "". Without a token the plain
            // constructor is used. With a token, the five-argument constructor passes null as its
            // fourth argument and the token last.
            this.bannerView = (TextUtils.isEmpty(this.bidToken) ? new UnifiedBannerView(activity, this.adPositionId, bannerListener) : new UnifiedBannerView(activity, this.adPositionId, bannerListener, null, this.bidToken));
            // The refresh setting is applied before loadAD so it is in place for the first load.
            this.bannerView.setRefresh(0);
            // Returns at once. The outcome arrives later through onADReceive or onNoAD on the
            // listener above.
            this.bannerView.loadAD();
            final long n = System.currentTimeMillis() - currentTimeMillis;
            if (n > 1706252763028L) {
                System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
    }
    
    @Override
    public void onBidSuccess2() {
        final long currentTimeMillis = System.currentTimeMillis();
        if (this.bannerView != null) {
            this.bannerView.sendWinNotification(this.lowerPrice);
        }
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1706252763028L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    public Object getExtraJson() throws Throwable {
        final long currentTimeMillis = System.currentTimeMillis();
        final JSONObject reflectedJson = this.getReflectedJson();
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1706252763028L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reflectedJson;
    }
    
    @Override
    public void destroyAd() {
        final long currentTimeMillis = System.currentTimeMillis();
        super.destroyAd();
        DebugLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (this.bannerView != null) {
            this.bannerView.destroy();
        }
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1706252763028L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    public void showAd(final Activity activity) {
        final long currentTimeMillis = System.currentTimeMillis();
        // Adds the view only when a container exists and the view has no parent yet. Repeated
        // showAd calls therefore do not add it twice, and a view already placed elsewhere is left
        // alone.
        if (this.bannerView != null && this.adCallback != null && this.adCallback.getContainer() != null && this.bannerView.getParent() == null) {
            this.adCallback.getContainer().addView(this.bannerView);
            // Passes destroyAd as a callback together with the container and the view. What
            // AdViewHelper does with it is decided there.
            AdViewHelper.attach(this.adCallback.getContainer(), this.bannerView, this::destroyAd);
        }
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1706252763028L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    public boolean isShowable() {
        final long currentTimeMillis = System.currentTimeMillis();
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1706252763028L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
    
    // Follows a chain of private SDK fields by reflection down to a JSONObject
    public JSONObject getReflectedJson() throws Throwable {
        // Performs ten field reads in a row; each result is the object searched in the next read.
        // Each step names the class to search for the field: the object's own class, its
        // superclass, or its superclass's superclass. A null bannerView or any null link makes the
        // next getClass call throw. The final value is cast to JSONObject, so a field of another
        // type throws ClassCastException.
        final long currentTimeMillis = System.currentTimeMillis();
        final Object field = ReflectionUtil.getFieldValue(this.bannerView, this.bannerView.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Searches two levels up the hierarchy, because the field is looked up on the class given
        // here rather than on the runtime class.
        final Object field2 = ReflectionUtil.getFieldValue(field, field.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        final Object field3 = ReflectionUtil.getFieldValue(field2, field2.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        final Object field4 = ReflectionUtil.getFieldValue(field3, field3.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        final Object field5 = ReflectionUtil.getFieldValue(field4, field4.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        final Object field6 = ReflectionUtil.getFieldValue(field5, field5.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        final Object field7 = ReflectionUtil.getFieldValue(field6, field6.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        final Object field8 = ReflectionUtil.getFieldValue(field7, field7.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        final Object field9 = ReflectionUtil.getFieldValue(field8, field8.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last read searches the superclass of field9, and the result is cast to JSONObject.
        final JSONObject json = (JSONObject)ReflectionUtil.getFieldValue(field9, field9.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1706252763028L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }
    
    @Override
    public void onBidFailure(final String s, final int n) {
        final long currentTimeMillis = System.currentTimeMillis();
        if (this.bannerView != null) {
            DebugLogger.logDebugChunked(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adPositionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + s + StringDecoder.decode(new byte[]{}, new byte[]{}) + n);
            this.bannerView.sendLossNotification(n, 1, s);
        }
        // Named n2 because n is already the method parameter.
        final long n2 = System.currentTimeMillis() - currentTimeMillis;
        if (n2 > 1706252763028L) {
            System.out.println(n2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
