/*
 * Binds a native ad to a fixed list layout by looking up its child views by id inside the
 * inherited container. The constructor styles an optional marquee view according to shape type and
 * hides it. setVisibleToUser later shows it, after the base class has handled visibility. Each
 * getter performs a fresh findViewById; the description, image and logo getters return null.
 * bindBanner attaches a BannerImageRenderer to the banner container.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yao.guang.R;
import com.yao.guang.pack.view.AdMarqueeView;

public class ListAdView extends BaseNativeAdRenderer {
    /**
     * Typed as View but cast to AdMarqueeView; null when the layout lacks adMarqueeView, in which
     * case no styling or hiding happens.
     */
    private final View marqueeView;

    public ListAdView(Context context, ViewGroup parent, int shapeType) {
        super(context, parent);

        // container is set up by the super constructor and is searched here, so it has to exist
        // before this lookup.
        marqueeView = container.findViewById(R.id.adMarqueeView);
        if (marqueeView != null) {
            ((AdMarqueeView) marqueeView).setAdMarqueeViewStyle(shapeType);
            // Shape 2 gets a single two-entry color array and shape 3 gets two three-entry arrays;
            // any other value keeps only the style set above.
            if (shapeType == 2) {
                ((AdMarqueeView) marqueeView).setColors(new int[]{-25423, -25423});
            } else if (shapeType == 3) {
                ((AdMarqueeView) marqueeView).setMultiColors(new int[]{-12919553, -569857, -11927743}, new int[]{-42663, -786638, -11796484});
            }
            // Hidden at construction; in this class only setVisibleToUser makes it visible again.
            ViewUtils2.hide(marqueeView);
        }
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        long l = System.currentTimeMillis() - startTime;
        if (l > 1706252762689L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No description view is supplied, so callers receive null.
        return null;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView view = container.findViewById(R.id.tv_ad_title);
        long l = System.currentTimeMillis() - startTime;
        if (l > 1706252762689L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView view = container.findViewById(R.id.iv_tag);
        long l = System.currentTimeMillis() - startTime;
        if (l > 1706252762689L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public @NonNull
    View getRootView() {
        long startTime = System.currentTimeMillis();
        // The root view is the tv_ad_btn view, the same one that getActionView returns.
        View view = container.findViewById(R.id.tv_ad_btn);
        long l = System.currentTimeMillis() - startTime;
        if (l > 1706252762689L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void setVisibleToUser(boolean visible) {
        long startTime = System.currentTimeMillis();
        super.setVisibleToUser(visible);
        // Runs after the base handling; the marquee is shown for either value of visible.
        ViewUtils2.show(marqueeView);
        long l = System.currentTimeMillis() - startTime;
        if (l > 1706252762689L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long l = System.currentTimeMillis() - startTime;
        if (l > 1706252762689L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Banner media container; bindBanner wraps it in a BannerImageRenderer.
        ViewGroup group = container.findViewById(R.id.fl_ad_img);
        long l = System.currentTimeMillis() - startTime;
        if (l > 1706252762689L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getActionView() {
        long startTime = System.currentTimeMillis();
        // Same id as getRootView, so the action view and the root view are one object.
        TextView view = container.findViewById(R.id.tv_ad_btn);
        long l = System.currentTimeMillis() - startTime;
        if (l > 1706252762689L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void bindBanner() {
        long startTime = System.currentTimeMillis();
        // getBannerContainer runs again here, so a layout without fl_ad_img passes null to
        // BannerImageRenderer.
        setEventListener(new BannerImageRenderer(getBannerContainer()));
        long l = System.currentTimeMillis() - startTime;
        if (l > 1706252762689L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public @Nullable
    ViewGroup getShakeContainer() {
        long startTime = System.currentTimeMillis();
        // Nullable: returns null when the layout has no fl_shake_group.
        ViewGroup group = container.findViewById(R.id.fl_shake_group);
        long l = System.currentTimeMillis() - startTime;
        if (l > 1706252762689L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public View getBodyView() {
        long startTime = System.currentTimeMillis();
        View view = container.findViewById(R.id.close_btn);
        long l = System.currentTimeMillis() - startTime;
        if (l > 1706252762689L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long l = System.currentTimeMillis() - startTime;
        if (l > 1706252762689L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Logo view is likewise not supplied and returns null.
        return null;
    }

    @Override
    public int getLayoutResId() {
        long startTime = System.currentTimeMillis();
        // Layout resource this renderer reports to its base class.
        int layoutId = R.layout.yg_sdk_native_ad_style_10;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1706252762689L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }
}
