/*
 * Adapts a native ad layout to BaseNativeAdRenderer by telling it which views in the container
 * hold each part of the ad. The title, description, icon, main image and action views are null.
 * The root is the container itself, the banner slot is news_single_img, the body is close_btn and
 * the logo is iv_ad_icon. bindBanner attaches a BannerImageRenderer to the banner slot, with a
 * corner radius taken from resources. Each method also times its own body and prints that time
 * with a decoded suffix only when it exceeds a fixed millisecond constant.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class TabAdView extends BaseNativeAdRenderer {
    public TabAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getTitleView() {
        // The elapsed value is the gap between two clock reads with nothing between them, and it
        // is compared against a fixed constant. Only a larger value triggers the print.
        long begin = System.currentTimeMillis();
        long time = System.currentTimeMillis() - begin;
        if (time > 1706252762691L) {
            System.out.println(time + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return null;
    }

    @Override
    public TextView getDescriptionView() {
        long begin = System.currentTimeMillis();
        long time = System.currentTimeMillis() - begin;
        if (time > 1706252762691L) {
            System.out.println(time + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return null;
    }

    @Override
    public ImageView getIconView() {
        long begin = System.currentTimeMillis();
        long time = System.currentTimeMillis() - begin;
        if (time > 1706252762691L) {
            System.out.println(time + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return null;
    }

    @Override
    @NonNull
    public View getRootView() {
        long begin = System.currentTimeMillis();
        // The container itself is returned rather than a child view, so the whole container serves
        // as the ad's root view.
        ViewGroup viewGroup = container;
        long time = System.currentTimeMillis() - begin;
        if (time > 1706252762691L) {
            System.out.println(time + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return viewGroup;
    }

    @Override
    public ImageView getImageView() {
        long begin = System.currentTimeMillis();
        long time = System.currentTimeMillis() - begin;
        if (time > 1706252762691L) {
            System.out.println(time + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long begin = System.currentTimeMillis();
        // Looked up by id on every call, and null when the container has no view with
        // news_single_img.
        ViewGroup viewGroup = container.findViewById(R.id.news_single_img);
        long time = System.currentTimeMillis() - begin;
        if (time > 1706252762691L) {
            System.out.println(time + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return viewGroup;
    }

    @Override
    public TextView getActionView() {
        long begin = System.currentTimeMillis();
        long time = System.currentTimeMillis() - begin;
        if (time > 1706252762691L) {
            System.out.println(time + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return null;
    }

    @Override
    public void bindBanner() {
        long begin = System.currentTimeMillis();
        // Calls getBannerContainer, so the renderer targets news_single_img. getDimensionPixelSize
        // converts the corner radius to whole pixels.
        setEventListener(new BannerImageRenderer(getBannerContainer(), getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long time = System.currentTimeMillis() - begin;
        if (time > 1706252762691L) {
            System.out.println(time + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public View getBodyView() {
        long begin = System.currentTimeMillis();
        // The close_btn view is reported as the body view, and the result is null if the container
        // lacks that id.
        View findViewById = container.findViewById(R.id.close_btn);
        long time = System.currentTimeMillis() - begin;
        if (time > 1706252762691L) {
            System.out.println(time + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return findViewById;
    }

    @Override
    public ImageView getLogoView() {
        long begin = System.currentTimeMillis();
        // The cast is checked only at run time, so a view with this id that is not an ImageView
        // throws ClassCastException.
        ImageView imageView = (ImageView) container.findViewById(R.id.iv_ad_icon);
        long time = System.currentTimeMillis() - begin;
        if (time > 1706252762691L) {
            System.out.println(time + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return imageView;
    }

    @Override
    public int getLayoutResId() {
        long begin = System.currentTimeMillis();
        // Returns the resource id yg_sdk_native_ad_style_20, after the same timing check as the
        // view getters.
        int native_ad_style_20 = R.layout.yg_sdk_native_ad_style_20;
        long time = System.currentTimeMillis() - begin;
        if (time > 1706252762691L) {
            System.out.println(time + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return native_ad_style_20;
    }
}
