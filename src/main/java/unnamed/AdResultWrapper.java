/*
 * Adapts a native ad from the ad SDK to the NativeAdBase accessors: text getters read from the
 * wrapped target, and image URLs are collected lazily. onViewsAttached registers the container and
 * its clickable views with the SDK. The SDK's click and show callbacks are forwarded through
 * notifyAdClicked and showAd, so these events reach the listener only after the views are
 * attached.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;

import java.util.ArrayList;
import java.util.List;

/**
 * 快手自渲染广告的原生广告数据：把 SDK 广告对象的文字和图片交给原生样式渲染，注册样式的可点击视图，
 * SDK 回报的展示和点击转给广告监听。
 */
public class AdResultWrapper extends NativeAdBase<KsNativeAd> {

    public AdResultWrapper(KsNativeAd ad, AdListener2 listener) {
        super(ad, listener);
    }

    @Override
    public List<String> getImageUrls() {
        // Built once and cached in names; later calls return the same list even if the ad's images
        // change.
        if (names == null) {
            names = new ArrayList<>();
            List<KsImage> images = target.getImageList();
            if (images != null) {
                for (KsImage image : images) {
                    // Null image entries are skipped, and a null image list yields an empty list
                    // rather than null.
                    if (image != null) {
                        names.add(image.getImageUrl());
                    }
                }
            }
        }
        return names;
    }

    /**
     * 图标地址（与其他平台的原生数据一致）。
     */
    @Override
    public String getAdTitle() {
        return target.getAppIconUrl();
    }

    @Override
    public String getAdDescription() {
        return target.getAdDescription();
    }

    @Override
    public String getHeadline() {
        return target.getProductName();
    }

    @Override
    public String getClickUrl() {
        return target.getProductName();
    }

    @Override
    public String getAdCallToAction() {
        return target.getActionDescription();
    }

    @Override
    public int getIconResId() {
        // Zero means there is no icon resource.
        return 0;
    }

    @Override
    public String getAdvertiser() {
        return target.getProductName();
    }

    /**
     * 是否下载类广告（与其他平台的原生数据一致）。
     */
    @Override
    public boolean hasVideo() {
        return target.getInteractionType() == KsNativeAd.INTERACTION_TYPE_DOWNLOAD;
    }

    @Override
    public View getAdView() {
        // There is no ready-made view; rendering goes through the native style and
        // onViewsAttached.
        return null;
    }

    @Override
    public void registerClickViews() {
    }

    /**
     * 快手广告对象不带广告位 ID。
     */
    @Override
    public String getAdUnitId() {
        return null;
    }

    @Override
    public void onViewsAttached(@NonNull ViewGroup container, @NonNull List<View> views) {
        // Click and show callbacks only start arriving after this registration.
        target.registerViewForInteraction(container, views, new KsNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, KsNativeAd ad) {
                notifyAdClicked();
            }

            @Override
            public void onAdShow(KsNativeAd ad) {
                showAd();
            }
        });
    }
}
