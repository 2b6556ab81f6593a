/*
 * Supplies a native ad renderer with views from a fixed layout. getLayoutResId names the layout.
 * Each getter looks up one id in the inherited container, which must already hold that layout;
 * otherwise findViewById yields null. bindBanner wraps the banner container in a
 * BannerImageRenderer and registers it as the event listener. Every method times its own body and
 * prints only when the elapsed milliseconds exceed a constant.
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

public class NativeAdLayout2 extends BaseNativeAdRenderer {

    public NativeAdLayout2(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getTitleView() {
        // Elapsed time is the difference of two wall-clock reads. A 3 ms lookup gives t = 3, far
        // below the threshold, so nothing prints.
        long s = System.currentTimeMillis();
        // The cast throws ClassCastException if this id belongs to a view that is not a TextView.
        TextView view = (TextView) container.findViewById(R.id.sceneadsdk_default_ad_title);
        long t = System.currentTimeMillis() - s;
        if (t > 1706252762688L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDescriptionView() {
        long s = System.currentTimeMillis();
        TextView view = (TextView) container.findViewById(R.id.ad_subtitle);
        long t = System.currentTimeMillis() - s;
        if (t > 1706252762688L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long s = System.currentTimeMillis();
        // The icon comes from the ad_tag id, while getLogoView uses ad_icon.
        ImageView view = (ImageView) container.findViewById(R.id.ad_tag);
        long t = System.currentTimeMillis() - s;
        if (t > 1706252762688L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @NonNull
    @Override
    public View getRootView() {
        long s = System.currentTimeMillis();
        // The root view is the action button found by getActionView, not a layout container.
        TextView view = getActionView();
        long t = System.currentTimeMillis() - s;
        if (t > 1706252762688L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long s = System.currentTimeMillis();
        // No lookup happens, so every caller gets null for the image view.
        long t = System.currentTimeMillis() - s;
        if (t > 1706252762688L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long s = System.currentTimeMillis();
        // bindBanner hands this container to BannerImageRenderer, so a missing id leaves the
        // renderer with null.
        ViewGroup group = (ViewGroup) container.findViewById(R.id.advanced_view_container);
        long t = System.currentTimeMillis() - s;
        if (t > 1706252762688L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getActionView() {
        long s = System.currentTimeMillis();
        TextView view = (TextView) container.findViewById(R.id.default_btn);
        long t = System.currentTimeMillis() - s;
        if (t > 1706252762688L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void bindBanner() {
        long s = System.currentTimeMillis();
        setEventListener(new BannerImageRenderer(getBannerContainer()));
        long t = System.currentTimeMillis() - s;
        if (t > 1706252762688L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long s = System.currentTimeMillis();
        // Null when the layout lacks fl_shake_group, matching the @Nullable contract.
        ViewGroup group = (ViewGroup) container.findViewById(R.id.fl_shake_group);
        long t = System.currentTimeMillis() - s;
        if (t > 1706252762688L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public View getBodyView() {
        long s = System.currentTimeMillis();
        // The body view is whatever view carries the close_btn id.
        View view = container.findViewById(R.id.close_btn);
        long t = System.currentTimeMillis() - s;
        if (t > 1706252762688L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDiscountView() {
        long s = System.currentTimeMillis();
        TextView view = (TextView) container.findViewById(R.id.discount_tag);
        long t = System.currentTimeMillis() - s;
        if (t > 1706252762688L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long s = System.currentTimeMillis();
        ImageView view = (ImageView) container.findViewById(R.id.ad_icon);
        long t = System.currentTimeMillis() - s;
        if (t > 1706252762688L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutResId() {
        long s = System.currentTimeMillis();
        // Other getters resolve their ids inside the container built from this layout.
        int layoutRes = R.layout.yg_sdk_native_ad_style_1;
        long t = System.currentTimeMillis() - s;
        if (t > 1706252762688L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutRes;
    }
}
