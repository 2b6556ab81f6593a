/*
 * Native ad renderer that supplies one layout resource and hands the base renderer the views it
 * finds in that layout. Text, button and banner views are looked up by id inside the inherited
 * container field. Icon, body and image views are always reported as null. The action button also
 * serves as the root view, and bindBanner attaches a BannerImageRenderer built on the banner
 * container.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NewsNativeAdView extends BaseNativeAdRenderer {

    public NewsNativeAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutResId() {
        long startTime = System.currentTimeMillis();
        // The ids read by the other getters (news_info, news_title, tv_btn and news_single_img)
        // must be present in the container for those getters to return views.
        int yg_sdk_native_ad_style_12 = R.layout.yg_sdk_native_ad_style_12;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762689L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return yg_sdk_native_ad_style_12;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        // findViewById returns null when the id is missing, and the cast throws ClassCastException
        // if the id names a view that is not a TextView.
        TextView news_info = (TextView) container.findViewById(R.id.news_info);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762689L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return news_info;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView news_title = (TextView) container.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762689L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return news_title;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762689L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getActionView() {
        long startTime = System.currentTimeMillis();
        // Follows the same lookup rules as the other TextView getters; getRootView also relies on
        // this result.
        TextView tv_btn = (TextView) container.findViewById(R.id.tv_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762689L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tv_btn;
    }

    @NonNull
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        // The root is the tv_btn view found by getActionView, not the container itself, so the
        // @NonNull contract holds only when tv_btn exists.
        TextView buttonView = getActionView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762689L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buttonView;
    }

    @Override
    public View getBodyView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762689L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The cast needs news_single_img to be a ViewGroup in the layout; a missing id yields
        // null.
        ViewGroup news_single_img = (ViewGroup) container.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762689L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return news_single_img;
    }

    @Override
    public void bindBanner() {
        long startTime = System.currentTimeMillis();
        // Each call builds a new BannerImageRenderer and passes it to setEventListener. The
        // container is looked up again at that moment, so the layout must already be in container.
        setEventListener(new BannerImageRenderer(getBannerContainer(), true));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762689L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762689L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
