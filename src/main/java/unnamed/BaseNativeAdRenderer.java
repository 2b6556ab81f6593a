/*
 * Builds the view for one native ad: the constructor inflates the subclass layout and picks how
 * images will be shown, then setNativeDate fills whichever role views the subclass returns and
 * hands the banner, media container and click views to the ad object. Each role getter may return
 * null, and every binding step skips a null view, so a subclass only provides the views its layout
 * has. Headline and description fall back to two texts stored by updateFromMap, so that call must
 * come before setNativeDate to have any effect. The shake settings are likewise read only during
 * setNativeDate, so they must be set before it.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.yao.guang.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 原生广告样式的基类：把 getLayoutResId 的布局填进 container，再把 NativeAdBase 的数据绑定到各视图。
 * 各样式按位置实现同一组方法：getTitleView 标题（getHeadline）、getDescriptionView 描述、getSubTitleView 副标题（getClickUrl）、
 * getIconView 广告来源标识（getIconResId / getAdBody）、getLogoView 应用图标（getAdTitle，没有时用第一张图）、
 * getActionView 按钮文字、getRootView 点击区域、getImageView 横幅图片视图（没有时由 bindBanner 在 getBannerContainer
 * 里装横幅渲染器）、getBodyView 关闭按钮、getShakeContainer 摇一摇容器。
 */
public abstract class BaseNativeAdRenderer implements NativeAdLayout {
    public static final boolean FLAG_ON = true;
    public static final boolean FLAG_OFF = false;

    /**
     * Holds the value passed to setVisibleToUser.
     */
    public boolean clickable;
    /**
     * Holds the value passed to setAutoPlay.
     */
    public boolean expanded;

    /**
     * Holds the value passed to setMuted.
     */
    public boolean hidden;

    /**
     * Root of the inflated layout, returned by both getRootView and getMediaContainer.
     */
    public ViewGroup container;

    /**
     * Receives the ad data through displayResult near the end of setNativeDate; setupListener sets
     * it when the layout has an image view, otherwise it is left for bindBanner to set, and
     * binding skips it while it is null.
     */
    public AspectRatioSetter eventListener;

    /**
     * Fallback texts from updateFromMap; primaryText wins when it is non-empty, otherwise
     * secondaryText is used.
     */
    private String primaryText;
    private String secondaryText;
    /**
     * Application context taken from the constructor's context; getContext returns this one, not
     * the context used for inflating.
     */
    private Context appContext;
    /**
     * Read only by setNativeDate, which adds a shake layer when it is true.
     */
    private boolean shakeEnabled;
    /**
     * Only the value 51 is acted on, and only when getShakeContainer returns null.
     */
    private int shakeType;

    /**
     * getLayoutResId, getImageView and bindBanner are called from here, so subclass overrides run
     * before the subclass's own field initializers and constructor body and must not depend on
     * subclass fields.
     */
    public BaseNativeAdRenderer(Context context, ViewGroup parent) {
        appContext = context.getApplicationContext();
        // Inflated against parent so the root gets that parent's layout params, but it is not
        // attached to the parent.
        container = (ViewGroup) LayoutInflater.from(context).inflate(getLayoutResId(), parent, false);
        setupListener();
    }

