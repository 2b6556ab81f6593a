/*
 * Wraps an SDK unified native ad record in the app's NativeAdBase interface, mapping its text,
 * image and icon fields onto the base getters and binding it into the caller's layout. Binding
 * starts in onPrepareView or onViewsAttached, which finds or creates the SDK's NativeAdContainer,
 * registers views that receive clicks, and forwards SDK exposure, click and error events to the
 * base class and the event reporter. A video MediaView exists only once getAdView has created it,
 * so getAdView must run before onViewsAttached for video to be bound.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class UnifiedNativeAdWrapper extends NativeAdBase<NativeUnifiedADData> {

    /**
     * Computed once when the class loads from 15 sp; used as both the width and the height of the
     * hidden click helper view.
     */
    private static final int iconSize = DensityUtils.spToPx(15);

    /**
     * May be null from the shorter constructor; onViewsAttached then builds a default option and
     * keeps it for later binds.
     */
    private VideoOption videoOption;
    /**
     * Created lazily by getAdView; onViewsAttached binds video only when this is non-null.
     */
    private MediaView mediaView;
    private final String adId;
    private final String posId;
    private final String appKey;

    public UnifiedNativeAdWrapper(NativeUnifiedADData data, String adId, String posId, String appKey, AdListener2 adListener) {
        // Passes a null video option, so a default one is built at bind time.
        this(data, null, adId, posId, appKey, adListener);
    }

    public UnifiedNativeAdWrapper(NativeUnifiedADData data, VideoOption videoOption, String adId, String posId, String appKey, AdListener2 adListener) {
        super(data, adListener);
        this.adId = adId;
        this.posId = posId;
        this.appKey = appKey;
        this.videoOption = videoOption;
    }

    /**
     * Checks the direct parent and then up to five more ancestors, six levels in all, but never
     * the view itself. For example, a container nested three levels under a NativeAdContainer is
     * found when count is 2. Returns null when the chain ends or six levels pass without a match.
     */
    private NativeAdContainer findAdContainer2(ViewGroup view) {

        ViewParent parent = view.getParent();
        int count = 0;
        while (count <= 5) {
            if (parent instanceof NativeAdContainer) {
                return (NativeAdContainer) parent;
            }
            if (parent == null) {
                break;
            }
            parent = parent.getParent();
            count++;
        }
        return null;
    }

    @Override
    public View getAdView() {
        // Pattern type 2 is the video ad pattern
        if (target.getAdPatternType() == 2) {
            if (mediaView == null) {
                // Uses the application context, and the same MediaView is returned on every later
                // call.
                mediaView = new MediaView(AppCore.getApplication());
            }
            return mediaView;
        } else {
            return null;
        }
    }

    @Override
    public String getClickUrl() {
        return target.getTitle();
    }

    @Override
    public String getAdDescription() {
        return target.getDesc();
    }

    @Override
    public String getHeadline() {
        // Prefers the app name from the MIIT info, falling back to the title when that info is
        // absent or its name is empty.
        if (target.getAppMiitInfo() == null
                || TextUtils.isEmpty(target.getAppMiitInfo().getAppName())) {
            return target.getTitle();
        } else {
            return target.getAppMiitInfo().getAppName();
        }
    }

    @Override
    public boolean hasVideo() {
        return target.isAppAd();
    }

    @Override
    public String getAdCallToAction() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public int getIconResId() {
        return 0;
    }

    @Override
    public List<String> getImageUrls() {
        // Built once and cached in the inherited field, so later calls return the same list even
        // if the ad data changes. When the image list is null or empty, it holds the single image
        // URL instead.
        if (names == null) {
            names = new ArrayList<>();
            List<String> imgList = target.getImgList();
            if (imgList != null && !imgList.isEmpty()) {
                names.addAll(imgList);
            } else {
                names.add(target.getImgUrl());
            }
        }
        return names;
    }

    @Override
    public String getAdvertiser() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getAdTitle() {
        return target.getIconUrl();
    }

    @Override
    public void onPrepareView(@NonNull ViewGroup container, @NonNull View view) {
        // Only bind here when the base class does not declare the list-based binding method
        boolean hasCustomOnViewAttached = false;
        try {
            // The lookup only sees methods declared directly on NativeAdBase; when it finds none,
            // the exception is printed and the binding below runs with the given view as the only
            // clickable view.
            NativeAdBase.class.getDeclaredMethod("attachAdViews",
                    ViewGroup.class, List.class);
            hasCustomOnViewAttached = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (!hasCustomOnViewAttached) {
            DebugLogger.logWarning(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(view);
            onViewsAttached(container, clickableViews);
        }
    }

    @Override
    public void onViewsAttached(@NonNull ViewGroup container, @NonNull List<View> clickableViews) {
        if (container == null && clickableViews != null && clickableViews.size() > 0) {
            return;
        }
        Context context = container.getContext();
        NativeAdContainer adContainer = null;
        // When the container already sits inside a NativeAdContainer, the caller's views are bound
        // as given and no new container is made.
        adContainer = findAdContainer2(container);
        List<View> boundViews;
        if (adContainer == null) {
            // Binding the same container again first removes the ad container added last time
            for (int i = container.getChildCount() - 1; i >= 0; i--) {
                if (container.getChildAt(i) instanceof NativeAdContainer) {
                    container.removeViewAt(i);
                }
            }
            adContainer = new NativeAdContainer(context);
            container.addView(adContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            // A small helper view inside the ad container receives the SDK click; the first
            // caller view forwards its clicks to it.
            View adClicker = new View(context);
            boundViews = new ArrayList<>();
            boundViews.add(adClicker);
            adContainer.addView(adClicker, iconSize, iconSize);
            // Needs at least one clickable view. Only the first one is wired, and its click goes
            // to the helper view that the SDK watches and is also passed to the analytics tracker.
            clickableViews.get(0).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            adClicker.performClick();
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    }
            );
        } else {
            boundViews = clickableViews;
        }
        DebugLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + clickableViews.size());
        // Passes null layout params, so the SDK uses its own placement inside the container.
        target.bindAdToView(context, adContainer, null, boundViews);
        target.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                showAd();
            }

            @Override
            public void onADClicked() {
                notifyAdClicked();
            }

            @Override
            public void onADError(AdError adError) {
                // Reports the error with placement code 1 and this wrapper's ad, position and app
                // key identifiers, read through the static getters.
                String errorMessage = adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg();
                EventReporter.getInstance(AppCore.getApplication())
                        .reportAdPlacement(1, getAdId(UnifiedNativeAdWrapper.this),
                                getPosId(UnifiedNativeAdWrapper.this), getAppKey(UnifiedNativeAdWrapper.this), errorMessage);
            }

            @Override
            public void onADStatusChanged() {
            }
        });
        if (null != mediaView) {
            if (null == videoOption) {
                // Stored in the field, so every later bind reuses this default instead of building
                // a new one.
                videoOption = new VideoOption.Builder().build();
            }
            // All media callbacks are left empty, so video state changes do not reach the base
            // class.
            target.bindMediaView(mediaView, videoOption, new NativeADMediaListener() {
                @Override
                public void onVideoLoading() {

                }

                @Override
                public void onVideoReady() {

                }

                @Override
                public void onVideoLoaded(int videoDuration) {

                }

                @Override
                public void onVideoStart() {

                }

                @Override
                public void onVideoPause() {

                }

                @Override
                public void onVideoResume() {

                }

                @Override
                public void onVideoCompleted() {

                }

                @Override
                public void onVideoError(AdError adError) {

                }

                @Override
                public void onVideoStop() {

                }

                @Override
                public void onVideoClicked() {

                }

                @Override
                public void onVideoInit() {

                }
            });
        }
    }

    @Override
    public void registerClickViews() {
        if (null != target) {
            try {
                // Releases the SDK ad data, and any exception it throws is swallowed.
                target.destroy();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Static accessors let the anonymous event listener read this wrapper's final identifiers
     * through UnifiedNativeAdWrapper.this.
     */
    public static String getAppKey(UnifiedNativeAdWrapper wrapper) {
        return wrapper.appKey;
    }

    public static String getPosId(UnifiedNativeAdWrapper wrapper) {
        return wrapper.posId;
    }

    public static String getAdId(UnifiedNativeAdWrapper wrapper) {
        return wrapper.adId;
    }
}
