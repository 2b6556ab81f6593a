/*
 * Renders a banner ad into a caller-supplied container, either by attaching the ad's own view or
 * by loading its first image URL through Universal Image Loader into a new ImageView. For attached
 * views, videoMode selects a global-layout callback that resizes the container or the inner media
 * view to a target aspect ratio. For images, a failed load is retried through retryLoad and
 * loadImage, and a successful one is posted to applyBitmap, which sets the container height from
 * the bitmap ratio. A zero-width container defers that sizing to the ImageView's next layout
 * change, run once via layoutListenerAdded and loadCounter.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.yao.guang.pack.view.RoundImageView;
import com.yao.guang.pack.view.banner_render.ImageStyle;
import com.yao.guang.pack.view.banner_render.VideoMode;
import com.yao.guang.pack.view.media.MediaViewLayout;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 横幅图片渲染器，负责处理横幅广告中图片和媒体内容的渲染
 * <p>
 * 该类继承自AbstractBannerSizing，提供了图片加载、显示和布局调整功能。
 * 支持多种图片样式配置和视频模式，可以处理普通图片以及视频广告内容。
 */
public class BannerImageRenderer extends AbstractBannerSizing {

    /**
     * 日志标签，用于标识该类的日志输出
     */
    public static final String TAG =
        StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 图片加载的最大重试次数常量
     * <p>
     * 定义了图片加载失败时的重试次数上限，防止无限重试
     */
    public static final int MAX_RETRY_COUNT = 1;

    /**
     * 容器视图组，用于承载横幅广告的图片或媒体内容
     */
    public ViewGroup container;

    /**
     * 图片URL地址，存储当前需要加载的图片链接
     */
    private String imageUrl;

    /**
     * 图片样式类型
     *
     * @ImageStyle 注解用于限制有效的图片样式值
     */
    private @ImageStyle int imageStyle = 1;

    /**
     * 视频模式类型
     *
     * @VideoMode 注解用于限制有效的视频模式值
     */
    private @VideoMode int videoMode = 0;

    /**
     * 标记是否已添加布局变化监听器
     * <p>
     * 用于避免重复添加布局监听器，确保监听器只添加一次
     */
    private boolean layoutListenerAdded = false;

    /**
     * 当前是否自动圆角
     */
    private boolean autoCircle;

    /**
     * 自定义圆角半径
     */
    private int cornerRadius;

    /**
     * 左上角圆角半径
     */
    private int cornerTopLeft;

    /**
     * Together with cornerTopLeft these per-corner radii are set only by the five-argument
     * constructor, and createImageView uses them only when neither autoCircle nor a positive
     * cornerRadius applies.
     */
    private int cornerTopRight;

    private int cornerBottomRight;

    private int cornerBottomLeft;

    /**
     * True only after the five-argument constructor; every other constructor leaves it false.
     */
    private boolean useCustomCorners;

    /**
     * 图片加载原子计数器
     * <p>
     * 线程安全的计数器，用于确保布局变化后只重新应用一次位图
     */
    private final AtomicInteger loadCounter = new AtomicInteger(0);

    /**
     * 当前重试次数，用于控制图片加载的重试逻辑
     */
    private int retryCount;

