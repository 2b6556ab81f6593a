/*
 * Adapts a com.qq.e unified interstitial ad to the shared RewardVideoAdBase lifecycle. onBidStart
 * builds the SDK object for the configured position, with or without a bid token, and starts a
 * full-screen load; the SDK's callbacks then drive the base class's state and the single
 * adListener. A successful receive records price and extra info, sets ready and fires the loaded
 * callback, while a failed one marks the load finished and stores an error message. Show, win/loss
 * notifications and destroy all act on the same interstitialAD field and skip it while it is null.
 * Static accessors let the anonymous listeners read and write the instance's fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class GdtInterstitialAd2 extends RewardVideoAdBase {
    /**
     * Created only in onBidStart, and only when an Activity is available; it stays null before
     * that and after the no-activity early return, which is why the later methods null-check it.
     */
    private UnifiedInterstitialAD interstitialAD;

    /**
     * Passes every argument straight to the base class; no SDK object exists until onBidStart
     * runs.
     */
    public GdtInterstitialAd2(Context context, AbstractLoader loader, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener, AdCallback2 callback, String extra) {
        super(context, loader, positionConfigItem, adListener, callback, extra);
    }


    /**
     * Starts the load, and the SDK reports the outcome asynchronously through the listener built
     * here rather than through a return value.
     */
    @Override
    public void onBidStart() {
        // The start/elapsed pair repeated in most methods measures milliseconds with
        // currentTimeMillis and only prints when the elapsed time exceeds the constant; it never
        // changes what the method returns or sets.
        final long startTime5 = System.currentTimeMillis();
        // The SDK constructor needs an Activity, so without one the load is failed at once: the
        // base is marked finished and given the decoded message as its error, and the method
        // returns before interstitialAD is assigned.
        if (getActivity() == null) {
            String SS = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
            DebugLogger.logInfo(logTag, SS);
            markFinished();
            setErrorMessage(SS);
            // The toast is shown only when the app config reports debug mode, so release builds
            // fail silently apart from the log line and error message.
            if (AppCore.getConfig().isDebugMode()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceLabel + " " + SS, Toast.LENGTH_SHORT).show();
            }
            final long timeUsed6 = System.currentTimeMillis() - startTime5;
            if (timeUsed6 > 1706252763030L) {
                System.out.println(timeUsed6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // One listener instance serves the whole life of this ad; each callback reaches the outer
        // instance through GdtInterstitialAd2.this and the static accessors below.
        UnifiedInterstitialADListener interstitialListener = new UnifiedInterstitialADListener() {

            /**
             * 广告被点击的回调
             */
            @Override
            public void onADClicked() {
                final long startTime8 = System.currentTimeMillis();
                DebugLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The null check and the call read the same adListener field through two
                // accessors, so a listener that is absent produces no callback rather than an
                // exception.
                if (getClickedListenerCheck(GdtInterstitialAd2.this) != null) {
                    getClickedListener(GdtInterstitialAd2.this).onAdClicked();
                }
                final long timeUsed9 = System.currentTimeMillis() - startTime8;
                if (timeUsed9 > 1706252763030L) {
                    System.out.println(timeUsed9 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 广告关闭的回调
             */
            @Override
            public void onADClosed() {
                final long startTime10 = System.currentTimeMillis();
                DebugLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // onAdClosing is delivered before onAdClosed on the same listener, so listeners
                // can rely on that order.
                if (getClosedListenerCheck(GdtInterstitialAd2.this) != null) {
                    getCloseHandler(GdtInterstitialAd2.this).onAdClosing();
                    getClosedListener(GdtInterstitialAd2.this).onAdClosed();
                }
                final long timeUsed11 = System.currentTimeMillis() - startTime10;
                if (timeUsed11 > 1706252763030L) {
                    System.out.println(timeUsed11 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 广告曝露的回调
             */
            @Override
            public void onADExposure() {
                final long startTime12 = System.currentTimeMillis();
                DebugLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Exposure, not onADOpened, is what reports the ad as shown to the listener.
                if (getExposureListenerCheck(GdtInterstitialAd2.this) != null) {
                    getExposureListener(GdtInterstitialAd2.this).onAdShowed();
                }
                final long timeUsed13 = System.currentTimeMillis() - startTime12;
                if (timeUsed13 > 1706252763030L) {
                    System.out.println(timeUsed13 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 广告点击离开应用时的回调
             */
            @Override
            public void onADLeftApplication() {
                // Leaving the application changes no state and notifies no listener.
                final long startTime14 = System.currentTimeMillis();
                final long timeUsed15 = System.currentTimeMillis() - startTime14;
                if (timeUsed15 > 1706252763030L) {
                    System.out.println(timeUsed15 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 广告打开的回调
             */
            @Override
            public void onADOpened() {
                // Opening is only logged; the shown notification comes from onADExposure.
                final long startTime16 = System.currentTimeMillis();
                DebugLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                final long timeUsed17 = System.currentTimeMillis() - startTime16;
                if (timeUsed17 > 1706252763030L) {
                    System.out.println(timeUsed17 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }


            /**
             * 插屏广告加载完成回调
             */
            @Override
            public void onADReceive() {
                final long startTime18 = System.currentTimeMillis();
                DebugLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Price and extra info are read from the loaded SDK object and recorded before
                // ready is set and before the loaded callback fires, so both are already stored
                // when the listener hears of the load.
                reportPrice(getInterstitialAD(GdtInterstitialAd2.this).getECPM(), getInterstitialAD(GdtInterstitialAd2.this).getECPMLevel());
                storeExtras(getInterstitialAD(GdtInterstitialAd2.this).getExtraInfo());
                // The ready flag is set directly on the base field through setLoaded; isShowable
                // and isValid here do not read it.
                setLoaded(GdtInterstitialAd2.this, true);
                if (getLoadedListenerRef(GdtInterstitialAd2.this) != null) {
                    getLoadedListener(GdtInterstitialAd2.this).onAdLoaded();
                }
                // The media listener is attached only after a successful receive, so video events
                // that would arrive before onADReceive are never forwarded.
                getInterstitialAD(GdtInterstitialAd2.this).setMediaListener(new UnifiedInterstitialMediaListener() {


                    @Override
                    public void onVideoComplete() {
                        final long startTime30 = System.currentTimeMillis();
                        DebugLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Video completion is the only media event passed on to the listener; the
                        // other media callbacks below only log.
                        if (getVideoListenerCheck(GdtInterstitialAd2.this) != null) {
                            getVideoListener(GdtInterstitialAd2.this).onVideoFinish();
                        }
                        final long timeUsed31 = System.currentTimeMillis() - startTime30;
                        if (timeUsed31 > 1706252763030L) {
                            System.out.println(timeUsed31 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }


                    @Override
                    public void onVideoError(AdError adError) {
                        final long startTime32 = System.currentTimeMillis();
                        // The error message and code are appended only when the SDK supplies a
                        // non-null AdError; otherwise the log carries just the decoded prefix.
                        DebugLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + (adError != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() : ""));
                        final long timeUsed33 = System.currentTimeMillis() - startTime32;
                        if (timeUsed33 > 1706252763030L) {
                            System.out.println(timeUsed33 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }


                    @Override
                    public void onVideoInit() {
                        // Initialisation, loading, page open/close, pause, ready and start are
                        // logged for diagnostics only, with no state change.
                        final long startTime34 = System.currentTimeMillis();
                        DebugLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        final long timeUsed35 = System.currentTimeMillis() - startTime34;
                        if (timeUsed35 > 1706252763030L) {
                            System.out.println(timeUsed35 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }


                    @Override
                    public void onVideoLoading() {
                        final long startTime36 = System.currentTimeMillis();
                        DebugLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        final long timeUsed37 = System.currentTimeMillis() - startTime36;
                        if (timeUsed37 > 1706252763030L) {
                            System.out.println(timeUsed37 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    }


                    @Override
                    public void onVideoPageClose() {
                        final long startTime38 = System.currentTimeMillis();
                        DebugLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        final long timeUsed39 = System.currentTimeMillis() - startTime38;
                        if (timeUsed39 > 1706252763030L) {
                            System.out.println(timeUsed39 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }


                    @Override
                    public void onVideoPageOpen() {
                        final long startTime40 = System.currentTimeMillis();
                        DebugLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        final long timeUsed41 = System.currentTimeMillis() - startTime40;
                        if (timeUsed41 > 1706252763030L) {
                            System.out.println(timeUsed41 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }


                    @Override
                    public void onVideoPause() {
                        final long startTime42 = System.currentTimeMillis();
                        DebugLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        final long timeUsed43 = System.currentTimeMillis() - startTime42;
                        if (timeUsed43 > 1706252763030L) {
                            System.out.println(timeUsed43 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }


                    @Override
                    public void onVideoReady(long readyTimeMillis) {
                        final long startTime44 = System.currentTimeMillis();
                        // readyTimeMillis is appended to the log as given by the SDK.
                        DebugLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + readyTimeMillis);
                        final long timeUsed45 = System.currentTimeMillis() - startTime44;
                        if (timeUsed45 > 1706252763030L) {
                            System.out.println(timeUsed45 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }


                    @Override
                    public void onVideoStart() {
                        final long startTime46 = System.currentTimeMillis();
                        DebugLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        final long timeUsed47 = System.currentTimeMillis() - startTime46;
                        if (timeUsed47 > 1706252763030L) {
                            System.out.println(timeUsed47 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                final long timeUsed19 = System.currentTimeMillis() - startTime18;
                if (timeUsed19 > 1706252763030L) {
                    System.out.println(timeUsed19 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }


            /**
             * 插屏广告加载失败的回调
             */
            @Override
            public void onNoAD(AdError interBusinessError) {
                final long startTime20 = System.currentTimeMillis();
                // A loss is reported with an empty identifier and a zero price before the failure
                // is recorded.
                reportLoss("", 0, 3);
                // interBusinessError is dereferenced without a check, so this path relies on the
                // SDK passing a non-null AdError.
                DebugLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + interBusinessError.getErrorMsg());
                // Marking the load finished comes before the error message is stored, the same
                // order used in the no-activity branch of onBidStart.
                finishLoad(GdtInterstitialAd2.this);
                // The stored error text is the error code followed by a decoded separator and the
                // SDK's message.
                reportFailure(GdtInterstitialAd2.this, interBusinessError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + interBusinessError.getErrorMsg());
                final long timeUsed21 = System.currentTimeMillis() - startTime20;
                if (timeUsed21 > 1706252763030L) {
                    System.out.println(timeUsed21 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }


            /**
             * 插屏广告渲染成功的回调
             */
            @Override
            public void onRenderSuccess() {
                // Render success is not forwarded; loading is signalled by onADReceive instead.
                final long startTime22 = System.currentTimeMillis();
                final long timeUsed23 = System.currentTimeMillis() - startTime22;
                if (timeUsed23 > 1706252763030L) {
                    System.out.println(timeUsed23 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }


            /**
             * 插屏广告渲染失败的回调
             */
            @Override
            public void onRenderFail() {
                // Render failure is neither forwarded nor recorded as an error, so it does not
                // mark the load finished.
                final long startTime24 = System.currentTimeMillis();
                final long timeUsed25 = System.currentTimeMillis() - startTime24;
                if (timeUsed25 > 1706252763030L) {
                    System.out.println(timeUsed25 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }


            /**
             * 全屏视频广告素材缓存成功的回调
             */
            @Override
            public void onVideoCached() {
                // Material caching is only logged; the ad is already marked ready in onADReceive.
                final long startTime26 = System.currentTimeMillis();
                DebugLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                final long timeUsed27 = System.currentTimeMillis() - startTime26;
                if (timeUsed27 > 1706252763030L) {
                    System.out.println(timeUsed27 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

        };
        Activity activity = getActivity();
        // TextUtils.isEmpty treats both null and "" as no token, and then the plain constructor is
        // used; otherwise the token goes to the five-argument constructor with null in the fourth
        // slot.
        if (TextUtils.isEmpty(bidToken)) {
            interstitialAD = new UnifiedInterstitialAD(activity, adPositionId, interstitialListener);
        } else {
            interstitialAD = new UnifiedInterstitialAD(activity, adPositionId, interstitialListener, null, bidToken);
        }
        // Only the full-screen load is started here; display waits for a later showAd call.
        interstitialAD.loadFullScreenAD();
        final long timeUsed7 = System.currentTimeMillis() - startTime5;
        if (timeUsed7 > 1706252763030L) {
            System.out.println(timeUsed7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBidSuccess2() {
        final long startTime48 = System.currentTimeMillis();
        // A win notification is sent only if the SDK object was created, and it carries the base
        // class's lowerPrice field.
        if (interstitialAD != null) {
            interstitialAD.sendWinNotification(lowerPrice);
        }
        final long timeUsed49 = System.currentTimeMillis() - startTime48;
        if (timeUsed49 > 1706252763030L) {
            System.out.println(timeUsed49 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getExtraJson() throws Throwable {
        final long startTime50 = System.currentTimeMillis();
        // Delegates to the reflective walk below; any exception from it propagates unchanged, as
        // the throws Throwable clause allows.
        JSONObject ret = extractExtraInfo();
        final long timeUsed51 = System.currentTimeMillis() - startTime50;
        if (timeUsed51 > 1706252763030L) {
            System.out.println(timeUsed51 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public void destroyAd() {
        final long startTime52 = System.currentTimeMillis();
        // The base cleanup runs before the SDK object is destroyed; the field itself is left
        // assigned afterwards.
        super.destroyAd();
        if (interstitialAD != null) {
            interstitialAD.destroy();
        }
        final long timeUsed53 = System.currentTimeMillis() - startTime52;
        if (timeUsed53 > 1706252763030L) {
            System.out.println(timeUsed53 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reads the SDK's internal ad data through a chain of reflected fields
    public JSONObject extractExtraInfo() throws Throwable {
        // The walk starts from interstitialAD, so calling this before onBidStart has assigned it
        // throws NullPointerException at the first getClass call.
        final long startTime54 = System.currentTimeMillis();
        // The first field is looked up on the grandparent class of the SDK object, since
        // getFieldValue is given the class that declares the field.
        Object obj5 = ReflectionUtil.getFieldValue(interstitialAD, interstitialAD.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Each following hop uses the runtime class of the previous value; if a hop returns null,
        // the next getClass call throws NullPointerException out of this method.
        Object obj6 = ReflectionUtil.getFieldValue(obj5, obj5.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object obj7 = ReflectionUtil.getFieldValue(obj6, obj6.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object obj8 = ReflectionUtil.getFieldValue(obj7, obj7.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last field is read from the superclass of the fourth object and cast to JSONObject,
        // so a value of any other type raises ClassCastException.
        JSONObject extraInfo = (JSONObject) ReflectionUtil.getFieldValue(obj8, obj8.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        final long timeUsed55 = System.currentTimeMillis() - startTime54;
        if (timeUsed55 > 1706252763030L) {
            System.out.println(timeUsed55 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraInfo;
    }

    @Override
    public void showAd(Activity activity) {
        final long startTime56 = System.currentTimeMillis();
        // Showing is skipped when the SDK object was never created; the ready flag is not
        // consulted here.
        if (interstitialAD != null) {
            interstitialAD.showFullScreenAD(activity);
        }
        final long timeUsed57 = System.currentTimeMillis() - startTime56;
        if (timeUsed57 > 1706252763030L) {
            System.out.println(timeUsed57 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isShowable() {
        final long startTime58 = System.currentTimeMillis();
        final long timeUsed59 = System.currentTimeMillis() - startTime58;
        if (timeUsed59 > 1706252763030L) {
            System.out.println(timeUsed59 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always reports showable, whatever the load state.
        return true;
    }

    @Override
    public void onBidFailure(String adnId, int price) {
        final long startTime60 = System.currentTimeMillis();
        // The loss is logged and sent only when the SDK object exists; the competing network's id
        // and price are passed through unchanged.
        if (interstitialAD != null) {
            DebugLogger.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adnId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            // The price and adnId come from the caller, with 1 passed as the second argument.
            interstitialAD.sendLossNotification(price, 1, adnId);
        }
        final long timeUsed61 = System.currentTimeMillis() - startTime60;
        if (timeUsed61 > 1706252763030L) {
            System.out.println(timeUsed61 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isValid() {
        final long startTime62 = System.currentTimeMillis();
        final long timeUsed63 = System.currentTimeMillis() - startTime62;
        if (timeUsed63 > 1706252763030L) {
            System.out.println(timeUsed63 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always reports valid, whatever the load state or how long ago the ad was loaded.
        return true;
    }

    /**
     * This and the other listener accessors below return the same adListener field; the Check/Ref
     * variants feed the null tests and the others feed the calls that follow them.
     */
    public static AdListener2 getLoadedListenerRef(GdtInterstitialAd2 ad) {
        final long startTime = System.currentTimeMillis();
        AdListener2 temp = ad.adListener;
        final long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1706252763030L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    public static AdListener2 getClosedListenerCheck(GdtInterstitialAd2 ad) {
        final long startTime = System.currentTimeMillis();
        AdListener2 temp = ad.adListener;
        final long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1706252763030L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    public static AdListener2 getLoadedListener(GdtInterstitialAd2 ad) {
        final long startTime = System.currentTimeMillis();
        AdListener2 temp = ad.adListener;
        final long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1706252763030L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    public static AdListener2 getVideoListenerCheck(GdtInterstitialAd2 ad) {
        final long startTime = System.currentTimeMillis();
        AdListener2 temp = ad.adListener;
        final long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1706252763030L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    /**
     * Lets the anonymous listener call markFinished on the outer instance when a load fails.
     */
    public static void finishLoad(GdtInterstitialAd2 ad) {
        final long startTime = System.currentTimeMillis();
        ad.markFinished();
        final long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1706252763030L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the base ready field and returns the same value it was given, so passing true returns
     * true.
     */
    public static boolean setLoaded(GdtInterstitialAd2 ad, boolean value) {
        final long startTime = System.currentTimeMillis();
        ad.ready = value;
        final long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1706252763030L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdListener2 getClickedListener(GdtInterstitialAd2 ad) {
        final long startTime = System.currentTimeMillis();
        AdListener2 temp = ad.adListener;
        final long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1706252763030L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    public static AdListener2 getExposureListenerCheck(GdtInterstitialAd2 ad) {
        final long startTime = System.currentTimeMillis();
        AdListener2 temp = ad.adListener;
        final long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1706252763030L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    public static AdListener2 getVideoListener(GdtInterstitialAd2 ad) {
        final long startTime = System.currentTimeMillis();
        AdListener2 temp = ad.adListener;
        final long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1706252763030L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    public static AdListener2 getClickedListenerCheck(GdtInterstitialAd2 ad) {
        final long startTime = System.currentTimeMillis();
        AdListener2 temp = ad.adListener;
        final long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1706252763030L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    public static AdListener2 getExposureListener(GdtInterstitialAd2 ad) {
        final long startTime = System.currentTimeMillis();
        AdListener2 temp = ad.adListener;
        final long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1706252763030L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    /**
     * Gives the listeners the current interstitialAD; it is non-null by the time onADReceive runs
     * because the listener is only registered with an assigned SDK object.
     */
    public static UnifiedInterstitialAD getInterstitialAD(GdtInterstitialAd2 ad) {
        final long startTime = System.currentTimeMillis();
        UnifiedInterstitialAD temp = ad.interstitialAD;
        final long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1706252763030L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    /**
     * Stores the text with setErrorMessage, the same call the no-activity branch of onBidStart
     * uses.
     */
    public static void reportFailure(GdtInterstitialAd2 ad, String string) {
        final long startTime = System.currentTimeMillis();
        ad.setErrorMessage(string);
        final long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1706252763030L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener like the other accessors; onADClosed uses it to send onAdClosing just
     * before onAdClosed.
     */
    public static AdListener2 getCloseHandler(GdtInterstitialAd2 ad) {
        final long startTime = System.currentTimeMillis();
        AdListener2 temp = ad.adListener;
        final long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1706252763030L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    public static AdListener2 getClosedListener(GdtInterstitialAd2 ad) {
        final long startTime = System.currentTimeMillis();
        AdListener2 temp = ad.adListener;
        final long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1706252763030L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }


}
