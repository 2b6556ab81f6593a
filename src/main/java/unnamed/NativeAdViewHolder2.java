/*
 * Supplies view slots for a native ad layout to BaseNativeAdRenderer. Only the root view, which is
 * the inherited container, and the logo view, looked up by id inside it, are returned; every other
 * slot returns null and bindBanner does nothing. getLayoutResId names the layout resource this
 * holder is tied to.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NativeAdViewHolder2 extends BaseNativeAdRenderer {

    /**
     * Passes both arguments to the base renderer, which keeps the container used below.
     */
    public NativeAdViewHolder2(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * This style exposes no title view; null on every call.
     */
    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1706252762692L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    /**
     * No description view is exposed; null on every call.
     */
    @Override
    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1706252762692L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    /**
     * Returns null; the iv_ad_icon view is offered through getLogoView instead.
     */
    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1706252762692L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    /**
     * Must not be null: the container given to the constructor is returned as the root.
     */
    @NonNull
    @Override
    public View getRootView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1706252762692L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return container;
    }

    /**
     * No main image view is provided for this style.
     */
    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1706252762692L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    /**
     * Null, in line with bindBanner below doing nothing.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1706252762692L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    /**
     * No action view is provided; null on every call.
     */
    @Override
    public TextView getActionView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1706252762692L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    /**
     * Left empty, so no banner content is bound for this style.
     */
    @Override
    public void bindBanner() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1706252762692L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * No body view is provided; null on every call.
     */
    @Override
    public View getBodyView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1706252762692L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        // Looked up on every call, not cached; findViewById gives null if the container holds no
        // view with this id.
        ImageView imageView = container.findViewById(R.id.iv_ad_icon);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1706252762692L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return imageView;
    }

    @Override
    public int getLayoutResId() {
        long start = System.currentTimeMillis();
        // The resource id returned to the base renderer; the logo lookup above succeeds only if
        // the container holds a view with iv_ad_icon.
        int i = R.layout.yg_sdk_native_ad_style_24;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1706252762692L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return i;
    }
}