    /**
     * 重试加载图片
     *
     * @param listener 图片加载回调监听器
     */
    private void loadImage(ImageLoadingListener listener) {

        // 增加重试次数计数器，记录当前已执行的加载尝试次数
        retryCount++;
        // retryCount is set to zero only in the constructors, and displayResult's first attempt
        // bypasses this method, so with MAX_RETRY_COUNT 1 the first failure brings retryCount to 1
        // and loads once more, while the second brings it to 2 and stops.
        DebugLogger.logInfo(TAG,
            StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount);

        // 检查当前重试次数是否已超过最大限制，若超过则停止重试
        if (retryCount > MAX_RETRY_COUNT) {
            DebugLogger.logError(TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Returning here drops the listener without any further callback, so the ImageView
            // added by displayResult keeps no bitmap.
            return;
        }
        DebugLogger.logInfo(TAG, StringDecoder.decode(new byte[]{},
            new byte[]{}));
        loadWithCallback(listener);
    }

    /**
     * 使用给定的回调监听器加载图片
     * <p>
     * 仅在图片URL不为空时才开始加载。
     */
    private void loadWithCallback(ImageLoadingListener callback) {

        // 如果图片URL不为空，则开始加载图片
        if (!TextUtils.isEmpty(imageUrl)) {
            // 使用单例获取加载器实例，并传入图片URL、显示选项和回调监听器
            ImageLoader.getInstance()
                .loadImage(imageUrl,
                // 获取通用的显示选项，用于统一的图片显示配置
                DisplayOptions.defaultOptions(),
                // 传入带回调功能的监听器，用于处理加载结果
                callback);
        }
    }

    /**
     * 获取图片样式
     *
     * @param renderer 渲染器实例
     * @return 图片样式
     */
    public static int getImageStyle(BannerImageRenderer renderer) {
        return renderer.imageStyle;
    }

    /**
     * 根据View的尺寸比例调整容器的高度，以保持正确的纵横比
     * <p>
     * 该方法通过监听布局全局事件来动态计算并调整容器的高度。
     * 根据设置的图片样式和实际View的宽高比来决定目标比例。
     *
     * @param root 需要调整比例的View对象
     */
    public void adjustLayoutRatio(final View root) {

        // 为View添加全局布局监听器，当布局完成或发生变化时触发
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // The listener removes itself on its first callback, so the ratio comes from the first
            // layout pass only and later size changes of root are not followed.
            @Override public void onGlobalLayout() {

                // 从ViewTreeObserver中移除监听器，避免重复回调
                root.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // 获取当前View的宽度和高度
                int w = root.getWidth();
                int h = root.getHeight();

                // 计算当前View的宽高比
                double currentRatio = (double) w / (double) h;

                // 默认目标比例为当前View的宽高比
                double targetRatio = currentRatio;

                // 检查是否为单图样式
                boolean isSingleImg = imageStyle == 1;

                // With root 1080x608 (wider than tall), style 1 keeps about 1.78 while other
                // styles switch to 9:16; with root 608x1080, style 1 switches to 16:9 and other
                // styles keep about 0.56.
                if (h < w) {
                    // 如果高度小于宽度，说明当前View是宽屏比例
                    // 非单图样式使用9:16比例；单图样式保持原比例
                    if (!isSingleImg) {
                        targetRatio = 9f / 16;
                    }
                } else if (isSingleImg) {
                    // 如果高度大于等于宽度，说明当前View是竖屏或正方形比例
                    // 单图样式使用16:9比例；否则保持原比例
                    targetRatio = 16f / 9;
                }

                // 获取容器的宽度和高度
                int cw = container.getWidth();
                // Only the container's height is recomputed, as width over targetRatio: a
                // 1080-wide container gives 1080 / 0.5625 = 1920 for 9:16 and 607 for 16:9 after
                // the int cast truncates.
                int ch = container.getHeight();

                // 根据目标比例计算容器应该的高度
                int targetHeight = (int) (cw / targetRatio);
                DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{})
                    , StringDecoder.decode(new byte[]{}, new byte[]{}) + w + StringDecoder.decode(new byte[]{}, new byte[]{}) + h);
                DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{})
                    , StringDecoder.decode(new byte[]{}, new byte[]{}) + cw + StringDecoder.decode(new byte[]{}, new byte[]{}) + ch);
                // 如果计算出的目标高度与当前容器高度不同，则进行调整
                if (targetHeight != ch) {
                    // The height is mutated inside the container's existing LayoutParams, so the
                    // container must already carry them here.
                    DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{})
                        , StringDecoder.decode(new byte[]{}, new byte[]{}) + ch + StringDecoder.decode(new byte[]{}, new byte[]{}) + targetHeight);
                    // 更新容器的布局参数来调整高度
                    container.getLayoutParams().height = targetHeight;
                    // 请求重新布局以应用更改
                    container.requestLayout();
                }
            }
        });
    }

    /**
     * 调整媒体布局比例
     * <p>
     * 根据视图的实际宽高比例来调整布局比例，特别是在媒体内容显示时，
     * 通过检测视图的宽高关系来决定如何调整布局尺寸，竖屏内容会设置背景色。
     *
     * @param root 需要调整比例的根视图
     */
    public void adjustMediaLayoutRatio(final View root) {

        // 为根视图添加全局布局监听器，监听布局完成或发生变化的事件
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            // Unlike adjustLayoutRatio, this listener stays registered until a pass actually
            // changes sizes; passes where the view is still 0x0 or already matches simply return
            // and wait for the next layout.
            @Override public void onGlobalLayout() {

                // 默认目标比例为16:9
                double targetRadio = 16f / 9;

                // 获取目标视图引用，初始设为根视图
                View targetView = root;

                // 如果根视图是MediaViewLayout类型，则获取其内部的媒体视图
                if (targetView instanceof MediaViewLayout) {
                    // For a MediaViewLayout root, measuring and resizing both act on its inner
                    // media view, while the background colour and the listener stay on root.
                    targetView = ((MediaViewLayout) targetView).getMediaView();
                }

                // 获取目标视图的宽度和高度
                int w = targetView.getWidth();
                int h = targetView.getHeight();

                // 如果宽度或高度为0，说明视图尚未完成布局，直接返回
                if (w == 0 || h == 0) return;

                // 计算当前视图的宽高比
                double currentRadio = (double) w / (double) h;

                // 标记是否需要背景处理
                boolean needBackground = false;

                // Landscape media keeps its own ratio; portrait or square media is fitted to a
                // 16:9 height and flagged for a black background on root.
                if (h < w) {
                    // 横屏情况，高度小于宽度，保持原始宽高比
                    targetRadio = currentRadio;
                } else {
                    // 竖屏或正方形情况，目标比例为16:9，并设置背景
                    targetRadio = 16f / 9;
                    needBackground = true;
                }

                // 获取视图容器的宽度和高度
                int cw = container.getWidth();
                // Portrait example: media 720x1280 in a 1080-wide container gives newHen
                // (int)(1080 / 1.7777778) = 607 and newWen (int)(607 * 0.5625) = 341, so the media
                // view is set to 341x607.
                int ch = container.getHeight();

                // 根据目标比例计算新的高度
                int newHen = (int) (cw / targetRadio);

                // 根据当前比例和新高度计算新的宽度
                int newWen = (int) (newHen * currentRadio);
                // Landscape example: media 1280x720 with container width 1080 gives newHen 607 and
                // newWen (int)(607 * 1.7777) = 1079, which differs from 1080, so the resize branch
                // still runs.
                DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{})
                    , StringDecoder.decode(new byte[]{}, new byte[]{}) + w + StringDecoder.decode(new byte[]{}, new byte[]{}) + h);
                DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{})
                    , StringDecoder.decode(new byte[]{}, new byte[]{}) + cw + StringDecoder.decode(new byte[]{}, new byte[]{}) + ch);

                // 如果新尺寸与容器当前尺寸不同，则需要调整布局
                if (newHen != ch || newWen != cw) {
                    DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{})
                        , StringDecoder.decode(new byte[]{}, new byte[]{}) + ch + StringDecoder.decode(new byte[]{}, new byte[]{}) + newHen);

                    // 更新视图高度
                    targetView.getLayoutParams().height = newHen;

                    // 如果存在有效的宽度变化，则更新视图宽度
                    if (newWen != 0) {
                        // newWen is 0 when newHen times the ratio is below 1, as with a zero-width
                        // container; the width is then left unchanged.
                        targetView.getLayoutParams().width = newWen;
                    }

                    // 如果需要背景处理，则设置背景颜色
                    if (needBackground) {
                        root.setBackgroundColor(Color.parseColor("#000000"));
                    }

                    // 请求重新布局
                    container.requestLayout();

                    // 移除已完成的布局监听器
                    root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    /**
     * 显示广告结果的方法
     * <p>
     * 该方法负责将广告内容展示到容器中，根据广告类型（原生广告视图或图片）进行不同的处理：
     * 1. 如果广告包含原生视图，则直接将视图添加到容器中
     * 2. 如果是图片广告，则需要加载图片并根据加载结果进行展示
     *
     * @param ad 广告对象，包含需要展示的广告内容
     */
    @Override public void displayResult(NativeAdBase<?> ad) {
        // Each call that gets past these checks adds another child to container; nothing
        // previously added is removed.
        if (container == null || ad == null) return;
        View adView = ad.getAdView();
        if (adView == null) { // 图片广告，需要加载图片
            List<String> imgs = ad.getImageUrls();
            // Only the first URL is shown; a null or empty list returns without adding any view.
            if (imgs != null && imgs.size() != 0) {
                // The ImageView is created before loading so the listener can capture it; its
                // shape comes from the constructor's corner settings.
                final ImageView imageView = createImageView();
                // Kept in a field because loadWithCallback and every retry read the URL from here,
                // not from a parameter.
                imageUrl = imgs.get(0);
                DebugLogger.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + imageUrl);
                loadWithCallback(new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        // Passing this listener itself means a retried load reports to the same
                        // callbacks and so to the same ImageView.
                        retryLoad(BannerImageRenderer.this, this);
                    }

                    @Override public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Posting defers applyBitmap to a later message on the container's queue,
                        // so it runs after the addView below even if the loader calls back before
                        // loadWithCallback returns.
                        container.post(() -> applyLoadedBitmap(loadedImage, imageView));
                    }

                    private void applyLoadedBitmap(Bitmap bitmap, ImageView imv) {
                        applyBitmap(bitmap, imv);
                    }
                });
                // The ImageView fills the container; the visible height is driven by applyBitmap
                // resizing the container, not the ImageView.
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            } else {
                return;
            }
        } else {
            // ViewGroup.addView throws when the child already has a parent, so the ad view goes
            // through ViewUtils2.detach first.
            ViewUtils2.detach(adView);
            container.addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // videoMode 0 resizes the container height, 1 resizes the inner media view, and any
            // other value adds the view without resizing.
            if (videoMode == 0) {
                adjustLayoutRatio(adView);
            } else if (videoMode == 1) {
                adjustMediaLayoutRatio(adView);
            }
        }
    }

    /**
     * 重新加载图片的方法
     * <p>
     * 当图片加载失败时调用此方法进行重试，最多重试指定次数
     */
    public static void retryLoad(BannerImageRenderer renderer, ImageLoadingListener listener) {
        // Static entry used from the listener in displayResult; each call counts as one retry
        // against MAX_RETRY_COUNT.
        renderer.loadImage(listener);
    }

    /**
     * 获取图片加载计数器的方法
     * <p>
     * 用于跟踪图片加载的状态和进度
     *
     * @return 返回用于计数图片加载操作的原子整型计数器实例
     */
    public static AtomicInteger getLoadCounter(BannerImageRenderer renderer) {
        // loadCounter is only ever incremented, so the deferred re-run in applyBitmap happens at
        // most once per renderer, not once per image.
        return renderer.loadCounter;
    }

    /**
     * 创建图片视图的方法
     * <p>
     * 根据不同的圆角参数创建相应的ImageView实例，支持自动圆角、统一圆角、四角分别设置的圆角和普通图片
     *
     * @return 返回配置好的ImageView实例
     */
    public ImageView createImageView() {
        ImageView imageView;
        // Checked in priority order: autoCircle wins over cornerRadius, which wins over per-corner
        // radii; the shorter constructors pass -1, and 0 also fails the > 0 test.
        if (autoCircle) {
            RoundImageView round = new RoundImageView(container.getContext());
            round.setAutoCircle(true);
            imageView = round;
        } else if (cornerRadius > 0) {
            RoundImageView round = new RoundImageView(container.getContext());
            round.setCusCorner(cornerRadius);
            imageView = round;
        } else if (useCustomCorners) {
            RoundImageView round = new RoundImageView(container.getContext());
            round.setCusCorner(cornerTopLeft, cornerTopRight, cornerBottomRight, cornerBottomLeft);
            imageView = round;
        } else {
            imageView = new ImageView(container.getContext());
        }
        // CENTER_CROP is the default; applyBitmap switches to FIT_XY when the height is derived
        // from the image's own ratio.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    /**
     * 应用位图到图像视图的方法
     * <p>
     * 根据图片的实际尺寸和比例调整布局参数，确保图片能够正确显示，
     * 同时处理布局未完成时的延迟设置逻辑
     *
     * @param bitmap    要应用的位图对象
     * @param imageView 目标图像视图
     */
    public void applyBitmap(Bitmap bitmap, ImageView imageView) {
        DebugLogger.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        int realWidth = bitmap.getWidth();
        int realHeight = bitmap.getHeight();
        int contaienrWidth = container.getWidth();
        // A zero width means the container has not been laid out yet, so no height can be derived
        // and sizing is deferred to the else branch.
        if (contaienrWidth != 0) {
            // 按16:9计算的默认高度
            int defaultH = (int) (contaienrWidth / (16f / 9));
            double ratio = (double) realWidth / (double) realHeight;
            int targetH;
            // With container width 1080, defaultH is 607; style 1 with a 600x900 bitmap (ratio
            // 0.67, at most 0.8) uses 607 and keeps CENTER_CROP, while a 1200x400 bitmap (ratio 3)
            // gives 1080 / 3 = 360 with FIT_XY, the box then matching the image ratio.
            if (imageStyle == 1 && ratio <= 0.8) {
                DebugLogger.logInfo(TAG,
                    StringDecoder.decode(new byte[]{},
                        new byte[]{}) + defaultH);
                targetH = defaultH;
            } else {
                targetH = (int) (contaienrWidth / ratio);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                DebugLogger.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + targetH);
            }
            DebugLogger.logInfo(TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + realWidth + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + realHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + contaienrWidth + StringDecoder.decode(
                    new byte[]{}, new byte[]{}) + targetH);
            // In the 360 example, 360 differs from 607 so the container is re-laid out; when
            // targetH equals defaultH the height is written but requestLayout is not called here.
            container.getLayoutParams().height = targetH;
            if (defaultH != targetH) {
                DebugLogger.logInfo(TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                        + defaultH + StringDecoder.decode(new byte[]{}, new byte[]{}) + targetH);
                container.requestLayout();
            }
        } else {
            // layoutListenerAdded is never cleared, so only the first bitmap that meets a
            // zero-width container gets a deferred pass; later calls in that state just set the
            // bitmap.
            if (!layoutListenerAdded) {
                DebugLogger.logInfo(TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                layoutListenerAdded = true;
                // The listener sits on the ImageView, which matches the container's size, so its
                // first layout change follows a layout pass of the container.
                imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

                    @Override
                    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

                        DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + left + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + top + StringDecoder.decode(new byte[]{}, new byte[]{}) + right + StringDecoder.decode(
                                new byte[]{}, new byte[]{}) + bottom);
                        //释放掉
                        imageView.removeOnLayoutChangeListener(this);
                        //确保只有一次就ok了。
                        if (getLoadCounter(BannerImageRenderer.this).getAndIncrement() == 0) {
                            // If the container width is still 0 on this re-entry,
                            // layoutListenerAdded is already true, so the call only sets the
                            // bitmap again.
                            applyBitmap(bitmap, imageView);
                        }
                    }
                });
            }
        }
        // Runs in both branches, so the image shows at once even while the size adjustment waits
        // for layout.
        imageView.setImageBitmap(bitmap);
    }

    /**
     * Read only in displayResult, so it must be set before the ad is displayed to take effect.
     */
    public void setVideoMode(final @VideoMode int videoMode) {
        this.videoMode = videoMode;
    }

    /**
     * Read in applyBitmap and in adjustLayoutRatio's callback, both of which run after
     * displayResult, so a change after display can still affect a pending pass.
     */
    public void setImageStyle(final @ImageStyle int imageStyle) {
        this.imageStyle = imageStyle;
    }

    public BannerImageRenderer(ViewGroup container) {
        this(container, false);
    }

    public BannerImageRenderer(ViewGroup container, boolean autoCircle) {
        this(container, autoCircle, -1);
    }

    public BannerImageRenderer(ViewGroup container, int cornerRadius) {
        this(container, false, cornerRadius);
    }

    /**
     * A cornerRadius of -1, as passed by the shorter constructors, disables the uniform radius in
     * createImageView.
     */
    public BannerImageRenderer(ViewGroup container, boolean autoCircle, int cornerRadius) {
        this.container = container;
        this.autoCircle = autoCircle;
        this.cornerRadius = cornerRadius;
        this.retryCount = 0;
    }

    /**
     * Arguments arrive as top-left, bottom-right, bottom-left, top-right, unlike both the field
     * order and the top-left, top-right, bottom-right, bottom-left order passed to setCusCorner.
     */
    public BannerImageRenderer(ViewGroup container, int cornerTopLeft, int cornerBottomRight, int cornerBottomLeft, int cornerTopRight) {
        this.container = container;
        this.autoCircle = false;
        this.useCustomCorners = true;
        this.cornerRadius = -1;
        this.cornerTopLeft = cornerTopLeft;
        this.cornerTopRight = cornerTopRight;
        this.cornerBottomRight = cornerBottomRight;
        this.cornerBottomLeft = cornerBottomLeft;
        this.retryCount = 0;
    }
}
