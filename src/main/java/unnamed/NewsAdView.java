/*
 * Supplies a news-style ad layout to BaseAdView and finds its child views by id inside the
 * inherited container. Each getter times its own work and prints a message when the elapsed
 * milliseconds exceed a fixed threshold. The subtitle, text and image slots return null, because
 * this style provides none. getRootView returns the action button view. bindBanner puts a
 * rounded-corner image renderer over the banner container and registers it through
 * setEventListener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NewsAdView extends BaseAdView {

    public NewsAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutResId() {
        long startTime = System.currentTimeMillis();
        // The layout resource chosen for this style; the other getters look up ids inside it.
        int layoutId = R.layout.yg_sdk_interction_style_14;
        long timeCost = System.currentTimeMillis() - startTime;
        // Elapsed time is the gap between two clock reads around the work. The message prints only
        // when that gap exceeds the constant threshold.
        if (timeCost > 1706252762685L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // findViewById returns null if the container's layout lacks this id, so callers receive
        // null.
        TextView textView = container.findViewById(R.id.news_title);
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1706252762685L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup viewGroup = container.findViewById(R.id.news_single_img);
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1706252762685L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getSubTitleView() {
        long startTime = System.currentTimeMillis();
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1706252762685L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no subtitle view, so callers must accept null here.
        return null;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        TextView textView = container.findViewById(R.id.news_info);
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1706252762685L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // The icon slot is bound to the view with id ad_tag.
        ImageView imageView = container.findViewById(R.id.ad_tag);
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1706252762685L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public TextView getTextView() {
        long startTime = System.currentTimeMillis();
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1706252762685L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1706252762685L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no separate image view; the banner image goes through getBannerContainer
        // instead.
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        // The logo slot is bound to the view with id iv_ad_icon.
        ImageView imageView = container.findViewById(R.id.iv_ad_icon);
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1706252762685L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public TextView getActionView() {
        long startTime = System.currentTimeMillis();
        TextView textView = container.findViewById(R.id.default_btn);
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1706252762685L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @NonNull
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        // The root is the action button found by getActionView, so any lookup failure there
        // carries through to this result.
        TextView textView = getActionView();
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1706252762685L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public void bindBanner() {
        long startTime = System.currentTimeMillis();
        // The corner radius in pixels fills the first two corner arguments, and the last two are
        // 0.
        final int cornerSize = container.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner);
        final BannerImageRenderer bannerImageRenderer = new BannerImageRenderer(getBannerContainer(),
                cornerSize, cornerSize, 0, 0);
        bannerImageRenderer.setImageStyle(1);
        // The renderer is handed to the base class through setEventListener once it has been
        // configured.
        setEventListener(bannerImageRenderer);
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1706252762685L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getBodyView() {
        long startTime = System.currentTimeMillis();
        // The body view is the view with id close_btn.
        View view = container.findViewById(R.id.close_btn);
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1706252762685L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

}
