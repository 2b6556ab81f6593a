/*
 * Wraps the ad SDK's splash-screen ad for the bidding flow inherited from KsBiddingAd. onBidStart
 * hands requestSplashAd to runWhenSdkReady; the load listener then stores the returned ad in
 * splashAd, passes its media extra info to onExtraData and reports loaded, no-ad or failure
 * through the inherited state methods and adListener. showAd later builds the ad's view with an
 * interaction listener and adds it to the container held by adCallback, so it renders nothing
 * until a load has stored an ad. fetchAdInfo pulls the first AdInfo out of the stored ad by
 * reflection, and the static accessors give the anonymous callbacks the enclosing instance's
 * logTag, adListener and splashAd.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;

/**
 * Between load and show, this class's own state is only splashAd; logTag, adListener and
 * adCallback come from the base class and are read directly or through the static accessors below.
 */
public class SplashAdProvider extends KsBiddingAd {

    /**
     * Written only by setSplashAd on a non-null load result; it stays null after an error or an
     * empty result, which makes showAd skip rendering and makes fetchAdInfo throw
     * NullPointerException at getClass().
     */
    private KsSplashScreenAd splashAd;

    /**
     * All arguments pass unchanged to the base constructor; nothing is requested until onBidStart.
     */
    public SplashAdProvider(Context context, AbstractLoader loader, PositionConfigBean.PositionConfigItem configItem, AdListener2 listener, AdCallback2 closeListener, String str) {
        super(context, loader, configItem, listener, closeListener, str);
    }

    @Override
    public void onBidStart() {
        long d = System.currentTimeMillis();
        // The request is not sent here but handed to runWhenSdkReady, which decides when
        // requestSplashAd runs.
        runWhenSdkReady(this::requestSplashAd);
        long elapsed = System.currentTimeMillis() - d;
        // Two nearby currentTimeMillis readings differ by far less than this fixed threshold, so
        // on a normal run the branch prints nothing and the method's behaviour is unaffected; the
        // same pattern closes every method below.
        if (elapsed > 1706252762946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the request from buildScene() and hands the SDK an anonymous listener; the method
     * returns once loadSplashScreenAd returns, and the provider is marked failed or loaded only in
     * the listener's onError and onSplashScreenAdLoad.
     */
    private void requestSplashAd() {
        long d = System.currentTimeMillis();
        // The callbacks reach enclosing state through the static accessors with
        // SplashAdProvider.this instead of touching fields directly.
        KsAdSDK.getLoadManager().loadSplashScreenAd(buildScene().build(), new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                long sss = System.currentTimeMillis();

                String setElement = StringDecoder.decode(new byte[]{
                }, new byte[]{
                });

                // The log line is a decoded prefix, the numeric code, a decoded separator and the
                // SDK message, tagged with this provider's logTag.
                DebugLogger.logError(getRequestTag(SplashAdProvider.this), setElement + errorCode + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }) + errorMsg);

                // markFinished runs first, then markFailed receives the reason built as code,
                // separator and message; for errorCode 1001 and errorMsg "msg" the reason is
                // "1001", the decoded separator, then "msg".
                resetSplashAd(SplashAdProvider.this);
                notifyLoadFailed(SplashAdProvider.this, errorCode + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }) + errorMsg);

