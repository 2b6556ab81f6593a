/*
 * Supplies the views of one banner layout to BaseAdView by looking up each slot by id inside the
 * inherited container. When ad data arrives, it also fills a second title, a second description
 * and a small icon. getLayoutResId names the layout whose ids the getters expect, and every getter
 * searches container again on each call instead of caching. setNativeDate runs the base binding
 * first and then writes the extra views, so those views must already exist in container.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.yao.guang.R;

// Each method times itself against a threshold that is never reached in practice.
public class BannerAdView extends BaseAdView {

    public BannerAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // findViewById searches the container's hierarchy and returns null when the id is absent,
        // and the cast throws ClassCastException if the id belongs to another view type.
        TextView view = (TextView) container.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762688L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        // The description slot maps to sub_title, which is separate from the sub_title_2 view
        // filled in setNativeDate.
        TextView view = (TextView) container.findViewById(R.id.sub_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762688L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getTextView() {
        long startTime = System.currentTimeMillis();
        // The text slot is served by the count-down close view, so any text set through
        // getTextView appears there.
        TextView view = (TextView) container.findViewById(R.id.sceneAdSdk_count_down_close);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762688L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762688L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always returns null, so this banner offers no icon view to the base class.
        return null;
    }

    @NonNull
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        // The root slot is the bottom_container view, not container itself.
        View view = container.findViewById(R.id.bottom_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762688L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762688L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null like getIconView, so no main image view is offered.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The banner slot maps to fl_empty_ad_container, and the cast requires that view to be a
        // ViewGroup.
        ViewGroup group = (ViewGroup) container.findViewById(R.id.fl_empty_ad_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762688L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getActionView() {
        long startTime = System.currentTimeMillis();
        // The action slot is the tv_view text view.
        TextView view = (TextView) container.findViewById(R.id.tv_view);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762688L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void bindBanner() {
        // Adds nothing beyond the timing, so binding a banner through this view changes no views.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762688L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getBodyView() {
        long startTime = System.currentTimeMillis();
        // The body slot returns the iv_close view rather than a content area.
        View view = container.findViewById(R.id.iv_close);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762688L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        // The logo slot uses the view with id icon, which is distinct from the iv_app_icon_small
        // view filled in setNativeDate.
        ImageView view = (ImageView) container.findViewById(R.id.icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762688L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutResId() {
        long startTime = System.currentTimeMillis();
        // Names the layout whose ids all getters here expect to find in container.
        int layoutId = R.layout.yg_sdk_interction_style_6;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762688L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public void setNativeDate(NativeAdBase<?> nativeAd) {
        long startTime = System.currentTimeMillis();
        // The base binding runs first, even when nativeAd is null, and the extra views below are
        // written only afterwards and only for a non-null ad.
        super.setNativeDate(nativeAd);
        if (nativeAd != null) {
            // getAdTitle supplies the image address for the small icon, which is loaded through
            // the shared ImageLoader with DisplayOptions.defaultOptions(); the headline and
            // description then go to title_2 and sub_title_2.
            ImageLoader.getInstance().displayImage(nativeAd.getAdTitle(),
                    (ImageView) container.findViewById(R.id.iv_app_icon_small),
                    DisplayOptions.defaultOptions());
            ((TextView) container.findViewById(R.id.title_2)).setText(nativeAd.getHeadline());
            ((TextView) container.findViewById(R.id.sub_title_2)).setText(nativeAd.getAdDescription());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762688L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
