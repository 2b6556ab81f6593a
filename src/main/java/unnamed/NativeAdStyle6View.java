/*
 * Supplies a renderer for one native ad layout: getLayoutResId names the layout resource, and each
 * other getter looks up a child view by id inside the inherited container field. Lookups run anew
 * on every call and nothing is cached, so a getter yields null if its id is not present in the
 * container's hierarchy at that moment. getRootView hands back the same button as getActionView,
 * getBodyView hands back the close_btn view, and getImageView returns null. bindBanner wraps the
 * banner container in a BannerImageRenderer and passes it to setEventListener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NativeAdStyle6View extends BaseNativeAdRenderer {
    public NativeAdStyle6View(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // findViewById searches the whole container hierarchy on each call and returns null when
        // no descendant has the ad_title id.
        TextView view = container.findViewById(R.id.ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762695L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        TextView view = container.findViewById(R.id.des_tv);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762695L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // The icon is whatever view carries the ad_tag id, not icon_img, which getLogoView uses
        // instead.
        ImageView view = container.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762695L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @NonNull
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        // Delegates to getActionView, so the root is the btn TextView, the very object
        // getActionView returns; the @NonNull promise holds only if that lookup finds the button.
        TextView view = getActionView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762695L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762695L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always returns null, so any caller must treat a missing image view as a normal case.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The fl_ad_img group found here is also what bindBanner wraps, so both see the same
        // container.
        ViewGroup group = container.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762695L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getActionView() {
        long startTime = System.currentTimeMillis();
        TextView view = container.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762695L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void bindBanner() {
        long startTime = System.currentTimeMillis();
        // getBannerContainer runs before the renderer is built, so if fl_ad_img is absent the
        // BannerImageRenderer is constructed with null.
        setEventListener(new BannerImageRenderer(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762695L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getBodyView() {
        long startTime = System.currentTimeMillis();
        // The body is the close_btn view, typed only as View, so callers get no TextView or
        // ImageView methods without a cast.
        View view = container.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762695L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        // The logo comes from the icon_img id.
        ImageView view = container.findViewById(R.id.icon_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762695L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutResId() {
        long startTime = System.currentTimeMillis();
        // Every id looked up above must exist in this layout for the getters to return non-null
        // views.
        int layoutId = R.layout.yg_sdk_native_ad_style_6;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762695L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }
}
