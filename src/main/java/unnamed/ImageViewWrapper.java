/*
 * Banner renderer that loads an ad's first image URL into a given ImageView with the default
 * display options.
 */
package unnamed;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 样式自带横幅图片视图时的渲染器：把广告的第一张图片加载到该视图。
 */
public class ImageViewWrapper extends AbstractBannerSizing {

    public final ImageView imageView;

    public ImageViewWrapper(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void displayResult(NativeAdBase<?> ad) {
        List<String> imageUrls = ad.getImageUrls();
        // With no image URLs the view is left untouched. Only the first URL is displayed.
        if (imageUrls != null && !imageUrls.isEmpty()) {
            ImageLoader.getInstance().displayImage(imageUrls.get(0), imageView, DisplayOptions.defaultOptions());
        }
    }
}
