/*
 * Adapts a Baidu NativeResponse to NativeAdBase by mapping each base getter onto a response field.
 * For example, the title getter returns the icon URL, the body getter returns the logo URL and the
 * click URL getter returns the brand name. View registration connects Baidu's click and exposure
 * callbacks to the base's notifyAdClicked and showAd, and records the impression against the
 * container. A video view is built only for responses that have a video URL and a positive
 * duration, and it needs the context passed to the constructor.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.yao.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd extends NativeAdBase<NativeResponse> {

    private Context context;
    public XNativeView nativeView;

    public BaiduNativeAd(Context context, NativeResponse target, AdListener2 listener) {
        super(target, listener);
        setContext(context);
    }

    @Override
    public String getAdTitle() {
        // Returns the response's icon URL, not its title. The title is returned by getHeadline.
        return target.getIconUrl();
    }

    @Override
    public List<String> getImageUrls() {
        // The inherited list is built on the first call and cached. A response with neither kind
        // of image caches an empty list, and the list is not rebuilt later.
        if (names == null) {
            names = new ArrayList<>();
            // A single image URL takes priority. The multi-picture list is used only when it is
            // empty. For example, an empty image URL with three multi-picture URLs gives a list of
            // three.
            if (!TextUtils.isEmpty(target.getImageUrl())) {
                names.add(target.getImageUrl());
            } else if (target.getMultiPicUrls() != null && target.getMultiPicUrls().size() > 0) {
                names.addAll(target.getMultiPicUrls());
            }
        }
        return names;
    }

    @Override
    public void onViewsAttached(@NonNull ViewGroup clickView, @NonNull List<View> names) {
        // The parameter named names hides the inherited list field, so this is the caller's view
        // list.
        if (target != null && names != null && names.size() > 0) {
            // Without a container, fall back to the first view or its parent
            if (clickView == null) {
                View view = names.get(0);
                if (view instanceof ViewGroup) {
                    clickView = (ViewGroup) view;
                } else if (view.getParent() != null) {
                    // If the first view is not a ViewGroup and has no parent, clickView stays null
                    // and is registered as null.
                    clickView = ((ViewGroup) view.getParent());
                }
            }
            // The anonymous listener needs an effectively final copy, because clickView may have
            // been reassigned above.
            final View finalClickView = clickView;
            // The same list is passed as both the click views and the creative views.
            target.registerViewForInteraction(clickView, names, names, new NativeResponse.AdInteractionListener() {
                @Override
                public void onAdClick() {
                    DebugLogger.logWarning(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    notifyAdClicked();
                }

                @Override
                public void onADExposed() {
                    DebugLogger.logWarning(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The impression is recorded against the container that was registered, then
                    // the base is told the ad was shown.
                    target.recordImpression(finalClickView);
                    showAd();
                }

                @Override
                public void onADExposureFailed(int code) {

                }

                @Override
                public void onADStatusChanged() {
                    DebugLogger.logWarning(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onAdUnionClick() {
                    DebugLogger.logWarning(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            });
        }
    }

    @Override
    public void onPrepareView(@NonNull ViewGroup parent, @NonNull View clickView) {
        boolean containsMethod = false;
        try {
            // Registration here only happens when NativeAdBase does not declare
            // attachAdViews(ViewGroup, List). When it does, this method does nothing further.
            NativeAdBase.class.getDeclaredMethod("attachAdViews", ViewGroup.class, List.class);
            containsMethod = true;
        } catch (NoSuchMethodException e) {
            // A missing method is the expected case that triggers the fallback below. Printing the
            // trace does not stop it.
            e.printStackTrace();
        }
        if (!containsMethod) {
            DebugLogger.logWarning(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            ArrayList<View> views = new ArrayList<>();
            // Only the single click view is registered, with parent as the container.
            views.add(clickView);
            onViewsAttached(parent, views);
        }
    }

    @Override
    public int getIconResId() {
        return R.mipmap.ygsdk_baidu_ad_logo;
    }

    @Override
    public String getAdBody() {
        DebugLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + target.getBaiduLogoUrl());
        return target.getBaiduLogoUrl();
    }

    @Override
    public String getAdCallToAction() {
        // The button label resource depends on hasVideo, which checks the action type rather than
        // whether a video is present.
        return AppCore.getApplication().getResources().getString(hasVideo() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail);
    }

    @Override
    public String getClickUrl() {
        // Returns the brand name, not a URL.
        return target.getBrandName();
    }

    public void setContext(Context context) {
        // getAdView needs this context. Without it, no video view can be built.
        this.context = context;
    }

    @Override
    public View getAdView() {
        // Both a non-empty video URL and a positive duration are required. Otherwise no ad view is
        // returned.
        if (!TextUtils.isEmpty(target.getVideoUrl()) && target.getDuration() > 0) {
            if (context == null) {
                DebugLogger.logWarning(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return null;
            } else {
                // The view is created and rendered once, then the same instance is returned on
                // later calls.
                if (nativeView == null) {
                    nativeView = new XNativeView(context);
                    nativeView.setShowProgress(true);  //设置是否显示进度条
                    nativeView.setProgressBarColor(Color.GRAY);  //设置进度条颜色
                    nativeView.setProgressBackgroundColor(Color.BLACK);  //设置进条背景颜色
                    nativeView.setProgressHeightInDp(1); //设置进度条高度
                    // The response must be set before render, so the view has content to draw.
                    nativeView.setNativeItem(target);
                    nativeView.render();
                }
                return nativeView;
            }
        } else {
            DebugLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
    }

    @Override
    public boolean hasVideo() {
        // True only when the response's action type equals 2.
        return target.getAdActionType() == 2;
    }

    @Override
    public String getHeadline() {
        return target.getTitle();
    }

    @Override
    public String getAdDescription() {
        return target.getDesc();
    }

    @Override
    public String getAdvertiser() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void registerClickViews() {

    }
}