    /**
     * Uses the headline, or the fallback text when the headline is null or empty; for example a
     * headline "", a null primaryText and a secondaryText "Hi" give "Hi".
     */
    private String resolveTitle(final NativeAdBase<?> data) {
        final long s = System.currentTimeMillis();
        String title = data.getHeadline();
        if (TextUtils.isEmpty(title)) {
            title = resolveFallbackText();
        }
        final long c = System.currentTimeMillis() - s;
        if (c > 1706252762682L) {
            System.out.println(c + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return title;
    }

    /**
     * Same rule as resolveTitle, applied to the ad description instead of the headline.
     */
    private String resolveDescription(final NativeAdBase<?> data) {
        final long s = System.currentTimeMillis();
        String description = data.getAdDescription();
        if (TextUtils.isEmpty(description)) {
            description = resolveFallbackText();
        }
        final long c = System.currentTimeMillis() - s;
        if (c > 1706252762682L) {
            System.out.println(c + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return description;
    }

    private String resolveFallbackText() {
        final long s = System.currentTimeMillis();
        // TextUtils.isEmpty treats null and "" alike, so an empty primaryText falls through to
        // secondaryText; the result is null when neither text is set.
        String fallbackText = !TextUtils.isEmpty(primaryText) ? primaryText : secondaryText;
        final long c = System.currentTimeMillis() - s;
        if (c > 1706252762682L) {
            System.out.println(c + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return fallbackText;
    }

    /**
     * Overlays the shake layer on the banner container once the banner has been laid out, because
     * its measured size and position are still zero before the first layout pass.
     */
    private void addShakeLayer() {
        final long s = System.currentTimeMillis();
        DebugLogger.logDebugChunked(null, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        final ViewGroup banner = getBannerContainer();
        banner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                final long innerStart = System.currentTimeMillis();
                // Removed first so the overlay is added only once, even though adding it triggers
                // another layout pass.
                banner.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The layer goes into the banner's parent rather than the banner, leaving the
                // banner's own children untouched; the banner must have a ViewGroup parent by this
                // point.
                ViewGroup parent = (ViewGroup) banner.getParent();
                View shakeView = LayoutInflater.from(banner.getContext())
                        .inflate(R.layout.yg_sdk_layout_shake_layer, parent, false);
                // Uses the banner's measured size and, below, its x and y, so the layer covers the
                // banner exactly inside the same parent.
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                        banner.getMeasuredWidth(), banner.getMeasuredHeight());
                parent.addView(shakeView, params);
                shakeView.setX(banner.getX());
                shakeView.setY(banner.getY());
                final long innerCost = System.currentTimeMillis() - innerStart;
                if (innerCost > 1706252762681L) {
                    System.out.println(innerCost + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        final long c = System.currentTimeMillis() - s;
        if (c > 1706252762682L) {
            System.out.println(c + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public void setShakeEnabled(boolean enabled) {
        final long s = System.currentTimeMillis();
        this.shakeEnabled = enabled;
        final long c = System.currentTimeMillis() - s;
        if (c > 1706252762682L) {
            System.out.println(c + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Order is action, banner container, logo, title, description, root; nulls are skipped, but a
     * view returned for two roles is added twice.
     */
    public List<View> collectClickViews() {
        final long s = System.currentTimeMillis();
        List<View> clickViews = new ArrayList<>();
        addIfNotNull(clickViews, getActionView());
        addIfNotNull(clickViews, getBannerContainer());
        addIfNotNull(clickViews, getLogoView());
        addIfNotNull(clickViews, getTitleView());
        addIfNotNull(clickViews, getDescriptionView());
        addIfNotNull(clickViews, getRootView());
        final long c = System.currentTimeMillis() - s;
        if (c > 1706252762682L) {
            System.out.println(c + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return clickViews;
    }

    /**
     * A null or empty map leaves both texts as they were; otherwise both are replaced, and either
     * becomes null when its key is missing.
     */
    public void updateFromMap(Map<String, String> data) {
        final long s = System.currentTimeMillis();
        if (null != data && data.size() > 0) {
            primaryText = data.get(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            secondaryText = data.get(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            DebugLogger.logDebugChunked(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}) + primaryText + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + secondaryText);
        }
        final long c = System.currentTimeMillis() - s;
        if (c > 1706252762682L) {
            System.out.println(c + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void setAutoPlay(boolean autoPlayEnabled) {
        final long s = System.currentTimeMillis();
        this.expanded = autoPlayEnabled;
        final long c = System.currentTimeMillis() - s;
        if (c > 1706252762682L) {
            System.out.println(c + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public Context getContext() {
        final long s = System.currentTimeMillis();
        final Context context = this.appContext;
        final long c = System.currentTimeMillis() - s;
        if (c > 1706252762682L) {
            System.out.println(c + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return context;
    }

    @Override
    public void setMuted(boolean autoMuteEnabled) {
        final long s = System.currentTimeMillis();
        this.hidden = autoMuteEnabled;
        final long c = System.currentTimeMillis() - s;
        if (c > 1706252762682L) {
            System.out.println(c + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public void setEventListener(AspectRatioSetter mediaListener) {
        final long s = System.currentTimeMillis();
        this.eventListener = mediaListener;
        final long c = System.currentTimeMillis() - s;
        if (c > 1706252762682L) {
            System.out.println(c + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void setVisibleToUser(boolean isVisible) {
        final long s = System.currentTimeMillis();
        this.clickable = isVisible;
        final long c = System.currentTimeMillis() - s;
        if (c > 1706252762682L) {
            System.out.println(c + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public <T extends ViewGroup> T getMediaContainer() {
        final long s = System.currentTimeMillis();
        ViewGroup group = this.container;
        final long c = System.currentTimeMillis() - s;
        if (c > 1706252762682L) {
            System.out.println(c + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return (T) group;
    }

    /**
     * Runs from the constructor: an image view from the layout is wrapped in ImageViewWrapper and
     * becomes the event listener, otherwise bindBanner is left to install one.
     */
    public void setupListener() {
        final long s = System.currentTimeMillis();
        ImageView logoView = getImageView();
        if (null != logoView) {
            setEventListener(new ImageViewWrapper(logoView));
        } else {
            bindBanner();
        }
        final long c = System.currentTimeMillis() - s;
        if (c > 1706252762682L) {
            System.out.println(c + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public void addIfNotNull(List<View> views, View view) {
        final long s = System.currentTimeMillis();
        if (null != view) {
            views.add(view);
        }
        final long c = System.currentTimeMillis() - s;
        if (c > 1706252762682L) {
            System.out.println(c + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 没有横幅图片视图时，由子类把横幅渲染器（{@link #setEventListener}）装到横幅容器上。
     */
    public void bindBanner() {
    }

    /**
     * 点击区域，默认是整个广告视图。
     */
    @Override
    public View getRootView() {
        return container;
    }

    /**
     * 横幅图片视图，没有时返回 null（改用 {@link #bindBanner}）。
     */
    @Override
    public ImageView getImageView() {
        return null;
    }

    /**
     * 关闭按钮，点击后通知广告关闭。
     */
    @Override
    public View getBodyView() {
        return null;
    }

    /**
     * 折扣标签，没有时返回 null。
     */
    public TextView getDiscountView() {
        return null;
    }

    /**
     * The default null makes setNativeDate fall back to the shake type check.
     */
    @Nullable
    public ViewGroup getShakeContainer() {
        final long s = System.currentTimeMillis();
        final long c = System.currentTimeMillis() - s;
        if (c > 1706252762682L) {
            System.out.println(c + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return null;
    }

    public AspectRatioSetter getEventListener() {
        final long s = System.currentTimeMillis();
        final AspectRatioSetter listener = eventListener;
        final long c = System.currentTimeMillis() - s;
        if (c > 1706252762682L) {
            System.out.println(c + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return listener;
    }

    public void setShakeType(int type) {
        final long s = System.currentTimeMillis();
        this.shakeType = type;
        final long c = System.currentTimeMillis() - s;
        if (c > 1706252762682L) {
            System.out.println(c + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public TextView getSubTitleView() {
        final long s = System.currentTimeMillis();
        final long c = System.currentTimeMillis() - s;
        if (c > 1706252762682L) {
            System.out.println(c + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getLogoView() {
        final long s = System.currentTimeMillis();
        final long c = System.currentTimeMillis() - s;
        if (c > 1706252762682L) {
            System.out.println(c + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return null;
    }

    @Override
    public void setNativeDate(NativeAdBase<?> data) {
        final long s = System.currentTimeMillis();
        DebugLogger.logInfo(null, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        if (null == data) {
            final long c = System.currentTimeMillis() - s;
            if (c > 1706252762682L) {
                System.out.println(c + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        TextView titleViewInner = getTitleView();
        if (null != titleViewInner) {
            titleViewInner.setText(resolveTitle(data));
        }
        TextView subTitleViewInner = getSubTitleView();
        if (null != subTitleViewInner) {
            // The click URL is shown as the subtitle; when it is empty the view is set to GONE, so
            // it takes no space.
            String subTitle = data.getClickUrl();
            if (TextUtils.isEmpty(subTitle)) {
                subTitleViewInner.setVisibility(View.GONE);
            } else {
                subTitleViewInner.setVisibility(View.VISIBLE);
                subTitleViewInner.setText(subTitle);
            }
        }
        // A non-zero resource id takes precedence over the URL from getAdBody; with neither, the
        // icon view is hidden.
        if (0 != data.getIconResId()) {
            ImageView iconViewInner = getIconView();
            if (null != iconViewInner) {
                iconViewInner.setImageResource(data.getIconResId());
            }
            ViewUtils2.show(iconViewInner);
        } else {
            if (!TextUtils.isEmpty(data.getAdBody())) {
                ImageView iconViewInner = getIconView();
                if (null != iconViewInner) {
                    ImageLoader.getInstance().displayImage(
                            data.getAdBody(), iconViewInner, DisplayOptions.defaultOptions());
                }
                ViewUtils2.show(iconViewInner);
            } else {
                ViewUtils2.hide(getIconView());
            }
        }
        TextView buttonViewInner = getActionView();
        if (null != buttonViewInner) {
            buttonViewInner.setText(data.getAdCallToAction());
        }
        TextView detailViewInner = getDescriptionView();
        if (null != detailViewInner) {
            detailViewInner.setText(resolveDescription(data));
        }
        if (null != eventListener) {
            eventListener.displayResult(data);
        }
        if (shakeEnabled) {
            ViewGroup viewGroup = getShakeContainer();
            if (null != viewGroup) {
                //自定义容器
                LayoutInflater.from(viewGroup.getContext())
                        .inflate(
                                R.layout.yg_sdk_layout_shake_layer,
                                viewGroup, true);
            } else {
                // shake type 51 overlays the shake layer on the banner container
                if (shakeType == 51) {
                    addShakeLayer();
                }
            }
        }
        // The logo uses getAdTitle as an image URL, or the first image URL when that is empty; a
        // null result makes the view INVISIBLE, which keeps its space in the layout.
        ImageView logoViewInner = getLogoView();
        if (null != logoViewInner) {
            String logoUrl = data.getAdTitle();
            if (TextUtils.isEmpty(logoUrl)) {
                List<String> images = data.getImageUrls();
                if (null != images && images.size() > 0) {
                    logoUrl = images.get(0);
                }
            }
            if (null != logoUrl) {
                logoViewInner.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(logoUrl, logoViewInner,
                        DisplayOptions.defaultOptions());
            } else {
                logoViewInner.setVisibility(View.INVISIBLE);
            }
        }
        ViewGroup banner = getBannerContainer();
        // Stores the layout id and this renderer on the banner view, so code holding only the view
        // can read both back.
        banner.setTag(R.id.tag_layout_id, getLayoutResId());
        banner.setTag(R.id.tag_native_render, this);
        View closeView = getBodyView();
        if (null != closeView) {
            // The lambda captures data, so the close view keeps a reference to the ad for as long
            // as this listener is set.
            closeView.setOnClickListener(v -> data.notifyAdClosed());
        }
        // The ad receives this renderer as its render listener before it is given the banner,
        // media container and click views.
        List<View> clickViews = collectClickViews();
        ViewGroup mediaContainer = getMediaContainer();
        data.setRenderListener(this);
        data.onPrepareView(banner, mediaContainer);
        data.attachAdViews(banner, clickViews);
        final long c = System.currentTimeMillis() - s;
        if (c > 1706252762682L) {
            System.out.println(c + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
