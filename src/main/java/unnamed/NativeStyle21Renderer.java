/*
 * Supplies the views of a native ad built from the style 21 layout, looking each one up by id in
 * the container field it inherits from BaseNativeAdRenderer. The title, call-to-action and banner
 * getters search that container on every call instead of caching the result. The description,
 * icon, body, logo and image getters return null, so callers get no view for those slots. The
 * container must already hold the inflated layout before any getter or bindBanner runs, or
 * findViewById finds nothing and returns null.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

/**
 * Native ad view backed by the style 21 layout: title, call-to-action button and a banner image container.
 */
public class NativeStyle21Renderer extends BaseNativeAdRenderer {


    public NativeStyle21Renderer(Context context, ViewGroup parent) {
        super(context, parent);

    }

    /**
     * Returns the layout resource that is expected to contain the sceneadsdk_default_ad_title,
     * default_btn and news_single_img ids used by the getters below.
     */
    @Override
    public int getLayoutResId() {
        long startTime = System.currentTimeMillis();int yg_sdk_native_ad_style_21 = R.layout.yg_sdk_native_ad_style_21;
        long elapsed = System.currentTimeMillis() - startTime;if(elapsed > 1706252762691L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}; return yg_sdk_native_ad_style_21;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();TextView titleView = (TextView) container.findViewById(R.id.sceneadsdk_default_ad_title); long elapsed = System.currentTimeMillis() - startTime;if(elapsed > 1706252762691L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}; return titleView;
    }

    /**
     * Always returns null, so callers must handle a missing description view.
     */
    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();long elapsed = System.currentTimeMillis() - startTime;if(elapsed > 1706252762691L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{})); }; return null;
    }

    @Override
    public TextView getActionView() {
        long startTime = System.currentTimeMillis();TextView defaultBtnView = (TextView) container.findViewById(R.id.default_btn); long elapsed = System.currentTimeMillis() - startTime;if(elapsed > 1706252762691L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{})); }; return defaultBtnView;
    }

    @Override
    @NonNull
    public View getRootView() {
        long startTime = System.currentTimeMillis();View ctaView;
        ctaView = getActionView(); long elapsed = System.currentTimeMillis() - startTime;if(elapsed > 1706252762691L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}; return ctaView;
    }

    /**
     * The cast throws ClassCastException at runtime if the view with id news_single_img is not a
     * ViewGroup.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();ViewGroup imageContainer = (ViewGroup) container.findViewById(R.id.news_single_img); long elapsed = System.currentTimeMillis() - startTime;if(elapsed > 1706252762691L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{})); }; return imageContainer;
    }

    /**
     * Each call looks up the banner container again, wraps it in a new BannerImageRenderer and
     * passes that renderer to setEventListener.
     */
    @Override
    public void bindBanner() {
        long startTime = System.currentTimeMillis();setEventListener(new BannerImageRenderer(getBannerContainer()));long elapsed = System.currentTimeMillis() - startTime;if(elapsed > 1706252762691L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}; }

    /**
     * This getter and the body, logo and image getters that follow all return null, leaving those
     * slots empty for this style.
     */
    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();long elapsed = System.currentTimeMillis() - startTime;if(elapsed > 1706252762691L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{})); }; return null;
    }

    @Override
    public View getBodyView() {
        long startTime = System.currentTimeMillis();long elapsed = System.currentTimeMillis() - startTime;if(elapsed > 1706252762691L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{})); }; return null;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();long elapsed = System.currentTimeMillis() - startTime;if(elapsed > 1706252762691L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{})); }; return null;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();long elapsed = System.currentTimeMillis() - startTime;if(elapsed > 1706252762691L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{})); }
        return null;
    }


}
