/*
 * Loads remote animations and images into views, picking Lottie or Glide by the lower-cased URL
 * suffix or by which URL is given. Lottie paths set the animation from its URL and start playback,
 * some of them looping it; Glide paths apply disk-cache, error or size options and load into an
 * ImageView, which LottieAnimationView is. Entry points delegate down a chain, such as loadImage
 * to loadImageWithSize and loadAnimation to loadAnimationFromUrl, and only loadImageWithCallback
 * reports success or failure to a caller. A private method fetches a URL over HTTP on a
 * TaskExecutor thread and picks a plain or zipped Lottie load from the response content type.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.airbnb.lottie.LottieTask;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipInputStream;

public class MediaLoader {

    /**
     * Suffixes are compared against the lower-cased URL, so .JSON, .ZIP and .GIF match as well.
     */
    private static final String lottieSuffix = ".json";
    private static final String zipSuffix = ".zip";
    private static final String imageSuffix = ".gif";

    /**
     * Warms a cache ahead of display: a .json URL starts a Lottie composition load on the
     * application context, and any other URL is fetched by Glide without a target. An empty URL or
     * a null view returns at once.
     */
    public static void preload2(Context context, LottieAnimationView lottieAnimationView, String url) {
        if (TextUtils.isEmpty(url) || lottieAnimationView == null) {
            return;
        }

        String lowerCase = url.toLowerCase();
        if (lowerCase.endsWith(lottieSuffix)) {
            LottieCompositionFactory.fromUrl(AppUtils3.getApplication(), url);
        } else {
            Glide.with(context).load(url).preload();
        }
    }

    /**
     * Runs off the calling thread via TaskExecutor; an IOException from the connection is printed
     * and the load dropped.
     */
    private static void downloadAnimation(LottieAnimationView animationView, String url) {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // 下载动画文件 活动文件动画或压缩包动画
                try {
                    URL urlJava = new URL(url);
                    HttpURLConnection connection = (HttpURLConnection) urlJava.openConnection();
                    connection.setRequestMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    connection.connect();
                    // Any error stream ends the attempt before the response code is read.
                    if (connection.getErrorStream() != null) {
                        return;
                    }
                    if (connection.getResponseCode() == 200) {
                        String contentType = connection.getContentType();
                        // The content type decides the branch: a match on the first decoded marker
                        // reads the body as a zip of Lottie files, a match on the second hands the
                        // URL to Lottie to fetch itself, and anything else gives up.
                        if (!contentType.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            if (!contentType.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                return;
                            } else {
                                animationView.setAnimationFromUrl(url);
                                animationView.setRepeatCount(ValueAnimator.INFINITE);
                                animationView.playAnimation();
                                connection.disconnect();
                            }
                        } else {
                            // The streams and connection stay open until onResult, since the
                            // Lottie task reads the zip from them while it builds the composition.
                            final InputStream inputStream = connection.getInputStream();
                            final ZipInputStream zipInputStream = new ZipInputStream(inputStream);
                            LottieTask<LottieComposition> lTask = LottieCompositionFactory.fromZipStream(zipInputStream, null);

                            lTask.addListener(new LottieListener<LottieComposition>() {
                                @Override
                                public void onResult(LottieComposition result) {
                                    animationView.setComposition(result);
                                    animationView.setRepeatCount(ValueAnimator.INFINITE);
                                    animationView.playAnimation();
                                    try {
                                        zipInputStream.close();
                                        inputStream.close();
                                        connection.disconnect();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });

                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void preloadAnimation(String url) {
        LottieCompositionFactory.fromUrl(AppUtils3.getApplication(), url);
    }

    /**
     * A non-empty animationUrl always wins and imageUrl is then ignored; otherwise Glide loads
     * imageUrl into the same view. callback may be null.
     */
    public static void loadImageWithCallback(LottieAnimationView lottieAnimationView, String animationUrl, String imageUrl, LoadCallback callback) {
        if (!TextUtils.isEmpty(animationUrl)) {
            // If lottieAnimationView is null, loadAnimationFromUrl returns early and neither
            // callback method runs.
            loadAnimationFromUrl(lottieAnimationView, animationUrl, (composition) -> { // Lottie 动画加载完成监听
                if (callback != null) {
                    callback.success();
                }
            }, (error) -> { // 加载失败
                if (null != callback) {
                    callback.error();
                }
            });
        } else {
            // lottieAnimationView must be non-null here, since its context is read before loading;
            // Priority.IMMEDIATE ranks this request ahead of lower-priority ones in Glide.
            Glide.with(lottieAnimationView.getContext()).load(imageUrl).priority(Priority.IMMEDIATE).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    if (callback != null) {
                        callback.success();
                    }
                    // Returning false lets Glide still set the drawable on the view after the
                    // callback.
                    return false;
                }

                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    if (callback != null) {
                        callback.error();
                    }
                    // Returning false lets Glide go on with its normal failure handling for the
                    // target.
                    return false;
                }
            }).into(lottieAnimationView);
        }
    }

    /**
     * 从对应的 URL 上获取 lottie 动画 json
     */
    public static void loadAnimationFromUrl(LottieAnimationView lottieAnimationView, String animationUrl, LottieOnCompositionLoadedListener compositionLoadedListener, LottieListener<Throwable> failureListener) {
        // An empty URL or a null view returns before any listener is attached, so neither listener
        // is ever called.
        if (TextUtils.isEmpty(animationUrl) || null == lottieAnimationView) {
            return;
        }
        // 加载 lottie 动画
        lottieAnimationView.setAnimationFromUrl(animationUrl);
        if (null != failureListener) {
            // setFailureListener replaces any earlier failure listener, while the composition
            // listener below is added, so repeated calls on one view pile up composition
            // listeners.
            lottieAnimationView.setFailureListener(failureListener);
        }
        if (null != compositionLoadedListener) {
            lottieAnimationView.addLottieOnCompositionLoadedListener(compositionLoadedListener);
        }
        // Repeats without end once started.
        lottieAnimationView.setRepeatCount(ValueAnimator.INFINITE);
        lottieAnimationView.playAnimation();
    }

    // 加载图片
    public static void loadImageWithError(Context context, ImageView imageView, String imageUrl, int errorResId) {
        if (TextUtils.isEmpty(imageUrl) || null == imageView) {
            return;
        }
        String lowerCase = imageUrl.toLowerCase();
        // GIFs keep their original data in Glide's disk cache and get no error image; a URL ending
        // in .GIF also takes this branch after lower-casing.
        if (lowerCase.endsWith(imageSuffix)) {
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.DATA);
            Glide.with(context).load(imageUrl)
                    .apply(options)
                    .into(imageView);
        } else {
            // Other images show errorResId both when the load fails and when the model is null.
            RequestOptions options = new RequestOptions()
                    .error(errorResId)
                    .fallback(errorResId);
            Glide.with(context).load(imageUrl)
                    .apply(options)
                    .into(imageView);
        }
    }

    // 加载图片
    public static void loadImageOrAnimation(LottieAnimationView lottieAnimationView, String animationUrl, String imageUrl) {
        loadImageWithCallback(lottieAnimationView, animationUrl, imageUrl, null);
    }

    /**
     * Loads synchronously on the calling thread, and any exception is printed. Unlike
     * loadAnimationFromUrl it sets no repeat count, so the view's existing count applies.
     */
    public static void loadAnimationFromCache(LottieAnimationView lottieAnimationView, String animationUrl) {
        try {
            // 加载 lottie 动画
            LottieComposition composition = LottieCompositionFactory.fromUrlSync(AppUtils3.getApplication(), animationUrl).getValue();
            lottieAnimationView.setComposition(composition);
            lottieAnimationView.playAnimation();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public static void loadAnimation(LottieAnimationView lottieAnimationView, String animationUrl) {
        loadAnimationFromUrl(lottieAnimationView, animationUrl, null, null);
    }

    /**
     * Resizes to width by height only when both are positive: loadImage passes 0 and 0, so Glide's
     * default sizing is kept, and 100 by 0 also skips the override.
     */
    public static void loadImageWithSize(Context context, ImageView imageView, String imageUrl, int width, int height) {
        if (!(TextUtils.isEmpty(imageUrl) || null == imageView)) {
            String lowerCase = imageUrl.toLowerCase();
            if (lowerCase.endsWith(imageSuffix)) {
                // GIFs additionally keep their original data in the disk cache.
                RequestOptions requestOptions = (new RequestOptions()).diskCacheStrategy(DiskCacheStrategy.DATA);
                if (width > 0 && height > 0) {
                    requestOptions = requestOptions.override(width, height);
                }

                Glide.with(context).load(imageUrl).apply(requestOptions).into(imageView);
            } else {
                RequestOptions requestOptions = (RequestOptions) (new RequestOptions());
                if (width > 0 && height > 0) {
                    requestOptions = requestOptions.override(width, height);
                }

                Glide.with(context).load(imageUrl).apply(requestOptions).into(imageView);
            }

        }
    }

    public static void loadImage(Context context, ImageView imageView, String imageUrl) {
        MediaLoader.loadImageWithSize(context, imageView, imageUrl, 0, 0);
    }


    /**
     * Both .json and .zip URLs go to Lottie's URL loader and start playing with no repeat count
     * set here; any other URL loads as a plain image into the same view.
     */
    public static void loadAnimationBySuffix(Context context, LottieAnimationView lottieAnimationView, String imageUrl) {
        if (!(TextUtils.isEmpty(imageUrl) || null == lottieAnimationView)) {
            String lowerCase = imageUrl.toLowerCase();
            if (lowerCase.endsWith(MediaLoader.lottieSuffix)) {
                lottieAnimationView.setAnimationFromUrl(imageUrl);
                lottieAnimationView.playAnimation();
            } else if (lowerCase.endsWith(MediaLoader.zipSuffix)) {
                lottieAnimationView.setAnimationFromUrl(imageUrl);
                lottieAnimationView.playAnimation();
            } else {
                MediaLoader.loadImage(context, lottieAnimationView, imageUrl);
            }
        }
    }
}
