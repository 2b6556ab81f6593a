/*
 * Supplies BaseNativeAdRenderer with the child views of the yg_sdk_native_ad_style_2 layout. Each
 * getter looks its view up by id inside the inherited container on every call and does not cache
 * it. Like findViewById, a getter returns null when no view with that id exists. bindBanner does
 * more than a lookup: it wraps the banner container in a BannerImageRenderer and registers that
 * renderer through setEventListener.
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

public class NativeAdViewHolder3 extends BaseNativeAdRenderer {

    /**
     * Passes the context and container to the base class; the getters below read views from that
     * container.
     */
    public NativeAdViewHolder3(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * A non-null result requires this id to exist in the layout named by getLayoutResId, as for
     * every lookup here.
     */
    @Override
    public TextView getTitleView() {

        TextView t = null;
        long a = System.currentTimeMillis();


        t = container.findViewById(R.id.sceneadsdk_default_ad_title);

        long b = System.currentTimeMillis() - a;

        if (b > 1706252762691l){
            System.out.println(b + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return t;
    }

    @Override
    public TextView getDescriptionView() {
        TextView t = null;
        long a = System.currentTimeMillis();


        t = container.findViewById(R.id.ad_subtitle);

        long b = System.currentTimeMillis() - a;

        if (b > 1706252762691l){
            System.out.println(b + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return t;
    }

    /**
     * The icon role is filled by the ad_tag view, while getLogoView returns the ad_icon view.
     */
    @Override
    public ImageView getIconView() {
        ImageView i = null;
        long a = System.currentTimeMillis();


        i = container.findViewById(R.id.ad_tag);

        long b = System.currentTimeMillis() - a;

        if (b > 1706252762691l){
            System.out.println(b + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return i;
    }

    @NonNull
    @Override
    public View getRootView() {
        View v = null;
        long a = System.currentTimeMillis();


        v = getActionView();

        long b = System.currentTimeMillis() - a;

        if (b > 1706252762691l){
            System.out.println(b + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return v;
    }

    /**
     * Always returns null: this style looks up no main image view.
     */
    @Override
    public ImageView getImageView() {
        ImageView i = null;
        long a = System.currentTimeMillis();

        long b = System.currentTimeMillis() - a;

        if (b > 1706252762691l){
            System.out.println(b + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return i;
    }

    @Override
    public ViewGroup getBannerContainer() {
        ViewGroup v = null;
        long a = System.currentTimeMillis();


        v = container.findViewById(R.id.advanced_view_container);

        long b = System.currentTimeMillis() - a;

        if (b > 1706252762691l){
            System.out.println(b + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return v;
    }

    @Override
    public TextView getActionView() {
        TextView t = null;
        long a = System.currentTimeMillis();


        t = container.findViewById(R.id.default_btn);

        long b = System.currentTimeMillis() - a;

        if (b > 1706252762691l){
            System.out.println(b + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return t;
    }

    /**
     * The banner container is fetched at bind time, so the container must already hold
     * advanced_view_container; otherwise null is passed to BannerImageRenderer.
     */
    @Override
    public void bindBanner() {
        long a = System.currentTimeMillis();


        setEventListener(new BannerImageRenderer(getBannerContainer()));

        long b = System.currentTimeMillis() - a;

        if (b > 1706252762691l){
            System.out.println(b + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }


    /**
     * Nullable because findViewById returns null when fl_shake_group is absent.
     */
    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        ViewGroup v = null;
        long a = System.currentTimeMillis();


        v = container.findViewById(R.id.fl_shake_group);

        long b = System.currentTimeMillis() - a;

        if (b > 1706252762691l){
            System.out.println(b + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return v;
    }

    /**
     * The body role is filled by the close_btn view.
     */
    @Override
    public View getBodyView() {
        View v = null;
        long a = System.currentTimeMillis();

        v = container.findViewById(R.id.close_btn);
        long b = System.currentTimeMillis() - a;

        if (b > 1706252762691l){
            System.out.println(b + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return v;
    }

    @Override
    public TextView getDiscountView() {
        TextView t = null;
        long a = System.currentTimeMillis();


        t = container.findViewById(R.id.discount_tag);

        long b = System.currentTimeMillis() - a;

        if (b > 1706252762691l){
            System.out.println(b + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return t;
    }

    @Override
    public ImageView getLogoView() {
        ImageView i = null;
        long a = System.currentTimeMillis();


        i = container.findViewById(R.id.ad_icon);

        long b = System.currentTimeMillis() - a;

        if (b > 1706252762691l){
            System.out.println(b + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return i;
    }

    /**
     * Every id looked up above must exist in this layout; a different layout must keep those ids,
     * or each getter must change with it.
     */
    @Override
    public int getLayoutResId() {
        int i = 0;
        long a = System.currentTimeMillis();


        i = R.layout.yg_sdk_native_ad_style_2;

        long b = System.currentTimeMillis() - a;

        if (b > 1706252762691l){
            System.out.println(b + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return i;
    }

}