                long ee = System.currentTimeMillis() - sss;
                if (ee > 1706252762946L) {
                    System.out.println(ee + StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    }));
                }
            }

            @Override
            public void onRequestResult(int result) {
                long sss = System.currentTimeMillis();
                // The result code is never read; this callback only carries the common timing
                // check.
                long ee = System.currentTimeMillis() - sss;
                if (ee > 1706252762946L) {
                    System.out.println(ee + StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    }));
                }
            }

            /**
             * @param ksSplashScreenAd 开屏广告数据
             */
            @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ksSplashScreenAd) {
                long sss = System.currentTimeMillis();

                String tag = getLoadTag(SplashAdProvider.this);
                String setElement = StringDecoder.decode(new byte[]{
                }, new byte[]{
                });
                // String concatenation prints a null ad as "null", so the log line is written
                // before the null test on both paths.
                DebugLogger.logInfo(tag, setElement + ksSplashScreenAd);

                // A load callback with no ad object is treated as no fill: the state is finished,
                // then failed with a decoded reason, and splashAd keeps its previous value.
                if (ksSplashScreenAd == null) {
                    resetAdState(SplashAdProvider.this);
                    notifyNoAd(SplashAdProvider.this, StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    }));

                    long ee = System.currentTimeMillis() - sss;
                    if (ee > 1706252762946L) {
                        System.out.println(ee + StringDecoder.decode(new byte[]{
                        }, new byte[]{
                        }));
                    }
                    // Returning here keeps the success path below from dereferencing the null ad.
                    return;
                }
                // The ad is stored first because the next step reads it back through getSplashAd,
                // not through the parameter.
                setSplashAd(SplashAdProvider.this, ksSplashScreenAd);
                onExtraData(getSplashAd(SplashAdProvider.this).getMediaExtraInfo());
                // The test uses getLoadListener and the call uses getAdLoadedListener, but both
                // return the same adListener field, so the check does guard the call; a null
                // listener means the load succeeds silently.
                if (getLoadListener(SplashAdProvider.this) != null) {
                    getAdLoadedListener(SplashAdProvider.this).onAdLoaded();
                }

                long ee3 = System.currentTimeMillis() - sss;
                if (ee3 > 1706252762946L) {
                    System.out.println(ee3 + StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    }));
                }
            }
        });
        // This elapsed time covers the call to loadSplashScreenAd itself, not the later callbacks.
        long elapsed = System.currentTimeMillis() - d;
        if (elapsed > 1706252762946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long d = System.currentTimeMillis();
        // Renders only when an ad is stored and adCallback supplies a container; otherwise it
        // returns without notifying any listener.
        if (this.splashAd != null && this.adCallback != null && this.adCallback.getContainer() != null) {
            showSplashView(activity, this.adCallback.getContainer());
        }
        long elapsed = System.currentTimeMillis() - d;
        if (elapsed > 1706252762946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
    }

    @Override
    public boolean isShowable() {
        long d = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - d;
        if (elapsed > 1706252762946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return true;
    }

    @Override
    public Object fetchAdInfo() throws Throwable {
        long d = System.currentTimeMillis();
        // The ad template is read by reflection from the SDK's splash ad object
        String setElement = StringDecoder.decode(new byte[]{
        }, new byte[]{
        });
        Field declaredField = this.splashAd.getClass().getDeclaredField(setElement);
        // setAccessible lets get() read the field even when it is not public; without it a
        // non-public field raises IllegalAccessException.
        declaredField.setAccessible(true);
        // A value of another type makes this cast throw ClassCastException; a null field value
        // passes through as null.
        AdTemplate adTemplate = (AdTemplate) declaredField.get(this.splashAd);

        // Picks index 0 of adInfoList, so a template with three infos yields the first; a null
        // template or an empty list gives null, which the caller receives as the result.
        AdInfo adInfo = adTemplate != null && adTemplate.adInfoList.size() > 0 ? adTemplate.adInfoList.get(0) : null;

        long elapsed = System.currentTimeMillis() - d;
        if (elapsed > 1706252762946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return adInfo;
    }

    /**
     * Asks the stored ad for its view, wiring SDK display events to adListener, and attaches that
     * view to the container passed in from showAd.
     */
    private void showSplashView(Activity activity, ViewGroup viewGroup) {
        long sss = System.currentTimeMillis();


        // Click maps to onAdClicked, show start to onAdShowed, and both show end and skip to
        // onAdClosed; show error only logs, and the download-tips dialog events only run the
        // timing check.
        View view = splashAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            /**
             * 广告被点击的回调
             */
            @Override
            public void onAdClicked() {
                long sss = System.currentTimeMillis();

                String tag = getLogTag(SplashAdProvider.this);
                String setElement = StringDecoder.decode(new byte[]{
                }, new byte[]{
                });
                DebugLogger.logInfo(tag, setElement);
                // The null test uses getAdListener and the call uses getClickListener; both read
                // adListener, so a missing listener just drops the click.
                if (getAdListener(SplashAdProvider.this) != null) {
                    getClickListener(SplashAdProvider.this).onAdClicked();
                }

                long ee = System.currentTimeMillis() - sss;
                if (ee > 1706252762946L) {
                    System.out.println(ee + StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    }));
                }
            }

            /**
             * 广告播放结束的回调
             */
            @Override
            public void onAdShowEnd() {
                long sss = System.currentTimeMillis();

                String tag = getCloseTag(SplashAdProvider.this);
                String setElement5 = StringDecoder.decode(new byte[]{
                }, new byte[]{
                });
                DebugLogger.logInfo(tag, setElement5);
                // The end of playback is reported as a close, through the same adListener field
                // that the skip callback uses.
                if (getCloseListener(SplashAdProvider.this) != null) {
                    getCloseCallback(SplashAdProvider.this).onAdClosed();
                }

                long ee = System.currentTimeMillis() - sss;
                if (ee > 1706252762946L) {
                    System.out.println(ee + StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    }));
                }
            }

            /**
             * 广告展示失败回调
             */
            @Override
            public void onAdShowError(int code, String extra) {
                long sss = System.currentTimeMillis();

                String tag = getErrorTag(SplashAdProvider.this);
                String setElement2 = StringDecoder.decode(new byte[]{
                }, new byte[]{
                });
                // The failure is only logged with the code, a decoded separator and the extra
                // text; no listener is told and the provider's state is not changed here.
                DebugLogger.logInfo(tag, setElement2 + code + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }) + extra);

                long ee = System.currentTimeMillis() - sss;
                if (ee > 1706252762946L) {
                    System.out.println(ee + StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    }));
                }
            }

            /**
             * 广告展示开始回调
             */
            @Override
            public void onAdShowStart() {
                long sss = System.currentTimeMillis();

                String setElement6 = getShowTag(SplashAdProvider.this);
                String setElement = StringDecoder.decode(new byte[]{
                }, new byte[]{
                });
                DebugLogger.logInfo(setElement6, setElement);
                // The show notification fires only when adListener is set; getShowListener and
                // getShowCallback return the same field.
                if (getShowListener(SplashAdProvider.this) != null) {
                    getShowCallback(SplashAdProvider.this).onAdShowed();
                }

                long ee = System.currentTimeMillis() - sss;
                if (ee > 1706252762946L) {
                    System.out.println(ee + StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    }));
                }
            }

            @Override
            public void onDownloadTipsDialogCancel() {
                long sss = System.currentTimeMillis();
                // The dialog events carry no handling beyond the timing check, so they never reach
                // adListener.
                long ee = System.currentTimeMillis() - sss;
                if (ee > 1706252762946L) {
                    System.out.println(ee + StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    }));
                }
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
                long sss = System.currentTimeMillis();
                long ee = System.currentTimeMillis() - sss;
                if (ee > 1706252762946L) {
                    System.out.println(ee + StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    }));
                }
            }

            @Override
            public void onDownloadTipsDialogShow() {
                long sss = System.currentTimeMillis();
                long ee = System.currentTimeMillis() - sss;
                if (ee > 1706252762946L) {
                    System.out.println(ee + StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    }));
                }
            }

            /**
             * 广告被跳过的回调
             */
            @Override
            public void onSkippedAd() {
                long sss = System.currentTimeMillis();

                String setElement3 = getSkipTag(SplashAdProvider.this);
                String setElement = StringDecoder.decode(new byte[]{
                }, new byte[]{
                });
                DebugLogger.logInfo(setElement3, setElement);
                // A skip also calls onAdClosed, the same callback as the end of playback, so a
                // listener cannot tell the two apart from this call alone.
                if (getSkipListener(SplashAdProvider.this) != null) {
                    getCloseListenerRef(SplashAdProvider.this).onAdClosed();
                }

                long ee = System.currentTimeMillis() - sss;
                if (ee > 1706252762946L) {
                    System.out.println(ee + StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    }));
                }
            }
        });
        // A null view leaves the container untouched and notifies no listener, so the splash
        // simply does not appear.
        if (view != null) {
            viewGroup.addView(view);
        }

        long ee = System.currentTimeMillis() - sss;
        if (ee > 1706252762946L) {
            System.out.println(ee + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
    }

    /**
     * Returns the inherited logTag; its body matches the other tag getters, so every callback logs
     * under the same tag.
     */
    public static String getCloseTag(SplashAdProvider splashAdProvider) {
        long d = System.currentTimeMillis();
        String str = splashAdProvider.logTag;
        long elapsed = System.currentTimeMillis() - d;
        if (elapsed > 1706252762946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return str;
    }

    /**
     * Same logTag read, used by the skip callback.
     */
    public static String getSkipTag(SplashAdProvider splashAdProvider) {
        long d = System.currentTimeMillis();
        String str = splashAdProvider.logTag;
        long elapsed = System.currentTimeMillis() - d;
        if (elapsed > 1706252762946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return str;
    }

    /**
     * Same logTag read, used by the show-start callback.
     */
    public static String getShowTag(SplashAdProvider splashAdProvider) {
        long d = System.currentTimeMillis();
        String str = splashAdProvider.logTag;
        long elapsed = System.currentTimeMillis() - d;
        if (elapsed > 1706252762946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return str;
    }

    /**
     * Same logTag read, used by the show-error callback.
     */
    public static String getErrorTag(SplashAdProvider splashAdProvider) {
        long d = System.currentTimeMillis();
        String str = splashAdProvider.logTag;
        long elapsed = System.currentTimeMillis() - d;
        if (elapsed > 1706252762946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return str;
    }

    /**
     * Same logTag read, used when a load request fails.
     */
    public static String getRequestTag(SplashAdProvider splashAdProvider) {
        long d = System.currentTimeMillis();
        String str = splashAdProvider.logTag;
        long elapsed = System.currentTimeMillis() - d;
        if (elapsed > 1706252762946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return str;
    }

    /**
     * Calls markFinished on the given provider; its body matches resetAdState, and onError calls
     * it before notifyLoadFailed.
     */
    public static void resetSplashAd(SplashAdProvider splashAdProvider) {
        long d = System.currentTimeMillis();
        splashAdProvider.markFinished();
        long elapsed = System.currentTimeMillis() - d;
        if (elapsed > 1706252762946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
    }

    /**
     * Forwards the reason text to markFailed; its body matches notifyNoAd, and onError calls it
     * after resetSplashAd.
     */
    public static void notifyLoadFailed(SplashAdProvider splashAdProvider, String str) {
        long d = System.currentTimeMillis();
        splashAdProvider.markFailed(str);
        long elapsed = System.currentTimeMillis() - d;
        if (elapsed > 1706252762946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
    }

    /**
     * Same logTag read, used when a load result arrives.
     */
    public static String getLoadTag(SplashAdProvider splashAdProvider) {
        long d = System.currentTimeMillis();
        String str = splashAdProvider.logTag;
        long elapsed = System.currentTimeMillis() - d;
        if (elapsed > 1706252762946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return str;
    }

    /**
     * Calls markFinished on the empty-result path, before notifyNoAd records the failure.
     */
    public static void resetAdState(SplashAdProvider splashAdProvider) {
        long d = System.currentTimeMillis();
        splashAdProvider.markFinished();
        long elapsed = System.currentTimeMillis() - d;
        if (elapsed > 1706252762946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
    }

    /**
     * Forwards the no-ad reason to markFailed after resetAdState has finished the state.
     */
    public static void notifyNoAd(SplashAdProvider splashAdProvider, String str) {
        long d = System.currentTimeMillis();
        splashAdProvider.markFailed(str);
        long elapsed = System.currentTimeMillis() - d;
        if (elapsed > 1706252762946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
    }

    /**
     * Stores the ad on the provider and returns the same reference; the load callback ignores the
     * return value.
     */
    public static KsSplashScreenAd setSplashAd(SplashAdProvider splashAdProvider, KsSplashScreenAd ksSplashScreenAd) {
        long d = System.currentTimeMillis();
        splashAdProvider.splashAd = ksSplashScreenAd;
        long elapsed = System.currentTimeMillis() - d;
        if (elapsed > 1706252762946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return ksSplashScreenAd;
    }

    /**
     * Returns the stored ad, which is null until a successful load; the load callback calls it
     * only right after setSplashAd.
     */
    public static KsSplashScreenAd getSplashAd(SplashAdProvider splashAdProvider) {
        long d = System.currentTimeMillis();
        KsSplashScreenAd ksSplashScreenAd = splashAdProvider.splashAd;
        long elapsed = System.currentTimeMillis() - d;
        if (elapsed > 1706252762946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return ksSplashScreenAd;
    }

    /**
     * Returns adListener, which may be null; the load callback calls onAdLoaded on it only after
     * getLoadListener has shown it is non-null.
     */
    public static AdListener2 getAdLoadedListener(SplashAdProvider splashAdProvider) {
        long d = System.currentTimeMillis();
        AdListener2 adListener = splashAdProvider.adListener;
        long elapsed = System.currentTimeMillis() - d;
        if (elapsed > 1706252762946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return adListener;
    }

    /**
     * Same adListener read, used as the null test before the loaded notification.
     */
    public static AdListener2 getLoadListener(SplashAdProvider splashAdProvider) {
        long d = System.currentTimeMillis();
        AdListener2 adListener = splashAdProvider.adListener;
        long elapsed = System.currentTimeMillis() - d;
        if (elapsed > 1706252762946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return adListener;
    }

    /**
     * Same adListener read, used as the null test before the close at the end of playback.
     */
    public static AdListener2 getCloseListener(SplashAdProvider splashAdProvider) {
        long d = System.currentTimeMillis();
        AdListener2 adListener = splashAdProvider.adListener;
        long elapsed = System.currentTimeMillis() - d;
        if (elapsed > 1706252762946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return adListener;
    }

    /**
     * Same adListener read, used as the null test before onAdShowed.
     */
    public static AdListener2 getShowListener(SplashAdProvider splashAdProvider) {
        long d = System.currentTimeMillis();
        AdListener2 adListener = splashAdProvider.adListener;
        long elapsed = System.currentTimeMillis() - d;
        if (elapsed > 1706252762946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return adListener;
    }

    /**
     * Same adListener read, used as the null test before the close on skip.
     */
    public static AdListener2 getSkipListener(SplashAdProvider splashAdProvider) {
        long d = System.currentTimeMillis();
        AdListener2 adListener = splashAdProvider.adListener;
        long elapsed = System.currentTimeMillis() - d;
        if (elapsed > 1706252762946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return adListener;
    }

    /**
     * Same adListener read, used to call onAdClosed on skip.
     */
    public static AdListener2 getCloseListenerRef(SplashAdProvider splashAdProvider) {
        long d = System.currentTimeMillis();
        AdListener2 adListener = splashAdProvider.adListener;
        long elapsed = System.currentTimeMillis() - d;
        if (elapsed > 1706252762946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return adListener;
    }

    /**
     * Same adListener read, used as the null test before the click notification.
     */
    public static AdListener2 getAdListener(SplashAdProvider splashAdProvider) {
        long d = System.currentTimeMillis();
        AdListener2 adListener = splashAdProvider.adListener;
        long elapsed = System.currentTimeMillis() - d;
        if (elapsed > 1706252762946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return adListener;
    }

    /**
     * Same adListener read, used to call onAdClosed at the end of playback.
     */
    public static AdListener2 getCloseCallback(SplashAdProvider splashAdProvider) {
        long d = System.currentTimeMillis();
        AdListener2 adListener = splashAdProvider.adListener;
        long elapsed = System.currentTimeMillis() - d;
        if (elapsed > 1706252762946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return adListener;
    }

    /**
     * Same adListener read, used to call onAdClicked.
     */
    public static AdListener2 getClickListener(SplashAdProvider splashAdProvider) {
        long d = System.currentTimeMillis();
        AdListener2 adListener = splashAdProvider.adListener;
        long elapsed = System.currentTimeMillis() - d;
        if (elapsed > 1706252762946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return adListener;
    }

    /**
     * Same adListener read, used to call onAdShowed.
     */
    public static AdListener2 getShowCallback(SplashAdProvider splashAdProvider) {
        long d = System.currentTimeMillis();
        AdListener2 adListener = splashAdProvider.adListener;
        long elapsed = System.currentTimeMillis() - d;
        if (elapsed > 1706252762946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return adListener;
    }

    /**
     * Same logTag read, used by the click callback.
     */
    public static String getLogTag(SplashAdProvider splashAdProvider) {
        long d = System.currentTimeMillis();
        String str = splashAdProvider.logTag;
        long elapsed = System.currentTimeMillis() - d;
        if (elapsed > 1706252762946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return str;
    }
}
