/*
 * Adapts a CSJ TTNativeAd to NativeAdBase. The getters read title, description, images, source and
 * button text from the SDK object, and getAdView supplies the video view for feed ads.
 * onViewsAttached registers the views for interaction, so SDK clicks reach notifyAdClicked and
 * impressions reach showAd. The loader is kept only to expose its code id.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 穿山甲自渲染广告（原生、信息流、Draw 视频流）的原生广告数据：把 SDK 广告对象的标题、描述、图片和视频视图交给
 * 原生样式渲染，注册样式的可点击视图，SDK 回报的展示和点击转给广告监听。
 */
public class DrawAdRenderer extends NativeAdBase<TTNativeAd> {

    /**
     * Nullable; it is used only by getAdUnitId.
     */
    private final AdLoader loader;

    /**
     * @param ad       穿山甲广告对象
     * @param listener 广告监听
     * @param loader   加载这条广告的加载器
     */
    public DrawAdRenderer(TTNativeAd ad, AdListener2 listener, AdLoader loader) {
        super(ad, listener);
        this.loader = loader;
    }

    @Override
    public List<String> getImageUrls() {
        // The list is built on the first call and cached in names, so later changes to the SDK
        // image list are not seen. Null images are skipped, so the list can be shorter than
        // getImageList and is empty rather than null when there are none.
        if (names == null) {
            names = new ArrayList<>();
            List<TTImage> images = target.getImageList();
            if (images != null) {
                for (TTImage image : images) {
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
        TTImage icon = target.getIcon();
        // Null when the ad has no icon.
        return icon == null ? null : icon.getImageUrl();
    }

    @Override
    public String getAdDescription() {
        return target.getDescription();
    }

    @Override
    public String getHeadline() {
        return target.getTitle();
    }

    @Override
    public String getClickUrl() {
        // This and getAdvertiser both return the source text.
        return target.getSource();
    }

    @Override
    public String getAdCallToAction() {
        return target.getButtonText();
    }

    @Override
    public int getIconResId() {
        return 0;
    }

    @Override
    public String getAdvertiser() {
        return target.getSource();
    }

    /**
     * 是否下载类广告（与其他平台的原生数据一致）。
     */
    @Override
    public boolean hasVideo() {
        return target.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD;
    }

    /**
     * 信息流、Draw 广告的视频视图；原生广告没有。
     */
    @Override
    public View getAdView() {
        return target instanceof TTFeedAd ? ((TTFeedAd) target).getAdView() : null;
    }

    @Override
    public void registerClickViews() {
    }

    @Override
    public String getAdUnitId() {
        // Null when the renderer was built without a loader.
        return loader == null ? null : loader.getCodeId();
    }

    @Override
    public void onViewsAttached(@NonNull ViewGroup container, @NonNull List<View> views) {
        // The same view list is passed as both the click views and the creative-click views, so
        // every registered view reports clicks through this one listener.
        target.registerViewForInteraction(container, views, views, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                // Both click kinds lead to the same single notification.
                notifyAdClicked();
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                notifyAdClicked();
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                // An impression reported by the SDK triggers showAd in the base class.
                showAd();
            }
        });
    }
}
