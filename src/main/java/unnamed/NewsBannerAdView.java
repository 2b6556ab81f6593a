/*
 * Maps the native ad layout yg_sdk_native_ad_style_27 to the view roles that BaseNativeAdRenderer
 * asks for, looking each view up by id in the inherited container. The title, icon, banner
 * container and root views come from that container. The description, image, action and body roles
 * return null because this layout supplies nothing for them. bindBanner wraps the banner container
 * in a BannerImageRenderer and registers it through setEventListener, so news_single_img must be
 * findable by the time bindBanner runs.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NewsBannerAdView extends BaseNativeAdRenderer {

    /**
     * Both arguments go to the base constructor. The lookups below read the inherited container
     * field, so it must be non-null and already hold this layout's views.
     */
    public NewsBannerAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getDescriptionView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762693L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null means this layout has no description text view.
        return null;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        // findViewById searches the container's whole view tree and returns null when news_title
        // is absent, so with a different layout the title role would quietly be empty.
        TextView view = container.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762693L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The ad_tag view fills the icon role here.
        ImageView view = container.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762693L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @NonNull
    @Override
    public View getRootView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the container itself rather than a child view. The @NonNull contract holds only
        // while the container passed to the constructor is non-null.
        ViewGroup group = container;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762693L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762693L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no single image view; the banner container below is the only
        // image-related view it supplies.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // The result is assigned to a ViewGroup, so if news_single_img turns out to be some other
        // kind of view, the implicit cast throws ClassCastException.
        ViewGroup group = container.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762693L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getActionView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762693L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void bindBanner() {
        long currentTimeMillis = System.currentTimeMillis();
        // Each call looks the banner container up again and builds a new BannerImageRenderer
        // around it, so repeated calls create a new renderer every time.
        setEventListener(new BannerImageRenderer(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762693L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getBodyView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762693L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutResId() {
        long currentTimeMillis = System.currentTimeMillis();
        // The ids news_title, ad_tag and news_single_img looked up above are expected to exist in
        // this layout.
        int layoutId = R.layout.yg_sdk_native_ad_style_27;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762693L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }
}
